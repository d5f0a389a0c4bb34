/*
 * Screen for confirming a new mobile number. It shows the zone and number passed in its arguments,
 * asks the presenter for an SMS code, and submits the number together with the code the user
 * typed. Clicks go through onClick to verifiedCode or confirmPhone, which check zone, number and
 * code before calling the presenter. The presenter answers through bindVerifyCode, getVerifyCode,
 * bindPhone and reLogin. setPresenter must run before init, because init calls the presenter
 * without a null check. A failure with ret 9 opens a web-code dialog whose result repeats the code
 * request, and a successful bind shows a success dialog whose confirm logs the user out.
 */
package com.daltador.alive.ui.personal_center.ui.phone;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogWebCode;
import com.daltador.alive.ui.fragments.FragmentSettingsBase;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalEnterPhoneContract;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityPhone;
import com.daltador.alive.ui.personal_center.ui.dialog.DialogMobileSuccess;
import com.daltador.alive.ui.personal_center.view.PasswordItem;

/**
 * @描述 输入新手机
 */
public class FragmentEnterPhone extends HPLifecycleFragment implements PersonalEnterPhoneContract.View, View.OnClickListener {
    /**
     * Set by setPresenter and registered as a lifecycle observer. Every click handler and callback
     * below uses it without a null check.
     */
    private PersonalEnterPhoneContract.Presenter mPresenter;
    private ControlTextView tvConfirmPwd, tvGetVerify;
    private PasswordItem piMobile, piVerifyCode;
    private ActivityPhone activityPhone;
    /**
     * zone and mobilePhone are read from the Code and Phone arguments in init. They are reused for
     * every code request, for the bind call and for the success dialog text.
     */
    private String zone;
    private String mobilePhone;

    /**
     * 静态构造器
     */
    public static FragmentEnterPhone newInstance(String PersonalMobileOrEmail, String Code, String Phone) {
        // These keys must match the ones init reads back.
        Bundle bundle = new Bundle();
        bundle.putString("PersonalMobileOrEmail", PersonalMobileOrEmail);
        bundle.putString("Code", Code);
        bundle.putString("Phone", Phone);
        FragmentEnterPhone fragment = new FragmentEnterPhone();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_setting_enter_phone;
    }

    @Override
    protected void initControls(View view) {
        piMobile = view.findViewById(R.id.piMobile);
        piVerifyCode = view.findViewById(R.id.piVerifyCode);

        tvGetVerify = view.findViewById(R.id.tvGetVerify);
        tvConfirmPwd = view.findViewById(R.id.tvConfirmPwd);
    }

    @Override
    protected void init() {
        // Hosting this fragment outside ActivityPhone throws ClassCastException here. A null
        // activity or missing arguments ends init before any listener is attached.
        activityPhone = (ActivityPhone) getActivity();
        if (activityPhone == null) return;
        if (getArguments() == null) return;
        String userPhone = getArguments().getString("PersonalMobileOrEmail");
        mobilePhone = getArguments().getString("Phone");
        zone = getArguments().getString("Code");

        // The number is shown as "+zone number", so zone 86 and phone 555123 give "+86 555123".
        // Later requests read the zone and mobilePhone fields, not this text.
        piMobile.setEtText("+" + zone + " " + mobilePhone).setEtTextEnabled(true).setEtTextInputType(InputType.TYPE_CLASS_TEXT);
        piVerifyCode.setEtTextInputType(InputType.TYPE_CLASS_NUMBER);
        tvGetVerify.setOnClickListener(this);
        tvConfirmPwd.setOnClickListener(this);
        // Called after both click listeners are attached, handing the code button to the
        // presenter.
        mPresenter.initVerifyCode(tvGetVerify);
    }

    /**
     * Replaces the arguments and runs init again, so zone and number are reread, listeners are set
     * again and initVerifyCode is called again.
     */
    public void bindNewData(Bundle bundle) {
        setArguments(bundle);
        init();
    }

    @Override
    public <T extends BaseModule> void bindVerifyCode(T module) {
        // Only failures are handled here. A successful response does nothing in this method.
        if (!HttpStatusHelp.isSuccess(module)) {
            if (module.getRet() == 9) {
                // A failing module is assumed to be an EmptyModule, and any other BaseModule
                // subtype throws ClassCastException. When ret is 9 but the URL is empty, nothing
                // is shown.
                EmptyModule emptyModule = (EmptyModule) module;
                String url = emptyModule.getOther().getUrl();
                if (!TextUtils.isEmpty(url)) {
                    // The dialog is looked up by tag first, so repeated failures do not add a
                    // second web-code dialog.
                    DialogWebCode dialogWebCode = (DialogWebCode) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_web_code");
                    if (dialogWebCode == null) {
                        dialogWebCode = DialogWebCode.newInstance(url);
                        // When the dialog reports back, the code request is repeated with the same
                        // zone and number plus the ticket and random string it returned.
                        dialogWebCode.setObserver(newTicketRandom -> {
                            mPresenter.getVerifyCode(tvGetVerify, zone, mobilePhone, newTicketRandom.getTicket(), newTicketRandom.getRandstr());
                        });
                        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogWebCode, "dialog_web_code");
                    }
                }
            } else {
                EmptyModule emptyModule = (EmptyModule) module;
                ContextHelper.showToast(emptyModule.getMsg(), Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void getVerifyCode(CountDownTimer countDownTimer) {
        // Starts the countdown timer that the presenter supplies for the code button.
        countDownTimer.start();
    }

    @Override
    public <T extends BaseModule> void bindPhone(T module) {
        if (HttpStatusHelp.isSuccess(module)) {
            // Stops before adding the dialog when the fragment is no longer attached to an
            // activity.
            if ((ActivityPhone) getActivity() == null) return;
            DialogMobileSuccess dialogMobileSuccess = DialogMobileSuccess.newInstance("+" + zone + " " + mobilePhone);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogMobileSuccess, null);
            dialogMobileSuccess.setCancel(false);
            // Confirming the success dialog, which is made non-cancellable just above, calls the
            // presenter's logout.
            dialogMobileSuccess.setOnConfirmListener(() -> {
                mPresenter.logout();
            });
        } else {
            EmptyModule emptyModule = (EmptyModule) module;
            ContextHelper.showToast(emptyModule.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void reLogin() {
        // Depends on the host activity implementing IAccountSettingsCallback, which
        // getActivityCallback casts to.
        getActivityCallback().onAccountLogout();
    }

    @Override
    public void dismissProgress() {
        progress(false);
    }

    @Override
    public void setPresenter(PersonalEnterPhoneContract.Presenter presenter) {
        mPresenter = presenter;
        // Registering the presenter as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvGetVerify) {
            verifiedCode();
        } else if (id == R.id.tvConfirmPwd) {
            confirmPhone();
        }
    }

    /**
     * 获取验证码
     */
    private void verifiedCode() {
        // Zone is checked before number, so a single toast appears and it names the first missing
        // value.
        if (TextUtils.isEmpty(zone)) {
            ContextHelper.showToast(R.string.please_select_area_code, Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(mobilePhone)) {
            ContextHelper.showToast(R.string.certification_phone_hint, Toast.LENGTH_SHORT);
        } else {
            // The first request passes null for ticket and random string. Only the web-code dialog
            // callback supplies real values.
            mPresenter.getVerifyCode(tvGetVerify, zone, mobilePhone, null, null);
        }
    }

    /**
     * 确认提交修改
     */
    private void confirmPhone() {
        // Checks run in order (zone, number, then code), and only the first failure is reported.
        String VerifyCode = piVerifyCode.getEtText();
        if (TextUtils.isEmpty(zone)) {
            ContextHelper.showToast(R.string.please_select_area_code, Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(mobilePhone)) {
            ContextHelper.showToast(R.string.certification_phone_hint, Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(VerifyCode)) {
            ContextHelper.showToast(R.string.certification_sms_hint, Toast.LENGTH_SHORT);
        } else {
            // Progress is shown only after every check passes, and dismissProgress hides it once
            // the presenter reports back.
            progress(true);
            mPresenter.postPhone(zone, mobilePhone, VerifyCode);
        }
    }

    @Override
    public FragmentSettingsBase.IAccountSettingsCallback getActivityCallback() {
        return (FragmentSettingsBase.IAccountSettingsCallback) super.getActivityCallback();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is cancelled when the view is torn down, and the code button is enabled
        // again.
        mPresenter.cancel();
        tvGetVerify.setEnabled(true);
    }
}
