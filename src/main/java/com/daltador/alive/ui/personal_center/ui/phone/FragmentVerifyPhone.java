/*
 * Lets the user bind a phone number with an SMS code, or verify an email address, in either case
 * optionally with a new password, inside ActivityPhone. The "Type" argument picks phone mode (0)
 * or email mode (any other value), and "NeedPassword" shows or hides the password rows; init reads
 * both and relies on the views that initControls has already looked up. Clicks handled in onClick
 * check the input and pass it to the presenter given through setPresenter. The presenter answers
 * through bindVerifyCode, bindPhone, goForVerifyEmail and needVerification. When a captcha url
 * arrives, a web dialog collects a ticket and repeats the code request for the same area code and
 * phone.
 */
package com.daltador.alive.ui.personal_center.ui.phone;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.StringsHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.login.ViewControllerAreaPhone;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogWebCode;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalPhoneContract;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityPhone;

public class FragmentVerifyPhone extends HPLifecycleFragment implements PersonalPhoneContract.View, View.OnClickListener {
    /**
     * Supplies the chosen country code and the entered number through getResult(). Each check and
     * request reads it fresh, so the values sent are the ones present at click time.
     */
    private ViewControllerAreaPhone  mViewControllerAreaPhone;
    private View flAreaCode;
    private TextView tvDeclare;
    private View mViewLine2;
    private EditText etVerifiedCodeOrEmail; // 验证码/邮箱
    private EditText etPassword; // 新密码
    private TextView tvGetVerify; // 获取验证码
    private TextView tvConfirmPwd; // 确定
    private PersonalPhoneContract.Presenter mPresenter;
    private ImageView ivPassword;
    private EditText etPasswordSure;
    private ImageView ivPasswordSure;
    private View viewPassword;
    private View viewPasswordSure;
    //0 手机   1 邮箱
    private int phoneOrEmail;
    /**
     * When true, the password row takes a new password and the confirm row is shown. When false,
     * the confirm row is hidden, and in phone mode the password row is hidden too.
     */
    private boolean needPassword;

    /**
     * The mode and password flag go into the Bundle so they survive re-creation of the fragment.
     * init reads them back under the same "Type" and "NeedPassword" keys, so the keys in both
     * places must match.
     */
    public static FragmentVerifyPhone newInstance(int phoneOrEmail, boolean needPassword) {
        Bundle args = new Bundle();
        args.putInt("Type", phoneOrEmail);
        args.putBoolean("NeedPassword", needPassword);
        FragmentVerifyPhone fragment = new FragmentVerifyPhone();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_setting_verify_phone;
    }

    @Override
    protected void initControls(View view) {
        this.mViewControllerAreaPhone = new ViewControllerAreaPhone(view, getEnvironment());
        this.flAreaCode = view.findViewById(R.id.flAreaCode);
        this.tvDeclare = view.findViewById(R.id.tvDeclare);
        this.mViewLine2 = view.findViewById(R.id.viewLine2);
        this.etVerifiedCodeOrEmail = view.findViewById(R.id.etVerifiedCodeOrEmail);
        this.etPassword = view.findViewById(R.id.etPassword);
        this.tvGetVerify = view.findViewById(R.id.tvGetVerify);
        this.tvConfirmPwd = view.findViewById(R.id.tvConfirmPwd);
        this.ivPassword = view.findViewById(R.id.ivPassword);
        this.viewPassword = view.findViewById(R.id.viewPassword);
        this.viewPasswordSure = view.findViewById(R.id.viewPasswordSure);
        this.etPasswordSure = view.findViewById(R.id.etPasswordSure);
        this.ivPasswordSure = view.findViewById(R.id.ivPasswordSure);
    }

    /**
     * true sets the see-password icon and false sets the hide-password icon; onClick passes true
     * right after the field switches to its visible type.
     */
    private void setPasswordHide(ImageView imageView, boolean isNowHide){
        imageView.setImageResource(isNowHide ? R.drawable.ic_setting_see_password :R.drawable.ic_setting_hide_password);
    }

    @Override
    protected void init() {
        // Without arguments, init returns before any click listener is attached, so the buttons do
        // nothing and the fields keep their layout defaults.
        if(getArguments() == null) return;

        this.phoneOrEmail = this.getArguments().getInt("Type");
        this.needPassword = this.getArguments().getBoolean("NeedPassword");

        //设置文案
        if (phoneOrEmail == 0) {
            // Phone mode hides the password row only when no new password is wanted; email mode
            // always keeps that row visible.
            if(!this.needPassword)this.viewPassword.setVisibility(View.GONE);
        }else{
            // Email mode hides the area-code picker and the get-code button, and turns the code
            // field into an email address field with its own hint.
            this.flAreaCode.setVisibility(View.GONE);
            this.tvGetVerify.setVisibility(View.GONE);
            this.tvDeclare.setText(R.string.personal_settings_verify_email_explain);
            this.etVerifiedCodeOrEmail.setHint(R.string.please_enter_verification_email);
            this.etVerifiedCodeOrEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }

        // The second divider and the confirm row appear only for a new password, which matches the
        // confirm check that checkSubmit runs only when needPassword is set.
        if(needPassword){
            this.mViewLine2.setVisibility(View.VISIBLE);
            this.etPassword.setHint(ContextHelper.getString(R.string.enter_your_new_password));
            this.viewPasswordSure.setVisibility(View.VISIBLE);
        }else{
            this.mViewLine2.setVisibility(View.GONE);
            this.etPassword.setHint(ContextHelper.getString(R.string.please_enter_your_password));
            this.viewPasswordSure.setVisibility(View.GONE);
        }

        // All four clickable views share the single onClick handler, which tells them apart by
        // view id.
        this.tvGetVerify.setOnClickListener(this);
        this.tvConfirmPwd.setOnClickListener(this);
        this.ivPasswordSure.setOnClickListener(this);
        this.ivPassword.setOnClickListener(this);
    }

    /**
     * 获取验证码成功，开始倒计时
     */
    @Override
    public void getVerifyCode(CountDownTimer countDownTimer) {
        // The caller supplies the timer, and this view only starts it.
        countDownTimer.start();
    }

    /**
     * 判断 点击确定时一些控件
     */
    @Override
    public boolean checkSubmit() {
        FragmentActivity activity = getActivity();
        // A detached fragment fails the check without showing any toast.
        if (activity == null) return false;

        String verificationCode = this.etVerifiedCodeOrEmail.getText().toString().trim(); // 验证码/邮箱
        Resources resources = activity.getResources();

        // Phone mode example with needPassword true and code "1234": password "abc12" has length
        // 5, which is under 6, so it gives the length toast and false. "abc123" with confirm
        // "abc124" gives the mismatch toast. "abc123" with a matching confirm returns true.
        if(phoneOrEmail == 0){
            String phone = this.mViewControllerAreaPhone.getResult().Number; // 手机号码
            String areaCode = mViewControllerAreaPhone.getResult().CountryCode + ""; // 区号
            String newPwdStr = this.etPassword.getText().toString().trim(); // 新密码
            String newPwdSureStr = this.etPasswordSure.getText().toString().trim(); // 确认新密码
            if (TextUtils.isEmpty(areaCode)) {
                ContextHelper.showToast(resources.getString(R.string.please_select_area_code), Toast.LENGTH_SHORT);
            } else if (TextUtils.isEmpty(phone)) {
                ContextHelper.showToast(resources.getString(R.string.enter_your_mobile_number), Toast.LENGTH_SHORT);
            } else if (!TextUtils.isEmpty(verificationCode)) {
                if(this.needPassword){
                    if (TextUtils.isEmpty(newPwdStr)) {
                        ContextHelper.showToast(resources.getString(R.string.please_enter_a_password), Toast.LENGTH_SHORT);
                        return false;
                    } else if (newPwdStr.length() < 6) {
                        ContextHelper.showToast(resources.getString(R.string.password_must_be_6_or_more_symbols), Toast.LENGTH_SHORT);
                        return false;
                    }  else if (!newPwdStr.equals(newPwdSureStr)) {
                        ContextHelper.showToast(resources.getString(R.string.password_must_match), Toast.LENGTH_SHORT);
                        return false;
                    }
                }
                return true;
            } else {
                ContextHelper.showToast(resources.getString(R.string.please_enter_verification_code), Toast.LENGTH_SHORT);
            }
        }else{
            // Email mode rejects an empty password even when needPassword is false. The length and
            // match checks run only when needPassword is true.
            String newPwdStr = this.etPassword.getText().toString().trim(); // 新密码
            String newPwdSureStr = this.etPasswordSure.getText().toString().trim(); // 确认新密码
            if (TextUtils.isEmpty(verificationCode)) {
                ContextHelper.showToast(resources.getString(R.string.please_enter_verification_email),Toast.LENGTH_SHORT);
            } else if (!TextUtils.isEmpty(newPwdStr)) {
                if(this.needPassword){
                    if (newPwdStr.length() < 6) {
                        ContextHelper.showToast(resources.getString(R.string.password_must_be_6_or_more_symbols), Toast.LENGTH_SHORT);
                        return false;
                    } else if (!newPwdStr.equals(newPwdSureStr)) {
                        ContextHelper.showToast(resources.getString(R.string.password_must_match), Toast.LENGTH_SHORT);
                        return false;
                    }
                }
                return true;
            } else {
                ContextHelper.showToast(resources.getString(R.string.please_enter_a_password),Toast.LENGTH_SHORT);
            }
        }
        // Branches that show a toast without returning early fall through to here and give false.
        return false;
    }

    @Override
    public <T extends BaseModule> void bindVerifyCode(T t) {
        // On success nothing happens here; only a failure is reported, using the server message.
        if(!HttpStatusHelp.isSuccess(t)){
            //失败
            ContextHelper.showToast(((EmptyModule) t).getMsg(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public <T extends BaseModule> void bindPhone(T t) {
        // On success, reports RESULT_OK to whatever started ActivityPhone and closes that activity
        // with its transition.
        if(HttpStatusHelp.isSuccess(t)){
            //成功
            ActivityPhone activityPhone = (ActivityPhone) getActivity();
            // If the fragment is detached, a success is dropped with no toast and no result set.
            if(activityPhone == null) return;
            ContextHelper.showToast(getResources().getString(R.string.bind_phone_successfully), Toast.LENGTH_SHORT);
            activityPhone.setResult(Activity.RESULT_OK);
            activityPhone.finishWithTransition();
        }else{
            //失败
            ContextHelper.showToast(((EmptyModule) t).getMsg(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public <T extends BaseModule> void goForVerifyEmail(T t) {
        // On success, hides the current fragments and adds the email verification step. It passes
        // the trimmed email and the trimmed password, and both calls use the one transaction begun
        // here.
        if(HttpStatusHelp.isSuccess(t)){
            //成功
            ActivityPhone activityPhone = (ActivityPhone) getActivity();
            if(activityPhone == null) return;
            FragmentManager fragmentManager = activityPhone.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction =  fragmentManager.beginTransaction();
            activityPhone.hideFragment(fragmentTransaction);
            activityPhone.addFragmentVerifiedEmail(fragmentTransaction, this.etVerifiedCodeOrEmail.getText().toString().trim(), this.etPassword.getText().toString().trim());
        }else{
            //失败
            ContextHelper.showToast(((EmptyModule) t).getMsg(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void needVerification(String url) {
        // An empty url means no captcha is needed, so no dialog is shown.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Looking the dialog up by tag stops a second captcha request from stacking another dialog
        // while one is already showing.
        DialogWebCode webCodeDialog = (DialogWebCode) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_web_code");
        if (webCodeDialog == null) {
            webCodeDialog = DialogWebCode.newInstance(url);
            // Area code and phone are captured when the dialog is created, so the retry uses these
            // values even if the fields change before the captcha is solved.
            String finalAreaCode =  this.mViewControllerAreaPhone.getResult().CountryCode +"";
            String finalPhone =  this.mViewControllerAreaPhone.getResult().Number;
            // 验证通过后重新获取验证码
            webCodeDialog.setObserver(info -> mPresenter.getVerifyCode(tvGetVerify,finalAreaCode,finalPhone,info.getTicket(), info.getRandstr()));
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), webCodeDialog, "dialog_web_code");
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissProgress() {
        // Closes the progress shown by progress(true) before postPhone or postSendEmail.
        progress(false);
    }


    @Override
    public void setPresenter(PersonalPhoneContract.Presenter presenter) {
        // Adding the presenter as a lifecycle observer lets it follow this fragment's lifecycle;
        // onDestroyView also calls cancel on it.
        this.mPresenter = presenter;
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tvGetVerify) {//获取验证码
            verifiedCode();
        } else if (vId == R.id.tvConfirmPwd) {//提交
            if(this.phoneOrEmail == 0){
                confirmPhone();
            }else{
                // In email mode, submit shows progress and posts the trimmed email together with
                // the password exactly as typed, untrimmed.
                progress(true);
                this.mPresenter.postSendEmail(this.etVerifiedCodeOrEmail.getText().toString().trim(), this.etPassword.getText().toString());
            }
        } else if (vId == R.id.ivPassword) {//新密码
            // When the input type equals the fixed value 129, the field switches to the visible
            // variant and the see icon. Any other type switches it back to the text-password type
            // and the hide icon.
            if(this.etPassword.getInputType() == 129){
                setPasswordHide(this.ivPassword, true);
                this.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                Editable etable = this.etPassword.getText();
                // Places the cursor at the end of the existing text after the input type changes.
                Selection.setSelection(etable, etable.length());
            }else{
                setPasswordHide(this.ivPassword, false);
                this.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                Editable etable = this.etPassword.getText();
                Selection.setSelection(etable, etable.length());
            }
        } else if(vId == R.id.ivPasswordSure){
            // Applies the same toggle to the confirm field, using its own icon.
            if(this.etPasswordSure.getInputType() == 129){
                setPasswordHide(this.ivPasswordSure, true);
                this.etPasswordSure.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                Editable etable = this.etPasswordSure.getText();
                Selection.setSelection(etable, etable.length());
            }else{
                setPasswordHide(this.ivPasswordSure, false);
                this.etPasswordSure.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                Editable etable = this.etPasswordSure.getText();
                Selection.setSelection(etable, etable.length());
            }
        }
    }

    //确定
    private void confirmPhone() {

        String areaCode = mViewControllerAreaPhone.getResult().CountryCode+""; // 区号
        String phone = mViewControllerAreaPhone.getResult().Number; // 手机号码
        String verificationCode = this.etVerifiedCodeOrEmail.getText().toString().trim(); // 验证码

        // Checks run in the order area code, phone, code. The first empty one shows its hint, and
        // nothing is sent.
        if (TextUtils.isEmpty(areaCode)) {
            ContextHelper.showToast(R.string.please_select_area_code, Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(phone)) {
            ContextHelper.showToast(R.string.certification_phone_hint, Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(verificationCode)) {
            ContextHelper.showToast(R.string.certification_sms_hint, Toast.LENGTH_SHORT);
        } else {
            progress(true);
            // The password text is passed through StringsHelper.generatePassRSA untrimmed before
            // posting, and it is sent even when the password row is hidden.
            this.mPresenter.postPhone(areaCode, phone, verificationCode,  StringsHelper.generatePassRSA(this.etPassword.getText().toString()));
        }
    }


    /**
     * 验证码
     */
    private void verifiedCode() {
        // Requests an SMS code with a null ticket and randstr. The captcha retry in
        // needVerification calls the same presenter method with the values from the dialog.
        String areaCode = mViewControllerAreaPhone.getResult().CountryCode +"";
        String phone = mViewControllerAreaPhone.getResult().Number;
        if (TextUtils.isEmpty(areaCode)) {
            ContextHelper.showToast(R.string.please_select_area_code, Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(phone)) {
            ContextHelper.showToast(R.string.certification_phone_hint, Toast.LENGTH_SHORT);
        } else {
            // tvGetVerify is handed to the presenter together with the request.
            this.mPresenter.getVerifyCode(this.tvGetVerify, areaCode, phone, null, null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // cancel is skipped if setPresenter was never called.
        if (this.mPresenter != null) {
            this.mPresenter.cancel();
        }
        // Leaves the get-code button enabled once the pending presenter work has been cancelled.
        this.tvGetVerify.setEnabled(true);
    }

}
