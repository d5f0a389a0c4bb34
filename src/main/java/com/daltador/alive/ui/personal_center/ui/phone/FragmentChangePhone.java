/*
 * Screen for replacing the account's bound phone number (Type 0) or bound email (any other Type),
 * driven by a PersonalChangedPhoneContract presenter. newInstance packs the type, the currently
 * bound value, and the country code and phone into arguments. init reads these and shows either
 * the area-code phone entry or the email and password fields. A tap on confirm goes to the
 * presenter's submit. The confirmation dialog from showHintDialog either requests a mobile
 * verification code or posts the email and password. Results arrive through bindVerifyCode and
 * bindEmail, which on success hide this fragment and add the next step through ActivityPhone.
 */
package com.daltador.alive.ui.personal_center.ui.phone;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterSimpleCategory2;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.login.ViewControllerAreaPhone;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogWebCode;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalChangedPhoneContract;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityPhone;
import com.daltador.alive.ui.personal_center.view.PasswordItem;

/**
 * 换绑手机或换绑邮箱界面
 */
public class FragmentChangePhone extends HPLifecycleFragment implements PersonalChangedPhoneContract.View, View.OnClickListener {
    /**
     * Set through setPresenter, which also makes it a lifecycle observer. onClick and both dialogs
     * call it, so it must be set before user input.
     */
    private PersonalChangedPhoneContract.Presenter mPresenter;
    private String code;
    private String phone;
    /**
     * 0 selects phone mode. Any other value selects email mode in init, checkSubmit and
     * showHintDialog.
     */
    private int phoneOrEmail;
    private TextView tvDeclare;
    private AdapterSimpleCategory2 _adapterCountryPhone;
    private ViewControllerAreaPhone mViewControllerAreaPhone;
    private RelativeLayout rlAreaCode;
    private TextView tvConfirmPwd;
    private PasswordItem piEmail;
    private PasswordItem piEmailPassword;

    /**
     * code and phone are only used in phone mode, to build the header and seed the area code.
     * personalMobileOrEmail is the currently bound value that checkSubmit compares against.
     */
    public static FragmentChangePhone newInstance(int type, String personalMobileOrEmail, String code, String phone) {
        Bundle args = new Bundle();
        args.putInt("Type", type);
        args.putString("PersonalMobileOrEmail", personalMobileOrEmail);
        args.putString("Code", code);
        args.putString("Phone", phone);
        FragmentChangePhone fragment = new FragmentChangePhone();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_setting_change_phone;
    }

    @Override
    protected void initControls(View view) {
        // The area-code controller is built from the environment here, before init uses it to
        // restore the code.
        mViewControllerAreaPhone = new ViewControllerAreaPhone(view, getEnvironment());
        tvDeclare = (TextView) view.findViewById(R.id.tvDeclare);
        rlAreaCode = (RelativeLayout) view.findViewById(R.id.rlAreaCode);
        tvConfirmPwd = (TextView) view.findViewById(R.id.tvConfirmPwd);
        piEmail = (PasswordItem) view.findViewById(R.id.piEmail);
        piEmailPassword = (PasswordItem) view.findViewById(R.id.piEmailPassword);
    }

    @Override
    protected void init() {
        if (getArguments() == null || getActivity() == null) return;
        code = getArguments().getString("Code");
        phone = getArguments().getString("Phone");
        phoneOrEmail = getArguments().getInt("Type");
        String personalMobileOrEmail = getArguments().getString("PersonalMobileOrEmail");

        // The header shows the current number as "+code phone". For example, code "44" and phone
        // "123" give "+44 123".
        if (phoneOrEmail == 0) {
            String tmpPhone = code + " " + phone;
            tvDeclare.setText(ContextHelper.getString(R.string.fragment_change_mobile_number) + "+" + tmpPhone);
            // A null or non-numeric code leaves codeInt at 0, and that 0 is what restorePhoneData2
            // receives.
            int codeInt = 0;
            try {
                codeInt = Integer.parseInt(code);
            } catch (Exception e) {
            }
            Bundle bundle = new Bundle();
            bundle.putInt("Code", codeInt);
            mViewControllerAreaPhone.restorePhoneData2(bundle);
        } else {
            // Email mode hides the area-code row and shows the email and password items. The email
            // input limit is raised to Integer.MAX_VALUE.
            tvDeclare.setText(getActivity().getResources().getString(R.string.fragment_change_email) + personalMobileOrEmail);
            rlAreaCode.setVisibility(View.GONE);
            piEmail.setVisibility(View.VISIBLE);
            piEmail.setEtTextInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
            piEmail.setInputLimit(Integer.MAX_VALUE);
            piEmailPassword.setVisibility(View.VISIBLE);
        }
        tvConfirmPwd.setOnClickListener(this);
    }

    @Override
    public <T extends BaseModule> void bindVerifyCode(T module) {
        ActivityPhone activityPhone = ((ActivityPhone) getActivity());
        if (activityPhone == null)
            return;

        // Failure with ret 9 asks for a slide verification. A web dialog opens only if the URL is
        // non-empty and no dialog with that tag is already showing. Other failures toast the
        // server message.
        if (!HttpStatusHelp.isSuccess(module)) {
            if (module.getRet() == 9) {
                EmptyModule emptyModule = (EmptyModule) module;
                //  滑动验证码
                boolean urlNoEmpty = !TextUtils.isEmpty(emptyModule.getOther().getUrl());
                DialogWebCode webCode = (DialogWebCode) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_web_code");
                if (webCode == null && urlNoEmpty) {
                    webCode = DialogWebCode.newInstance(emptyModule.getOther().getUrl());
                    String countryCode = mViewControllerAreaPhone.getResult().CountryCode + "";
                    String mobile = mViewControllerAreaPhone.getResult().Number;
                    // When the web check completes, the code request is retried with its ticket
                    // and randstr. It uses the country code and number captured when the dialog
                    // was created.
                    webCode.setObserver(info -> {
                        mPresenter.postMobileVerifyCode(countryCode, mobile, info.getTicket(), info.getRandstr());
                    });
                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), webCode, "dialog_web_code");
                }
            } else {
                ContextHelper.showToast(((EmptyModule) module).getMsg(), Toast.LENGTH_SHORT);
            }

        } else {
            // On success the phone entry step gets the combined and the separate values. For
            // example, 44 and "123" give "44123", "44" and "123".
            String CountryCode = mViewControllerAreaPhone.getResult().CountryCode + "";
            String Number = mViewControllerAreaPhone.getResult().Number;
            FragmentManager fragmentManager = activityPhone.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            activityPhone.hideFragment(transaction);
            activityPhone.addFragmentEnterPhone(transaction, CountryCode + Number, CountryCode, Number);
        }
    }

    @Override
    public <T extends BaseModule> void bindEmail(T module) {
        ActivityPhone activityPhone = ((ActivityPhone) getActivity());
        if (activityPhone == null)
            return;
        // On success, the entered email and password are handed to the verified-email step;
        // otherwise the server message is toasted.
        if (HttpStatusHelp.isSuccess(module)) {
            FragmentManager fragmentManager = activityPhone.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            activityPhone.hideFragment(transaction);
            activityPhone.addFragmentVerifiedEmail(transaction, piEmail.getEtText(), piEmailPassword.getEtText());
        } else {
            ContextHelper.showToast(((EmptyModule) module).getMsg(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void dismissProgress() {
        progress(false);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void setPresenter(PersonalChangedPhoneContract.Presenter presenter) {
        this.mPresenter = presenter;
        // Registered as an observer so the presenter follows this fragment's lifecycle.
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Area-code taps ask the presenter for the code list. The confirm tap starts submission.
        if (id == R.id.tvAreaCode || id == R.id.ivArea) {
            mPresenter.getAreaCodes();
        } else if (id == R.id.tvConfirmPwd) {
            mPresenter.submit();
        }
    }

    @Override
    public boolean checkSubmit() {
        if (getActivity() == null)
            return false;
        // Fails without a toast when no bound value was passed in.
        String personalMobileOrEmail = getArguments().getString("PersonalMobileOrEmail");
        if (TextUtils.isEmpty(personalMobileOrEmail)) {
            return false;
        }
        if (phoneOrEmail == 0) {
            String areaCode = mViewControllerAreaPhone.getResult().CountryCode + "";
            String phone = mViewControllerAreaPhone.getResult().Number;
            if (TextUtils.isEmpty(areaCode)) {
                ContextHelper.showToast(R.string.please_select_area_code, Toast.LENGTH_SHORT);
            } else if (TextUtils.isEmpty(phone)) {
                ContextHelper.showToast(R.string.enter_your_mobile_number, Toast.LENGTH_SHORT);
            } else if (personalMobileOrEmail.equals(areaCode + phone)) {
                ContextHelper.showToast(R.string.replacement_number_cannot_same_as_bound_number, Toast.LENGTH_SHORT);
            } else {
                return true;
            }
        } else {
            // Email mode checks, in order, for an empty email, an empty password and the bound
            // email. The first failure shows its own toast, and the method then falls through to
            // return false.
            String email = piEmail.getEtText();
            String emailPassword = piEmailPassword.getEtText();
            if (TextUtils.isEmpty(email)) {
                ContextHelper.showToast(R.string.please_input_email, Toast.LENGTH_SHORT);
            } else if (TextUtils.isEmpty(emailPassword)) {
                ContextHelper.showToast(R.string.enter_a_password2, Toast.LENGTH_SHORT);
            } else if (email.equals(personalMobileOrEmail)) {
                ContextHelper.showToast(R.string.replacement_email_cannot_same_as_bound_email, Toast.LENGTH_SHORT);
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showHintDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        String confirm = activity.getResources().getString(R.string.confirm);
        String app_cancel = activity.getResources().getString(R.string.app_cancel);
        // Title and message depend on the mode. The message ends with the formatted number or the
        // entered email the code will go to.
        Dialogs.showAlertDialog(activity, phoneOrEmail == 0 ? activity.getResources().getString(R.string.confirm_phonenum) :
                        activity.getResources().getString(R.string.confirm_email),
                phoneOrEmail == 0 ? activity.getResources().getString(R.string.we_will_send_mobile) + mViewControllerAreaPhone.getResult().getFormattedNumber() :
                        activity.getResources().getString(R.string.we_will_send_email) + piEmail.getEtText(),
                confirm, (dialog, which) -> {
                    // Phone mode requests the code with a null ticket and randstr. A ret 9 reply
                    // then leads bindVerifyCode to retry with them. Email mode shows progress
                    // first, which dismissProgress later hides.
                    if (phoneOrEmail == 0) {
                        // 获取验证码
                        String countryCode = mViewControllerAreaPhone.getResult().CountryCode + "";
                        String mobile = mViewControllerAreaPhone.getResult().Number;
                        mPresenter.postMobileVerifyCode(countryCode, mobile, null, null);
                    } else {
                        progress(true);
                        mPresenter.postEmail(piEmail.getEtText(), piEmailPassword.getEtText());
                    }
                },
                null, null, app_cancel, (dialog, which) -> {
                    // Cancel only closes the dialog; no request is made.
                    dialog.dismiss();
                });
    }
}
