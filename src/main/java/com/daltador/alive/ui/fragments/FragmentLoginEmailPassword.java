/*
 * Takes a password for an email carried in the "Extra" argument and asks the presenter to log in.
 * On success it waits for the activity-scoped SplashViewModel gateway and then opens the main
 * screen. `isRequestLogin` stops repeated login requests until `resetLoginButton` clears it. Back
 * and "forgot" post `ChangePanelEvent`s on the default EventBus so the login activity swaps
 * panels. The eye icon toggles the field between hidden and visible password input.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.event.ChangePanelEvent;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.contract.LoginEmailPasswordContract;
import com.daltador.alive.mvp.presenter.LoginEmailPasswordPresenter;
import com.daltador.alive.mvvm.SplashViewModel;
import com.daltador.alive.ui.activities.ActivityDeleteAccountSureOn;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.activities.MainActivity;

import org.greenrobot.eventbus.EventBus;

public class FragmentLoginEmailPassword extends HPLifecycleFragment implements View.OnClickListener, LoginEmailPasswordContract.View, IKeyDownHandler, TextWatcher
{
    private String email;
    private EditText mEdPassword;
    private TextView mTvEmail;
    private View mViewAction;
    private LoginEmailPasswordContract.Presenter mPresenter;
    private ImageView mIvPassword;
    /**
     * Set true when a login request is sent; cleared in `init` and by `resetLoginButton`.
     */
    private boolean isRequestLogin;

    public FragmentLoginEmailPassword()
    {
    }

    protected int getLayoutId()
    {
        return R.layout.fragment_login_email_password;
    }

    protected void initControls(View view)
    {
        SystemBarHelper.setPadding(getContext(), view.findViewById(R.id.viewAppBar));
        new LoginEmailPasswordPresenter(this);
        mTvEmail = (TextView) view.findViewById(R.id.tvEmail);
        mEdPassword = (EditText) view.findViewById(R.id.editPassword);
        mViewAction = view.findViewById(R.id.tvAction);
        mIvPassword = (ImageView) view.findViewById(R.id.ivPassword);
        mIvPassword.setOnClickListener(this);
        mViewAction.setOnClickListener(this);
        view.findViewById(R.id.viewBack).setOnClickListener(this);
        view.findViewById(R.id.tvForgot).setOnClickListener(this);
        mEdPassword.addTextChangedListener(this);
    }

    protected void init()
    {
        // Without arguments, `email` stays null and `tvEmail` keeps its layout text.
        if (getArguments() != null)
        {
            mTvEmail.setText(getArguments().getString("Extra"));
            email = getArguments().getString("Extra");
        }
        mViewAction.setClickable(false);
        isRequestLogin = false;
    }

    public static FragmentLoginEmailPassword newInstance()
    {
        Bundle args = new Bundle();
        FragmentLoginEmailPassword fragment = new FragmentLoginEmailPassword();
        fragment.setArguments(args);
        return fragment;
    }

    private void setPasswordHide(ImageView img, boolean see)
    {
        img.setImageResource(see ? R.drawable.ic_setting_see_password : R.drawable.ic_setting_hide_password);
    }

    public void onClick(View view)
    {
        int id = view.getId();
        if (id == R.id.tvAction)
        {
            // While a request is outstanding, further taps are ignored; the flag clears only
            // through `resetLoginButton` or `init`.
            if (isRequestLogin)
            {
                return;
            }
            isRequestLogin = true;
            AdjustUtils.trackEvent(AdjustUtils.email_login_request);
            mPresenter.login(email, mEdPassword.getText().toString());
        }
        else if (id == R.id.viewBack)
        {
            // The same arguments go back to the Email panel, so the email read from "Extra" stays
            // available there.
            EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.Email, getArguments()));
        }
        else if (id == R.id.tvForgot)
        {
            // "ScoreEmail" and Type 2 are the keys FragmentLoginEmailVerify reads. Type 2 sends
            // its confirm result down the forgot-password route.
            Bundle argument = new Bundle();
            argument.putString("ScoreEmail", email);
            argument.putInt("Type", 2);
            EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.EmailVerify, argument));
        }
        else if (id == R.id.ivPassword)
        {
            // The test needs the exact hidden combination of class and variation bits. The visible
            // state sets only `TYPE_TEXT_VARIATION_VISIBLE_PASSWORD`, so it never matches and the
            // next tap falls to the else branch and hides again. Both branches move the cursor to
            // the end after the type change.
            if (mEdPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD))
            {
                setPasswordHide(mIvPassword, true);
                mEdPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                Editable etable = mEdPassword.getText();
                Selection.setSelection(etable, etable.length());
            }
            else
            {
                setPasswordHide(mIvPassword, false);
                mEdPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                Editable etable = mEdPassword.getText();
                Selection.setSelection(etable, etable.length());
            }
        }
    }

    public void setPresenter(LoginEmailPasswordContract.Presenter presenter)
    {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.Email, getArguments()));
            return true;
        }
        return false;
    }

    public void bindLogin()
    {
        // The view model is scoped to the host activity. MainActivity starts only when the gateway
        // callback runs, while the success event below is tracked immediately.
        new ViewModelProvider(requireActivity()).get(SplashViewModel.class).getGateway(() ->
        {
            startActivityWithTransition(MainActivity::createIntent);
        });
        AdjustUtils.trackEvent(AdjustUtils.email_login_success);
    }

    /**
     * Opens the delete-account confirmation screen instead of the main screen.
     */
    public void onAccountDel()
    {
        startActivityWithTransition(ActivityDeleteAccountSureOn::createIntent);
    }

    @Override
    public void resetLoginButton()
    {
        isRequestLogin = false;
    }

    /**
     * The action is enabled only for a non-empty password, the same rule as the email panel.
     */
    public void afterTextChanged(Editable editable)
    {
        mViewAction.setSelected(editable.length() > 0);
        mViewAction.setClickable(editable.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }
}
