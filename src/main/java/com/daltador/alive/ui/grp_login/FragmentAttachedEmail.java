/*
 * Collects an email and a password so that an email can be attached to the signed-in account,
 * inside ActivityAttachEmail. The activity supplies a shared data object and a listener. Field
 * values are copied into that data on pause and before submitting, and copied back when the
 * fragment resumes with an account, so input survives leaving and returning. On submit the email
 * and password are validated in turn, and a RequestAttachEmail carrying two SHA-1 hashes is handed
 * to the listener.
 */
package com.daltador.alive.ui.grp_login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HandlerEditTextCancelable;
import com.daltador.alive.help_classes.HandlerPasswordVisibility;
import com.daltador.alive.help_classes.IListenerBase;
import com.daltador.alive.help_classes.StringsHelper;
import com.daltador.alive.help_classes.activity_data.DataActivityAttachEmail;
import com.daltador.alive.rest.request.RequestAttachEmail;
import com.daltador.alive.ui.activities.ActivityAttachEmail;
import com.daltador.alive.ui.fragments.HPFragment;

public class FragmentAttachedEmail extends HPFragment implements IKeyDownHandler, View.OnClickListener {
    /**
     * Implemented by the listener that ActivityAttachEmail supplies: back navigation and receiving
     * the built request.
     */
    public interface IListener extends IListenerBase {
        void onClickBack();
        void onAttachEmail(RequestAttachEmail request);
    }

    /**
     * Owned by the activity, so values stored here outlive this fragment's views.
     */
    private DataActivityAttachEmail _data;
    private IListener _listener;
    private View _btnBack;
    private View _btnNext;
    private EditText _etxtEmail;
    private EditText _etxtPassword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_attachemail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActivityAttachEmail activity = (ActivityAttachEmail) getActivity();
        _data = activity.getData();
        _listener = (IListener) activity.getListener(ActivityAttachEmail.EFragment.AttachEmail);
        initViews(view);
    }

    private void initViews(View view) {
        _btnBack = view.findViewById(R.id.btnBack);
        _btnNext = view.findViewById(R.id.btnNext);
        _etxtEmail = (EditText) view.findViewById(R.id.etxtEmail);
        _etxtPassword = (EditText) view.findViewById(R.id.etxtPassword);
        _etxtEmail.setOnEditorActionListener(_editorActionListener);
        _etxtPassword.setOnEditorActionListener(_editorActionListener);
        // The helpers are built with each field and its companion button, and are not kept by this
        // fragment.
        new HandlerEditTextCancelable(_etxtEmail, view.findViewById(R.id.btnEmailCancel));
        new HandlerEditTextCancelable(_etxtPassword, view.findViewById(R.id.btnPasswordCancel));
        new HandlerPasswordVisibility(_etxtPassword, (ImageView) view.findViewById(R.id.btnPasswordEye));

        _btnBack.setOnClickListener(this);
        _btnNext.setOnClickListener(this);
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment environment) {
        super.onResumeWithAccount(environment);
        // Fields are refilled from the shared data only once an account environment is available.
        restoreState();
    }

    private void saveState() {
        // The email is trimmed, but the password is kept exactly as typed, spaces included.
        _data.setEmail(_etxtEmail.getText().toString().trim());
        _data.setPassword(_etxtPassword.getText().toString());
    }

    @Override
    public void onPause() {
        super.onPause();
        saveState();
    }

    private void restoreState() {
        _etxtEmail.setText(_data.getEmail());
        _etxtPassword.setText(_data.getPassword());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == _btnBack.getId()) {
            if (_listener != null) {
                _listener.onClickBack();
            }
        } else if (id == _btnNext.getId()) {
            onClickNext();
        }
    }

    private void onClickNext() {
        // Saves first so that validation and hashing read the current field contents from the
        // data.
        saveState();
        IHPAccountEnvironment environment = getEnvironment();
        // Checks run in order and stop at the first failure, so only one toast shows; nothing is
        // sent without an account environment.
        if (isValidEmail() && isValidPassword() && environment != null) {
            // The current hash pairs the account's existing email with the typed password, and the
            // new hash pairs the typed email with the same password; for example, old a@x and new
            // b@y with password secret123 give hashes of (a@x, secret123) and (b@y, secret123).
            String currentPasswordHash = StringsHelper.generatePassHashSha1(HPAccountManager.edit(environment.getAccount()).getEmail(), _data.getPassword());
            String passwordHash = StringsHelper.generatePassHashSha1(_data.getEmail(), _data.getPassword());
            _listener.onAttachEmail(new RequestAttachEmail(environment.getRequestContext())
                    .setEmail(_data.getEmail())
                    .setPasswordHash(passwordHash)
                    .setCurrentPasswordHash(currentPasswordHash));
        }
    }

    private boolean isValidEmail() {
        String email = _data.getEmail();
        // An empty email gets its own message before the format check runs.
        if (TextUtils.isEmpty(email)) {
            ContextHelper.makeToast(getActivity(), getActivity().getString(R.string.input_email_or_login_before_tap_next), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!StringsHelper.IsValidEmail(email)) {
            ContextHelper.makeToast(getActivity(), ContextHelper.getApplicationContext().getString(R.string.type_valid_email), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private boolean isValidPassword() {
        String password = _data.getPassword();
        // Emptiness is read from the field and length from the saved data; saveState has just
        // copied one into the other, so both describe the same text.
        if (TextUtils.isEmpty(_etxtPassword.getText())) {
            ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.password_cannot_be_empty), Toast.LENGTH_SHORT).show();
            return false;
        }
        // The minimum length is 6: a 5-character password fails, and the message is filled in with
        // 6.
        if (password.length() < 6) {
            ContextHelper.makeToast(ContextHelper.getApplicationContext(), String.format(ContextHelper.getString(R.string.password_length_to_short), String.valueOf(6)), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private TextView.OnEditorActionListener _editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // IME Next on the email field moves focus to the password and consumes the action; on
            // the password field it submits but returns false, so the default handling also runs.
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (v.getId() == _etxtEmail.getId()) {
                    _etxtPassword.requestFocus();
                    return true;
                } else if (v.getId() == _etxtPassword.getId()) {
                    onClickNext();
                }
            }
            return false;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
