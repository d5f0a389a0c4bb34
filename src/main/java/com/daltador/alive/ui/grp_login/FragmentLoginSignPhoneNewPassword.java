/*
 * Shows the screen where the user sets a new password after confirming the phone number by SMS.
 * Both password fields are filled from the shared StateActivityLogin on resume and written back on
 * pause and before Next is handled, so the entered text survives leaving the screen. Next runs
 * isValidPassword and, only when it passes, asks the phone helper in HPLogin to reset the
 * password. Back, whether the button or the hardware key, returns to the previous authentication
 * step.
 */
package com.daltador.alive.ui.grp_login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HandlerEditTextCancelable;
import com.daltador.alive.help_classes.HandlerPasswordVisibility;
import com.daltador.alive.help_classes.IListenerBase;
import com.daltador.alive.help_classes.login.HPLogin;

public class FragmentLoginSignPhoneNewPassword extends Fragment implements IKeyDownHandler, View.OnClickListener {
    private View _btnBack;
    private View _btnNext;
    private IListener _listener;
    private StateActivityLogin _state;
    private HPLogin _hpLogin;
    private EditText _etxtPassword1;
    private EditText _etxtPassword2;
    private TextView _txtHeader;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loginsignnewpassword, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be ActivityLogin, or the cast throws; state and helper are shared with the
        // other login fragments through it.
        ActivityLogin activity = (ActivityLogin) getActivity();
        _state = activity.getState();
        _hpLogin = activity.getHpLogin();
        _listener = (IListener) activity.getListener(ActivityLogin.EFragment.SignPhoneNewPassword);
        initViews(view);
    }

    private void initViews(View view) {
        _btnBack = view.findViewById(R.id.btnBack);
        _btnNext = view.findViewById(R.id.btnNext);
        _txtHeader = view.findViewById(R.id.txtHeader);
        _etxtPassword1 = view.findViewById(R.id.etxtPassword1);
        _etxtPassword2 = view.findViewById(R.id.etxtPassword2);
        _btnBack.setOnClickListener(this);
        _btnNext.setOnClickListener(this);
        // Each password field gets its own clear button and show/hide eye, looked up by separate
        // ids.
        new HandlerEditTextCancelable(_etxtPassword1, view.findViewById(R.id.btnPasswordCancel));
        new HandlerPasswordVisibility(_etxtPassword1, (ImageView) view.findViewById(R.id.btnPasswordEye));
        new HandlerEditTextCancelable(_etxtPassword2, view.findViewById(R.id.btnPasswordCancel1));
        new HandlerPasswordVisibility(_etxtPassword2, (ImageView) view.findViewById(R.id.btnPasswordEye1));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == _btnBack.getId()) {
            onClickBack();
        } else if (v.getId() == _btnNext.getId()) {
            // Saving before validation keeps the typed passwords in state even when validation
            // fails and shows a toast.
            saveState();
            if (isValidPassword(true)) {
                _hpLogin.getPhone().resetPasswordBySms();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        restoreState();
    }

    @Override
    public void onPause() {
        super.onPause();
        saveState();
    }

    private void restoreState() {
        _etxtPassword1.setText(_state.getPassword());
        _etxtPassword2.setText(_state.getPassword2());
        // The header shows the formatted phone number whose password is being reset.
        _txtHeader.setText(_state.getPhoneState().getFormattedPhoneNumber());
    }

    private void saveState() {
        _state.setPassword(_etxtPassword1.getText().toString());
        _state.setPassword2(_etxtPassword2.getText().toString());
    }

    /**
     * Checks in order and stops at the first failure, returning false and showing a toast only
     * when isShowToast is set. Text is not trimmed, so spaces count toward the length. For
     * example, "abc12" fails at the six-character minimum, and "abcdef" against "abcdeg" fails as
     * two different passwords. An empty second field is caught by the equality check.
     */
    private boolean isValidPassword(boolean isShowToast) {
        String password = _etxtPassword1.getText().toString();
        if (TextUtils.isEmpty(_etxtPassword1.getText())) {
            if (isShowToast) {
                ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.password_cannot_be_empty), Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        if (password.length() < 6) {
            if (isShowToast) {
                ContextHelper.makeToast(ContextHelper.getApplicationContext(), String.format(ContextHelper.getString(R.string.password_length_to_short), String.valueOf(6)), Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        if (!password.equals(_etxtPassword2.getText().toString())) {
            if (isShowToast) {
                ContextHelper.makeToast(ContextHelper.getApplicationContext(), String.format(ContextHelper.getString(R.string.you_entered_two_different_passwords),
                        String.valueOf(6)), Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        return true;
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
        // Back steps to the previous authentication screen instead of cancelling the whole phone
        // login.
        _hpLogin.getPhone().moveBackAuthStep();
    }
    public interface IListener extends IListenerBase {

    }
}
