/*
 * Runs the app's main tabbed screen. It builds five bottom-bar tab buttons, switches tab fragments
 * through the base class's selectTab, and keeps icons, badges and the root background matched to
 * the visible tab. A LocationSuccessEvent starts a chain of popups in which each LiveData observer
 * or dialog callback issues the next request: app update, VIP sign-in, daily sign-in, then sign
 * confirmation or room guide, then the ad banner, then a live-recommendation event. Several of
 * these steps run at most once per user per day, gated by dates saved in SaveGlobalHelper.
 * EventBus subscribers handle account blocks, badge counts, tab requests and foreground changes,
 * and a main-thread Handler refreshes the token from AliOssUtils.getOssToken every 30 minutes
 * until onDestroy stops it.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daltador.alive.R;
import com.daltador.alive.common.apollo.ApolloHelper;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.entities.event.EnterBackgroundEvent;
import com.daltador.alive.common.entities.event.EnterForegroundEvent;
import com.daltador.alive.common.entities.event.LiveAuditEvent;
import com.daltador.alive.common.entities.event.LocationSuccessEvent;
import com.daltador.alive.common.entities.event.LoginFirstSuccessEvent;
import com.daltador.alive.common.entities.event.ReadyPopupCardEvent;
import com.daltador.alive.common.entities.event.RoomEnterEvent;
import com.daltador.alive.common.entities.event.SaveDataEvent;
import com.daltador.alive.common.entities.event.SignIsShowEvent;
import com.daltador.alive.common.entities.event.VipLevelEvent;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.Version;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.models.OnCloseFragmentListener;
import com.daltador.alive.common.retrofit.BlockEvent;
import com.daltador.alive.common.retrofit.FreezeEvent;
import com.daltador.alive.common.retrofit.NeedCerEvent;
import com.daltador.alive.common.retrofit.OverSpendingEvent;
import com.daltador.alive.common.retrofit.RetErrorReceiveEvent;
import com.daltador.alive.common.retrofit.TokenInvalidEvent;
import com.daltador.alive.common.retrofit.UpdateAccountEvent;
import com.daltador.alive.common.retrofit.module.AppUpdateModule;
import com.daltador.alive.common.retrofit.module.LiveOneModule;
import com.daltador.alive.common.retrofit.module.LoginModule;
import com.daltador.alive.common.retrofit.module.PopBannerModule;
import com.daltador.alive.common.retrofit.module.PurchaseResponseModule;
import com.daltador.alive.common.retrofit.module.SignModule;
import com.daltador.alive.common.retrofit.module.VipLevelBodyModel;
import com.daltador.alive.common.retrofit.module.VipSignStatusModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.event.BadgerCountEvent;
import com.daltador.alive.entities.event.MainTabSelectEvent;
import com.daltador.alive.entities.event.UpdateClubListEvent;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_classes.OTFMessageHandler;
import com.daltador.alive.help_classes.ObserverTwiceDelay;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_live.AssetDownUtils;
import com.daltador.alive.help_live.BlockLogoutUtils;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.PushConfig;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.help_live.UploadLocationHelper;
import com.daltador.alive.intents.IntentActivityHiddenSettings;
import com.daltador.alive.mvvm.AnchorTaskViewModel;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.TaskCenterViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.mvvm.VipContentViewModel;
import com.daltador.alive.servers.starters.ChatStarter;
import com.daltador.alive.servers.starters.ServerStarter;
import com.daltador.alive.servers.starters.ServerStarterContainer;
import com.daltador.alive.servers.starters.SessionStarter;
import com.daltador.alive.ui.custom.FullScreenProgress;
import com.daltador.alive.ui.custom.connection.ControlConnectionState;
import com.daltador.alive.ui.dialogs.DialogAdMain;
import com.daltador.alive.ui.dialogs.DialogAppUpdate;
import com.daltador.alive.ui.dialogs.DialogNeedCer;
import com.daltador.alive.ui.dialogs.DialogNewGuyGift;
import com.daltador.alive.ui.dialogs.DialogOverSpending;
import com.daltador.alive.ui.dialogs.DialogSign;
import com.daltador.alive.ui.dialogs.DialogSignConfirm;
import com.daltador.alive.ui.dialogs.DialogTipSureCancel;
import com.daltador.alive.ui.dialogs.DialogVipLevelTip;
import com.daltador.alive.ui.dialogs.DialogVipSign;
import com.daltador.alive.ui.fragments.FragmentLogList;
import com.daltador.alive.ui.fragments.FragmentSettingsBase;
import com.daltador.alive.ui.fragments.FragmentTabsBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterMain;
import com.daltador.alive.ui.personal_center.eventbus.LanguageNotifyMain;
import com.daltador.alive.utils.AliOssUtils;
import com.daltador.alive.utils.JumpUtils;
import com.daltador.chat.helpers.DateHelper;
import com.daltador.chat.helpers.LiveDownloadEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Overrides the base activity's lifecycle hooks and implements three callbacks: account-settings
 * actions, tab opening by other screens, and connection retry.
 */
public class MainActivity extends HPActivityBase implements
        FragmentSettingsBase.IAccountSettingsCallback,
        IMainActivityCallback,
        ControlConnectionState.IConnectionCallback {

    public final static String TAB_LIVES = "tabMainLives";
    public final static String TAB_PARTY = "tabMainParty";
    public final static String TAB_MOMENTS = "tabMainMoments";
    public final static String TAB_CHAT = "tabMainChat";
    public final static String TAB_SETTINGS = "tabMainSettings";
    public final static String TAB_DISCOVER = "tabDiscover";
    /**
     * Decides in onBackPressed whether a press on the home tab may finish the activity; it is
     * constructed with 3000 ms.
     */
    private final ObserverTwiceDelay _observerTwice = new ObserverTwiceDelay(3000);
    private View pnlRoot;
    /**
     * Keyed by TAB_* tag and filled only with the five tabs added in loadControls, so TAB_DISCOVER
     * has no entry.
     */
    private Map<String, TabDescriptor> _tabs;
    private IFullScreenProgress _progress;
    private FragmentLogList logView;
    private MainViewModel mainViewModel;
    private AnchorTaskViewModel model;
    private boolean isFirst = true;
    /**
     * Day value reported by DialogSign on success, kept so the follow-up DialogSignConfirm can be
     * built with it; it is reset to 0 when the sign dialog is cancelled.
     */
    private int day = 0;
    /**
     * Wall-clock time of the last EnterBackgroundEvent, or 0 when none is pending, in which case
     * the next foreground check treats the absence as long.
     */
    private long lastSystemTime;

    /**
     * A background absence longer than these 6000 ms triggers an IM login again when the app
     * returns to the foreground.
     */
    private final long BACKGROUND_WAIT_TIME_MS = 6 * 1000;

    @Override
    protected void onInitialize(Bundle bundle, IHPAccountEnvironment environment) {
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
        // Must come before loadControls, which looks up the tab views in this layout.
        setContentView(R.layout.activity_main);
        // Paired with unregister in onDestroy; every subscriber below runs on the main thread.
        EventBus.getDefault().register(this);
        // Must run before any ViewModelHelper.get call, including the one on the next-but-one line
        // and those in initObserver.
        ViewModelHelper.getInstance().initProvider(this);
        // AnchorTaskViewModel is scoped to this activity directly, unlike the other view models,
        // which come from ViewModelHelper.
        model = new ViewModelProvider(this).get(AnchorTaskViewModel.class);
        mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class);

        loadControls();
        CatalogsService.initCatalogs();
        // Only on a fresh start; when the activity is recreated with saved state, no default tab
        // is forced.
        if (bundle == null)
            if (!openTabByArguments(getIntent())) {
                // Fallback home tab: mainIndex 2 gives the live tab and any other value gives the
                // moments tab, the same rule getActiveTab uses.
                if (HPChatContextHelper.getInstance().mainIndex() == 2) {
                    selectTab(TAB_LIVES);
                } else {
                    selectTab(TAB_MOMENTS);
                }
            }

        // Observers use this activity as lifecycle owner, so their handlers run only while it is
        // at least started.
        initObserver();
        ApolloHelper.getInstance().requestConfig();
        PowerConfig.with(getBaseContext());
        model.initlistPower();
        model.initTask();
        // The result feeds the selfData observer, which stores the uid, family id and user role.
        mainViewModel.getSelf();
        requestNewGiftData();
        // An Action extra of 0 or more makes JumpUtils route to that target using the Result and
        // Title extras; a missing extra reads as -1 and is ignored.
        if (getIntent().getIntExtra("Action", -1) >= 0) {
            JumpUtils.jumpTo(getIntent().getIntExtra("Action", -1), getIntent().getStringExtra("Result"), getIntent().getStringExtra("Title"), getBaseContext());
        }
        // Starts the 30-minute token refresh loop; the runnable schedules itself again on each run
        // until onDestroy removes it.
        handler.postDelayed(taskRunnable, INTERVAL_MS); // 启动定时任务
    }

    /**
     * Wires every LiveData the popup chain uses. Each handler either shows a dialog whose callback
     * issues the next request or issues that request itself, so the order of popups follows these
     * callbacks and not a queue. Several handlers set their LiveData back to null after use,
     * because LiveData would otherwise hand the last value again to an observer that becomes
     * active, for example after recreate.
     */
    private void initObserver() {
        // 监听MainViewModel中的数据
        if (mainViewModel != null) {
            mainViewModel.selfData.observe(this, module -> {
                if (module != null) {
                    if (module.getSelf() != null) {
                        HPChatContextHelper.getInstance().setUid(module.getSelf().getUid());
                    }
                    // The family id is stored only when it is positive; a missing family or an id
                    // of 0 or less stores 0.
                    if (module.getSelf() != null && module.getSelf().getFamily() != null && module.getSelf().getFamily().getId() > 0) {
                        PowerConfig.getInstance().putFamilyId(module.getSelf().getFamily().getId());
                    } else {
                        PowerConfig.getInstance().putFamilyId(0);
                    }
                    PowerConfig.getInstance().putUserRole(module.getUser_role());
                }
            });

            mainViewModel.popBannerData.observe(this, module -> {
                // 处理广告数据
                if (module != null && module.getData() != null && !module.getData().isEmpty()) {
                    showAdMainDialog(module);
                } else {
                    requestLiveRecommend();
                }
            });

            // 观察更新信息数据
            mainViewModel.appUpdateData.observe(this, module -> {
                if (module != null) {
                    // 处理应用更新数据
                    showAppUpdateDialog(module);
                }
            });

            // 添加对新礼品数据的观察者
            mainViewModel.newGiftData.observe(this, module -> {
            });

            // 添加签到数据的观察者
            mainViewModel.signLiveData.observe(this, module -> {
                if (module != null) {
                    // 处理签到数据
                    if (module.getData() != null && module.getData().getSignInStatus() == 0) {
                        showSignDialog(module);
                    } else {
                        requestAdMainDialog();
                    }
                    //避免反复跳转
                    mainViewModel.signLiveData.setValue(null);
                }
            });

            // 添加home签到数据的观察者
            mainViewModel.signHomeLiveData.observe(this, module -> {
                if (module != null) {
                    // 处理签到数据
                    if (module.getData() != null && module.getData().getSignInStatus() == 0) {
                        // Tells listeners the home sign-in entry should show; the value 1 differs
                        // from the -1 that onSignIsShow acts on, so this post does not loop back
                        // into getSignData.
                        EventBus.getDefault().post(new SignIsShowEvent(1));
                    }
                    //避免反复跳转
                    mainViewModel.signHomeLiveData.setValue(null);
                }
            });

            // 签到之后二次弹窗
            mainViewModel.signConfirmLiveData.observe(this, module -> {
                if (module != null) {
                    // 处理签到数据
                    DialogSignConfirm dialog = (DialogSignConfirm) FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(), "dialog_sign_confirm");
                    if (dialog == null) {
                        // Built with the day saved when DialogSign reported success.
                        dialog = DialogSignConfirm.newInstance(module, day);
                        dialog.setObserver(new DialogSignConfirm.IObserver() {
                            @Override
                            public void onCancel() {
                                // Declining the confirmation continues with the room guide, or
                                // with the ad step when the guide is not due.
                                gotoRoomGuide();
                            }

                            @Override
                            public void onSetSuccess() {
                                // Success fetches a recommended live room, which arrives through
                                // recommendLiveData.
                                mainViewModel.getRecommendLive();
                            }
                        });
                        FragmentAddUtils.addFragmentDialogUnCheck(getSupportFragmentManager(), dialog, "dialog_sign_confirm");
                    }
                    //避免反复跳转
                    mainViewModel.signConfirmLiveData.setValue(null);
                }
            });

            // 首次进入直播间引导
            mainViewModel.recommendLiveData.observe(this, module -> {
                if (module != null) {
                    // 处理结果
                    LiveOneModule.InfoBean info = module.getInfo();
                    // Without room info nothing is opened, but the value is still cleared below.
                    if (info != null) {
                        // Opens the player with the stream URL, anchor uid and cover of the
                        // recommended room.
                        startActivityWithTransition(activity -> ActivityLivePlay.createIntent(MainActivity.this,info.getPlay_flv(), info.getUid(), info.getCover()));
                    }
                    //避免反复跳转
                    mainViewModel.recommendLiveData.setValue(null);
                }
            });
        }

        // Receives the result of the VIP sign step of the chain; only non-null values reach
        // showVipSignDialog.
        ViewModelHelper.getInstance().get(VipContentViewModel.class).vipSignMianData.observe(this, vipSignBean -> {
            if (vipSignBean != null) {
                showVipSignDialog(vipSignBean);
            }
        });

        TaskCenterViewModel model = ViewModelHelper.getInstance().get(TaskCenterViewModel.class);
        if (model != null) {
            model.redPointModule.observe(this, redPointModule -> {
                if (redPointModule != null) {
                    // The settings tab gets only a dot: messages is 0, so the number badge stays
                    // hidden and the dot follows getRedPoint.
                    applyTabBadges(TAB_SETTINGS, 0, redPointModule.getRedPoint());
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the running activity receives a new intent, only tab arguments are applied; the
        // Action jump in onInitialize is not repeated.
        openTabByArguments(intent);
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment account) {
        super.onResumeWithAccount(account);
        // Block and freeze flags are checked on every resume, so a user flagged while away is
        // logged out on return.
        if (HPChatContextHelper.getInstance().isBlock())
            BlockLogoutUtils.blockLogout(getEnvironment());
        if (HPChatContextHelper.getInstance().isFreeze())
            BlockLogoutUtils.freezeLogout(HPChatContextHelper.getInstance().getFreezeDay(), HPChatContextHelper.getInstance().getFreezeMsg(), getEnvironment());
        //登录首页的时候获取
        AliOssUtils.getOssToken(null, true);
        isFirst = false;
        // Reloads login info on each resume. Only on success is the task-center red point
        // requested, and the redPointModule observer turns that into the settings-tab dot.
        ViewModelHelper.getInstance().get(MainViewModel.class).getUserLoginInfo(new RequestCallback() {
            @Override
            public void onSuccessForSingle(Object value) {
                TaskCenterViewModel model = ViewModelHelper.getInstance().get(TaskCenterViewModel.class);
                if (model != null) {
                    model.getRedPoint();
                }
            }

            @Override
            public void onFailed(int errorCode) {

            }
        });
    }

    /**
     * tag must be one of the five keys added in loadControls, since other tags have no descriptor.
     * Both calls get the same count, so the number badge and the dot settle between them which one
     * shows.
     */
    private void applyTabBadges(String tag, int messages, boolean isDot) {
        _tabs.get(tag).setBadges(messages);
        _tabs.get(tag).setDots(messages, isDot);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Each tab layout must contain imgAva, txtBadge and viewDot, which TabDescriptor looks up;
     * every descriptor starts in the unselected state.
     */
    protected void loadControls() {
        // controls
        _tabs = new HashMap<>();
        _tabs.put(TAB_LIVES, new TabDescriptor(TAB_LIVES, findViewById(R.id.btnTabLives), R.drawable.ic_menu_live, R.drawable.ic_menu_live_active, R.color.lrp_white));
        _tabs.put(TAB_PARTY, new TabDescriptor(TAB_PARTY, findViewById(R.id.btnTabParty), R.drawable.ic_menu_party, R.drawable.ic_menu_party_active, R.color.lrp_white));
        _tabs.put(TAB_MOMENTS, new TabDescriptor(TAB_MOMENTS, findViewById(R.id.btnTabMoments), R.drawable.ic_menu_moments, R.drawable.ic_menu_moments_active, R.color.lrp_white));
        _tabs.put(TAB_CHAT, new TabDescriptor(TAB_CHAT, findViewById(R.id.btnTabChat), R.drawable.ic_menu_chat, R.drawable.ic_menu_chat_active, R.color.lrp_white));
        _tabs.put(TAB_SETTINGS, new TabDescriptor(TAB_SETTINGS, findViewById(R.id.btnTabSettings), R.drawable.ic_menu_me, R.drawable.ic_menu_me_active, R.color.lrp_white));

        // listeners
        View.OnClickListener listener = _navigationListener;
        // A click on any tab image goes to _navigationListener, which reads the fragment tag
        // stored on the image.
        for (TabDescriptor item : _tabs.values()) {
            item.Image.setOnClickListener(listener);
        }

        // This local variable shadows the logView field; the field stays null until the first
        // click creates the log fragment.
        TextView logView = findViewById(R.id.tvLog);
        logView.setVisibility(View.GONE);
        logView.setOnClickListener(_logListener);

        this.pnlRoot = findViewById(R.id.pnlRoot);
    }

    @Override
    public void onBackPressed() {
        // The visible tab fragment gets the back press first, and if it returns true nothing else
        // happens.
        FragmentTabsBase current = getCurrentTab();
        if (current.onBackPressed()) return;

        // Back from a tab other than the home tab chosen by getActiveTab switches to the home tab
        // instead of leaving.
        String activeTab = MainActivity.getActiveTab();
        if (!activeTab.equals(current.getTag())) {
            selectTab(activeTab);
            return;
        }


        // On the home tab, _observerTwice decides whether this press may finish the activity; when
        // it does not, a press-again toast is shown.
        if (_observerTwice.isCanExecute())
            super.onBackPressed();
        else
            ContextHelper.makeToast(this, ContextHelper.getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected IFullScreenProgress getProgress() {
        // Created on first use and reused for later calls.
        if (_progress == null) _progress = new FullScreenProgress(this);
        return _progress;
    }

    @Override
    protected void onTabSelected(FragmentTabsBase fragment) {
        super.onTabSelected(fragment);
        // Both selection and restore update the icons, so a recreated activity shows the correct
        // tab highlighted.
        updateTabsState(fragment);
    }

    @Override
    protected void onTabRestored(FragmentTabsBase fragment) {
        super.onTabRestored(fragment);
        updateTabsState(fragment);
    }

    /**
     * Only the descriptor whose tag matches shows its selected animation, and every other one goes
     * back to its static icon. A tag with no descriptor, such as TAB_DISCOVER, leaves all five
     * unselected.
     */
    private void updateTabsState(FragmentTabsBase fragment) {
        String tag = fragment.getTag();
        for (TabDescriptor descriptor : _tabs.values()) {
            if (descriptor.FragmentTag.equals(tag))
                descriptor.onSelect();
            else
                descriptor.onUnSelect();
        }
        // The party tab has its own root background; all other tabs share the default one.
        if (TAB_PARTY.equals(tag)) {
            pnlRoot.setBackgroundResource(R.drawable.background_live_party);
        } else {
            pnlRoot.setBackgroundResource(R.drawable.background);
        }
    }

    /**
     * Static so other code can get the home tab without an instance: mainIndex 2 gives TAB_LIVES
     * and any other value gives TAB_MOMENTS.
     */
    public static String getActiveTab() {
        if (HPChatContextHelper.getInstance().mainIndex() == 2) {
            return TAB_LIVES;
        } else {
            return TAB_MOMENTS;
        }
    }

    @Override
    public void openTabConversations(Bundle data) {
        selectTab(TAB_CHAT, data);
    }

    @Override
    public void openTabLives(Bundle data) {
        selectTab(TAB_LIVES, data);
    }

    @Override
    public void openTabMoment(Bundle data) {
        selectTab(TAB_MOMENTS, data);
    }

    @Override
    public void openTabSettings(Bundle data) {
        selectTab(TAB_SETTINGS, data);
    }

    @Override
    public void openTabDiscover(Bundle data) {
        selectTab(TAB_DISCOVER, data);
    }
    @Override
    public void onAccountLogout()
    {
        // Logout happens only after the user confirms; the negative button has no action.
        Dialogs.showAlertDialog(this,
                null,
                ContextHelper.getString(R.string.logout_confirmation),
                getResources().getString(R.string.yes),
                (dialog, which) ->
                {
                    try
                    {
                        // When there is no environment nothing is logged out; any exception from
                        // logout is reported to DataCollectHelper and does not escape the dialog
                        // callback.
                        IHPAccountEnvironment account = getEnvironment();
                        if (account != null) HPAccountManager.logout(account.getAccountID());
                    }
                    catch (Exception e)
                    {
                        DataCollectHelper.getInstance().logCatchError(e);
                    }
                },
                null,
                null,
                getResources().getString(R.string.no),
                null);
    }

    @Override
    public void onOpenDevOptions() {
        startActivity(new IntentActivityHiddenSettings(this).getRealIntent());
    }

    @Override
    protected ServerStarter createStarter() {
        // Services started for this screen: a session starter and a chat starter grouped in one
        // container, both bound to the current account environment.
        return new ServerStarterContainer(getEnvironment(),
                new SessionStarter(getEnvironment()),
                new ChatStarter(getEnvironment()));
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        return new TabFragmentAdapterMain(getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The activity is rebuilt only when both the request code and the result code are 10;
        // other results get only the base handling.
        if (requestCode == 10 && resultCode == 10) {
            recreate();
        }
    }

    @Override
    public void onClickRetry() {
        // Manual and automatic connection retries both restart the services built by
        // createStarter.
        startServices();
    }

    @Override
    public void onAutoRetry() {
        startServices();
    }

    /**
     * Builds an intent with no extras, so onInitialize performs no Action jump and uses tab
     * arguments or the home tab.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the flag set in onPostInitialize.
        HPChatContextHelper.getInstance().setHasMain(false);
        EventBus.getDefault().unregister(this);
        // Stops the token refresh loop; without this the main-thread handler would keep
        // rescheduling a runnable that refers to this activity.
        handler.removeCallbacks(taskRunnable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlock(BlockEvent event) {
        // A server-reported block leads to the same logout as the check in onResumeWithAccount.
        BlockLogoutUtils.blockLogout(getEnvironment());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreeze(FreezeEvent event) {
        BlockLogoutUtils.freezeLogout(event.getDay(), event.getMsg(), getEnvironment());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenInvalid(TokenInvalidEvent event) {
        HPChatContextHelper.getInstance().removeWindow();
        HPChatContextHelper.getInstance().setNeedShow(true);
        // Precondition: getAccount() and its profile are non-null when this event arrives.
        HPAccountManager.logout(getAccount().getProfile().getUserID());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateClubList(UpdateClubListEvent event) {
        // Only type 1 reloads the self data, and its observer then refreshes the stored family id
        // and role.
        if (event.getType() == 1) {
            mainViewModel.getSelf();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAccount(UpdateAccountEvent event) {
        // Copies nationality, birthday and gender into the local profile; a null birthday is
        // stored as an empty string.
        if (event.getModule() != null) {
            LoginModule module = event.getModule();
            EditorProfile editor = HPAccountManager.edit(getEnvironment());
            if (editor != null) {
                editor.setNationality(module.getSelf().getNationality());
                editor.setUserBirthday(module.getSelf().getBday() == null ? "" : module.getSelf().getBday());
                editor.setGender(module.getSelf().getGender());
                // Avatars are replaced only when the server list is non-empty, so an empty list
                // keeps the current ones; each new Avatar carries the image and zeros for its
                // other fields.
                if (module.getSelf().getUser_image_list() != null && !module.getSelf().getUser_image_list().isEmpty()) {
                    List<com.daltador.alive.help_classes.Avatar> avats = new ArrayList<>();
                    for (LoginModule.SelfBean.UserImageListBean item : module.getSelf().getUser_image_list()) {
                        com.daltador.alive.help_classes.Avatar avatar = new com.daltador.alive.help_classes.Avatar(item.getImage(), 0, 0, 0);
                        avats.add(avatar);
                    }
                    editor.setAvatars(avats);
                }
                HPAccountManager.applyLocal(editor);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveDate(SaveDataEvent event) {
        switch (event.getType()) {
            case 1:
                switch (event.getMessage().getElemType()) {
                }
                break;
            case 2:
                switch (event.getMessage().getElemType()) {
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRetErrorReceive(RetErrorReceiveEvent event) {
        switch (event.getRet()) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCerNeedEvent(NeedCerEvent event) {
        // The dialog goes onto whichever activity is in front, which may not be this one. If there
        // is no such activity, or it is not a FragmentActivity, nothing is shown, and the tag
        // lookup keeps at most one copy on screen.
        Activity activity = ContextHelper.getApplication().getCurrentActivity();
        if (activity != null && activity instanceof FragmentActivity) {
            FragmentActivity appCompatActivity = (FragmentActivity) activity;
            if (appCompatActivity.getSupportFragmentManager().findFragmentByTag("dialog_need_cer") != null) {
                return;
            }
            DialogNeedCer dialog = DialogNeedCer.newInstance();
            FragmentAddUtils.addFragmentDialogUnCheck(appCompatActivity.getSupportFragmentManager(), dialog, "dialog_need_cer");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOverSpendingEvent(OverSpendingEvent event) {
        // Uses the same single-copy pattern as onCerNeedEvent, with its own tag.
        Activity activity = ContextHelper.getApplication().getCurrentActivity();
        if (activity != null && activity instanceof FragmentActivity) {
            FragmentActivity appCompatActivity = (FragmentActivity) activity;
            if (appCompatActivity.getSupportFragmentManager().findFragmentByTag("dialog_over_spending") != null) {
                return;
            }
            DialogOverSpending dialog = DialogOverSpending.newInstance();
            FragmentAddUtils.addFragmentDialogUnCheck(appCompatActivity.getSupportFragmentManager(), dialog, "dialog_over_spending");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageNotify(LanguageNotifyMain event) {
        // Rebuilds the activity so its views and resources are loaded again; with saved state the
        // default tab is not forced again.
        recreate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBagderCountChange(BadgerCountEvent event) {
        // Only type 0 counts go to the chat tab. A count above 0 shows the number and hides the
        // dot: count 3 with the dot flag shows "3", and count 0 with the flag shows only the dot.
        if (event.getType() == 0) {
            applyTabBadges(TAB_CHAT, event.getCount(), event.isHasDot());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRcvAuditResult(LiveAuditEvent event) {
        // An audit result reloads the anchor task data.
        model.initTask();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSelect(MainTabSelectEvent event) {// 切换 tag
        // Lets any component switch tabs by posting a tag.
        selectTab(event.getTab());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitChatList(LoginFirstSuccessEvent event) {


        // Selects the chat tab once, then goes back to the tab that was showing; when no tab was
        // current, chat stays selected.
        String tag = getCurrentFragmentTag();
        selectTab(MainActivity.TAB_CHAT);
        if (tag != null) {
            selectTab(tag);
        }

        // 初始化oss token
        AliOssUtils.initToken();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipLevelHoist(VipLevelEvent event) {// 等级提升
        // Without a level body nothing is shown.
        VipLevelBodyModel vipLevelBodyModel = event.getVipLevelBodyModel();
        if (vipLevelBodyModel == null) {
            return;
        }
        // Shown on the foreground activity; a null activity skips the dialog.
        FragmentActivity activity = (FragmentActivity) ContextHelper.getApplication().getCurrentActivity();
        if (activity == null) {
            return;
        }
        DialogVipLevelTip dialog = DialogVipLevelTip.newInstance(vipLevelBodyModel.getVip());
        FragmentAddUtils.addFragmentDialog(activity.getSupportFragmentManager(), dialog, "dialog_vip_level_tip");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveDownloadResult(LiveDownloadEvent event) {
        AssetDownUtils.giftResource(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationSuccess(LocationSuccessEvent event) {
        // A location result starts the popup chain at the app-update check, using the current user
        // id.
        requestEnterPopupData(getAccount().getProfile().getUserID());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomEnterEvent(RoomEnterEvent event) {
        enterLiveRoom(event.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCommonTipEvent(CommonTipEvent event) {
        // Simple tip dialog whose confirm listener is an empty action.
        DialogTipSureCancel dialog = DialogTipSureCancel.newInstanceSimpleTips(event.getData());
        dialog.setConfirmClickListener(() -> {
        });
        FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), dialog, "dialog_tip_sure_cancel");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignIsShow(SignIsShowEvent event) {
        // Only -1 requests sign data; the value 1 posted by the home sign observer is ignored
        // here.
        if (event.getData() == -1) {
            mainViewModel.getSignData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterForeground(EnterForegroundEvent event) {
        LogUtils.d("IMHelp", "onEnterForeground");
        // Example: going to the background at time T and returning at T+4000 ms keeps the IM
        // session, while returning at T+7000 ms logs in again. When lastSystemTime is 0 the
        // difference is always far above 6000, so the login runs.
        if (System.currentTimeMillis() - lastSystemTime > BACKGROUND_WAIT_TIME_MS) {
            String appUserId = IMHelp.getInstance().getUserId();
            // The IM user id is replaced by the account user id when it is empty or is the text
            // "0" or "null".
            if (TextUtils.isEmpty(appUserId) || appUserId.equals("0") || appUserId.equals("null")) {
                appUserId = getAccount().getProfile().getUserID();
            }
            IMHelp.getInstance().yunLogin(appUserId);
        }
        // Reset so a later foreground event with no background event in between counts as a long
        // absence.
        lastSystemTime = 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterBackground(EnterBackgroundEvent event) {
        LogUtils.d("IMHelp", "onEnterBackground");
        lastSystemTime = System.currentTimeMillis();
    }

    @Override
    protected void onPostInitialize() {
        // The notification prompt runs before the other startup work in this method.
        askNotificationPermission();
        String userId = getAccount().getProfile().getUserID();
        // Marks that a main screen exists; onDestroy clears it.
        HPChatContextHelper.getInstance().setHasMain(true);
        // A pending link id above 0 opens that club once; resetting it to 0 stops later calls from
        // opening it again.
        if (HPChatContextHelper.getInstance().getAppLinkId() > 0) {
            startActivity(ActivityClubDetailInfo.createIntent(this, HPChatContextHelper.getInstance().getAppLinkId(), ""));
            HPChatContextHelper.getInstance().setAppLinkId(0);
        }
        UploadLocationHelper.getInstance().uploadLocation(this, userId);
        if (OTFMessageHandler.INSTANCE.hasOtf()) {
            MainActivity activity = this;
            // Delayed by 2000 ms on the current thread's looper. The finishing check keeps the
            // message off an activity that is closing, and errors are reported instead of thrown.
            new Handler().postDelayed(() -> {
                try {
                    if (!activity.isFinishing()) {
                        OTFMessageHandler.INSTANCE.showNextOTFMessage(activity);
                    }
                } catch (Exception e) {
                    DataCollectHelper.getInstance().logCatchError(e);
                }
            }, 2000);
        }
    }

    private void askNotificationPermission() {
        // Nothing is asked until the PushConfig counter exceeds 2.
        if (PushConfig.getInstance().getNumber() > 2) {
            // Above UPSIDE_DOWN_CAKE (API 34), a missing permission only leads to a tip that opens
            // the app's notification settings. On API 33 and 34 the runtime permission is
            // requested directly and its result is ignored; below 33 nothing happens.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                if (!ContextHelper.getApplication().getPermissionExecutor().isPermissionGranted(EPermission.POST_NOTIFICATIONS)) {
                    DialogTipSureCancel dialog = DialogTipSureCancel.newInstance(((ContextHelper.getString(R.string.notification_tip))),
                            ((ContextHelper.getString(R.string.notification_go))));
                    dialog.setConfirmClickListener(() -> {
                        Intent intent = new Intent();
                        // Standard settings action and package extra that open this app's
                        // notification settings page.
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                        startActivity(intent);
                    });
                    FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), dialog, "dialog_tip_sure_cancel");
                }
            } else {
                if (Build.VERSION.SDK_INT >= 33) {
                    ContextHelper.getApplication().getPermissionExecutor()
                            .checkPermission(this, EPermission.POST_NOTIFICATIONS, (p, g, f) -> {
                            });
                }
            }
        }
    }

    /**
     * Shows the new-user gift at most once per install, gated by the ShowNewGuyGift preference.
     * When the dialog is added, the ad step follows only if its observer reports success; on every
     * other path the method goes on to the ad step itself.
     */
    public void showNewGuyGift(PurchaseResponseModule module) {
        // Requires a successful response, buy state 0 and a non-zero countdown.
        if (module.isSuccess() && module.getData().getBuyState() == 0 && module.getData().getCountdown() != 0) {
            SharedPreferences sharedPreferences = ContextHelper.getSharedPreferences();
            int add = sharedPreferences.getInt("ShowNewGuyGift", 0);
            if (add == 0) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // The flag is written before the dialog is added, so the gift counts as shown even
                // when a dialog with this tag already exists and no new one is added.
                edit.putInt("ShowNewGuyGift", 1);
                edit.apply();
                DialogNewGuyGift dialog = (DialogNewGuyGift) FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(), "dialog_new_guy_gift");
                if (dialog == null) {
                    dialog = DialogNewGuyGift.newInstance(module.getData(), -1);
                    dialog.setObserver(isSuccess -> {
                        if (isSuccess) {
                            requestAdMainDialog();
                        }
                    });
                    FragmentAddUtils.addFragmentDialogUnCheck(getSupportFragmentManager(), dialog, "dialog_new_guy_gift");
                    return;
                }
            }
        }
        requestAdMainDialog();
    }

    /**
     * Reuses a DialogSign already on screen if one exists; otherwise it adds one whose callbacks
     * either sign in with the chosen day or reset the day and go to the room guide.
     */
    private void showSignDialog(SignModule module) {
        DialogSign dialog = (DialogSign) FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(), "dialog_sign");
        if (dialog == null) {
            dialog = DialogSign.newInstance(module);
            dialog.setObserver(new DialogSign.IObserver() {
                @Override
                public void onSetSuccess(int day) {
                    // Kept for DialogSignConfirm, which the signConfirmLiveData observer builds
                    // with this value.
                    MainActivity.this.day = day;
                    mainViewModel.signIn();
                }

                @Override
                public void onCancel() {
                    MainActivity.this.day = 0;
                    gotoRoomGuide();

                }
            });
            FragmentAddUtils.addFragmentDialogUnCheck(getSupportFragmentManager(), dialog, "dialog_sign");
        }
    }

    /**
     * Shows the ad dialog at most once on screen; when it reports success the chain ends with the
     * live recommendation.
     */
    private void showAdMainDialog(PopBannerModule module) {
        if (module.getData() != null && !module.getData().isEmpty()) {
            DialogAdMain dialog = (DialogAdMain) FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(), "dialog_ad_main");
            if (dialog == null) {
                dialog = DialogAdMain.newInstance();
                dialog.setObserver(isSuccess -> {
                    if (isSuccess) {
                        requestLiveRecommend();
                    }
                });
                FragmentAddUtils.addFragmentDialogUnCheck(getSupportFragmentManager(), dialog, "dialog_ad_main");
            }
        }
    }

    /**
     * Shows the update dialog when the server marks status 1 or its version differs from the
     * stored store_version, and the installed version is lower. Example: installed 1.2.0, server
     * 1.3.0, stored 1.3.0: status 1 shows the dialog and status 0 skips it.
     */
    private void showAppUpdateDialog(AppUpdateModule module) {
        if (module.getData() != null) {
            String storeVersion = SaveGlobalHelper.getInstance().get("store_version", "");
            String nextVersion = module.getData().getVersion();
            if (module.getData().getStatus() == 1 || !storeVersion.equals(nextVersion)) {
                try {
                    // A Version.parse failure lands in the catch, and the chain continues with the
                    // VIP sign data.
                    if (Version.parse(My.Application.getVersion()).compareTo(Version.parse(nextVersion)) < 0) {
                        DialogAppUpdate dialog = (DialogAppUpdate) FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(), "dialog_app_update");
                        if (dialog == null) {
                            dialog = DialogAppUpdate.newInstance();
                            // Whatever the dialog reports, the chain continues with the VIP sign
                            // step.
                            dialog.setObserver(isSuccess -> {
                                requestVipSignData();
                            });
                            FragmentAddUtils.addFragmentDialogUnCheck(getSupportFragmentManager(), dialog, "dialog_app_update");
                            // Returning here makes the VIP step wait for the dialog callback.
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DataCollectHelper.getInstance().logCatchError(e);
                }
            }
        }
        requestVipSignData();
    }

    private void showVipSignDialog(VipSignStatusModule.DataBean bean) {

        // Status 0 shows the VIP sign dialog, whose callback continues the chain; any other status
        // continues at once.
        if (bean.getStatus() == 0) {
            DialogVipSign dialog = (DialogVipSign) FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(), "DialogVipSign");
            if (dialog == null) {
                dialog = DialogVipSign.newInstance();
                dialog.setObserver(isSuccess -> {
                    requestSignMainDialog();
                });
                FragmentAddUtils.addFragmentDialogUnCheck(getSupportFragmentManager(), dialog, "DialogVipSign");
            }
        } else {
            requestSignMainDialog();
        }
    }

    // 读取版本信息
    private void requestEnterPopupData(String uid) {
        // With no account profile the whole chain stops here.
        if (getAccount() == null || getAccount().getProfile() == null) {
            return;
        }
        mainViewModel.getAppUpdateData(uid);
    }

    //vip签到
    private void requestVipSignData() {
        VipContentViewModel vipContentViewModel = ViewModelHelper.getInstance().get(VipContentViewModel.class);
        vipContentViewModel.getMainVipSignStatus();
    }

    private void requestSignData() {
        mainViewModel.getSignData();
    }


    private void requestNewGiftData() {
        mainViewModel.newGuyGift(getAccount().getProfile().getUserID());
    }

    /**
     * Runs once per user per day by comparing the stored value of uid + "_main_ad" with
     * DateHelper.getDate(); the date is written as soon as the banner request is issued. On a
     * later call the same day the ad is skipped and the live recommendation runs.
     */
    private void requestAdMainDialog() {
        String uid = getAccount().getProfile().getUserID();
        String adUrl = SaveGlobalHelper.getInstance().get(uid + "_main_ad", "");
        String nowData = DateHelper.getDate();
        if (!adUrl.equals(nowData)) {
            mainViewModel.getPopBannerData(uid);
            SaveGlobalHelper.getInstance().put(getAccount().getProfile().getUserID() + "_main_ad", nowData);
        } else {
            requestLiveRecommend();
        }
    }

    /**
     * Same per-day gate with key uid + "_main_sign": the first call of the day fetches sign data
     * for the sign dialog, and later calls only refresh the home sign entry and move on to the ad
     * step.
     */
    private void requestSignMainDialog() {
        String uid = getAccount().getProfile().getUserID();
        String signDialog = SaveGlobalHelper.getInstance().get(uid + "_main_sign", "");
        String nowData = DateHelper.getDate();
        if (!signDialog.equals(nowData)) {
            requestSignData();
            SaveGlobalHelper.getInstance().put(getAccount().getProfile().getUserID() + "_main_sign", nowData);
        } else {
            mainViewModel.getHomeShowSignData();
            requestAdMainDialog();
        }
    }


    /**
     * Last step of the chain: the first call of the day posts a ReadyPopupCardEvent with value 2,
     * and later calls that day do nothing.
     */
    private void requestLiveRecommend() {
        String uid = getAccount().getProfile().getUserID();
        String liveRecommend = SaveGlobalHelper.getInstance().get(uid + "_main_live_recommend", "");
        String nowData = DateHelper.getDate();
        if (!liveRecommend.equals(nowData)) {
            EventBus.getDefault().post(new ReadyPopupCardEvent(2));
            SaveGlobalHelper.getInstance().put(getAccount().getProfile().getUserID() + "_main_live_recommend", nowData);
        }
    }


    /**
     * Opens the player for a list item with both boolean flags false and the item's play state.
     */
    public void enterLiveRoom(LiveListData data) {
        String livePath = data.getPlay_flv();
        int uid = data.getUid();
        String livePic = data.getCover();
        boolean is_play = data.isIs_play();
        startActivityWithTransition(activity -> ActivityLivePlay.createIntent(MainActivity.this, livePath, uid, livePic,false,false,is_play));
    }

    /**
     * Returns true only when ChannelUtil.isGoogle() is true and only the first time, since the
     * flag is saved before returning; every later call returns false.
     */
    private boolean checkGotoRoom() {
        if (!ChannelUtil.isGoogle()) {
            return false;
        }
        if (SaveGlobalHelper.getInstance().getBoolean(GlobalDef.KEY_GOTO_ROOM_GUIDE, false)) {
            return false;
        }
        SaveGlobalHelper.getInstance().putBoolean(GlobalDef.KEY_GOTO_ROOM_GUIDE, true);
        return true;
    }

    /**
     * The first eligible call fetches a recommended room; otherwise the chain continues at the ad
     * step.
     */
    public void gotoRoomGuide() {
        if (checkGotoRoom()) {
            mainViewModel.getRecommendLive();
        } else {
            requestAdMainDialog();
        }
    }

    /**
     * Holds one bottom-bar button: its fragment tag, icon view, badge text, dot view and the
     * static and selected icon resources.
     */
    private static class TabDescriptor {

        final String FragmentTag;
        final ImageView Image;
        final ControlTextView Badges;
        final View Dots;
        final int ResourceId;
        final int SelectedResourceId;
        final int NBarColor;

        TabDescriptor(String fragmentTag, View layout, int resourceID, int selectedResourceID, int barColor) {
            FragmentTag = fragmentTag;
            Image = layout.findViewById(R.id.imgAva);
            Badges = layout.findViewById(R.id.txtBadge);
            Dots = layout.findViewById(R.id.viewDot);
            // The tag stored on the icon is what _navigationListener passes to selectTab.
            Image.setTag(fragmentTag);
            ResourceId = resourceID;
            SelectedResourceId = selectedResourceID;
            NBarColor = ContextHelper.getColor(barColor);
            onUnSelect();
        }

        /**
         * Hidden for a count of 0 or less; the text is set either way.
         */
        void setBadges(int count) {
            Badges.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            Badges.setText(String.valueOf(count));
        }

        /**
         * Shown only when isDot is set and the count is 0, so the number badge takes precedence.
         */
        void setDots(int count, boolean isDot) {
            Dots.setVisibility(isDot && count == 0 ? View.VISIBLE : View.GONE);
        }

        /**
         * Loads the selected icon with a circle crop applied to plain bitmaps and to animated WebP
         * frames, showing the static icon as placeholder while loading. Skipping the memory cache
         * makes each selection decode a fresh drawable.
         */
        void onSelect() {
            CircleCrop circleCrop = new CircleCrop();
            WebpDrawableTransformation webpDrawableTransformation = new WebpDrawableTransformation(circleCrop);

            Glide.with(Image)
                    .load(SelectedResourceId)
                    .placeholder(ResourceId)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target
                                , DataSource dataSource, boolean isFirstResource) {
                            // Plays the animation once; the cast requires the selected resource to
                            // decode as an animated WebP.
                            setLoopCount((WebpDrawable) resource, 1);
                            // Returning false lets Glide set the drawable on the target itself.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target
                                , boolean isFirstResource) {
                            return false;
                        }
                    })
                    .optionalTransform(circleCrop)
                    .optionalTransform(WebpDrawable.class, webpDrawableTransformation)
                    .skipMemoryCache(true)
                    .into(Image);
        }

        private void setLoopCount(WebpDrawable webpDrawable, int loopCount) {
            webpDrawable.setLoopCount(loopCount);
        }

        void onUnSelect() {
            // Cancels any pending selected-icon load first, so it cannot replace the static icon
            // when it finishes later.
            Glide.with(Image).clear(Image);
            Image.setImageResource(ResourceId);
        }
    }

    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            });

    private View.OnClickListener _navigationListener = view -> selectTab((String) view.getTag());

    private final View.OnClickListener _logListener = view -> {
        // The log fragment is created once and reused; later clicks only refresh its list.
        if (this.logView == null) {
            this.logView = new FragmentLogList(new OnCloseFragmentListener() {
                @Override
                public void onClose() {
                    // Closing hides the fragment instead of removing it, so the next click can
                    // show it again.
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.hide(MainActivity.this.logView);
                    transaction.commit();
                }
            });
        } else {
            this.logView.refreshList();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Placed in flLog under the tag "log", then made visible in case an earlier close hid it.
        transaction.replace(R.id.flLog, this.logView, "log");
        transaction.show(this.logView);
        transaction.commit();
    };

    /**
     * 30 * 60 * 1000 = 1,800,000 ms between token refreshes.
     */
    private final long INTERVAL_MS = 30 * 60 * 1000; // 30分钟
    /**
     * Bound to the main looper, so taskRunnable runs on the UI thread.
     */
    private Handler handler = new android.os.Handler(Looper.getMainLooper());

    /**
     * 定时刷新 oss token。
     */
    private final Runnable taskRunnable = new Runnable() {
        @Override
        public void run() {
            // 定时执行的代码
            AliOssUtils.getOssToken(null, true);

            // 延时再次执行任务
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    @Override
    public void onConnectionLossChanged(boolean isConnectionLoss) {

    }
}
