/*
 * Shows the email to verify and asks the presenter to send a verification email as soon as it
 * starts. The presenter drives a resend countdown through `bindCode`. Confirming asks the
 * presenter to check the address, and `checkResult` routes on the "Type" argument: 1 goes to login
 * settings, 2 goes to the forgot-password flow. The fragment can sit in either login activity,
 * where navigation is done by posting `ChangePanelEvent`s, or elsewhere, where it closes through
 * the parent `ITabFragmentBaseCallback`.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.entities.event.ChangePanelEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.contract.LoginEmailVerifyContract;
import com.daltador.alive.mvp.presenter.LoginEmailVerifyPresenter;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;
import com.daltador.alive.ui.grp_login.ActivityLogin;
import com.daltador.alive.ui.personal_center.ui.activities.ActivitySetting;

import org.greenrobot.eventbus.EventBus;

public class FragmentLoginEmailVerify extends HPLifecycleFragment implements LoginEmailVerifyContract.View, View.OnClickListener, IKeyDownHandler
{
    private LoginEmailVerifyContract.Presenter mPresent;

    private TextView tvConfirm;
    private TextView tvEmail;
    private TextView tvResendEmail;

    private boolean isLoginActivity;
    private String verifiedEmail;
    /**
     * Read from the "Type" argument with default 1; only 1 and 2 lead anywhere in `checkResult`.
     */
    private int type;

    public FragmentLoginEmailVerify()
    {
    }

    protected int getLayoutId()
    {
        return R.layout.fragment_login_email_verify;
    }

    protected void initControls(View view)
    {
        // True for either login activity. It decides the app-bar padding and how the back button
        // and `checkResult` navigate.
        isLoginActivity = getActivity() instanceof ActivityLogin || getActivity() instanceof ActivityLogin2;
        if (isLoginActivity)
        {
            SystemBarHelper.setPadding(getContext(), view.findViewById(R.id.viewAppBar));
        }
        // Without arguments, no presenter is created and no views or click listeners beyond this
        // point are set up.
        if (getArguments() == null)
        {
            return;
        }
        type = getArguments().getInt("Type", 1);
        // The presenter receives the type as well, so it knows which flow it is verifying for.
        new LoginEmailVerifyPresenter(this, type);
        tvEmail = (TextView) view.findViewById(R.id.tvPhone);
        tvConfirm = (TextView) view.findViewById(R.id.tvConfirmPwd);
        tvResendEmail = (TextView) view.findViewById(R.id.tvResendEmail);
        view.findViewById(R.id.viewBack).setOnClickListener(this);
    }

    protected void init()
    {
        verifiedEmail = getArguments().getString("ScoreEmail");
        tvEmail.setText(verifiedEmail);
        tvConfirm.setOnClickListener(this);
        tvResendEmail.setOnClickListener(this);
        // A verification email is requested as soon as the fragment starts; resend calls the same
        // method.
        mPresent.verify(verifiedEmail);
    }

    public void setPresenter(LoginEmailVerifyContract.Presenter presenter)
    {
        mPresent = presenter;
        getLifecycle().addObserver(presenter);
    }

    public void onClick(View view)
    {
        int id = view.getId();
        if (id == R.id.tvConfirmPwd)
        {
            mPresent.check(verifiedEmail);
        }
        else if (id == R.id.tvResendEmail)
        {
            mPresent.verify(verifiedEmail);
        }
        else if (id == R.id.viewBack)
        {
            if (isLoginActivity)
            {
                EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.Email, getArguments()));
            }
            else
            {
                // Outside the login activities, the parent callback must implement
                // `ITabFragmentBaseCallback`; a null callback leaves the fragment open.
                ITabFragmentBaseCallback callback = (ITabFragmentBaseCallback) getParentCallback();
                if (callback != null)
                {
                    callback.onCloseFragment(this);
                }
            }
        }
    }

    @Override
    public void verifyResult()
    {

    }

    @Override
    public void checkResult()
    {
        // Type 1 passes the email on as "ScoreEmail" with Type 2 to LoginSetting. Type 2 passes it
        // as "Extra" to the password-forget screen, which is a panel inside a login activity and a
        // separate settings activity elsewhere.
        Bundle bundle = new Bundle();
        if (type == 1)
        {
            bundle.putString("ScoreEmail", verifiedEmail);
            bundle.putInt("Type", 2);
            EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.LoginSetting, bundle));
        }
        else if (type == 2)
        {
            bundle.putString("Extra", verifiedEmail);
            if (isLoginActivity)
            {
                EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.EmailPasswordForget, bundle));
            }
            else
            {
                startActivityWithTransition((activity) -> ActivitySetting.createForgetPasswordEmailSetIntent(getActivity(), bundle));
                // Closes this fragment 200 ms after starting the settings activity, posted on
                // `tvConfirm`'s handler.
                tvConfirm.postDelayed(() ->
                {
                    ITabFragmentBaseCallback callback = (ITabFragmentBaseCallback) getParentCallback();
                    if (callback != null)
                    {
                        callback.onCloseFragment(this);
                    }
                }, 200L);
            }
        }
    }

    @Override
    public void bindCode(long time)
    {
        // `time` is the seconds left before resending is allowed. At 0 the resend text becomes
        // clickable; at 42 it reads the "again" string plus "(42s)" and cannot be tapped.
        if (time == 0)
        {
            tvResendEmail.setClickable(true);
            tvResendEmail.setText(ContextHelper.getString(R.string.please_enter_verification_email_resend));
        }
        else
        {
            tvResendEmail.setClickable(false);
            tvResendEmail.setText(ContextHelper.getString(R.string.please_enter_verification_email_again) + "(" + time + "s)");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key always posts the Email panel, even outside login activities, unlike the
        // on-screen back button.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.Email, getArguments()));
            return true;
        }
        return false;
    }
}
