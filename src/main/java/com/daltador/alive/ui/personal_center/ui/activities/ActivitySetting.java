/*
 * Hosts the account-settings screens (password change, safe verification, privacy, notifications,
 * trash, and phone- or email-based password retrieval) as tabs in one activity. Each static
 * factory builds an Intent that names a tab key through ActivityUtils.addFragment and puts that
 * screen's extras into the Bundle it returns. On first initialization onInitialize opens the tab
 * the Intent names. The same activity then forwards activity results to the safe-verify tab,
 * finishes itself when a tab asks to close, and lazily supplies a shared full-screen progress
 * indicator.
 */
package com.daltador.alive.ui.personal_center.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Transition;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.ui.activities.ActivityUtils;
import com.daltador.alive.ui.activities.HPActivityBase;
import com.daltador.alive.ui.custom.FullScreenProgress;
import com.daltador.alive.ui.fragments.FragmentTabsBase;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterSetting;
import com.daltador.alive.ui.personal_center.ui.FragmentPersonalSettingSafeVerify;

public class ActivitySetting extends HPActivityBase implements ITabFragmentBaseCallback {

    /**
     * Tab keys passed to ActivityUtils.addFragment, which TabFragmentAdapterSetting presumably
     * maps to fragments; changing a value breaks any Intent built with the old key.
     */
    public static final String TAB_FRAGMENT_MODIFY_PASSWORD = "password";
    public static final String TAB_FRAGMENT_SAFE_VERIFY = "safe_verify";
    public static final String TAB_FRAGMENT_PRIVACY = "privacy";
    public static final String TAB_FRAGMENT_NOTIFICATION = "notification";
    public static final String TAB_FRAGMENT_TRASH = "trash";
    public static final String TAB_FRAGMENT_FORGET_PASSWORD = "forget_password";//忘记密码
    public static final String TAB_FRAGMENT_RETRIEVE_PASSWORD_PHONE = "retrieve_password_phone";
    public static final String TAB_FRAGMENT_RETRIEVE_PASSWORD_EMAIL_VERIFY = "retrieve_password_email_verify";
    public static final String TAB_FRAGMENT_RETRIEVE_PASSWORD_EMAIL_SET = "retrieve_password_email_set";

    /**
     * Created on first getProgress call and reused afterwards, so every tab shares one progress
     * view.
     */
    private FullScreenProgress _progress;

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        return new TabFragmentAdapterSetting(getSupportFragmentManager());
    }

    public  static  Intent createOpenSettingsPasswordIntent(Context context,boolean tip) {
        Intent i = new Intent(context, ActivitySetting.class);
        Bundle params = ActivityUtils.addFragment(i, TAB_FRAGMENT_MODIFY_PASSWORD);
        // The flag is stored under "Extra" in the tab's Bundle, so the password tab must read that
        // same key.
        params.putBoolean("Extra", tip);
        return i;
    }

    public static Intent createOpenSettingsSafeVerifyIntent(Context context) {
        Intent i = new Intent(context, ActivitySetting.class);
        ActivityUtils.addFragment(i, TAB_FRAGMENT_SAFE_VERIFY);
        return i;
    }

    public static Intent createOpenSettingPrivacyIntent(Context context,boolean is_city) {
        Intent i = new Intent(context, ActivitySetting.class);
        // The privacy tab gets the flag under "PersonalIsPrivacy"; the key name and the parameter
        // name differ, so keep the key when renaming.
        ActivityUtils.addFragment(i,TAB_FRAGMENT_PRIVACY).putBoolean("PersonalIsPrivacy",is_city);
        return i;
    }

    public static Intent createOpenSettingsNotification(Context context){
        Intent i = new Intent(context, ActivitySetting.class);
        ActivityUtils.addFragment(i,TAB_FRAGMENT_NOTIFICATION);
        return i;
    }

    public static Intent createOpenSettingsTrash(Context context,int scrore_tip){
        Intent i = new Intent(context, ActivitySetting.class);
        // The trash tab reads the points value under "PersonalTrustPoints".
        ActivityUtils.addFragment(i,TAB_FRAGMENT_TRASH).putInt("PersonalTrustPoints", scrore_tip);
        return i;
    }

    public static Intent createForgetPasswordPhoneIntent(Context context, Bundle params) {
        Intent i = new Intent(context, ActivitySetting.class);
        // All caller-supplied entries are copied into the tab's Bundle unchanged, so their keys
        // must match what the phone-retrieval tab expects.
        ActivityUtils.addFragment(i, TAB_FRAGMENT_RETRIEVE_PASSWORD_PHONE).putAll(params);
        return i;
    }

    public static Intent createForgetPasswordEmailVerifyIntent(Context context, Bundle params) {
        Intent i = new Intent(context, ActivitySetting.class);
        ActivityUtils.addFragment(i, TAB_FRAGMENT_RETRIEVE_PASSWORD_EMAIL_VERIFY).putAll(params);
        return i;
    }

    public static Intent createForgetPasswordEmailSetIntent(Context context, Bundle params) {
        Intent i = new Intent(context, ActivitySetting.class);
        ActivityUtils.addFragment(i, TAB_FRAGMENT_RETRIEVE_PASSWORD_EMAIL_SET).putAll(params);
        return i;
    }

    @Override
    protected Transition createEnterTransition(){
        // Enter and return both use the right slide, so the screen leaves the way it came in.
        return transitionSlideRight();
    }

    @Override
    protected Transition createReturnTransition(){
        return transitionSlideRight();
    }

    @Override
    protected void onInitialize(Bundle bundle, IHPAccountEnvironment accountEnv) {
        // The layout must be set before a tab is opened, because the opened fragment needs the
        // layout's container.
        setContentView(R.layout.activity_profile_details);
        // The tab is opened only when bundle is null, which treats the call as a fresh start; on
        // recreation the fragment manager restores the existing tab, and opening it again would
        // stack a duplicate.
        if (bundle == null) {
            if (getIntent() != null) {
                openTabByArguments(getIntent());
            }
        }

        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the safe-verify tab receives results forwarded from here; results meant for any
        // other tab are dropped at this point.
        if (getCurrentTab() instanceof  FragmentPersonalSettingSafeVerify){
            getCurrentTab().onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onCloseFragment(FragmentTabsBase fragment) {
        // Any tab asking to close ends the whole activity with its exit transition rather than
        // returning to another tab.
        super.finishWithTransition();
    }

    @Override
    protected IFullScreenProgress getProgress() {
        if(_progress == null)
            _progress = new FullScreenProgress(this);
        return _progress;
    }
}
