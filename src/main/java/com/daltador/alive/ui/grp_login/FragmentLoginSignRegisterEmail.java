/*
 * Email tab of the sign-in/registration screen: it validates the typed address, saves it and asks
 * the login server to check the account, or starts Google sign-in. It must be a child of
 * FragmentLoginSignRegister, from which it takes the shared state, the login helper and a listener
 * that forwards referral-code requests to the parent. The entered email is copied into the shared
 * state on pause and read back on resume, so it survives tab switches. The parent pushes
 * referral-check progress and results in through the IFragmentLoginSignRegister methods.
 */
package com.daltador.alive.ui.grp_login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.config.Compatibilities;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HandlerEditTextCancelable;
import com.daltador.alive.help_classes.IListenerBase;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.help_classes.login.ELoginType;
import com.daltador.alive.help_classes.login.HPLogin;
import com.daltador.alive.help_classes.login.ILoginActivity;
import com.daltador.alive.rest.HasAccountMethod;
import com.daltador.alive.ui.view_controller.ViewControllerReferralCode;

public class FragmentLoginSignRegisterEmail extends Fragment implements View.OnClickListener, FragmentLoginSignRegister.IFragmentLoginSignRegister, ViewControllerReferralCode.IViewControllerReferralCodeCallback {

    /**
     * Prefix that isValidEmail rejects; it also strips the prefix from the field for the user.
     */
    private static final String WWW = "www.";
    private HPLogin _hpLogin;

    private StateActivityLogin _state;
    private IListener _listener;

    private View _btnNext, _btnGoogle;

    private EditText _etxtEmail;

    private View _pnlHeaderSocial;
    private ViewControllerReferralCode _controllerReferralCode;


    public interface IListener extends IListenerBase {
        void showInputCodeDialog();
        void resetCode();

        String getSavedCode();

        boolean isRegistrationStarted();

    }

    //------------------------------------------------------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loginsignregisteremail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast requires this fragment to be hosted by FragmentLoginSignRegister, and the
        // listener returned for Email must implement this class's IListener.
        FragmentLoginSignRegister fragmentLoginSignRegister = (FragmentLoginSignRegister) getParentFragment();
        _state = fragmentLoginSignRegister.getState();
        _hpLogin = fragmentLoginSignRegister.getHpLogin();
        _listener = (IListener) fragmentLoginSignRegister.getListener(FragmentLoginSignRegister.ETab.Email);

        initViews(view);
    }

    private void initViews(View view) {
        _btnNext = view.findViewById(R.id.btnNext);
        _etxtEmail = view.findViewById(R.id.etxtEmail);
        _btnGoogle = view.findViewById(R.id.btnGoogle);
        _pnlHeaderSocial = view.findViewById(R.id.pnlHeaderSocial);
        _controllerReferralCode = new ViewControllerReferralCode(view.findViewById(R.id.colntolInputReferralCode), this);
        // The referral-code input is shown only while the sign method is Register.
        _controllerReferralCode.setVisible(_listener.isRegistrationStarted());
        _btnNext.setOnClickListener(this);
        _btnGoogle.setOnClickListener(this);

        // The keyboard's Next action submits the same way as the Next button; other actions fall
        // through to the default handling.
        _etxtEmail.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                onClickNext();
                return true;
            }
            return false;
        });

        new HandlerEditTextCancelable(_etxtEmail, view.findViewById(R.id.btnEmailCancel));
    }

    //------------------------------------------------------------------------------------------------

    @Override
    public void onClick(View v) {
        if (v.getId() == _btnNext.getId()) {
            onClickNext();
        } else if (v.getId() == _btnGoogle.getId())
            _hpLogin.getServer().runLoginSocial(ELoginType.Google);
    }

    private void onClickNext() {
        String email = _etxtEmail.getText().toString().trim();
        _etxtEmail.setText(email);
        if (isValidEmail(email)) {
            // Only a valid address is stored, both as the remembered address in AppConfig and in
            // the shared state, before the server check starts.
            AppConfig.getInstance().setPriorityEmail(email);
            _state.setEmail(email);
            _hpLogin.getServer().runCheckEmailAccount();
        }
    }

    @SuppressLint("ShowToast")
    private boolean isValidEmail(String email) {
        if (email == null || email.isEmpty()) {
            ContextHelper.makeToast(getActivity(), getActivity().getString(R.string.input_email_or_login_before_tap_next), Toast.LENGTH_LONG).show();
            return false;
        } else if (!HasAccountMethod.isValidAccount(email, AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode())) {
            ContextHelper.makeToast(getActivity(), ContextHelper.getApplicationContext().getString(R.string.login_not_exist), Toast.LENGTH_LONG).show();
            return false;
        } else if (email.startsWith(WWW)) {
            String emailWithoutWww = email.substring(WWW.length(), email.length());
            _etxtEmail.setText(emailWithoutWww);
            ContextHelper.makeToast(getActivity(), ContextHelper.getString(R.string.login_not_exist), Toast.LENGTH_LONG).show();
            return false;
        } else
            return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        restoreState();
        updateCompatibilities();
    }

    @Override
    public void onPause() {
        super.onPause();
        saveState();
    }

    private void updateCompatibilities() {
        // The Google button is removed when not supported, while its header only turns invisible
        // and keeps its space. If the check throws, the error is logged and the login helper is
        // initialised again with the activity, which must implement ILoginActivity; visibility is
        // not updated in that case.
        try {
            // google auth
            boolean isGoogleAuthCompat = _hpLogin.isCompatible(Compatibilities.GOOGLE_SIGN_IN);
            _btnGoogle.setVisibility(isGoogleAuthCompat ? View.VISIBLE : View.GONE);
            _pnlHeaderSocial.setVisibility(isGoogleAuthCompat ? View.VISIBLE : View.INVISIBLE);
        } catch (Exception e) {
            LogWriter.e(e);
            _hpLogin.init((ILoginActivity) getActivity());
        }
    }

    private void restoreState() {
        // An email already in the shared state wins; otherwise the address remembered by AppConfig
        // is shown.
        if (_state.getEmail() != null)
            _etxtEmail.setText(_state.getEmail());
        else
            _etxtEmail.setText(AppConfig.getInstance().getPriorityEmail());
    }

    private void saveState() {
        // Saved on every pause, including when the parent replaces this tab, so text that has not
        // been validated is kept too.
        _state.setEmail(_etxtEmail.getText().toString());
    }

    public void updateEmail(String email) {
        _etxtEmail.setText(email);
    }

    /**
     * Called by the parent after a service change so that the Google button visibility is checked
     * again.
     */
    public void onServiceChanged() {
        updateCompatibilities();
    }

    //------------------------------------------------------------------------------------------------


    @Override
    public void showInputCodeDialog() {
        _listener.showInputCodeDialog();
    }

    @Override
    public void resetCode() {
        _listener.resetCode();
    }

    @Override
    public String getSavedCode() {
        return _listener.getSavedCode();
    }

    @Override
    public void updateReferredCode(String code) {
        // The controller is null until the view is set up, so these callbacks do nothing before
        // then.
        if (_controllerReferralCode != null)
            _controllerReferralCode.setCode(code);
    }

    @Override
    public void startProgressCheckReferralCode() {
        if (_controllerReferralCode != null)
            _controllerReferralCode.startProgress();
    }

    @Override
    public void stopProgressCheckReferralCode(boolean isValidCode) {
        if (_controllerReferralCode != null)
            _controllerReferralCode.stopProgress(isValidCode);
    }
}
