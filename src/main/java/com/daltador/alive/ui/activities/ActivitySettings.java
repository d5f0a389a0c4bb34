/*
 * Hosts the app's settings screens as tabs of a fragment-tab activity, picking the first fragment
 * from the launching intent, which the static create...Intent factories tag with one or more
 * fragment keys. One profile editor from HPAccountManager lives as long as the activity, is handed
 * to fragments through getEditor, and is committed on every pause. While resumed, the activity
 * listens for local broadcasts about conversations and account updates and turns them into tab
 * events. A language change recreates the activity and keeps a result code across the recreation
 * through the saved state, and that code is returned when the user backs out.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.transition.Transition;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.intents.IntentActivityHiddenSettings;
import com.daltador.alive.servers.EventIds;
import com.daltador.alive.servers.starters.ChatStarter;
import com.daltador.alive.servers.starters.ServerStarter;
import com.daltador.alive.servers.starters.ServerStarterContainer;
import com.daltador.alive.servers.starters.SessionStarter;
import com.daltador.alive.ui.custom.FullScreenProgress;
import com.daltador.alive.ui.fragments.FragmentSettingsBase;
import com.daltador.alive.ui.fragments.FragmentSettingsEditProfile;
import com.daltador.alive.ui.fragments.FragmentSettingsLanguages;
import com.daltador.alive.ui.fragments.FragmentSettingsOtherMain;
import com.daltador.alive.ui.fragments.FragmentTabsBase;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterSettings;
import com.daltador.alive.ui.fragments.live.FragmentRecharge;
import com.daltador.alive.ui.personal_center.eventbus.LanguageNotifyMain;
import com.daltador.alive.ui.personal_center.ui.FragmentPersonalSettingSafeVerify;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the callback target for the settings fragments (edit profile, languages, other settings,
 * account settings) and for the tab base, so those fragments reach the activity only through these
 * interface methods.
 */
public class ActivitySettings extends HPActivityBase implements FragmentSettingsEditProfile.IFragmentSettingsEditProfileCallback, ITabFragmentBaseCallback, FragmentSettingsLanguages.IFragmentSettingsLanguagesCallback, FragmentSettingsOtherMain.IFragmentOtherSettingsCallBack, FragmentSettingsBase.IAccountSettingsCallback {

    /**
     * The request code and the result code share the value 10, and onActivityResult reacts only
     * when both match.
     */
    public static final int REQUEST_CODE_OPEN_LANGUAGES_SETTINGS = 10;
    public static final int RESULT_APP_LANGUAGE = 10;
    public static final int REQUST_CODE_OPEN_PERNAL_EDIT = 11;

    /**
     * Maps local broadcast actions to tab event ids: "Conversations" gives 100 and
     * "ActionAccountUpdated" gives 201. Any other action keeps 0, and an event is forwarded only
     * when EventIds.isEmpty rejects the id.
     */
    private BroadcastReceiver _broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            int tabEvent = 0;
            if ("Conversations".equals(action)) {
                tabEvent = 100;
            }
            if ("ActionAccountUpdated".equals(action)) {
                tabEvent = 201;
            }
            if (!EventIds.isEmpty(tabEvent)) {
                // getExtras returns null when the broadcast carries no extras, so the tab handler
                // can receive null here.
                onHandleTabEvent(tabEvent, intent.getExtras());
            }
        }
    };

    /**
     * Created once in onInitialize for the current account, exposed to fragments through
     * getEditor, and written back by commitProfile on each pause.
     */
    private EditorProfile _editor;

    /**
     * Created lazily by getProgress on first request, then reused.
     */
    private FullScreenProgress _progress;

    /**
     * Starts at 0, becomes RESULT_APP_LANGUAGE (10) in onReloadResources, is saved and restored
     * under "State", and onBackPressed returns it unless it is -1.
     */
    private int _resultCode;

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_base_layout);
        _editor = HPAccountManager.edit(environment);
        // The tab is opened from the launching intent only on first creation. After a recreate,
        // savedInstanceState is non-null and the restored state is used instead.
        if (savedInstanceState == null) {
            if (getIntent() != null) {
                openTabByArguments(getIntent());
            }
        }
        StatusBarUtil.from(this).setLightStatusBar(true) // 状态栏字体是深色，不写默认为亮色
                .setTransparentStatusbar(true) // 状态栏透明
                .process();
    }

    @Override
    protected Transition createEnterTransition() {
        return transitionSlideRight();
    }

    @Override
    protected Transition createReturnTransition() {
        return transitionSlideRight();
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment environment) {
        super.onResumeWithAccount(environment);
        // Both actions must be listed here; otherwise the receiver's mapping never fires for them.
        IntentFilter filter = new IntentFilter();
        filter.addAction("Conversations");
        filter.addAction("ActionAccountUpdated");
        // Registered here and unregistered in onPause, so broadcasts arrive only between resume
        // and pause, and each registration has a matching unregistration.
        LocalBroadcastManager.getInstance(this).registerReceiver(_broadcastReceiver, filter);

        // Fires both tab events once with an empty bundle, because any broadcasts sent while the
        // activity was paused were not received.
        onHandleTabEvent(100, new Bundle());
        onHandleTabEvent(201, new Bundle());
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(_broadcastReceiver);

        // Commits pending editor changes on every pause. This includes the pause that recreate()
        // passes through, so edits survive a language reload.
        commitProfile();
    }

    @Override
    protected TabFragmentAdapterSettings createTabAdapter() {
        return new TabFragmentAdapterSettings(getSupportFragmentManager());
    }


    @Override
    protected IFullScreenProgress getProgress() {
        if (_progress == null) {
            _progress = new FullScreenProgress(this);
        }
        return _progress;
    }

    @Override
    public void onSettingsEditProfileClosedWithResult(int result_code) {
        // The edit-profile fragment passes its own result code, and the activity finishes with it
        // directly, bypassing _resultCode.
        finishWithResult(result_code);
    }

    @Override
    public void onCloseFragment(FragmentTabsBase fragment) {
        // Goes through onBackPressed so the tab's own back handling and the stored result code
        // still apply.
        onBackPressed();
    }

    @Override
    public void onReloadResources() {
        // Must be set before recreate() so that onSaveInstanceState stores 10,
        // onRestoreInstanceState reads it back, and a later back press returns it.
        _resultCode = RESULT_APP_LANGUAGE;
        recreate();
    }

    @Override
    protected void onSaveInstanceState(Bundle out) {
        out.putInt("State", _resultCode);
        super.onSaveInstanceState(out);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The default is -1 when "State" is absent, and onBackPressed treats -1 as "no result to
        // return".
        _resultCode = savedInstanceState.getInt("State", -1);
    }

    @Override
    protected ServerStarter createStarter() {
        // Starts the session and chat servers for this screen through one container.
        return new ServerStarterContainer(getEnvironment(), new SessionStarter(getEnvironment()), new ChatStarter(getEnvironment()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 充值
         * */
        if (getCurrentTab() != null && getCurrentTab() instanceof FragmentRecharge) {
            // Results are forwarded by hand only to these two tab types. Any other current tab
            // never sees the result.
            FragmentRecharge tab = (FragmentRecharge) getCurrentTab();
            tab.onActivityResult(requestCode, resultCode, data);
        } else if (getCurrentTab() != null && getCurrentTab() instanceof FragmentPersonalSettingSafeVerify) {
            FragmentPersonalSettingSafeVerify personalSettingSafeVerify = (FragmentPersonalSettingSafeVerify) getCurrentTab();
            personalSettingSafeVerify.onActivityResult(requestCode, resultCode, data);
        }

        // Example: a languages screen that finishes with 10 for request 10 causes a
        // LanguageNotifyMain to be posted to EventBus subscribers, and then this activity is
        // rebuilt so its strings reload.
        if (requestCode == REQUEST_CODE_OPEN_LANGUAGES_SETTINGS && resultCode == RESULT_APP_LANGUAGE) {
            LanguageNotifyMain languageNotifyMain = new LanguageNotifyMain();
            EventBus.getDefault().post(languageNotifyMain);
            recreate();
        }
    }

    @Override
    public void commitProfile() {
        HPAccountManager.commit(_editor);
    }

    @Override
    public EditorProfile getEditor() {
        return _editor;
    }

    @Override
    public void onAccountLogout() {
        // Asks for confirmation first. Only the positive button runs the cleanup and logout, and
        // the negative button is given no listener here.
        Dialogs.showAlertDialog(this, null, ContextHelper.getString(R.string.logout_confirmation), getResources().getString(R.string.yes)
                , (di, i) -> {
                    // Any exception during cleanup or logout is logged, so the dialog callback
                    // does not throw.
                    try {
                        // 聊天界面缓存小悬浮框或解析框窗口
                        if (HPChatContextHelper.getInstance().getWindowHelper() != null) {
                            HPChatContextHelper.getInstance().getWindowHelper().clear();
                        }
                        if (HPChatContextHelper.getInstance().getDiceGameWindowHelper() != null) {
                            HPChatContextHelper.getInstance().getDiceGameWindowHelper().clear();
                        }

                        // 退出当前账号
                        IHPAccountEnvironment env = getEnvironment();
                        // Without an environment there is no account id, so the logout is skipped.
                        if (env != null) {
                            HPAccountManager.logout(env.getAccountID());
                        }
                    } catch (Exception err) {
                        LogWriter.e(err);
                    }

                }, null, null, getResources().getString(R.string.no), null
        );
    }

    @Override
    public void onOpenDevOptions() {
        startActivity(new IntentActivityHiddenSettings(this).getRealIntent());
    }

    /************************* Language Settings ************************/
    public static Intent createOpenLanguagesSettingsIntent(Context context) {
        // Each factory targets this activity and tags the intent through
        // ActivityUtils.addFragment. That call returns a Bundle, which some factories fill with
        // arguments for the chosen fragment.
        Intent intent = new Intent(context, ActivitySettings.class);
        ActivityUtils.addFragment(intent, "languages");
        return intent;
    }

    /************************* Block Settings ************************/
    public static Intent createOpenBlocksSettingsIntent(Context context) {
        Intent intent = new Intent(context, ActivitySettings.class);
        ActivityUtils.addFragment(intent, "block");
        return intent;
    }

    /******************************** Edit ********************************************/
    public static Intent createEditHelpSectionIntent(Activity activity) {
        Intent intent = new Intent(activity, ActivitySettings.class);
        ActivityUtils.addFragment(intent, "editProfile")
                .putString("Action", "action_edit_helps");
        return intent;
    }

    /**
     * Builds exactly the same intent as createOpenLanguagesSettingsIntent.
     */
    public static Intent createEditLanguagesIntent(Context context) {
        Intent intent = new Intent(context, ActivitySettings.class);
        ActivityUtils.addFragment(intent, "languages");
        return intent;
    }

    public static Intent createEditProfileIntent(Activity activity) {
        Intent intent = new Intent(activity, ActivitySettings.class);
        ActivityUtils.addFragment(intent, "editProfile");
        return intent;
    }

    /**************************** Profile Settings *************************************/
    public static Intent createOpenProfileIntent(Context context) {
        Intent intent = new Intent(context, ActivitySettings.class);
        ActivityUtils.addFragment(intent, "profile");
        return intent;
    }

    /******************************* Change Password *********************************/
    public static Intent createOpenChangePasswordIntent(Context context) {
        Intent intent = new Intent(context, ActivitySettings.class);
        ActivityUtils.addFragment(intent, "fragment_change_password");
        return intent;
    }

    public static Intent createOpenTrustConfirmationIntent(Context context) {
        Intent intent = new Intent(context, ActivitySettings.class);
        ActivityUtils.addFragment(intent, "fragment_trust_and_confirmation");
        return intent;
    }

    /******************************* VoIP Settings *********************************/
    public static Intent createOpenVoipSettingsIntent(Context context) {

        Intent intent = new Intent(context, ActivitySettings.class);
        ActivityUtils.addFragment(intent, "voip");
        return intent;
    }

    /***************** Notifications Settings ************************/
    public static Intent createOpenNotificationsSettingsIntent(Context context) {
        Intent intent = new Intent(context, ActivitySettings.class);
        ActivityUtils.addFragment(intent, "notifications");
        return intent;
    }

    /******************************** Other Settings ****************************/
    public static Intent createOtherSettingsIntent(Activity activity) {
        Intent intent = new Intent(activity, ActivitySettings.class);
        ActivityUtils.addFragment(intent, "others");
        return intent;
    }

    public static Intent createOpenLoadPhraseBooksIntent(Context context) {

        Intent intent = new Intent(context, ActivitySettings.class);
        ActivityUtils.addFragment(intent, "phrasebooks_audio_packs");
        return intent;
    }

    /****************************** Chat Settings ********************************/
    public static Intent createOpenChatSettingsIntent(Context context) {
        Intent intent = new Intent(context, ActivitySettings.class);
        // Two addFragment calls are chained, the second applied to what the first returns, so a
        // second key, "fragment_chat_settings", follows "chatSettings".
        ActivityUtils.addFragment(ActivityUtils.addFragment(intent, "chatSettings"), "fragment_chat_settings");
        return intent;
    }

    public static Intent createOpenAccountManagementSettingsIntent(Context context) {
        Intent intent = new Intent(context, ActivitySettings.class);
        ActivityUtils.addFragment(intent, "accountManagement");
        return intent;
    }

    public static Intent createOpenBlockedIntent(Context context) {
        Intent intent = new Intent(context, ActivitySettings.class);
        // Uses the same "chatSettings" first key as the chat settings intent, followed by
        // "fragment_archived_chats".
        ActivityUtils.addFragment(ActivityUtils.addFragment(intent, "chatSettings"), "fragment_archived_chats");
        return intent;
    }

    public static Intent createOpenLicenseIntent(Context context) {
        Intent intent = new Intent(context, ActivitySettings.class);
        // Chains "license_agreement" after "about" in the same way as the chat-settings chains.
        ActivityUtils.addFragment(ActivityUtils.addFragment(intent, "about"), "license_agreement");
        return intent;
    }

    public static Intent createOpenAboutSettingsIntent(Context context) {
        Intent intent = new Intent(context, ActivitySettings.class);
        ActivityUtils.addFragment(intent, "about");
        return intent;
    }

    public static Intent createOpenTransactionSettingsIntent(Context context) {
        Intent intent = new Intent(context, ActivitySettings.class);
        ActivityUtils.addFragment(intent, "transaction");
        return intent;
    }

    public static Intent createOpenSettingsIntent(Context context, boolean is_private, int trustPoint) {
        Intent intent = new Intent(context, ActivitySettings.class);
        Bundle out = ActivityUtils.addFragment(intent, "settings");
        // Privacy flag and trust points travel as arguments of the "settings" fragment.
        out.putBoolean("PersonalIsPrivacy", is_private);
        out.putInt("PersonalTrustPoints", trustPoint);
        return intent;
    }

    /**************************** Personal Center Settings *************************************/
    public static Intent createOpenPersonalProfileIntent(Context context) {
        Intent intent = new Intent(context, ActivitySettings.class);
        ActivityUtils.addFragment(intent, "personal_profile");
        return intent;
    }

    public static Intent createOpenPersonalEditIntent(Context context, ArrayList<UserSelfModule.SelfBean.UserImageListBean> userImageList, String nationality, int state) {
        Intent intent = new Intent(context, ActivitySettings.class);
        Bundle out = ActivityUtils.addFragment(intent, "personal_data_edit");
        // putSerializable stores the list as a Serializable, so every element must itself be
        // serializable or writing the bundle fails.
        out.putSerializable("PersonalUserImageList", userImageList);
        out.putString("PersonalUserNationality", nationality);
        // This "State" lives in the fragment's bundle, apart from the saved-instance "State" used
        // for _resultCode.
        out.putInt("State", state);
        return intent;
    }

    /**
     * 返回键先交给当前页面处理，未处理时按结果码返回
     */
    @Override
    public void onBackPressed() {
        FragmentTabsBase tab = getCurrentTab();
        // With no current tab, the default back behaviour runs alone.
        if (tab == null) {
            super.onBackPressed();
            return;
        }

        // A tab that reports it consumed the press stops everything here, including
        // finishWithResult.
        if (tab.onBackPressed()) {
            return;
        }

        // Example: on a fresh launch _resultCode is 0, so the activity finishes with 0. After a
        // language reload it finishes with 10. Only a restore without a saved value gives -1,
        // which skips this step.
        if (_resultCode != -1) {
            finishWithResult(_resultCode);
        }
        super.onBackPressed();
    }


}
