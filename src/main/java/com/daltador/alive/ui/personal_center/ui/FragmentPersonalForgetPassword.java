/*
 * Shows the ways a user can recover or set a password, based on which contacts the account has
 * bound. init creates the presenter and requests the user record, which comes back through
 * bindInfo. bindInfo stores the phone, zone, email and password flags in fields and chooses which
 * panel is visible. The click handlers read those fields to build extras for the next activity.
 * Each handler then closes this fragment through the parent callback 200 ms later.
 */
package com.daltador.alive.ui.personal_center.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserBindListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogContainer;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalSafeVerifyContract;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalSafeVerifyPresent;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityPhone;
import com.daltador.alive.ui.personal_center.ui.activities.ActivitySetting;

import java.util.concurrent.atomic.AtomicBoolean;

public class FragmentPersonalForgetPassword extends HPLifecycleFragment implements PersonalSafeVerifyContract.View, View.OnClickListener{
    private ImageView ivBack;
    private View viewRetrievePassword, viewRetrieveByPhone, viewRetrieveByEmail, viewSetPassword, viewSetByPhone, viewSetByEmail;
    private TextView tvPhone, tvEmail;
    private PersonalSafeVerifyContract.Presenter mPresent;
    /**
     * Both flags stay false until a successful bindInfo sets them.
     */
    private boolean is_email, is_mobile;
    /**
     * For zone "1" and number "5550100", code is "1", phone is "5550100" and mobile is "15550100".
     * All four stay null until a successful bindInfo.
     */
    private String email, mobile, code, phone;
    /**
     * True when the account has no password yet, because bindInfo negates isIs_password.
     */
    private boolean needPassword;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_forget_password;
    }

    @Override
    protected void initControls(View contentView) {
        ivBack = contentView.findViewById(R.id.ivBack);
        viewRetrievePassword = contentView.findViewById(R.id.viewRetrievePassword);
        viewRetrieveByPhone = contentView.findViewById(R.id.viewRetrieveByPhone);
        viewRetrieveByEmail = contentView.findViewById(R.id.viewRetrieveByEmail);
        viewSetPassword = contentView.findViewById(R.id.viewSetPassword);
        viewSetByPhone = contentView.findViewById(R.id.viewSetByPhone);
        viewSetByEmail = contentView.findViewById(R.id.viewSetByEmail);
        tvPhone = contentView.findViewById(R.id.tvPhone);
        tvEmail = contentView.findViewById(R.id.tvEmail);
    }

    @Override
    protected void init() {
        ivBack.setOnClickListener(this);
        viewRetrieveByPhone.setOnClickListener(this);
        viewRetrieveByEmail.setOnClickListener(this);
        viewSetByPhone.setOnClickListener(this);
        viewSetByEmail.setOnClickListener(this);
        // The constructed object is not kept here, so getInfo below only works if the constructor
        // has already passed itself back through setPresenter.
        new PersonalSafeVerifyPresent(this, getAccount());
        // The answer arrives in bindInfo, which fills the fields the click handlers rely on.
        mPresent.getInfo();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            exit();
        } else if (id == R.id.viewRetrieveByPhone) {
            Bundle bundle = new Bundle();
            try{
                // If code is null because bindInfo has not run, or is not numeric, parseInt throws
                // and "Code" is left out of the bundle.
                int codeInt = Integer.parseInt(code);
                bundle.putInt("Code", codeInt);
            }catch(Exception e) {
                // zone code is not numeric; leave it out
            }
            bundle.putString("Phone", phone);
            bundle.putString("Extra", mobile);
            startActivityWithTransition(activity -> ActivitySetting.createForgetPasswordPhoneIntent(getActivity(), bundle));
            // Closing is posted on the view with a 200 ms delay rather than done at once, so it
            // runs after the launch call has returned.
            viewRetrieveByPhone.postDelayed(() -> exit(), 200);
        } else if (id == R.id.viewRetrieveByEmail) {
            Bundle bundle = new Bundle();
            // The dialog text is the string resource, a line break, then the bound address.
            bundle.putString("Message", ContextHelper.getString(R.string.we_will_send_email) + "\n" + email);
            bundle.putString("Title", ContextHelper.getString(R.string.confirm_email));
            final DialogContainer dialogContainer = DialogContainer.newInstance(bundle);
            dialogContainer.setObserver(new DialogContainer.IObserver() {
                @Override
                public void onPositive() {
                    dialogContainer.dismiss();
                    Bundle bundle = new Bundle();
                    // The email activity is started only from the positive button, after the
                    // dialog is dismissed, so a negative choice leaves this screen open.
                    bundle.putString("ScoreEmail", email);
                    bundle.putInt("Type", 2);
                    startActivityWithTransition(activity -> ActivitySetting.createForgetPasswordEmailVerifyIntent(getActivity(), bundle));
                    viewRetrieveByEmail.postDelayed(() -> exit(), 200);
                }

                @Override
                public void onNegative() {
                    dialogContainer.dismiss();
                }
            });
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogContainer, "dialog_container");
        } else if (id == R.id.viewSetByPhone) {
            // Mode 0 goes with the phone number. The flag is true when no phone is bound, and the
            // zone and number are also passed separately.
            startActivity(ActivityPhone.createIntent(getActivity(), 0, mobile, new AtomicBoolean(!is_mobile), needPassword, code,phone));
            viewSetByPhone.postDelayed(() -> exit(), 200);
        } else if (id == R.id.viewSetByEmail) {
            // Mode 1 goes with the email address, and this overload takes no zone or number.
            startActivity(ActivityPhone.createIntent(getActivity(), 1, email, new AtomicBoolean(!is_email), needPassword));
            viewSetByEmail.postDelayed(() -> exit(), 200);
        }
    }

    @Override
    public void bindSuccess(int type) {

    }

    @Override
    public void setPresenter(PersonalSafeVerifyContract.Presenter present) {
        // Registering the presenter as a lifecycle observer lets it follow this fragment's
        // lifecycle.
        mPresent = present;
        getLifecycle().addObserver(present);
    }

    private void exit() {
        // If the parent callback does not implement ITabFragmentBaseCallback, the cast throws. If
        // it is null, nothing is closed.
        ITabFragmentBaseCallback callback = (ITabFragmentBaseCallback) getParentCallback();
        if (callback != null) {
            callback.onCloseFragment(this);
        }
    }

    @Override
    public <T extends BaseModule> void bindInfo(T t) {
        // A failed response changes nothing, so the fields keep their defaults and the panels stay
        // as the layout set them.
        if (HttpStatusHelp.isSuccess(t)) {
            UserSelfModule user = (UserSelfModule) t;
            UserSelfModule.SelfBean self = user.getSelf();
            UserSelfModule.SelfBean.BindingBean binding = self.getBinding();
            is_mobile = binding.isIs_mobile();
            is_email = binding.isIs_email();
            mobile = binding.getZone() + binding.getMobile();
            code = binding.getZone();
            phone = binding.getMobile();
            email = binding.getEmail();
            needPassword = !self.isIs_password();
            // If either contact is bound, the retrieve panel shows a row for each bound contact.
            // Otherwise the set-password panel is shown instead.
            if (is_mobile || is_email) {
                viewRetrievePassword.setVisibility(View.VISIBLE);
                viewSetPassword.setVisibility(View.GONE);
                viewRetrieveByPhone.setVisibility(is_mobile ? View.VISIBLE : View.GONE);
                // The phone number is shown as "+" then zone and number, for example "+15550100".
                tvPhone.setText("+" + mobile);
                viewRetrieveByEmail.setVisibility(is_email ? View.VISIBLE : View.GONE);
                tvEmail.setText(email);
            } else {
                viewRetrievePassword.setVisibility(View.GONE);
                viewSetPassword.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void bindList(UserBindListModule module) {

    }

    @Override
    public void bindAddMedal() {

    }
}
