/*
 * Shows the SMS verification screen: the phone number, a countdown, and a PIN field whose entries
 * and button presses go to a listener. Data arrives through setData and is pushed into the views
 * by initByData. initControls also calls initByData once the views exist, so the screen fills
 * whether setData runs before or after view creation. The countdown is a runnable on the main
 * looper that reposts itself and recomputes the remaining time from _timeWaitSmsStart. It keeps
 * the resend and help buttons disabled until the time reaches zero. The typed code is copied back
 * into the shared data object on pause and before each send.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.ui.popup_menu.ContextMenuPopup;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.activity_data.DataActivityVerifyPhone;
import com.daltador.alive.help_classes.attach_phone.ISessionAttachPhone;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.ui.custom.pin_entry.PinEntryView;

import java.util.Locale;

public class FragmentVerifyPhoneSmsCode extends HPFragment implements View.OnClickListener {

    /**
     * Main-looper handler, so the timer runnable always updates views on the UI thread.
     */
    private Handler _handlerWait = new Handler(Looper.getMainLooper());
    /**
     * Runs executeTimer, which posts this same runnable again while time remains.
     */
    private Runnable _runnableWait = this::executeTimer;
    /**
     * Wall-clock milliseconds when the SMS wait began; 0 means no wait, so the timer shows 00:00
     * at once and both buttons are enabled.
     */
    private long _timeWaitSmsStart;
    private DataActivityVerifyPhone _data;
    private IListener _listener;

    private View _btnCancel, _btnSendSmsAgain, _btnNeedHelp, _btnDevOption, _pnlTimer;
    private PinEntryView _txtSmsCode;
    private TextView _txtHeaderTimer, _txtHeaderPhone, _txtSubHeader, _txtTimer, _txtInfo;

    public FragmentVerifyPhoneSmsCode() {
    }

    @Nullable
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater,  @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verifyphonesmscode, null);
    }

    @Override
    public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadControls(view);
        initControls();
    }

    /**
     * The developer button is shown and clickable only in developer mode, and is re-checked on
     * every resume. The timer is then refreshed so the display matches the elapsed wall-clock
     * time.
     */
    @Override
    protected void onResumeWithAccount(@NonNull IHPAccountEnvironment environment) {
        super.onResumeWithAccount(environment);
        if (AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode()) {
            _btnDevOption.setOnClickListener(this);
            _btnDevOption.setVisibility(View.VISIBLE);
        } else {
            _btnDevOption.setOnClickListener(null);
            _btnDevOption.setVisibility(View.GONE);
        }
        executeTimer();
    }

    /**
     * Returns early until loadControls has set the views. Removing pending callbacks first means
     * calls from resume and initByData never start a second chain. Example: with a start 15000 ms
     * ago, l = 60000 - 15000 = 45000, which shows 00:45. With a start 70000 ms ago, l is -10000
     * and is clamped to 0, which shows 00:00 and enables the buttons.
     */
    private void executeTimer() {
        if (_txtTimer != null) {
            _handlerWait.removeCallbacks(_runnableWait);
            long l = _timeWaitSmsStart > 0 ? (60000L - (System.currentTimeMillis() - _timeWaitSmsStart)) : 0;
            if (l < 0) {l = 0;}
            if (l > 0) {
                // The buttons are only disabled when one of them is enabled, so repeated ticks
                // skip redundant setEnabled calls.
                if (_btnSendSmsAgain.isEnabled() || _btnNeedHelp.isEnabled()) {
                    _btnSendSmsAgain.setEnabled(false);
                    _btnNeedHelp.setEnabled(false);
                }
                // The remaining milliseconds are split into minutes and seconds and shown as
                // "mm:ss", independent of the device time zone.
                _txtTimer.setText(String.format(Locale.US, "%02d:%02d", l / 60000L, (l / 1000L) % 60L));
                // Reposting every 500 ms keeps the shown seconds within half a second of the true
                // remaining time.
                _handlerWait.postDelayed(_runnableWait, 500);
            } else {
                _txtTimer.setText("00:00");
                _btnSendSmsAgain.setEnabled(true);
                _btnNeedHelp.setEnabled(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stores the typed code in _data so a later initByData can put it back into the field.
        saveData();
    }

    private void saveData() {
        if (_data != null && _txtSmsCode != null) {
            _data.setSmsCode(getSmsCode());
        }
    }

    private String getSmsCode() {
        return _txtSmsCode.getText().toString().trim();
    }

    /**
     * The tag is set to true during the programmatic setText, so the TextWatcher's sendSmsCode
     * sees a non-null tag and does not submit a restored code. The tag is cleared afterwards so
     * that user edits can submit again.
     */
    private void setSmsCode(String smsCode) {
        _txtSmsCode.setTag(true);
        _txtSmsCode.setText(smsCode);
        _txtSmsCode.setTag(null);
    }

    private void loadControls(View view) {
        _txtHeaderPhone = view.findViewById(R.id.txtHeaderPhone);
        _txtHeaderTimer = view.findViewById(R.id.txtHeaderTimer);
        _txtSubHeader = view.findViewById(R.id.txtSubHeader);
        _txtSmsCode = view.findViewById(R.id.etxtSmsCode);
        _txtTimer = view.findViewById(R.id.txtTimer);
        _txtInfo = view.findViewById(R.id.txtInfo);

        _btnCancel = view.findViewById(R.id.btnCancel);
        _btnSendSmsAgain = view.findViewById(R.id.btnSendAgain);
        _btnNeedHelp = view.findViewById(R.id.btnNeedHelp);
        _btnDevOption = view.findViewById(R.id.btnDevOption);
        _pnlTimer = view.findViewById(R.id.pnlTimer);
    }

    private void initControls() {
        _txtHeaderTimer.setText(ContextHelper.getString(R.string.time_remaining) + ":");
        _btnCancel.setOnClickListener(this);
        _btnSendSmsAgain.setOnClickListener(this);
        _btnNeedHelp.setOnClickListener(this);
        _btnDevOption.setOnClickListener(this);

        // Every edit tries a non-forced submission; sendSmsCode decides whether the code is
        // complete enough to send.
        _txtSmsCode.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start,int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {sendSmsCode(false);}
        });

        // The IME Next action forces submission. Returning true consumes every editor action, not
        // only Next.
        _txtSmsCode.setOnEditorActionListener((view, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                sendSmsCode(true);
            }
            return true;
        });
        initByData();
    }

    /**
     * Sends only when data and views exist, the text was not set programmatically, and the trimmed
     * length equals the PIN view's digit count. Without force, the code must also end with the
     * session's last code digit, unless that digit is empty. Example: with 4 digits and last digit
     * "7", "1237" is sent but "1234" waits for the Next action.
     */
    private void sendSmsCode(boolean isForce) {
        if (_data != null && _txtSmsCode != null && _txtSmsCode.getTag() == null && getSmsCode().length() == _txtSmsCode.getDigits()) {
            saveData();
            ISessionAttachPhone session = getEnvironment().attachProfileManager().attachPhone().getSession();
            if (isForce || TextUtils.isEmpty(session.getLastCodeDigit()) || _data.getSmsCode().endsWith(session.getLastCodeDigit())) {
                if (_listener!= null) {
                    _listener.onSendSmsCode(_data);
                }
            }
        }
    }

    public void setListener(IListener listener) {
        _listener = listener;
    }

    /**
     * Can be called before the views exist; in that case initByData does nothing until
     * initControls calls it again.
     */
    public void setData(DataActivityVerifyPhone data) {
        _data = data;
        initByData();
    }

    private void initByData() {
        if (_data != null && _txtSmsCode != null) {
            ContextHelper.getApplication().getPermissionExecutor().isPermissionGranted(EPermission.SMS);
            _txtSubHeader.setText(String.format("%s:", ContextHelper.getString(R.string.type_in_verification_code)));
            _txtHeaderPhone.setText(_data.getFormattedPhoneNumber());
            setSmsCode(_data.getSmsCode());
            // When resending is allowed, the countdown starts from the data's stored start time.
            // Otherwise the help button shows and _timeWaitSmsStart is 0, so the timer ends at
            // once and help is enabled immediately.
            if (_data.isAllowResendSms()) {
                _btnSendSmsAgain.setVisibility(View.VISIBLE);
                _btnNeedHelp.setVisibility(View.GONE);
                _timeWaitSmsStart = _data.getTimeStartWaitSms();
                executeTimer();
            } else {
                _btnSendSmsAgain.setVisibility(View.GONE);
                _btnNeedHelp.setVisibility(View.VISIBLE);
                _timeWaitSmsStart = 0;
                executeTimer();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == _btnCancel.getId()) {
            if (_listener != null) {_listener.onCancel();}
        } else if (v.getId() == _btnSendSmsAgain.getId()) {
            // Clearing the field leaves it shorter than the digit count, so the TextWatcher's
            // submit check does not pass.
            _txtSmsCode.setText("");
            if (_listener != null) {_listener.onSendSmsAgain(_data);}
        } else if (v.getId() == _btnNeedHelp.getId()) {
            if (_listener != null) {_listener.onClickNeedHelp();}
        } else if (v.getId() == _btnDevOption.getId()) {
            showDevOptions();
        }
    }

    /**
     * Non-null while a developer popup is open; this blocks a second popup until onPopupMenuClosed
     * or a failed show resets it.
     */
    private ContextMenuPopup _contextPopupMenu;
    private void showDevOptions() {
        if (_contextPopupMenu != null) {return;}
        Activity activity = ContextHelper.getApplication().getCurrentActivity();
        if (activity == null) {return;}
        _contextPopupMenu = new ContextMenuPopup(new ContextMenuPopup.IContextMenuListener() {
            @Override
            public void onContextMenuItemSelected(int id) {
                // The chosen item id is passed to the listener as the error type, after the
                // current code has been saved into _data.
                if (_data == null || _btnCancel == null) {return;}
                saveData();
                if (_listener != null) {_listener.sendDesiredError(_data, id);}
            }

            @Override
            public void onPopupMenuClosed() {
                _contextPopupMenu = null;
            }
        });
        _contextPopupMenu.setMenuLayout(com.daltador.alive.common.R.layout.layout_context_menu)
                .setItemLayout(com.daltador.alive.common.R.layout.layout_context_menu_item)
                .addMenuItem(0,null,"Success");
        _contextPopupMenu.addMenuItem(1,null,"Choose Verification Auto");
        _contextPopupMenu.addMenuItem(2,null,"Choose Verification SMS");
        _contextPopupMenu.addMenuItem(3,null,"Verify SMS");
        _contextPopupMenu.addMenuItem(4,null,"Verify SMS With Out Resend");
        _contextPopupMenu.addMenuItem(10,null,"Temp Error");
        _contextPopupMenu.addMenuItem(11,null,"Permanent Error");
        _contextPopupMenu.addMenuItem(12,null,"Service Unavailable");
        _contextPopupMenu.addMenuItem(13,null,"Max Attempt Reached");
        _contextPopupMenu.addMenuItem(14,null,"Time Out");
        _contextPopupMenu.addMenuItem(20,null,"Custom Error");
        _contextPopupMenu.addMenuItem(30,null,"Invalid Phone");
        _contextPopupMenu.addMenuItem(31,null,"Invalid Country Code");
        _contextPopupMenu.addMenuItem(32,null,"Invalid Verify Code");
        _contextPopupMenu.addMenuItem(33,null,"Phone Already Used");
        _contextPopupMenu.addMenuItem(34,null,"Phone Cooldown");
        _contextPopupMenu.addMenuItem(35,null,"Phone Not Trusted");
        _contextPopupMenu.addMenuItem(36,null,"Invalid verify token");
        try {
            _contextPopupMenu.show(activity, _btnDevOption, 0,0);
        } catch (Exception e) {
            _contextPopupMenu = null;
            LogWriter.e(e);
        }
    }

    /**
     * Callbacks to the hosting screen. Each one except onCancel and onClickNeedHelp receives the
     * shared data object with the latest saved code.
     */
    public interface IListener {
        void onSendSmsCode(DataActivityVerifyPhone data);
        void onSendSmsAgain(DataActivityVerifyPhone data);
        void onCancel();
        void onClickNeedHelp();
        void sendDesiredError(DataActivityVerifyPhone data, int errorType);
    }
}
