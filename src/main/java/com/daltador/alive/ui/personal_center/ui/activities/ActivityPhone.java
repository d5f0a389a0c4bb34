/*
 * Runs a multi-screen flow for binding, changing and verifying a phone number or email inside one
 * container, with a title bar above it. The intent extras pick the first screen, and any screens
 * the fragment manager restored are taken up again with their presenters. Later screens come in
 * through the public methods that take a FragmentTransaction. Each of these sets the title and
 * moves currentFragment. The back view and the system back key both go through existActivity,
 * which steps back one screen or closes the activity.
 */
package com.daltador.alive.ui.personal_center.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.ui.activities.HPLifecycleActivityBase;
import com.daltador.alive.ui.custom.FullScreenProgress;
import com.daltador.alive.ui.fragments.FragmentSettingsBase;
import com.daltador.alive.ui.fragments.HPFragment;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalChangedPhoneContract;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalEnterPhoneContract;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalPhoneContract;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalVerifiedEmailContract;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalVerifyContract;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalChangePhonePresenter;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalEnterPhonePresenter;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalPhonePresenter;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalVerifiedEmailPresenter;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalVerifyPersent;
import com.daltador.alive.ui.personal_center.ui.phone.FragmentChangePhone;
import com.daltador.alive.ui.personal_center.ui.phone.FragmentEnterPhone;
import com.daltador.alive.ui.personal_center.ui.phone.FragmentVerifiedEmail;
import com.daltador.alive.ui.personal_center.ui.phone.FragmentVerifiedPhone;
import com.daltador.alive.ui.personal_center.ui.phone.FragmentVerify;
import com.daltador.alive.ui.personal_center.ui.phone.FragmentVerifyPhone;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Acts as the click listener for the back view only, and as the account-settings callback that its
 * fragments can reach.
 */
public class ActivityPhone extends HPLifecycleActivityBase implements View.OnClickListener, FragmentSettingsBase.IAccountSettingsCallback {

    private TextView tvTitle;

    /**
     * Read from the "Type" extra: 0 selects the phone titles, 1 the email titles, and any other
     * value opens the verification-details screen.
     */
    private int phoneOrEmail;
    /**
     * The screen now visible in the container; existActivity and hideFragment act on it, and it is
     * matched by identity against the fields below.
     */
    private HPFragment currentFragment;

    /**
     * Each screen field stays null until that screen is created or restored; after that the same
     * instance is only shown again, never rebuilt.
     */
    private HPFragment fragmentVerifyPhone;
    private HPFragment fragmentVerifiedPhone;
    private HPFragment fragmentChangePhone;
    private HPFragment fragmentEnterPhone;
    private HPFragment fragmentVerifiedEmail;
    private HPFragment fragmentVerify;
    /**
     * Taken from the "Types" extra; false when the extra is missing. It chooses the verify screen
     * over the bound screen at start, and where back goes from the email verification screen.
     */
    private boolean needVerify;
    private boolean needPassword;
    private String mobileOrEmail;
    private String phone;
    private String code;
    /**
     * Kept so that existActivity can call cancel on it when leaving the enter-code screen; it is
     * set whenever fragmentEnterPhone is, on restore or on first add.
     */
    private PersonalEnterPhoneContract.Presenter personalEnterPhonePresenter;

    /**
     * If needVerify is null the "Types" extra is left out, so onInitialize reads false and opens
     * the bound screen instead of the verify screen.
     */
    public static Intent createIntent(Context context, int phoneOrEmail, String phoneOrEmailStr,AtomicBoolean needVerify, boolean needPassword) {
        Intent intent = new Intent(context, ActivityPhone.class);
        intent.putExtra("Type", phoneOrEmail);
        intent.putExtra("PersonalMobileOrEmail",phoneOrEmailStr);
        intent.putExtra("NeedPassword", needPassword);
        if (needVerify != null){
            intent.putExtra("Types",needVerify.get());
        }

        return intent;
    }

    /**
     * Same as the overload above, but also passes code and phone, which reach
     * FragmentVerifiedPhone and FragmentChangePhone; without them those fields stay null.
     */
    public static Intent createIntent(Context context, int phoneOrEmail, String phoneOrEmailStr,AtomicBoolean needVerify, boolean needPassword,String code,String phone) {
        Intent intent = new Intent(context, ActivityPhone.class);
        intent.putExtra("Type", phoneOrEmail);
        intent.putExtra("PersonalMobileOrEmail",phoneOrEmailStr);
        intent.putExtra("NeedPassword", needPassword);
        intent.putExtra("Code",code);
        intent.putExtra("Phone",phone);
        if (needVerify != null){
            intent.putExtra("Types",needVerify.get());
        }
        return intent;
    }

    @Override
    protected void onInitialize(final Bundle savedInstanceState, final IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_personal_setting_group);
        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();

        tvTitle = findViewById(R.id.tvTitle);
        View goBack = findViewById(R.id.ivBack);
        goBack.setOnClickListener(this);

        // A missing extra defaults to 0, so the phone variant of the bind flow is used.
        phoneOrEmail = getIntent().getIntExtra("Type", 0);
        needVerify = getIntent().getBooleanExtra("Types", false);
        needPassword = getIntent().getBooleanExtra("NeedPassword", false);
        mobileOrEmail = getIntent().getStringExtra("PersonalMobileOrEmail");
        code = getIntent().getStringExtra("Code");
        phone = getIntent().getStringExtra("Phone");
        // This picks up a fragment the manager may already hold in the container; the switch and
        // the restored fragments below decide the current one.
        currentFragment = (HPFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // After a recreation the manager has restored the flow's fragments: they are taken up again
        // with their presenters, so the switch below reuses the first screen instead of adding a
        // fresh one over them.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof FragmentVerifyPhone) {
                fragmentVerifyPhone = (HPFragment) restored;
            } else if (restored instanceof FragmentVerifiedPhone) {
                fragmentVerifiedPhone = (HPFragment) restored;
            } else if (restored instanceof FragmentVerify) {
                fragmentVerify = (HPFragment) restored;
            } else if (restored instanceof FragmentChangePhone) {
                fragmentChangePhone = (HPFragment) restored;
                // The presenter is built around the restored view, and no reference is kept here.
                new PersonalChangePhonePresenter((PersonalChangedPhoneContract.View) fragmentChangePhone, getAccount(), phoneOrEmail);
            } else if (restored instanceof FragmentEnterPhone) {
                fragmentEnterPhone = (HPFragment) restored;
                personalEnterPhonePresenter = new PersonalEnterPhonePresenter((PersonalEnterPhoneContract.View) fragmentEnterPhone, getAccount());
            } else if (restored instanceof FragmentVerifiedEmail) {
                fragmentVerifiedEmail = (HPFragment) restored;
                new PersonalVerifiedEmailPresenter((PersonalVerifiedEmailContract.View) fragmentVerifiedEmail, getAccount());
            }
        }

        // Example: Type 1 with Types true shows FragmentVerifyPhone under the verify-email title;
        // Type 1 with Types false shows FragmentVerifiedPhone under the bound-email title; Type 2
        // shows FragmentVerify.
        switch (phoneOrEmail) {
            case 0:
            case 1:
                //绑定手机号 或邮箱
                if (needVerify) {
                    tvTitle.setText(phoneOrEmail == 0 ? R.string.personal_settings_verify_phone : R.string.personal_settings_verify_email);
                    if (fragmentVerifyPhone == null) {
                        // Unless it was restored, a new instance is created and also set as the
                        // current fragment.
                        currentFragment = fragmentVerifyPhone = FragmentVerifyPhone.newInstance(phoneOrEmail, needPassword);
                    }
                    // A presenter is attached here even to a restored instance, since the restore
                    // loop above creates none for FragmentVerifyPhone.
                    new PersonalPhonePresenter((PersonalPhoneContract.View) fragmentVerifyPhone, getAccount());
                } else {
                    tvTitle.setText(phoneOrEmail == 0 ?
                            R.string.fragment_bound_mobile_number : R.string.fragment_bound_email);

                    if (fragmentVerifiedPhone == null) {
                        fragmentVerifiedPhone = FragmentVerifiedPhone.newInstance(phoneOrEmail,mobileOrEmail,code,phone);
                    }
                    // Unlike the verify branch, this screen gets no presenter, and it becomes
                    // current whether it was restored or newly created.
                    currentFragment = fragmentVerifiedPhone;
                }
                break;
            default:
                // Any value other than 0 or 1 lands here, for example 2.
                tvTitle.setText(R.string.verification_details);
                if (fragmentVerify == null) {
                    fragmentVerify = FragmentVerify.newInstance();
                }
                // This presenter gets only the view, with no account.
                new PersonalVerifyPersent((PersonalVerifyContract.View) fragmentVerify);
                currentFragment = fragmentVerify;
                break;
        }


        // A restored screen that was shown stays the current one, under its own title.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof HPFragment && !restored.isHidden()) {
                currentFragment = (HPFragment) restored;
            }
        }
        // The switch set the title of the first screen, so a restored later screen that is visible
        // needs its own title put back.
        if (currentFragment == fragmentChangePhone) {
            tvTitle.setText(phoneOrEmail == 0 ? R.string.change_mobile_number : R.string.change_email);
        } else if (currentFragment == fragmentEnterPhone) {
            tvTitle.setText(R.string.input_verify_code);
        } else if (currentFragment == fragmentVerifiedEmail) {
            tvTitle.setText(R.string.personal_settings_email_verify);
        }

        // Only the first screen is added here (a restored one is already added), and every later
        // screen is added or shown through the transaction-taking methods below.
        FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(),
                currentFragment,
                R.id.flContainer);
    }

    @Override
    public void onAccountLogout() {
        try {
            final IHPAccountEnvironment env = getEnvironment();
            if (env != null)
                HPAccountManager.logout(env.getAccountID());
        } catch (final Exception ex) {
            LogWriter.e(ex);
        }
    }

    @Override
    public void onOpenDevOptions() {

    }

    @Override
    public void onClick(View v) {
        existActivity();
    }

    @Override
    public void onBackPressed() {
        existActivity();
    }

    /**
     * Back map: the verify, bound and verification-details screens close the activity; change goes
     * back to bound; enter-code goes back to change; email verification goes to verify when
     * needVerify is set, otherwise to change. The hide and the show go on the same transaction.
     */
    private void existActivity() {
        if (currentFragment == fragmentVerifyPhone) {
            finishWithTransition();
        } else if (currentFragment == fragmentVerifiedPhone) {
            finishWithTransition();
        } else if (currentFragment == fragmentChangePhone) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            hideFragment(ft);
            showFragmentVerifiedPhone(ft);
        } else if (currentFragment == fragmentEnterPhone) {
            personalEnterPhonePresenter.cancel();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            hideFragment(ft);
            showFragmentChangePhone(ft);
        } else if (currentFragment == fragmentVerifiedEmail) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            hideFragment(ft);
            if (needVerify) {
                showFragmentVerifyPhone(ft);
            } else {
                showFragmentChangePhone(ft);
            }
        } else if (currentFragment == fragmentVerify) {
            finishWithTransition();
        }
    }

    /**
     * The first call creates the change screen, adds it to the container and attaches its
     * presenter; later calls only show the existing instance. It does not hide the previous
     * screen, which is hideFragment's job on the same transaction.
     */
    public void addFragmentChangePhone(FragmentTransaction ft) {
        tvTitle.setText(phoneOrEmail == 0 ? R.string.change_mobile_number : R.string.change_email);
        if (fragmentChangePhone == null) {
            fragmentChangePhone = FragmentChangePhone.newInstance(phoneOrEmail,mobileOrEmail,code,phone);

            FragmentAddUtils.addFragmentWithTag(ft,
                    fragmentChangePhone, R.id.flContainer, null);
            new PersonalChangePhonePresenter((PersonalChangedPhoneContract.View) fragmentChangePhone, getAccount(), phoneOrEmail);
        } else {
            FragmentAddUtils.showFragmentToActivity(ft, fragmentChangePhone);
        }
        currentFragment = fragmentChangePhone;
    }

    /**
     * The code and phone parameters shadow the fields of the same name, so the screen gets the
     * values passed in rather than the intent's.
     */
    public void addFragmentEnterPhone(FragmentTransaction ft, String newMobileOrEmail,String code,String phone) {
        tvTitle.setText(R.string.input_verify_code);
        if (fragmentEnterPhone == null) {
            fragmentEnterPhone = FragmentEnterPhone.newInstance(newMobileOrEmail,code,phone);

            FragmentAddUtils.addFragmentWithTag(ft,
                    fragmentEnterPhone, R.id.flContainer, null);
            personalEnterPhonePresenter = new PersonalEnterPhonePresenter((PersonalEnterPhoneContract.View) fragmentEnterPhone, getAccount());
        } else {
            // Reusing the screen, the new values are pushed in through bindNewData under the same
            // keys the intent extras use, so it shows the latest number or email.
            if (fragmentEnterPhone instanceof FragmentEnterPhone) {
                Bundle bundle = new Bundle();
                bundle.putString("PersonalMobileOrEmail",newMobileOrEmail);
                bundle.putString("Code",code);
                bundle.putString("Phone",phone);
                ((FragmentEnterPhone) fragmentEnterPhone).bindNewData(bundle);
            }

            FragmentAddUtils.showFragmentToActivity(ft, fragmentEnterPhone);
        }
        currentFragment = fragmentEnterPhone;
    }

    /**
     * Passes needVerify to the screen together with the email and password, on first creation and
     * on reuse alike.
     */
    public void addFragmentVerifiedEmail(FragmentTransaction ft, String email, String password) {
        tvTitle.setText(R.string.personal_settings_email_verify);
        if (fragmentVerifiedEmail == null) {
            fragmentVerifiedEmail = FragmentVerifiedEmail.newInstance(needVerify, email, password);
            FragmentAddUtils.addFragmentWithTag(ft, fragmentVerifiedEmail, R.id.flContainer, null);
            new PersonalVerifiedEmailPresenter((PersonalVerifiedEmailContract.View) fragmentVerifiedEmail, getAccount());
        } else {
            if (fragmentVerifiedEmail instanceof FragmentVerifiedEmail) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("Type", needVerify);
                bundle.putString("PersonalUserVerifiedEmail", email);
                bundle.putString("PersonalUserVerifiedEmailPassword", password);
                ((FragmentVerifiedEmail) fragmentVerifiedEmail).bindNewData(bundle);
            }
            FragmentAddUtils.showFragmentToActivity(ft, fragmentVerifiedEmail);

        }
        currentFragment = fragmentVerifiedEmail;
    }

    /**
     * Reached only from existActivity when needVerify is set, and in that case onInitialize has
     * already created or restored fragmentVerifyPhone.
     */
    public void showFragmentVerifyPhone(FragmentTransaction ft) {
        tvTitle.setText(R.string.personal_settings_verify_email);
        FragmentAddUtils.showFragmentToActivity(ft, fragmentVerifyPhone);
        currentFragment = fragmentVerifyPhone;
    }

    public void showFragmentVerifiedPhone(FragmentTransaction ft) {
        tvTitle.setText(phoneOrEmail == 0 ? R.string.fragment_bound_mobile_number : R.string.fragment_bound_email);
        FragmentAddUtils.showFragmentToActivity(ft, fragmentVerifiedPhone);
        currentFragment = fragmentVerifiedPhone;
    }

    public void showFragmentChangePhone(FragmentTransaction ft) {
        tvTitle.setText(phoneOrEmail == 0 ? R.string.change_mobile_number : R.string.change_email);
        FragmentAddUtils.showFragmentToActivity(ft, fragmentChangePhone);
        currentFragment = fragmentChangePhone;
    }

    /**
     * Hides whatever currentFragment is now, so it has to run before the add or show methods
     * reassign currentFragment on the same transaction.
     */
    public void hideFragment(FragmentTransaction ft) {
        ft.hide(currentFragment);
    }


    /**
     * Created on the first getProgress call and reused after that.
     */
    private FullScreenProgress _progress;

    @Override
    protected IFullScreenProgress getProgress() {
        if (_progress == null) {
            _progress = new FullScreenProgress(this);
        }
        return _progress;
    }
}
