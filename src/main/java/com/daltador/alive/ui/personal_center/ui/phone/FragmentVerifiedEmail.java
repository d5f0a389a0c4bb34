/*
 * Email-confirmation screen. It shows the email from its arguments and lets the user either report
 * the email as confirmed or resend the confirmation mail with the stored password. The presenter
 * answers through verifiedEmailInfo, verifiedEmailAgain, bindCode and showDialog. bindCode drives
 * a seconds countdown on the resend button. setPresenter must run before init, otherwise init
 * finishes the host activity. The needVerify flag decides how the success dialog ends: either the
 * activity finishes with RESULT_OK, or the user is logged out.
 */
package com.daltador.alive.ui.personal_center.ui.phone;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.EmailInfo;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.fragments.FragmentSettingsBase;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalVerifiedEmailContract;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityPhone;
import com.daltador.alive.ui.personal_center.ui.dialog.DialogMobileSuccess;

/**
 * @描述 邮箱验证
 */
public class FragmentVerifiedEmail extends HPLifecycleFragment implements PersonalVerifiedEmailContract.View, View.OnClickListener {
    private boolean needVerify; //是否需要确认邮箱
    private PersonalVerifiedEmailContract.Presenter mPresent;
    private TextView tvEmail, tvConfirm, tvResendEmail;
    private String verifiedEmail;
    /**
     * Read from the arguments and used only when resending the confirmation mail through
     * postEmail.
     */
    private String password;

    /**
     * @param needVerify 是否需要验证
     * @param newEmail   新邮箱
     * @param password   密码
     */
    public static FragmentVerifiedEmail newInstance(boolean needVerify, String newEmail, String password) {
        Bundle bundle = new Bundle();
        // These keys must match the ones init reads back. Type carries needVerify.
        bundle.putBoolean("Type", needVerify);
        bundle.putString("PersonalUserVerifiedEmail", newEmail);
        bundle.putString("PersonalUserVerifiedEmailPassword", password);
        FragmentVerifiedEmail fragment = new FragmentVerifiedEmail();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_setting_verified_email;
    }

    @Override
    protected void initControls(View view) {
        // The email text lives in the view with id tvPhone, and the confirm button uses id
        // tvConfirmPwd, which is the id onClick checks.
        tvEmail = view.findViewById(R.id.tvPhone);
        tvConfirm = view.findViewById(R.id.tvConfirmPwd);
        tvResendEmail = view.findViewById(R.id.tvResendEmail);
    }

    @Override
    protected void init() {
        // Without arguments no field is set and no listener is attached.
        if (getArguments() == null) return;
        needVerify = getArguments().getBoolean("Type");
        verifiedEmail = getArguments().getString("PersonalUserVerifiedEmail");
        password = getArguments().getString("PersonalUserVerifiedEmailPassword");
        tvEmail.setText(verifiedEmail);
        tvConfirm.setOnClickListener(this);
        tvResendEmail.setOnClickListener(this);
        // With no presenter the screen cannot proceed, so the host activity is finished with its
        // exit transition instead.
        if (mPresent != null) mPresent.startObserver();
        else if (getActivity() != null) ActivityCompat.finishAfterTransition(getActivity());
    }

    @Override
    public void showDialog() {
        // Returns without a dialog when the fragment is detached or getEnvironment is null.
        if (getActivity() == null) return;
        Resources resources = getActivity().getResources();

        if (getEnvironment() == null) return;
        DialogMobileSuccess mobileSuccess = DialogMobileSuccess.newInstance(verifiedEmail);
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mobileSuccess, null);
        // With needVerify true, the dialog is cancellable, shows the verified-email summary and an
        // OK button. With false, it is not cancellable, shows the new-email summary and a
        // log-in-again button.
        mobileSuccess.setTitle(R.string.verified_successed)
                .setSummary(resources.getString(needVerify ? R.string.verified_email : R.string.new_email))
                .setConfirmText(needVerify ? R.string.ok : R.string.login_again)
                .setCancel(needVerify);
        // With needVerify, destroying the dialog sets RESULT_OK on ActivityPhone and finishes it.
        // Otherwise, confirming calls onAccountLogout on the activity callback.
        if (needVerify) {
            mobileSuccess.setOnDestroyListener(() -> {
                ActivityPhone activityPhone = (ActivityPhone) getActivity();
                if (activityPhone == null) return;
                activityPhone.setResult(ActivityPhone.RESULT_OK);
                activityPhone.finishWithTransition();
            });
        } else
            mobileSuccess.setOnConfirmListener(() -> getActivityCallback().onAccountLogout());
    }

    @Override
    public <T extends BaseModule> void verifiedEmailAgain(T t) {
        if (HttpStatusHelp.isSuccess(t)) {
            // A successful resend restarts the presenter's observer before the success toast is
            // shown.
            mPresent.startObserver();
            ContextHelper.showToast(R.string.about_email_change_successful, Toast.LENGTH_SHORT);
        } else {
            // A failed response is assumed to be an EmailInfo; any other subtype throws
            // ClassCastException.
            EmailInfo emailInfo = (EmailInfo) t;
            ContextHelper.showToast(emailInfo.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Runs init again with the new bundle, so the fields are reread and startObserver is called
     * again.
     */
    public void bindNewData(Bundle bundle) {
        setArguments(bundle);
        init();
    }

    @Override
    public <T extends BaseModule> void verifiedEmailInfo(T emailInfo) {
        if (HttpStatusHelp.isSuccess(emailInfo)) {
            // On success the flow continues through the presenter's verified step instead of
            // showing anything here.
            mPresent.verified();
        } else {
            EmailInfo resendEmailInfo = (EmailInfo) emailInfo;
            ContextHelper.showToast(resendEmailInfo.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void dismissProgress() {
        progress(false);
    }

    @Override
    public void bindCode(long secondsUntilFinished) {
        // Zero makes the resend button clickable again with the resend text. Any other value locks
        // it and appends a count, so 30 gives the again-text followed by "(30s)".
        if (secondsUntilFinished == 0) {
            tvResendEmail.setClickable(true);
            tvResendEmail.setText(ContextHelper.getString(R.string.please_enter_verification_email_resend));
        } else {
            tvResendEmail.setClickable(false);
            tvResendEmail.setText(ContextHelper.getString(R.string.please_enter_verification_email_again) + "(" + secondsUntilFinished + "s)");
        }
    }

    @Override
    public void setPresenter(PersonalVerifiedEmailContract.Presenter presenter) {
        mPresent = presenter;
        getLifecycle().addObserver(mPresent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Shows progress and tells the presenter the email is confirmed, without any local check.
        if (id == R.id.tvConfirmPwd) {//已验证
            progress(true);
            mPresent.postEmailSuccess();
        } else if (id == R.id.tvResendEmail) {
            // Resend needs a non-empty email. The password goes out as read from the arguments.
            if (!TextUtils.isEmpty(verifiedEmail)) {
                progress(true);
                mPresent.postEmail(verifiedEmail, password);
            } else {
                ContextHelper.showToast(R.string.email_empty, Toast.LENGTH_LONG);
            }
        }
    }

    @Override
    public FragmentSettingsBase.IAccountSettingsCallback getActivityCallback() {
        return (FragmentSettingsBase.IAccountSettingsCallback) super.getActivityCallback();
    }
}
