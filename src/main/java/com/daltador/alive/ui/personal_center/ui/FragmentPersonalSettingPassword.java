/*
 * Screen that either changes an existing password (old, new and confirm fields) or sets a first
 * password (new and confirm fields only), picked by the boolean "Extra" argument. initControls
 * finds the views and builds the presenter, and init then reads the mode, wires the clicks and
 * shows the controls for that mode, so initControls must run first. Button clicks hand off to the
 * presenter. checkPassword, showDialog, bindSetPassword and exitFragment form the view side of the
 * contract. Every way of closing the screen goes through exit and the parent callback.
 */
package com.daltador.alive.ui.personal_center.ui;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalSettingPasswodContract;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalSettingPasswordPresenter;
import com.daltador.alive.ui.personal_center.ui.activities.ActivitySetting;
import com.daltador.alive.ui.personal_center.view.PasswordItem;

import okhttp3.RequestBody;

public class FragmentPersonalSettingPassword extends HPLifecycleFragment implements PersonalSettingPasswodContract.View, View.OnClickListener {

    private ImageView ivBack;
    private TextView tvTopTitle;
    private TextView tvTitle;
    private PasswordItem piOldPwd;
    private PasswordItem piNewPwd;
    private PasswordItem piConfirmPwd;
    private ControlTextView tvConfirmPwd;
    private TextView tvForgetPassword;
    private ControlTextView tvSetPwd;
    private FragmentActivity activity;
    /**
     * True means first-time set mode and false means change mode. It is read again by
     * checkPassword to decide whether the old password is required.
     */
    private boolean isSetPassword;
    /**
     * Assigned only in initControls. setPresenter registers a presenter with the lifecycle but
     * does not store it here.
     */
    private PersonalSettingPasswodContract.Presenter mPresenter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_setting_password;
    }

    @Override
    protected void initControls(View view) {
        ivBack = view.findViewById(R.id.ivBack);
        tvTopTitle =view.findViewById(R.id.tvTopTitle);
        tvTitle = view.findViewById(R.id.tvTitle);
        piOldPwd = view.findViewById(R.id.oldPwd);
        piNewPwd = view.findViewById(R.id.newPwd);
        piConfirmPwd = view.findViewById(R.id.confirmPwd);
        tvConfirmPwd = view.findViewById(R.id.tvConfirmPwd);
        tvForgetPassword = view.findViewById(R.id.tvForgetPassword);
        tvSetPwd = view.findViewById(R.id.tvSetPwd);

        // Lifts the length limit on the old password field so an existing password of any length
        // can be typed. Only the new password is held to the 6 to 20 range in checkPwd.
        piOldPwd.setInputLimit(Integer.MAX_VALUE);

        mPresenter = new PersonalSettingPasswordPresenter(this,getAccount());
    }

    @Override
    protected void init() {
        activity = getActivity();
        // Reset first, so a missing arguments bundle leaves the screen in change mode.
        isSetPassword = false;
        if (getArguments() != null) {
            isSetPassword = getArguments().getBoolean("Extra");
        }
        ivBack.setOnClickListener(this);
        piOldPwd.setOnClickListener(this);
        piNewPwd.setOnClickListener(this);
        piConfirmPwd.setOnClickListener(this);
        tvConfirmPwd.setOnClickListener(this);
        tvForgetPassword.setOnClickListener(this);
        tvSetPwd.setOnClickListener(this);

        // Set mode hides the old password, the forgot link and the confirm-change button, and
        // shows the set button instead. Change mode does the reverse.
        if (isSetPassword) {
            piNewPwd.hideTitle();
            piConfirmPwd.hideTitle();
            piOldPwd.setVisibility(View.GONE);
            tvForgetPassword.setVisibility(View.GONE);
            tvConfirmPwd.setVisibility(View.GONE);
            tvForgetPassword.setVisibility(View.GONE);
            tvSetPwd.setVisibility(View.VISIBLE);
            tvTopTitle.setText(ContextHelper.getString(R.string.account_set_password));
        } else {
            piOldPwd.setVisibility(View.VISIBLE);
            tvForgetPassword.setVisibility(View.VISIBLE);
            tvConfirmPwd.setVisibility(View.VISIBLE);
            tvForgetPassword.setVisibility(View.VISIBLE);
            tvSetPwd.setVisibility(View.GONE);
            tvTopTitle.setText(ContextHelper.getString(R.string.personal_settings_change_password));
        }
        // Assumes the account and its profile are non-null by this point.
        String userID = getAccount().getProfile().getUserID();
        tvTitle.setText("ID: " + userID);
    }

    @Override
    public void setPresenter(PersonalSettingPasswodContract.Presenter presenter) {
        // Ties the presenter to this fragment's lifecycle events.
        getLifecycle().addObserver(presenter);
    }

    @Override
    public String[] checkPassword() {
        // 设置确认密码/设置初次密码
        if (ContextHelper.getApplication().isOfflineMode(true)) {
            return null;
        }

        String oldPwd = piOldPwd.getEtText();
        String newPwd = piNewPwd.getEtText();
        String confirmPwd = piConfirmPwd.getEtText();
        Resources resourses = activity.getResources();
        // Checks run in order and stop at the first failure, which shows one toast and falls
        // through to return null. Example in change mode: old "abc", new "12345", confirm "12345"
        // gets past the empty checks, then fails checkPwd (length 5) and shows the 6 to 20
        // message.
        if (!isSetPassword && TextUtils.isEmpty(oldPwd)) {
            ContextHelper.showToast(resourses.getString(R.string.old_password_is_empty), Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(newPwd)) {
            ContextHelper.showToast(resourses.getString(R.string.new_password_is_empty), Toast.LENGTH_SHORT);
        } else if (!checkPwd(newPwd)) {
            ContextHelper.showToast(resourses.getString(R.string.password_must_be_6_and_20), Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(confirmPwd)) {
            ContextHelper.showToast(resourses.getString(R.string.confirm_password_is_empty), Toast.LENGTH_SHORT);
        } else if (!confirmPwd.equals(newPwd)){
            ContextHelper.showToast(resourses.getString(R.string.confirmation_password_is_invalid_new_version), Toast.LENGTH_SHORT);
        } else {
            // Index 0 is the old password and index 1 the new one. In set mode the old entry is
            // whatever the hidden field holds, since it is not checked.
            return new String[]{oldPwd, newPwd};
        }
        return null;
    }

    private boolean checkPwd(String pwd) {
        // Bounds are inclusive, so lengths 6 and 20 pass while 5 and 21 fail. The length counts
        // UTF-16 chars.
        if (pwd.length() >= 6 && pwd.length() <= 20) {
            return true;
        }
        return false;
    }

    @Override
    public void showDialog(final RequestBody request, EmptyModule response) {
        // activity is null until init has run, and in that case no dialog is shown.
        if (activity != null) {
            // A null response is treated as a failed request. The retry button resends the same
            // request body through doChangePassword.
            if(response == null) {
                Dialogs.showAlertDialog(activity,
                        null, ContextHelper.getString(R.string.error_change_password),
                        getResources().getString(R.string.try_again), (dialogInterface, i) -> mPresenter.doChangePassword(request),
                        null,null,
                        getResources().getString(R.string.app_cancel), null);
            } else {
                // Any non-success response is shown as the old password not matching.
                if (!HttpStatusHelp.isSuccess(response)) {
                    Dialogs.showAlertDialog(activity,
                            ContextHelper.getString(R.string.change_unsuccessful),
                            ContextHelper.getString(R.string.the_password_you_entered_does_not_match_our_records),
                            getResources().getString(R.string.ok), null,null,null,
                            null, null);
                } else {
                    Dialogs.showAlertDialog(activity,
                            ContextHelper.getString(R.string.change_successful),
                            ContextHelper.getString(R.string.about_password_change_successful),
                            getResources().getString(R.string.ok),
                            (dialogInterface, i) -> {
                                // Pressing OK after a successful change logs the account out by
                                // its user ID.
                                HPAccountManager.logout(getAccount().getProfile().getUserID());
                            },null, null,null,
                            null);
                }
            }
        }
    }

    @Override
    public void bindSetPassword(EmptyModule response) {
        // Unlike showDialog, there is no null branch here, so on failure response.getMsg() is
        // called directly and the server's message is shown.
        if (!HttpStatusHelp.isSuccess(response)) {
            ContextHelper.showToast(response.getMsg(), Toast.LENGTH_LONG);
        } else {
            ContextHelper.showToast(ContextHelper.getString(R.string.account_password_set_success), Toast.LENGTH_LONG);
            // The screen closes only on success. On failure the user stays to retry.
            exit();
        }
    }

    @Override
    public void exitFragment() {
        exit();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {// 退出
            exit();
        } else if (id == R.id.tvConfirmPwd) {// 确认修改按钮
            mPresenter.confirmPassword();
        } else if (id == R.id.tvSetPwd) {// 设置密码按钮
            mPresenter.setPassword();
        } else if (id == R.id.tvForgetPassword) { // 忘记密码按钮
            // Opens ActivitySetting on its "forget_password" fragment.
            startActivityWithTransition(currentActivity -> ActivitySetting.createFragmentIntent(getActivity(), ActivitySetting.class, "forget_password"));
        }
    }

    private void exit() {
        // The cast assumes the parent callback implements ITabFragmentBaseCallback. A null
        // callback means the screen simply stays open.
        ITabFragmentBaseCallback callback =
                (ITabFragmentBaseCallback) getParentCallback();
        if (callback != null) {
            callback.onCloseFragment(this);
        }
    }
}
