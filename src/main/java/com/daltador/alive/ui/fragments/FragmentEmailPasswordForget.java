/*
 * Lets a user set a new password for the email passed in the "Extra" argument. There are two
 * password fields, each with a show/hide toggle, and an action button that is enabled only while
 * both fields are non-empty. On a tap, checkChange requires at least 6 characters and matching
 * entries before calling the presenter's checkSms with the email and the new password.
 * verifyResult and the back actions navigate in two ways. Inside ActivityLogin or ActivityLogin2
 * they post ChangePanelEvent on EventBus; otherwise they ask the parent ITabFragmentBaseCallback
 * to close this fragment.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.entities.event.ChangePanelEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.contract.EmailPasswordForgetContract;
import com.daltador.alive.mvp.presenter.EmailPasswordForgetPresenter;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;
import com.daltador.alive.ui.grp_login.ActivityLogin;

import org.greenrobot.eventbus.EventBus;

public class FragmentEmailPasswordForget extends HPLifecycleFragment implements View.OnClickListener, IKeyDownHandler, EmailPasswordForgetContract.View, TextWatcher {

    /**
     * Assigned only in setPresenter, which also adds it as an observer of this fragment's
     * lifecycle.
     */
    private EmailPasswordForgetContract.Presenter mPresenter;

    private EditText  mEdPassword;
    private EditText  mEdPasswordSure;
    private ImageView mIvPassword;
    private ImageView mIvPasswordSure;
    private TextView  mTvEmail;
    private String    email;
    private View      mViewAction;
    /**
     * Set in initControls and decides whether navigation goes through EventBus or through the
     * parent callback.
     */
    private boolean   isLoginActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_password_forget_email;
    }
    @Override
    protected void initControls(View view) {
        SystemBarHelper.setPadding(getContext(), view.findViewById(R.id.viewAppBar));

        // The presenter gets this view, and mPresenter stays null until setPresenter is called.
        new EmailPasswordForgetPresenter(this);
        mEdPassword = view.findViewById(R.id.editPassword);
        mEdPasswordSure = view.findViewById(R.id.editPasswordSure);
        mTvEmail = view.findViewById(R.id.tvEmail);
        mViewAction = view.findViewById(R.id.tvAction);
        mViewAction.setOnClickListener(this);
        mIvPassword = view.findViewById(R.id.ivPassword);
        mIvPassword.setOnClickListener(this);
        mIvPasswordSure = view.findViewById(R.id.ivPasswordSure);
        mIvPasswordSure.setOnClickListener(this);
        view.findViewById(R.id.viewBack).setOnClickListener(this);
        mEdPassword.addTextChangedListener(this);
        mEdPasswordSure.addTextChangedListener(this);
        // Both login activity types count as the login flow.
        isLoginActivity = getActivity() instanceof ActivityLogin || getActivity() instanceof ActivityLogin2 ;
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            email = getArguments().getString("Extra");
            mTvEmail.setText(email);
        }
        // setOnClickListener made the button clickable, so it is turned off here until
        // afterTextChanged sees both fields filled.
        mViewAction.setClickable(false);
    }

    public static FragmentEmailPasswordForget newInstance() {
        Bundle args = new Bundle();
        FragmentEmailPasswordForget fragment = new FragmentEmailPasswordForget();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setPresenter(EmailPasswordForgetContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tvAction) {
                // The presenter is called only if the local checks pass.
                if (checkChange()){
                    mPresenter.checkSms(email,mEdPassword.getText().toString());
                }
        } else if (viewId == R.id.ivPassword) {
                // Exactly TEXT with PASSWORD variation means the text is hidden, so it switches to
                // visible. Any other input type switches back to hidden. The cursor is moved to
                // the end after each change.
                if (mEdPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    setPasswordHide(mIvPassword,true);
                    // After this, the input type no longer equals the hidden combination, so the
                    // next tap takes the else branch.
                    mEdPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    Editable etable = mEdPassword.getText();
                    Selection.setSelection(etable, etable.length());
                } else {
                    setPasswordHide(mIvPassword,false);
                    mEdPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    Editable etable = mEdPassword.getText();
                    Selection.setSelection(etable, etable.length());
                }
        } else if (viewId == R.id.ivPasswordSure) {
                if (mEdPasswordSure.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    setPasswordHide(mIvPasswordSure,true);
                    mEdPasswordSure.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    Editable etable = mEdPasswordSure.getText();
                    Selection.setSelection(etable, etable.length());
                } else {
                    setPasswordHide(mIvPasswordSure,false);
                    mEdPasswordSure.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    Editable etable = mEdPasswordSure.getText();
                    Selection.setSelection(etable, etable.length());
                }
        } else if (viewId == R.id.viewBack) {
                // In the login flow, back returns to the EmailPassword panel and passes on the
                // same arguments.
                if(isLoginActivity){
                    EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.EmailPassword, getArguments()));
                }else{
                    ITabFragmentBaseCallback parent = (ITabFragmentBaseCallback) getParentCallback();
                    if (parent != null) {
                        parent.onCloseFragment(this);
                    }
                }
        }
    }

    private boolean checkChange() {
        // For example, "abc12" has 5 characters and is rejected with a toast. "abc123" typed in
        // both fields passes both checks.
        if (mEdPassword.getText().toString().length() < 6) {
            ContextHelper.showToast(R.string.password_must_be_6_or_more_symbols, Toast.LENGTH_LONG);
            return false;
        }
        if (!mEdPassword.getText().toString().equals(mEdPasswordSure.getText().toString())) {
            ContextHelper.showToast(R.string.password_must_match, Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }

    /**
     * True if either field is empty, so the button stays disabled until both have text.
     */
    private boolean checkEmpty(){
            return TextUtils.isEmpty(mEdPassword.getText()) || TextUtils.isEmpty(mEdPasswordSure.getText());
    }


    private void setPasswordHide(ImageView imageView, boolean isShow) {
        // true shows the see-password icon and false shows the hide-password icon.
        imageView.setImageResource(isShow ? R.drawable.ic_setting_see_password : R.drawable.ic_setting_hide_password);
    }

    @Override
    public void verifyResult() {
        // In the login flow, success shows a toast and moves to the Preview panel. Elsewhere, the
        // fragment just asks its parent to close it.
        if(isLoginActivity){
            ContextHelper.showToast(R.string.password_set_successfully, Toast.LENGTH_LONG);
            EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.Preview));
        }else{
            ITabFragmentBaseCallback parent = (ITabFragmentBaseCallback) getParentCallback();
            if (parent != null) {
                parent.onCloseFragment(this);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is always consumed and posts the EmailPassword panel event, whatever the
        // host activity is.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.EmailPassword, getArguments()));
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every edit in either field, keeping the selected state and clickability in
        // step with checkEmpty.
        mViewAction.setSelected(checkEmpty() ? false : true);
        mViewAction.setClickable(checkEmpty() ? false : true);
    }
}
