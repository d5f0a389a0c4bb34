/*
 * Runs the live home screen: initControls wires the buttons and creates a HomeLivePresenter, and
 * init then asks that presenter to load the tag list that initTag turns into a ViewPager2 with
 * styled tabs, or into a visible reload view on failure. The go-live button passes a cooldown, a
 * login and network check, an account check and a chain of permission requests before calling the
 * presenter's familyCheck, whose answers return through checkFamily, checkClub and checkLive.
 * EventBus events and the shared MainViewModel's new-gift data drive the sign-in and new-user gift
 * entries. A Handler timer, armed by readyPopupCard once both readiness flags are set, may request
 * a recommended live card 15 seconds later.
 */
package com.daltador.alive.ui.fragments.live;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.HomeLivePagerAdapter;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.event.NewGuyShowEvent;
import com.daltador.alive.common.entities.event.RechargeSuccessEvent;
import com.daltador.alive.common.entities.event.SignIsShowEvent;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.HomeTagModule;
import com.daltador.alive.common.retrofit.module.LiveCheckModule;
import com.daltador.alive.common.retrofit.module.LiveOneModule;
import com.daltador.alive.common.retrofit.module.PurchaseResponseModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.HPAuthHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.HomeLiveContract;
import com.daltador.alive.mvp.presenter.HomeLivePresenter;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.ActivityAddClub;
import com.daltador.alive.ui.activities.ActivityChooseEdit;
import com.daltador.alive.ui.activities.ActivityLivePush;
import com.daltador.alive.ui.activities.ActivityRank;
import com.daltador.alive.ui.activities.ActivityRating;
import com.daltador.alive.ui.activities.ActivityUserFind;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogNewGuyGift;
import com.daltador.alive.ui.dialogs.DialogRecommendLiveCard;
import com.daltador.alive.ui.dialogs.DialogSetAddressDebug;
import com.daltador.alive.ui.view.live.FirstTopUpNewView;
import com.daltador.alive.utils.NetErrorViewUtils;
import com.daltador.alive.utils.NetworkUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName FragmentLiveCenter
 */
public class FragmentLiveCenter extends HPLifecycleFragment implements HomeLiveContract.View, View.OnClickListener {

    private TabLayout _tabLayout;
    private ViewPager2 _viewPager;

    /**
     * Replaced by a new mediator each time initTag receives a successful tag list, for example
     * after the reload action loads the tags again.
     */
    private TabLayoutMediator _tabMediator;

    private Button _enterLivePush;
    private FirstTopUpNewView _enterNewGuyGift;
    private View _viewRank;
    private FrameLayout _viewSign;
    private View _viewAction;

    private View _viewReload;

    /**
     * Filled only by setPresenter; init, the reload action and the end of the go-live permission
     * chain all call through it, so it must be set before any of them run.
     */
    private HomeLiveContract.Presenter _presenter;
    private View _viewSearch;
    MainViewModel mainViewModel;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * the delayed popup check runs there.
     */
    private Handler timedownHandler = new Handler();
    /**
     * Set by readyPopupCard(1) and never cleared in this class, so once both flags are true, every
     * later readyPopupCard call schedules the check again.
     */
    private boolean isFirstRequest = false;
    private boolean isPopupReady = false;
    /**
     * Kept as one instance so postDelayed and every removeCallbacks call refer to the same
     * runnable; assigned in initControls.
     */
    private Runnable runnable;

    /**
     * 布局资源id
     *
     * @return 布局资源id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_center;
    }

    /**
     * 初始化直播界面控件
     *
     * @param view ui
     */
    @Override
    protected void initControls(View view) {
        _viewPager = view.findViewById(R.id.viewpager);
        _tabLayout = view.findViewById(R.id.tabs);
        _enterLivePush = view.findViewById(R.id.btnEnterLivePush);
        _enterNewGuyGift = view.findViewById(R.id.btnNewGuyGift);
        _viewReload = view.findViewById(R.id.viewReload);
        _viewSearch = view.findViewById(R.id.llSearch);
        // The retry view is looked up inside the reload container, not the fragment root.
        _viewAction = _viewReload.findViewById(R.id.viewAction);
        _viewRank = view.findViewById(R.id.ivRank);
        _viewSign = view.findViewById(R.id.ivSign);
        _enterLivePush.setOnClickListener(this);
        _viewAction.setOnClickListener(this);
        _viewSearch.setOnClickListener(this);
        _viewRank.setOnClickListener(this);
        _enterNewGuyGift.setOnClickListener(this);
        _viewSign.setOnClickListener(this);
        // Only makes the rank entry visible; the presenter may call it again through the view
        // contract.
        updateRank();
        // The instance is not stored here; _presenter is filled only when setPresenter is called
        // with it.
        new HomeLivePresenter(getAccount(), this);

        // Must be fetched before init runs initObserver, which skips observing while this is null,
        // and before showNewGuyGift, which hides the gift entry when it is null.
        mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class, this);
        _tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                // Styling applies only when the tab's custom view is itself a TextView; a custom
                // view that only contains one is left as it is. Selected tabs get size 21,
                // unselected tabs size 16.
                if (customView != null && customView instanceof TextView) {
                    TextView textView = (TextView) customView;
                    textView.setTextSize(21);
                    textView.setTextColor(Color.parseColor("#333333"));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null && customView instanceof TextView) {
                    TextView textView = (TextView) customView;
                    textView.setTextSize(16);
                    textView.setTextColor(Color.parseColor("#8B8DBE"));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Stored so the same reference can be posted and removed later.
        runnable = this::checkPopupRecommend;
        // Records the homepage analytics event each time the controls are built.
        AdjustUtils.trackEvent(AdjustUtils.enter_homepage);
    }

    private boolean onDebugAddressLongClick(View v) {
        DialogSetAddressDebug dialog = FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_set_address_debug");
        if (dialog == null) {
            dialog = DialogSetAddressDebug.newInstance();
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_set_address_debug");
        }
        return false;
    }

    /**
     * 获取实例
     *
     * @return FragmentLiveCenter
     */
    public static FragmentLiveCenter newInstance() {
        // The bundle is empty; the fragment needs no arguments.
        Bundle args = new Bundle();
        FragmentLiveCenter fragment = new FragmentLiveCenter();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 设置presenter
     *
     * @param presenter that
     */
    @Override
    public void setPresenter(HomeLiveContract.Presenter presenter) {
        _presenter = presenter;
        // Registering the presenter as a lifecycle observer lets it follow this fragment's
        // lifecycle without further calls from here.
        getLifecycle().addObserver(_presenter);

    }

    /**
     * 初始化页面
     *
     * @param fromService BaseModule
     */
    @Override
    public <T extends BaseModule> void initTag(T fromService) {
        // Any unsuccessful response shows the reload view through onError instead of building
        // pages.
        if (HttpStatusHelp.isSuccess(fromService)) {
            _viewReload.setVisibility(View.GONE);
            // The cast relies on the tag request's success response being a HomeTagModule.
            HomeTagModule homeTagModule = (HomeTagModule) fromService;
            HomeLivePagerAdapter adapter = new HomeLivePagerAdapter(this, homeTagModule.getList());

            _viewPager.setAdapter(adapter);
            // ViewPager2 rejects an offscreen limit of 0, so an empty tag list still gets 1; with
            // 4 tags, all 4 pages stay alive.
            _viewPager.setOffscreenPageLimit(Math.max(1, adapter.getItemCount()));

            // The custom tab view is inflated only when the tab has none, so later calls reuse it
            // and just reset the title from the adapter.
            _tabMediator = new TabLayoutMediator(_tabLayout, _viewPager, (tab, position) -> {
                View customView = tab.getCustomView();
                if (customView == null) {
                    customView = LayoutInflater.from(getContext()).inflate(R.layout.layout_big_tab_text, null);
                    tab.setCustomView(customView);
                }
                TextView textView = customView.findViewById(R.id.tabTextView);
                textView.setText(adapter.getTitle(position));
            });
            // Attaching creates one tab per adapter page and keeps tabs and pages in sync.
            _tabMediator.attach();

            // No break, so the last default tag wins: flags at indexes 1 and 3 end on page 3, and
            // with no flag the pager stays on page 0.
            for (int i = 0; i < homeTagModule.getList().size(); i++) {
                if (homeTagModule.getList().get(i).isIs_default()) {
                    _viewPager.setCurrentItem(i);
                }
            }
        } else {
            onError();
        }
    }

    /**
     * check live
     *
     * @param fromService BaseModule
     */
    @Override
    public <T extends BaseModule> void checkLive(T fromService) {
        if (HttpStatusHelp.isSuccess(fromService)) {
            LiveCheckModule module = (LiveCheckModule) fromService;
            // A successful response with no check data launches nothing.
            if (module.getCheck() == null) {
                return;
            }
            // The setting is stored before ActivityLivePush starts, so the setting is in place
            // when that screen opens.
            ShareSettingHelper.getInstance().setSetting(module.getSetting());
            startActivity(
                    ActivityLivePush.createIntent(
                            getContext(),
                            module.getCheck().isIs_first(),
                            module.getCheck().isIs_china(),
                            module.getCheck().isIs_certification(),
                            module.getCheck().isIs_face(),
                            module.getSelf().getCertification() == null ? 0 : module.getSelf().getCertification().getStatus(),
                            module.getSelf().getSetting().getLive_quality(),
                            module.getCheck().getLang_count(),
                            module.getCheck().getLiveTitle(),
                            module.getCheck().getLiveCover(),
                            module.getCheck().getCoverState(),
                            false
                    )
            );
        }
    }

    @Override
    public <T extends BaseModule> void checkFamily(int module, String family_name, int family_id, int family_apply_id) {
        // The intent is built from the host activity inside the callback and carries the family
        // values unchanged.
        startActivityWithTransition((activity) -> ActivityAddClub.createIntent(activity, module, family_name, family_id, family_apply_id));
    }

    /**
     * check club
     *
     * @param familyId         int
     * @param anchorVerifyFlag int
     */
    @Override
    public <T extends BaseModule> void checkClub(int familyId, int anchorVerifyFlag) {
        startActivityWithTransition((activity) -> ActivityRating.createIntent(activity, familyId, anchorVerifyFlag));
    }

    @Override
    public void errorTip() {
        ContextHelper.showToast(R.string.livestreamed, Toast.LENGTH_LONG);
    }

    /**
     * 更新排行榜入口
     */
    @Override
    public void updateRank() {
        _viewRank.setVisibility(View.VISIBLE);
    }

    /**
     * 是否显示进度
     *
     * @param isShow 是否
     */
    @Override
    public void showFullProgress(boolean isShow) {
        progress(isShow);
    }

    /**
     * 错误时
     */
    @Override
    public void onError() {
        _viewReload.setVisibility(View.VISIBLE);
    }

    /**
     * 点击事件集中
     *
     * @param v view
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();

        if (id == R.id.btnEnterLivePush) {
            // A true result from the 1000 ms cooldown check on this button id drops the click, so
            // fast repeated taps start the flow only once.
            if (CheckDoubleClickUtil.getInstance().checkCd(R.id.btnEnterLivePush, 1000)) {
                return;
            }
            // Both an IM login and a network connection are required; either missing shows the
            // same no-connection toast.
            if (!IMHelp.getInstance().isLogin() || !NetworkUtils.isNetworkAvailable(requireContext())) {
                ContextHelper.showToast(R.string.no_internet_connection, Toast.LENGTH_LONG);
                return;
            }
            if (getActivity() != null) {
                // Only a result of 0 goes on to the permission requests; any other value is handed
                // to ActivityChooseEdit as is.
                int res = HPAuthHelper.checkLivePush(getAccount());
                if (res == 0) {

                    // request camera, microphone, storage (and bluetooth on Android 12+) in turn
                    ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.CAMERA, (permission, status, isAllow) -> {
                        // Each step continues only if the callback names the expected permission
                        // and reports a true status; a false status at any step ends the chain
                        // without a message or presenter call.
                        if (permission == EPermission.CAMERA && status) {
                            ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.RECORD_AUDIO, (permission1, status1, isDontShow) -> {
                                if (permission1 == EPermission.RECORD_AUDIO && status1) {
                                    ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.STORAGE, (permission2, status2, isBlock) -> {
                                        if (permission2 == EPermission.STORAGE && status2) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                                ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.BLUETOOTH_CONNECT, (permission3, status3, isBlock3) -> {
                                                    if (permission3 == EPermission.BLUETOOTH_CONNECT && status3) {
                                                        // Both branches end in familyCheck, so on older
                                                        // versions the Bluetooth step is simply skipped.
                                                        _presenter.familyCheck();
                                                    }
                                                });
                                            } else {
                                                _presenter.familyCheck();
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    });
                } else {
                    startActivityWithTransition((activity) -> ActivityChooseEdit.createIntent(activity, res));
                }
            }
        } else if (id == R.id.viewAction) {
            // Retry from the reload view reruns the tag request; a success hides the view again in
            // initTag.
            _presenter.loadTag();
        } else if (id == R.id.llSearch) {
            // The search screen opens only through this network check helper.
            NetErrorViewUtils.passOnNetAvaliable(getContext(), new Runnable() {
                @Override
                public void run() {
                    startActivityWithTransition(ActivityUserFind::createIntent);
                }
            });
        } else if (id == R.id.ivRank) {
            startActivityWithTransition(ActivityRank::createIntent);
        } else if (id == R.id.btnNewGuyGift) {
            showNewGuyGiftDialog();
        } else if (id == R.id.ivSign) {
            // This fragment's own onSignIsShow acts only on 1 or 2, so a -1 event changes nothing
            // here and is left to other subscribers.
            EventBus.getDefault().post(new SignIsShowEvent(-1));
        }
    }

    /**
     * 初始化
     */
    @Override
    protected void init() {
        // The first-open flag for this user is cleared on the first visit, so later visits find it
        // false.
        if (SaveGlobalHelper.getInstance().isFirstOpenLive(getAccount().getProfile().getUserID())) {
            SaveGlobalHelper.getInstance().setFirstOpenLive(getAccount().getProfile().getUserID(), false);
        }

        // 设置 消息处理器
        HPChatContextHelper.getInstance().initConfig();

        // The tag request starts before the gift observer is attached; tags arrive through
        // initTag.
        _presenter.loadTag();
        initObserver();
    }

    private void initObserver() {
        if (mainViewModel != null) {
            // Observing with this fragment as owner hides the gift entry as soon as the data
            // reports any buy state other than 0, that is, once the gift has been bought.
            mainViewModel.newGiftData.observe(this, data -> {
                if (data != null && data.getData() != null && data.getData().getBuyState() != 0) {
                    _enterNewGuyGift.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 切换页面激活
     *
     * @param arguments Bundle
     */
    @Override
    protected void onTabActivated(Bundle arguments) {
        // A pending check is removed first, so reactivating the tab restarts the 15-second wait
        // rather than stacking a second post; 0 sets neither flag.
        timedownHandler.removeCallbacks(runnable);
        readyPopupCard(0);
        super.onTabActivated(arguments);
    }

    /**
     * 离开页面
     *
     * @return 是否
     */
    @Override
    protected boolean onTabDeactivated() {
        // Leaving the tab cancels a pending recommendation check so it cannot fire while the tab
        // is hidden.
        timedownHandler.removeCallbacks(runnable);
        return super.onTabDeactivated();
    }

    /**
     * 关闭页面
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        timedownHandler.removeCallbacks(runnable);
        // Pairs with the registration in onCreate so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeSuccess(RechargeSuccessEvent event) {
        // Only a purchase of the new-user gift product stores the flag and sends the analytics
        // event; other products are ignored.
        if (event.getProductId().equals("new_user_gift_2025")) {
            SharedPreferences.Editor edit = ContextHelper.getSharedPreferences().edit();
            edit.putInt("hasNewGuyGift", 1);
            edit.apply();
            AdjustUtils.trackEvent(AdjustUtils.buy_pack_successfully);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignIsShow(SignIsShowEvent event) {
        // 1 shows the sign-in entry, 2 hides it, and any other value, such as the -1 this fragment
        // posts, leaves it unchanged.
        if (event.getData() == 1) {
            _viewSign.setVisibility(View.VISIBLE);
        } else if (event.getData() == 2) {
            _viewSign.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewGuyGiftShow(NewGuyShowEvent event) {
        // Acts only while the gift entry is hidden; showNewGuyGift may then fill it with data or
        // leave it hidden.
        if (_enterNewGuyGift.getVisibility() == View.GONE) {
            showNewGuyGift();
        }
    }

    private void showNewGuyGiftDialog() {
        // Without data from setData there is nothing to show, so the tap does nothing.
        if (_enterNewGuyGift.getData() == null) {
            return;
        }
        // Looking up the tag first keeps repeated taps from stacking a second gift dialog.
        DialogNewGuyGift dialog = FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_new_guy_gift");
        if (dialog == null) {
            dialog = DialogNewGuyGift.newInstance(_enterNewGuyGift.getData(), -1);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_new_guy_gift");
        }
    }

    @Override
    public void updateNotice(boolean isShow) {

    }

    @Override
    public void showNewGuyGift() {
        // With no view model or LiveData, the gift entry is hidden.
        if (mainViewModel == null || mainViewModel.newGiftData == null) {
            _enterNewGuyGift.setVisibility(View.GONE);
            return;
        }
        PurchaseResponseModule response = mainViewModel.newGiftData.getValue();

        // A null, unsuccessful or empty response leaves the entry exactly as it was.
        if (response != null && response.isSuccess() && response.getData() != null) {
            int buyState = response.getData().getBuyState();
            long endTime = response.getEndTime();
            long currentTimeMillis = System.currentTimeMillis();
            // The offer counts as open only when it is not bought, has a nonzero countdown and
            // ends in the future, comparing endTime with the clock in milliseconds.
            if (buyState == 0 && response.getData().getCountdown() != 0 && endTime > currentTimeMillis) {
                // Turns the remaining milliseconds into seconds: an end time 90,000 ms away gives
                // a countdown of 90.
                response.getData().setCountdown((int) (endTime - currentTimeMillis) / 1000);
                _enterNewGuyGift.setData(response.getData());
            } else {
                _enterNewGuyGift.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showRecommendLive(LiveOneModule fromService) {
        if (HttpStatusHelp.isSuccess(fromService)) {
            LiveOneModule.InfoBean data = fromService.getInfo();
            if (data != null) {
                DialogRecommendLiveCard dialog = FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_recommend_live_card");
                // An existing dialog with this tag is kept rather than replaced.
                if (dialog == null) {
                    dialog = DialogRecommendLiveCard.newInstance(data);
                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_recommend_live_card");
                }
                // The show time is saved even when the dialog already existed, and
                // checkPopupRecommend reads it to skip further requests on the same day.
                SharedPreferences.Editor edit = ContextHelper.getSharedPreferences().edit();
                edit.putLong("RecommendLiveTime", System.currentTimeMillis());
                edit.apply();
            }
        }
    }

    @Override
    public void readyPopupCard(int eType) {
        // Type 1 sets the first-request flag and type 2 the popup-ready flag; any other value only
        // rechecks both.
        if (eType == 1) {
            isFirstRequest = true;
        }
        if (eType == 2) {
            isPopupReady = true;
        }
        if (isFirstRequest && isPopupReady) {
            // The recommendation check runs 15 seconds after both flags are set, unless tab
            // deactivation or onDestroy removes it first.
            timedownHandler.postDelayed(runnable, 15 * 1000);
        }
    }

    private void checkPopupRecommend() {
        // Requires either a granted location permission or the global location-over flag;
        // otherwise nothing is requested.
        if (ContextHelper.getApplication().getPermissionExecutor().isPermissionGranted(EPermission.LOCATION) || GlobalData.newInstance().getValueForBool(GlobalDef.KEY_LOCATION_OVER)) {
            // A missing time reads as 0, which does not match today, so the first check requests a
            // recommendation.
            if (!DateTimeHelper.isSameWithToday(ContextHelper.getSharedPreferences().getLong("RecommendLiveTime", 0))) {
                _presenter.getRecommendLive();
            }
        }

    }

}
