/*
 * Collects the name and password for a new account during login registration, reading and writing
 * them through the StateActivityLogin shared with the hosting ActivityLogin. The fields are
 * refilled from that state on each resume and written back on pause, on back and before
 * registering, so moving between steps keeps what was typed. Next checks the name for blankness
 * and banned words, then checks the password length, and finally hands off to the HPLogin phone or
 * server helper depending on the login type. Ticking or unticking either checkbox enables Next and
 * Decline only while both are selected.
 */
package com.daltador.alive.ui.grp_login;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.BannedWords;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HandlerEditTextCancelable;
import com.daltador.alive.help_classes.HandlerPasswordVisibility;
import com.daltador.alive.help_classes.IListenerBase;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_classes.login.ELoginType;
import com.daltador.alive.help_classes.login.HPLogin;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.utils.FactoryPrepareLink;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements IKeyDownHandler so the hosting activity can forward key presses; the hardware back
 * key takes the same path as the on-screen back button.
 */
public class FragmentLoginRegNamePassword extends Fragment implements IKeyDownHandler, View.OnClickListener {
    /**
     * Callbacks the host activity supplies through getListener for this step; both are skipped
     * when no listener was returned.
     */
    public interface IListener extends IListenerBase {
        void onBackToSignRegister();
        void onDecline();
    }

    /**
     * Passwords shorter than this many characters are rejected by isValidPassword; for example, a
     * 5-character password fails and a 6-character one passes.
     */
    public static final int MIN_PASSWORD_LENGTH = 6;

    private StateActivityLogin _state;
    private HPLogin _hpLogin;
    private IListener _listener;

    private View _btnBack;
    private View _btnNext;
    private TextView _txtHeader;
    private EditText _etxtEnterName;
    private EditText _etxtPassword;
    private View _btnDecline;
    private View _btnCheckPolicy;
    private View _btnCheckTerms;

    /**
     * Holds the result of the last banned-word check run by Next; it starts as OK, so saveState
     * clears the suspected bit until a check has flagged the name.
     */
    private BannedWords.EValidationResult _nameValidation = BannedWords.EValidationResult.OK;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loginregnamepassword, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast requires the fragment to be hosted by ActivityLogin, which supplies the shared
        // state, the login helper and the listener.
        ActivityLogin activity = (ActivityLogin) getActivity();
        _state = activity.getState();
        _hpLogin = activity.getHpLogin();
        _listener = (IListener) activity.getListener(ActivityLogin.EFragment.RegNamePassword);

        initViews(view);
    }

    private void initViews(View rootView) {
        _btnBack = rootView.findViewById(R.id.btnBack);
        _btnNext = rootView.findViewById(R.id.btnNext);
        _txtHeader = rootView.findViewById(R.id.txtHeader);
        _etxtEnterName = rootView.findViewById(R.id.etxtName);
        _etxtPassword = rootView.findViewById(R.id.etxtPassword);
        _btnDecline = rootView.findViewById(R.id.btnDecline);
        _btnCheckPolicy = rootView.findViewById(R.id.btnCheckPolicy);
        _btnCheckTerms = rootView.findViewById(R.id.btnCheckTerms);

        _etxtEnterName.setOnEditorActionListener(_editorActionListener);
        _etxtPassword.setOnEditorActionListener(_editorActionListener);

        rootView.findViewById(R.id.tVTermsOfUse).setOnClickListener(this);
        rootView.findViewById(R.id.tVPrivacyPolicy).setOnClickListener(this);

        new HandlerEditTextCancelable(_etxtEnterName, rootView.findViewById(R.id.btnNameCancel));
        new HandlerEditTextCancelable(_etxtPassword, rootView.findViewById(R.id.btnPasswordCancel));
        new HandlerPasswordVisibility(_etxtPassword, rootView.findViewById(R.id.btnPasswordEye));

        _btnNext.setOnClickListener(this);
        _btnBack.setOnClickListener(this);
        _btnDecline.setOnClickListener(this);
        _btnCheckTerms.setOnClickListener(this);
        _btnCheckPolicy.setOnClickListener(this);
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

    /**
     * Refills both fields from shared state and sets the header. On the Phone tab it shows the
     * phone number; on the Email tab it shows the email for manual login or the Google label for
     * Google login. Any other tab or login type leaves the header unchanged.
     */
    private void restoreState() {
        _etxtEnterName.setText(_state.getName());
        _etxtPassword.setText(_state.getPassword());
        isValidPassword(false);

        if(_state.getTabSignRegister() == FragmentLoginSignRegister.ETab.Phone)
            _txtHeader.setText(_state.getPhoneState().getFormattedPhoneNumber());
        else if(_state.getTabSignRegister() == FragmentLoginSignRegister.ETab.Email) {
            switch(_state.getLoginType()) {
                case Manual:
                    _txtHeader.setText(_state.getEmail());
                    break;

                case Google:
                    _txtHeader.setText(ContextHelper.getString(R.string.google));
                    break;
            }
        }
    }

    /**
     * Copies the typed name and password into shared state untrimmed. The suspected flag follows
     * _nameValidation, so it reflects the last Next press rather than the current text.
     */
    private void saveState() {
        _state.setName(_etxtEnterName.getText().toString());
        _state.setPassword(_etxtPassword.getText().toString());
        // bit 1 of the suspected flags marks a name with banned words
        _state.setSuspected(_nameValidation != BannedWords.EValidationResult.OK
                            ? _state.getSuspected() | 1
                            : _state.getSuspected() & ~1);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Dispatches on view id; each checkbox toggles its selected state and then recomputes
        // whether Next and Decline may be used.
        if(id == R.id.btnDecline) {
            if(_listener != null)
                _listener.onDecline();
        }
        else if(id == R.id.btnCheckTerms) {
            _btnCheckTerms.setSelected(!_btnCheckTerms.isSelected());
            termsPolicyAccepted();
        }
        else if(id == R.id.btnCheckPolicy) {
            _btnCheckPolicy.setSelected(!_btnCheckPolicy.isSelected());
            termsPolicyAccepted();
        }
        else if(id == R.id.btnBack) {
            onClickBack();
        }
        else if(id == R.id.btnNext) {
            onClickNext();
        }
        else if(id == R.id.tVTermsOfUse) {
            // The link URLs come from remote config; when a URL is empty, the tap does nothing.
            String urlTermOfUse = AppServices.getRemoteConfigService().getLinkVariables().getLinks().getUrlTermOfUse();
            if(!TextUtils.isEmpty(urlTermOfUse))
                openTerms(FactoryPrepareLink.prepare("", urlTermOfUse));
        }
        else if(id == R.id.tVPrivacyPolicy) {
            String urlPrivacyPolicy = AppServices.getRemoteConfigService().getLinkVariables().getLinks().getUrlPrivacyPolicy();
            if(!TextUtils.isEmpty(urlPrivacyPolicy))
                openTerms(FactoryPrepareLink.prepare("", urlPrivacyPolicy));
        }
    }

    private void openTerms(String url) {
        // Logs an analytics event before opening the URL in an external browser through the
        // application context.
        Map<String, String> parameters = new HashMap<>();
        parameters.put("Action", "Privacy Policy Opened");
        FlurryService.logEvent("Action Login", parameters);
        My.Device.openExternalBrowser(ContextHelper.getApplication(), url);
    }

    /**
     * Both checkboxes must be selected, so unticking either one disables Next and Decline again.
     */
    private void termsPolicyAccepted() {
        boolean isEnabled = _btnCheckPolicy.isSelected() && _btnCheckTerms.isSelected();
        _btnDecline.setEnabled(isEnabled);
        _btnNext.setEnabled(isEnabled);
    }

    /**
     * Saves first so the typed values survive leaving this step. Phone login steps back through
     * the phone helper, and other login types ask the listener to return to the sign/register
     * screen.
     */
    private void onClickBack() {
        saveState();

        if(_state.getLoginType() == ELoginType.Phone)
            _hpLogin.getPhone().moveBackAuthStep();
        else if(_listener != null)
            _listener.onBackToSignRegister();
    }

    /**
     * Checks run in this order: blank name, the HelloPal check, banned words, and then the
     * password in saveAndNext. The name is trimmed and lowercased only for these checks; the
     * stored name is the raw field text.
     */
    private void onClickNext() {
        FragmentActivity activity = getActivity();
        String name = _etxtEnterName.getText().toString().trim().toLowerCase();
        if(name.isEmpty()) {
            ContextHelper.makeToast(activity, ContextHelper.getString(R.string.name_cannot_be_left_blank), Toast.LENGTH_SHORT).show();
            return;
        }

        if(BannedWords.isContainsHelloPal(name)) {
            ContextHelper.makeToast(activity, ContextHelper.getString(R.string.please_use_a_different_name), Toast.LENGTH_SHORT).show();
            return;
        }

        // WORDS_EXISTS only shows an alert and stops. PART_OF_TEXT lets the user continue from the
        // dialog into saveAndNext. Any other result proceeds at once.
        _nameValidation = BannedWords.isContainsBannedWord(name);
        switch(_nameValidation) {
            case WORDS_EXISTS:
                Dialogs.showAlertDialog(activity, null, ContextHelper.getString(R.string.name_contains_banned_word),
                        ContextHelper.getString(R.string.ok),null, null,null, null, null);
                break;

            case PART_OF_TEXT:
                Dialogs.showAlertDialog(activity, null, ContextHelper.getString(R.string.name_contains_banned_word_partially),
                        ContextHelper.getString(R.string.app_cancel), null, null, null,
                        ContextHelper.getString(R.string.txt_cont), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                saveAndNext();
                            }
                        });
                break;

            default:
                saveAndNext();
                break;
        }
    }

    /**
     * Saves state only when the password passes, then registers by phone for phone login or
     * through the server helper otherwise.
     */
    private void saveAndNext() {
        if(isValidPassword(true)) {
            saveState();
            if(_state.getLoginType() == ELoginType.Phone)
                _hpLogin.getPhone().registerPhone();
            else
                _hpLogin.getServer().register();
        }
    }

    /**
     * Moves focus from the name field to the password field on the IME Next action; returning
     * false for anything else leaves the default editor behaviour.
     */
    private EditText.OnEditorActionListener _editorActionListener = new EditText.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            if(actionId == EditorInfo.IME_ACTION_NEXT && textView.getId() == _etxtEnterName.getId()) {
                _etxtPassword.requestFocus();
                return true;
            }

            return false;
        }
    };

    /**
     * Returns false for an empty or too-short password and shows a toast only when asked to;
     * restoreState calls it without toasts.
     */
    private boolean isValidPassword(boolean alsoShowToastMessage) {
        String password = _etxtPassword.getText().toString();
        if(TextUtils.isEmpty(_etxtPassword.getText())) {
            if(alsoShowToastMessage)
                ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.password_cannot_be_empty), Toast.LENGTH_SHORT).show();

            return false;
        }

        if(password.length() < MIN_PASSWORD_LENGTH) {
            if(alsoShowToastMessage)
                ContextHelper.makeToast(ContextHelper.getApplicationContext(),
                        String.format(ContextHelper.getString(R.string.password_length_to_short), String.valueOf(MIN_PASSWORD_LENGTH))
                        , Toast.LENGTH_SHORT).show();

            return false;
        }

        return true;
    }

    /**
     * Consumes only the back key, running the same path as the back button, and returns false for
     * every other key.
     */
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
}
