/*
 * Shows the waiting screen while phone registration tries automatic verification, counting down
 * one minute from the start time kept in the shared phone state. restoreState reads that start
 * time, and executeTimer redraws the countdown, rescheduling itself on the main-thread handler
 * every half second until time runs out. Once time runs out, it enables the SMS button. The back
 * button and back key ask the phone helper to cancel phone authentication, and the SMS button
 * switches to SMS verification.
 */
package com.daltador.alive.ui.grp_login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.IListenerBase;
import com.daltador.alive.help_classes.login.HPLogin;

import java.util.Locale;

public class FragmentLoginRegPhoneAuto extends Fragment implements IKeyDownHandler, View.OnClickListener {
    public interface IListener extends IListenerBase {
    }

    /**
     * Runs on the main looper so the countdown runnable can update views on the UI thread.
     */
    private Handler _handlerWait = new Handler(Looper.getMainLooper());
    private Runnable _runnableWait = new Runnable() {
        @Override
        public void run() {
            executeTimer();
        }
    };

    private StateActivityLogin _state;
    private HPLogin _hpLogin;
    private IListener _listener;

    private TextView _txtHeader;
    private TextView _txtHeaderTimer;
    private TextView _txtTimer;
    private TextView _txtInfo;
    private View _btnBack;
    private View _btnSmsInstead;

    private View _pnlTimer;
    /**
     * Start time in milliseconds, compared against System.currentTimeMillis; zero means waiting
     * has not started, which hides the timer panel.
     */
    private long _timeWaitAutoStart;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loginregphoneauto, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ActivityLogin activity = (ActivityLogin) getActivity();
        _state = activity.getState();
        _hpLogin = activity.getHpLogin();
        _listener = (IListener) activity.getListener(ActivityLogin.EFragment.RegPhoneAuto);

        initViews(view);
        loadControls(view);
        restoreState();
    }

    private void initViews(View rootView) {
        _txtHeader = rootView.findViewById(R.id.txtHeader);
        _txtHeaderTimer = rootView.findViewById(R.id.txtHeaderTimer);
        _txtTimer = rootView.findViewById(R.id.txtTimer);
        _txtInfo = rootView.findViewById(R.id.txtInfo);
        _btnBack = rootView.findViewById(R.id.btnBack);
        _btnSmsInstead = rootView.findViewById(R.id.btnSmsInstead);
        _pnlTimer = rootView.findViewById(R.id.pnlTimer);
    }

    @Override
    public void onResume() {
        super.onResume();

        restoreState();
    }

    private void executeTimer() {
        if(_txtTimer != null) {
            // Removing pending callbacks first keeps only one tick scheduled, since restoreState
            // runs from both onViewCreated and onResume.
            _handlerWait.removeCallbacks(_runnableWait);
            // one minute wait before SMS verification may be used instead
            long timeFull = 60000L;
            long timeLeft = 0;
            // For example, a wait started 45000 ms ago gives 60000 - 45000 = 15000 ms left, shown
            // as 00:15. After one minute the value is clamped to 0.
            if (_timeWaitAutoStart > 0) {
                long timeAgoStart = System.currentTimeMillis() - _timeWaitAutoStart;
                timeLeft = timeFull - timeAgoStart;
                if (timeLeft < 0) {
                    timeLeft = 0;
                }
            }

            // With no start time, timeLeft stays 0, so the panel is hidden and the SMS button is
            // enabled.
            int visibility = _timeWaitAutoStart == 0 ? View.INVISIBLE : View.VISIBLE;
            if (_pnlTimer.getVisibility() != visibility) {
                _pnlTimer.setVisibility(visibility);
            }

            if (timeLeft > 0) {
                if (_btnSmsInstead.isEnabled()) {
                    _btnSmsInstead.setEnabled(false);
                }
                // The remaining milliseconds are split into minutes and seconds.
                _txtTimer.setText(String.format(Locale.US, "%02d:%02d", timeLeft / 60000L, (timeLeft / 1000L) % 60L));
                // Ticking every 500 ms keeps the seconds display within half a second of the real
                // remaining time.
                _handlerWait.postDelayed(_runnableWait, 500);
            } else {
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
        _btnBack = view.findViewById(R.id.btnBack);
        _btnSmsInstead = view.findViewById(R.id.btnSmsInstead);
        _pnlTimer = view.findViewById(R.id.pnlTimer);

        _txtHeaderTimer.setText(ContextHelper.getString(R.string.time_remaining) + ":");

        _btnBack.setOnClickListener(this);
        _btnSmsInstead.setOnClickListener(this);
    }

    /**
     * Replaces the listener obtained from the activity in onViewCreated.
     */
    public void setListener(FragmentLoginRegPhoneAuto.IListener listener) {
        _listener = listener;
    }

    /**
     * Called from both onViewCreated and onResume, so the countdown is rebuilt from shared state
     * whenever the fragment is shown again.
     */
    private void restoreState() {
        _timeWaitAutoStart = _state.getPhoneState().getTimeStartWaitAuto();
        executeTimer();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onClickBack();
                return true;

            default:
                return false;
        }
    }

    @Override
    public void onClick(View view) {
        // Compares the clicked id against the ids of the buttons loaded from the layout.
        if(view.getId() == _btnBack.getId()) {
            onClickBack();
        }
        else if(view.getId() == _btnSmsInstead.getId())
            _hpLogin.getPhone().runVerifyWithSms();
    }

    private void onClickBack() {
        _hpLogin.getPhone().askCancelPhoneAuth();
    }
}
