/*
 * Shows the wait screen for automatic phone verification. A one-minute countdown runs from the
 * start time held in DataActivityVerifyPhone, and when it ends the SMS-instead button is enabled.
 * executeTimer drives the countdown by reposting itself on a main-thread Handler every 500 ms.
 * onResume restarts it, and so does initByData when setData supplies new data. Cancel and
 * SMS-instead taps go to the host's IListener. In developer mode a popup menu sends a chosen error
 * type through sendDesiredError.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.popup_menu.ContextMenuPopup;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.activity_data.DataActivityVerifyPhone;
import com.daltador.alive.help_classes.config.AppConfig;

import java.util.Locale;

public class FragmentVerifyPhoneAuto extends FragmentTabsBase implements View.OnClickListener {

    // <editor-fold defaultState="collapsed" desc="Listener">

    public interface IListener {
        /**
         * Every call site checks for a null listener, so these callbacks are skipped until
         * setListener runs.
         */
        void onCancel();

        void onSmsInstead(DataActivityVerifyPhone data);

        void sendDesiredError(DataActivityVerifyPhone dataActivityVerifyPhone, int desiredErrorType);
    }

    private IListener _listener;

    // </editor-fold>

    // <editor-fold defaultState="collapsed" desc="Fields">

    private TextView _txtHeader;
    private TextView _txtHeaderTimer;
    private TextView _txtTimer;
    private TextView _txtInfo;

    private View _btnCancel;
    private View _btnSmsInstead;

    private View _btnDevOption;

    private DataActivityVerifyPhone _data;

    /**
     * Bound to the main looper, so the timer runnable updates views on the UI thread.
     */
    private Handler _handlerWait = new Handler(Looper.getMainLooper());

    private Runnable _runnableWait = new Runnable() {
        @Override
        public void run() {
            executeTimer();
        }
    };

    private View _pnlTimer;
    /**
     * Wall-clock start of the wait in milliseconds, copied from the data. A value of 0 or less
     * means no countdown, and the SMS button is enabled.
     */
    private long _timeWaitAutoStart;

    /**
     * Non-null while the developer popup is open, which blocks opening a second one.
     */
    private ContextMenuPopup _contextPopupMenu;

    // </editor-fold>

    // <editor-fold defaultState="collapsed" desc="Life Cycle">

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verifyphoneauto, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadControls(view);
        initControls();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so a change to developer mode takes effect when the user
        // returns to the screen.
        if (AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode()) {
            _btnDevOption.setOnClickListener(this);
            _btnDevOption.setVisibility(View.VISIBLE);
        } else {
            _btnDevOption.setOnClickListener(null);
            _btnDevOption.setVisibility(View.GONE);
        }

        executeTimer();
    }

    private void executeTimer() {
        // A null _txtTimer means the view has not been created, so the timer does not run.
        if (_txtTimer != null) {
            // Removing any pending run first keeps repeated calls from onResume and setData from
            // stacking two loops.
            _handlerWait.removeCallbacks(_runnableWait);
            long timeRemaining = 0;

            if (_timeWaitAutoStart <= 0) {
                timeRemaining = 0;
            } else {
                // one minute wait
                timeRemaining = 60000L - (System.currentTimeMillis() - _timeWaitAutoStart);
                if (timeRemaining < 0) {
                    timeRemaining = 0;
                }
            }

            // The panel is hidden only when the start time is exactly 0. INVISIBLE keeps its space
            // in the layout; a negative start time shows the panel reading 00:00.
            int visibility = _timeWaitAutoStart == 0 ? View.INVISIBLE : View.VISIBLE;
            if (_pnlTimer.getVisibility() != visibility) {
                _pnlTimer.setVisibility(visibility);
            }

            if (timeRemaining > 0) {
                if (_btnSmsInstead.isEnabled()) {
                    _btnSmsInstead.setEnabled(false);
                }

                // The remaining milliseconds are split into minutes and seconds. Example: 45,000 ms
                // shows as 00:45.
                _txtTimer.setText(String.format(Locale.US, "%02d:%02d", timeRemaining / 60000L, (timeRemaining / 1000L) % 60L));
                // Reposting every half second keeps the seconds display close to the real
                // remaining time. The loop stops once nothing remains.
                _handlerWait.postDelayed(_runnableWait, 500);
            } else {
                // The SMS button is enabled when the countdown ends, and immediately when no wait
                // was started.
                _txtTimer.setText("00:00");
                _btnSmsInstead.setEnabled(true);
            }
        }
    }

    private void loadControls(View view) {
        _txtHeader = view.findViewById(R.id.txtHeader);
        _txtHeaderTimer = view.findViewById(R.id.txtHeaderTimer);
        _txtTimer = view.findViewById(R.id.txtTimer);
        _txtInfo = view.findViewById(R.id.txtInfo);

        _btnCancel = view.findViewById(R.id.btnCancel);
        _btnSmsInstead = view.findViewById(R.id.btnSmsInstead);

        _btnDevOption = view.findViewById(R.id.btnDevOption);

        _pnlTimer = view.findViewById(R.id.pnlTimer);
    }

    private void initControls() {
        _txtHeaderTimer.setText(ContextHelper.getString(R.string.time_remaining) + ":");

        _btnCancel.setOnClickListener(this);
        _btnSmsInstead.setOnClickListener(this);
        // The listener set here is replaced in onResume, which sets or removes it depending on
        // developer mode.
        _btnDevOption.setOnClickListener(this);

        initByData();
    }

    public void setListener(IListener listener) {
        _listener = listener;
    }

    public void setData(DataActivityVerifyPhone data) {
        this._data = data;
        initByData();
    }

    private void initByData() {
        // _txtHeader is set only by loadControls, so an early setData just stores the data.
        // initControls calls this method again later.
        if (_data != null && _txtHeader != null) {
            _timeWaitAutoStart = _data.getTimeStartWaitAuto();
            executeTimer();
        }
    }

    // </editor-fold>

    // <editor-fold defaultState="collapsed" desc="Button">

    @Override
    public void onClick(View v) {
        if (v.getId() == _btnCancel.getId()) {
            if (_listener != null) {
                _listener.onCancel();
            }
        } else if (v.getId() == _btnSmsInstead.getId()) {
            if (_listener != null) {
                _listener.onSmsInstead(_data);
            }
        } else if (v.getId() == _btnDevOption.getId()) {
            showDevOptions();
        }
    }

    // </editor-fold>

    // <editor-fold defaultState="collapsed" desc="Other methods">

    private void showDevOptions() {
        if (_contextPopupMenu != null) {
            return;
        }

        Activity activity = ContextHelper.getApplication().getCurrentActivity();
        if (activity == null) {
            return;
        }

        _contextPopupMenu = new ContextMenuPopup(new ContextMenuPopup.IContextMenuListener() {
            @Override
            public void onContextMenuItemSelected(int menuId) {
                // The selection is dropped if the data, the view or the listener is missing.
                if (_data != null && _btnCancel != null && _listener != null) {
                    int desiredErrorType = menuId;
                    _listener.sendDesiredError(_data, desiredErrorType);
                }
            }

            @Override
            public void onPopupMenuClosed() {
                // Clearing the reference lets the developer button open the popup again.
                _contextPopupMenu = null;
            }
        }).setMenuLayout(com.daltador.alive.common.R.layout.layout_context_menu)
                .setItemLayout(com.daltador.alive.common.R.layout.layout_context_menu_item);

        // menu ids are the desired error types sent to the listener
        _contextPopupMenu.addMenuItem(0, null, "Success");

        _contextPopupMenu.addMenuItem(1, null, "Choose Verification Auto");
        _contextPopupMenu.addMenuItem(2, null, "Choose Verification SMS");
        _contextPopupMenu.addMenuItem(3, null, "Verify SMS");
        _contextPopupMenu.addMenuItem(4, null, "Verify SMS With Out Resend");


        _contextPopupMenu.addMenuItem(10, null, "Temp Error");
        _contextPopupMenu.addMenuItem(11, null, "Permanent Error");
        _contextPopupMenu.addMenuItem(12, null, "Service Unavailable");
        _contextPopupMenu.addMenuItem(13, null, "Max Attempt Reached");
        _contextPopupMenu.addMenuItem(14, null, "Time Out");

        _contextPopupMenu.addMenuItem(20, null, "Custom Error");

        _contextPopupMenu.addMenuItem(30, null, "Invalid Phone");
        _contextPopupMenu.addMenuItem(31, null, "Invalid Country Code");
        _contextPopupMenu.addMenuItem(32, null, "Invalid Verify Code");
        _contextPopupMenu.addMenuItem(33, null, "Phone Already Used");
        _contextPopupMenu.addMenuItem(34, null, "Phone Cooldown");
        _contextPopupMenu.addMenuItem(35, null, "Phone Not Trusted");

        _contextPopupMenu.addMenuItem(36, null, "Invalid verify token");

        // A failure to show the popup is only logged.
        try {
            _contextPopupMenu.show(activity, _btnDevOption, 0, 0);
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    // </editor-fold>
}
