/*
 * Runs the email-verification step of registration or password reset. It has the presenter send a
 * verification email as soon as the screen opens, and it lets the user resend that email or
 * confirm it. initControls builds the presenter from the fragment and the "Type" argument, and
 * init then relies on the views and mPresent set there. The presenter reports back through
 * verifyResult, checkResult and bindCode. Inside a login activity, navigation posts
 * ChangePanelEvent on EventBus; otherwise the parent callback closes the fragment or a settings
 * activity is started.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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
import com.daltador.alive.utils.NetErrorViewUtils;

import org.greenrobot.eventbus.EventBus;

public class FragmentRegisterEmailVerify extends HPLifecycleFragment
        implements LoginEmailVerifyContract.View, View.OnClickListener, IKeyDownHandler {

    /**
     * Assigned only in setPresenter, which also registers it as a lifecycle observer of this
     * fragment.
     */
    private LoginEmailVerifyContract.Presenter mPresent;

    private TextView tvEmail;
    private TextView tvConfirm;
    private TextView tvResendEmail;

    private String verifiedEmail;
    /**
     * Read from the "Extra" argument; it picks which login panel the back actions return to.
     */
    private boolean isFromIdLogin;
    /**
     * Read from the "Type" argument, defaulting to 1. checkResult acts only for 1 (registration)
     * and 2 (password reset).
     */
    private int type;

    /**
     * True when hosted by ActivityLogin or ActivityLogin2. It decides between EventBus panel
     * changes and the parent callback for every navigation.
     */
    private boolean isLoginActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_email_verify;
    }

    @Override
    protected void initControls(View rootView) {
        isLoginActivity = getActivity() instanceof ActivityLogin || getActivity() instanceof ActivityLogin2;
        if (isLoginActivity) {
            // The app bar is padded for the system bar only inside the login activities.
            SystemBarHelper.setPadding(getContext(), rootView.findViewById(R.id.viewAppBar));
        }

        if (getArguments() == null) {
            return;
        }
        this.type = getArguments().getInt("Type", 1);
        // The presenter hands itself back through setPresenter
        new LoginEmailVerifyPresenter(this, type);
        rootView.findViewById(R.id.viewBack).setOnClickListener(this);

        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
        String str = ContextHelper.getString(R.string.register) + "(1/2)";
        tvTitle.setText(str);

        // The layout's tvPhone view holds the email prompt, and tvConfirmPwd serves as the confirm
        // button.
        tvEmail = rootView.findViewById(R.id.tvPhone);
        tvConfirm = rootView.findViewById(R.id.tvConfirmPwd);
        tvResendEmail = rootView.findViewById(R.id.tvResendEmail);
    }

    @Override
    protected void init() {
        verifiedEmail = "";
        isFromIdLogin = false;

        if (getArguments() != null) {
            verifiedEmail = getArguments().getString("ScoreEmail");
            isFromIdLogin = getArguments().getBoolean("Extra", false);
        }
        tvEmail.setText(String.format(ContextHelper.getString(R.string.plz_check_your_email), verifiedEmail));
        tvConfirm.setOnClickListener(this);
        tvResendEmail.setOnClickListener(this);
        // The first verification email is requested as soon as the fragment opens; the resend
        // button repeats this same call.
        mPresent.verify(verifiedEmail);
    }

    @Override
    public void setPresenter(LoginEmailVerifyContract.Presenter presenter) {
        mPresent = presenter;
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvConfirmPwd) {
            // The network helper only warns; the presenter call below runs whatever it finds.
            NetErrorViewUtils.toastOnNetNotAvaliable(getContext());
            mPresent.check(verifiedEmail);
        } else if (id == R.id.tvResendEmail) {
            NetErrorViewUtils.toastOnNetNotAvaliable(getContext());
            mPresent.verify(verifiedEmail);
        } else if (id == R.id.viewBack) {
            if (isLoginActivity) {
                if (isFromIdLogin) {
                    // Hands the original arguments back so the previous panel can restore its
                    // state.
                    EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.IDLoginForgetVerify, getArguments()));
                } else {
                    EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.Email, getArguments()));
                }
            }else {
                // Outside the login activities, the parent callback closes this fragment, and
                // nothing happens if there is no parent.
                ITabFragmentBaseCallback callback = (ITabFragmentBaseCallback) getParentCallback();
                if (callback != null) {
                    callback.onCloseFragment(this);
                }
            }
        }
    }

    @Override
    public void verifyResult() {
        // Confirms a send by toasting the same prompt text shown on screen.
        ContextHelper.showToast(String.format(ContextHelper.getString(R.string.plz_check_your_email), verifiedEmail), Toast.LENGTH_SHORT);
    }

    @Override
    public void checkResult() {
        Bundle bundle = new Bundle();
        // For Type 1, the flow moves to LoginSetting with Type 2 and the email under "ScoreEmail".
        // For Type 2, the email goes under "Extra". Any other type does nothing.
        if (this.type == 1) {
            bundle.putString("ScoreEmail", verifiedEmail);
            bundle.putInt("Type", 2);
            EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.LoginSetting, bundle));
        } else if (this.type == 2) {
            bundle.putString("Extra", verifiedEmail);
            if (isLoginActivity) {
                EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.EmailPasswordForget, bundle));
            } else {
                startActivityWithTransition((context) ->
                        ActivitySetting.createForgetPasswordEmailSetIntent(getActivity(), bundle)
                );
                // Closes this fragment 200 ms after the settings activity is started, using
                // tvConfirm's handler to schedule it.
                tvConfirm.postDelayed(() -> {
                    ITabFragmentBaseCallback callback = (ITabFragmentBaseCallback) getParentCallback();
                    if (callback != null) {
                        callback.onCloseFragment(this);
                    }
                }, 200);
            }
        }
    }

    @Override
    public void bindCode(long time) {
        // A time of 0 re-enables resending. For example, 45 shows the resend text plus " (45s)" in
        // grey and blocks clicks.
        if (time == 0) {
            tvResendEmail.setClickable(true);
            tvResendEmail.setText(ContextHelper.getString(R.string.resend));
            tvResendEmail.setTextColor(ContextHelper.getColor(R.color.lrp_orange25));
        } else {
            tvResendEmail.setClickable(false);
            tvResendEmail.setText(ContextHelper.getString(R.string.resend) + " (" + time + "s)");
            tvResendEmail.setTextColor(ContextHelper.getColor(R.color.lrp_gray19));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back follows the same route as the back button in the app bar.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isLoginActivity) {
                EventBus.getDefault().post(new ChangePanelEvent(isFromIdLogin
                        ? ActivityLogin2.EFragment.IDLoginForgetVerify : ActivityLogin2.EFragment.Email, getArguments()));
            } else {
                ITabFragmentBaseCallback callback = (ITabFragmentBaseCallback) getParentCallback();
                if (callback != null) {
                    callback.onCloseFragment(this);
                }
            }
            // Back is consumed so the host does nothing more with it; all other keys return false.
            return true;
        }
        return false;
    }
}
