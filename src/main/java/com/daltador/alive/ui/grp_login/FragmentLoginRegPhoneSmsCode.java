/*
 * Shows the screen where the user types the SMS code sent during phone login or registration, and
 * the controls for waiting, resending or asking for help. The host ActivityLogin supplies the
 * shared StateActivityLogin and HPLogin; the fragment copies the phone number, the entered code
 * and the resend wait start out of that state and writes the code back before it submits, resends
 * or pauses. A full-length code typed by the user is submitted through sendSmsCode, while codes
 * set from code are marked with a view tag so they are not submitted. A self-reposting runnable on
 * the main thread counts down 60 seconds and keeps the resend and help buttons disabled until it
 * reaches zero. The help button opens an email chooser with any existing log files attached
 * through a FileProvider.
 */
package com.daltador.alive.ui.grp_login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.IListenerBase;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.PathHelper;
import com.daltador.alive.help_classes.attach_phone.HPLoginPhone;
import com.daltador.alive.help_classes.attach_phone.ISessionAttachPhone;
import com.daltador.alive.help_classes.login.HPLogin;
import com.daltador.alive.ui.custom.pin_entry.PinEntryView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class FragmentLoginRegPhoneSmsCode extends Fragment implements IKeyDownHandler, View.OnClickListener {
    private View _btnBack;
    private View _btnSendSmsAgain;
    private View _btnNeedHelp;
    private IListener _listener;
    private StateActivityLogin _state;
    private HPLogin _hpLogin;
    private TextView _txtHeader;
    private TextView _txtHeaderTimer;
    private TextView _txtTimer;
    private PinEntryView _txtSmsCode;
    private TextView _txtInfo;
    private View _pnlTimer;
    /**
     * Wall-clock millis at which the SMS wait began, taken from state only when resending is
     * allowed; 0 means there is no wait, so executeTimer treats the remaining time as zero and
     * enables the buttons at once.
     */
    private long _timeWaitSmsStart;
    /**
     * Bound to the main looper so the countdown runnable runs on the UI thread and may update the
     * views directly.
     */
    private Handler _handlerWait = new Handler(Looper.getMainLooper());
    private Runnable _runnableWait = new Runnable() {
        @Override
        public void run() {
            executeTimer();
        }
    };
    private static final String NEED_HELP_EMAIL = "sms-help@support.example";

    /**
     * Removing any pending callback first keeps a single countdown loop even though restoreState,
     * and through it this method, runs from both initViews and onResume. For example, a start 20
     * seconds ago leaves 40000 ms, shows "00:40" and reposts; once the time reaches zero the
     * runnable is not posted again and the loop ends.
     */
    private void executeTimer() {
        // The timer view is null until initViews has bound the layout, and then nothing is done.
        if (_txtTimer != null) {
            _handlerWait.removeCallbacks(_runnableWait);
            long timeRemaining = 0;
            if (_timeWaitSmsStart > 0) {
                // resend is allowed 60 seconds after the SMS was requested
                timeRemaining = 60000L - (System.currentTimeMillis() - _timeWaitSmsStart);
                if (timeRemaining < 0) {
                    timeRemaining = 0;
                }
            }
            if (timeRemaining > 0) {
                // Only switches the buttons off while one of them is still enabled, so the
                // repeated ticks do not keep resetting them.
                if (_btnSendSmsAgain.isEnabled() || _btnNeedHelp.isEnabled()) {
                    _btnSendSmsAgain.setEnabled(false);
                    _btnNeedHelp.setEnabled(false);
                }
                // The remaining millis are split into minutes and seconds, so 45000 ms shows as
                // "00:45".
                _txtTimer.setText(String.format(Locale.US, "%02d:%02d", timeRemaining / 60000L, (timeRemaining / 1000L) % 60L));
                // Ticking twice per second keeps the shown seconds from lagging behind the real
                // remaining time by a whole second.
                _handlerWait.postDelayed(_runnableWait, 500);
            } else {
                _txtTimer.setText("00:00");
                _btnSendSmsAgain.setEnabled(true);
                _btnNeedHelp.setEnabled(true);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loginregphonesmscode, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast assumes the host is ActivityLogin, and it throws otherwise; state and helper
        // come from the activity, so every login fragment works on the same objects.
        ActivityLogin activity = (ActivityLogin) getActivity();
        _state = activity.getState();
        _hpLogin = activity.getHpLogin();
        _listener = (IListener) activity.getListener(ActivityLogin.EFragment.RegPhoneSmsCode);
        initViews(view);
    }

    private void initViews(View view) {
        _btnBack = view.findViewById(R.id.btnBack);
        _txtHeader = view.findViewById(R.id.txtHeader);
        _txtHeaderTimer = view.findViewById(R.id.txtHeaderTimer);
        _txtSmsCode = view.findViewById(R.id.etxtSmsCode);
        _txtTimer = view.findViewById(R.id.txtTimer);
        _txtInfo = view.findViewById(R.id.txtInfo);
        _btnSendSmsAgain = view.findViewById(R.id.btnSendAgain);
        _btnNeedHelp = view.findViewById(R.id.btnNeedHelp);
        _pnlTimer = view.findViewById(R.id.pnlTimer);
        _btnBack.setOnClickListener(this);
        _txtHeaderTimer.setText(ContextHelper.getString(R.string.time_remaining) + ":");
        _btnBack.setOnClickListener(this);
        _btnSendSmsAgain.setOnClickListener(this);
        _btnNeedHelp.setOnClickListener(this);
        // Typing a full code submits it without pressing a button; changes made by setSmsCode
        // carry a tag and are skipped.
        _txtSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (_txtSmsCode.getTag() == null) {
                    sendSmsCode(false);
                }
            }
        });
        // The IME next action forces submission past the last-digit check; returning true consumes
        // every editor action, so the keyboard never handles it itself.
        _txtSmsCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    sendSmsCode(true);
                }
                return true;
            }
        });
        restoreState();
    }

    /**
     * Runs only when the trimmed text has exactly as many characters as the pin view has digits,
     * so partial and empty codes are ignored. The state is saved first because the comparison
     * reads the code back from state. With a session hint of "7", the code "123457" is passed to
     * smsComplete, while "123456" only shows the invalid-code toast; with no hint or with isForce,
     * any full code is submitted.
     */
    private void sendSmsCode(boolean isForce) {
        if (getSmsCode().length() == _txtSmsCode.getDigits()) {
            saveState();
            ISessionAttachPhone sessionPhone = _hpLogin.getPhone().getService().getSession();
            if (isForce || TextUtils.isEmpty(sessionPhone.getLastCodeDigit()) || (_state.getPhoneState().getSmsCode().endsWith(sessionPhone.getLastCodeDigit()))) {
                _hpLogin.getPhone().smsComplete();
            } else {
                ContextHelper.makeToast(ContextHelper.getApplicationContext(), R.string.you_entered_an_invalid_sms_code, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * A code delivered here is shown through setSmsCode, so the text watcher skips it and this
     * fragment does not submit it on its own.
     */
    private final HPLoginPhone.Listener _loginPhoneListener = new HPLoginPhone.Listener() {
        @Override
        public void onSmsCodeReceived(String smsCode) {
            super.onSmsCodeReceived(smsCode);
            setSmsCode(smsCode);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered only while the fragment is resumed and cleared in onPause, so
        // codes are not delivered to a paused screen.
        restoreState();
        _hpLogin.getPhone().setExternalListener(_loginPhoneListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        saveState();
        _hpLogin.getPhone().setExternalListener(null);
    }

    private void saveState() {
        _state.getPhoneState().setSmsCode(getSmsCode());
    }

    private void restoreState() {
        _txtHeader.setText(_state.getPhoneState().getFormattedPhoneNumber());
        setSmsCode(_state.getPhoneState().getSmsCode());
        // When resending is allowed, the resend button and a countdown from the stored start are
        // shown; otherwise the help button appears and the zero start lets the timer show "00:00"
        // and enable it immediately.
        if (_state.getPhoneState().isAllowResendSms()) {
            _btnSendSmsAgain.setVisibility(View.VISIBLE);
            _btnNeedHelp.setVisibility(View.GONE);
            _timeWaitSmsStart = _state.getPhoneState().getTimeStartWaitSms();
            executeTimer();
        } else {
            _btnSendSmsAgain.setVisibility(View.GONE);
            _btnNeedHelp.setVisibility(View.VISIBLE);
            _timeWaitSmsStart = 0;
            executeTimer();
        }
    }

    private String getSmsCode() {
        return _txtSmsCode.getText().toString().trim();
    }

    private void setSmsCode(String value) {
        // the tag marks a programmatic change so the text watcher does not submit the code
        _txtSmsCode.setTag(true);
        _txtSmsCode.setText(value);
        _txtSmsCode.setTag(null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == _btnBack.getId()) {
            onClickBack();
        } else if (v.getId() == _btnSendSmsAgain.getId()) {
            // The empty text goes through the watcher, but its length never matches the digit
            // count, so no submission happens; the cleared code is then saved so it is not
            // restored.
            _txtSmsCode.setText("");
            saveState();
            _hpLogin.getPhone().sendSmsAgain();
        } else if (v.getId() == _btnNeedHelp.getId()) {
            onClickNeedHelp();
        }
    }

    /**
     * Builds a multi-attachment email with the device details in the body. Only log files that
     * exist are attached, as content URIs from the provider whose authority is the package name
     * plus ".fileprovider", and the read-permission flag lets the chosen app open them. If neither
     * file exists, the list is empty. Any failure shows a toast with the exception and writes it
     * to the log.
     */
    private void onClickNeedHelp() {
        FragmentActivity activity = getActivity();
        // A detached fragment has no activity, and then the click does nothing.
        if (activity != null) {
            try {
                File errorLogFile = new File(PathHelper.getErrorLogPath());
                String pathMainLogFile = PathHelper.getLogPath();
                File logFile = new File(pathMainLogFile);
                boolean isErrorLogFileExists = errorLogFile.exists();
                boolean isMainLogFileExists = logFile.exists();
                Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("plain/text");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{NEED_HELP_EMAIL});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Didn\u2019t received SMS code or Auto call.");
                intent.putExtra(Intent.EXTRA_TEXT, "\n\n\n\n============"
                        + String.format("Example Messenger: %s", My.Application.getVersion())
                        + String.format(" on %s", My.Device.getDeviceName())
                        + String.format(" Android OS Version: %s", My.Device.getOSVersion()));
                ArrayList<Uri> files = new ArrayList<>();
                if (isErrorLogFileExists) {
                    Uri errorLogFileUri = FileProvider.getUriForFile(activity, My.Application.getPackageName() + ".fileprovider", errorLogFile);
                    files.add(errorLogFileUri);
                }
                if (isMainLogFileExists) {
                    Uri logFileUri = FileProvider.getUriForFile(activity, My.Application.getPackageName() + ".fileprovider", logFile);
                    files.add(logFileUri);
                }
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                activity.startActivity(Intent.createChooser(intent, "Sending email..."));
            } catch (Throwable ex) {
                ContextHelper.makeToast(ContextHelper.getApplicationContext(), "Request failed try again: " + ex.toString(), Toast.LENGTH_LONG).show();
                LogWriter.e(ex);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onClickBack();
                return true;
            default:
                return false;
        }
    }

    private void onClickBack() {
        // Back asks the phone helper to cancel phone authentication instead of popping this
        // fragment itself.
        _hpLogin.getPhone().askCancelPhoneAuth();
    }

    /**
     * Adds no members to IListenerBase; the object the activity returns for this fragment's key
     * must implement it, or the cast in onViewCreated fails.
     */
    public interface IListener extends IListenerBase {

    }
}
