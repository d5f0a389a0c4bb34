/*
 * Hosts the party tab. It loads the tag list through the activity-scoped PartyCenterViewModel,
 * builds one pager page per tag with matching custom tabs, and shows a reload view when a load
 * fails. The same view model carries the live-check result, which here opens ActivityLivePush.
 * That check can be started by the enter-audio button or by a FragmentPartyItem sharing the view
 * model. A ReadyPopupCardEvent of type 3 arms a 15-second timer that may show a once-a-day
 * recommended-room dialog, built from the first page's list. Tab activation, tab deactivation and
 * destruction each cancel a pending timer.
 */
package com.daltador.alive.ui.fragments.live;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.HomePartyPagerAdapter;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.event.ReadyPopupCardEvent;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.HomeTagModule;
import com.daltador.alive.common.retrofit.module.LiveCheckModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvvm.PartyCenterViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.ActivityLivePush;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogRecommendAudio;
import com.daltador.alive.utils.NetworkUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentPartyCenter extends HPLifecycleFragment implements View.OnClickListener {
    private ViewPager2 _viewPager;
    private View _viewAction;
    private View _viewReload;
    private PartyCenterViewModel _viewModel;
    private TabLayout _tabLayout;
    private Button _enterAudio;
    private HomePartyPagerAdapter adapter;
    private TabLayoutMediator _tabMediator;
    private Runnable runnable;
    /**
     * Holds the pending popup check. The lifecycle callbacks below remove runnable from it, so a
     * check scheduled before leaving the tab does not fire afterwards.
     */
    private Handler timedownHandler = new Handler();
    /**
     * Set by a type-3 popup event and cleared on tab deactivation. While it is true, any
     * ReadyPopupCardEvent posts another delayed check, whatever its type.
     */
    private boolean isFirstRequest = false;
    private boolean isPopupReady = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_party_center;
    }

    @Override
    protected void initControls(View view) {
        _viewPager = view.findViewById(R.id.viewpager);
        _tabLayout = view.findViewById(R.id.tabs);
        _enterAudio = view.findViewById(R.id.btnEnterAudio);
        _viewReload = view.findViewById(R.id.viewReload);
        _viewAction = _viewReload.findViewById(R.id.viewAction);
        _enterAudio.setOnClickListener(this);
        _viewAction.setOnClickListener(this);
        // Swaps tab backgrounds on selection. The change only applies when the tab's custom view,
        // inflated in createTabView, is a TextView.
        _tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView instanceof TextView) {
                    customView.setBackgroundResource(R.drawable.shape_bg_party_tag_select_item);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView instanceof TextView) {
                    customView.setBackgroundResource(R.drawable.shape_bg_party_tag_normal_item);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Created once and reused as the token for every postDelayed and removeCallbacks call.
        // removeCallbacks only matches this same instance, so it must not be replaced.
        runnable = () -> {
            checkPopupRecommend();
        };

    }

    @Override
    protected void init() {
        // Scoped to the activity, so the FragmentPartyItem pages that ask for the same class share
        // this instance and its LiveData.
        _viewModel = ViewModelHelper.getInstance().get(PartyCenterViewModel.class, requireActivity());
        initObserver();
        requestTagList();
    }

    private void initObserver() {
        if (_viewModel != null) {
            // Both observers follow this fragment's lifecycle, and null emissions are ignored.
            _viewModel.tagModuleData.observe(this, m -> {
                if (m != null) {
                    updateTagList(m);
                }
            });

            _viewModel.liveCheck.observe(this, m -> {
                if (m != null) {
                    checkLive(m);
                }
            });
        }
    }

    private void requestTagList() {
        // Failures report through onError, which shows the reload view.
        _viewModel.getTagList(this::onError);
    }

    private void updateTagList(HomeTagModule module) {
        // Each successful response builds a fresh adapter and mediator, so a retry from the reload
        // view replaces the previous pages.
        if (HttpStatusHelp.isSuccess(module)) {
            _viewReload.setVisibility(View.GONE);
            adapter = new HomePartyPagerAdapter(this, module.getList());
            _viewPager.setAdapter(adapter);
            // ViewPager2 rejects a limit of 0, hence the guard. With 5 tags the limit is 5, which
            // keeps every page alive instead of rebuilding it on swipe.
            if (adapter.getItemCount() > 0) {
                _viewPager.setOffscreenPageLimit(adapter.getItemCount());
            }
            _tabMediator = new TabLayoutMediator(_tabLayout, _viewPager, this::createTabView);
            _tabMediator.attach();
            // Selects the tag flagged default. If several are flagged, the last one wins because
            // the loop does not stop early.
            for (int i = 0; i < module.getList().size(); i++) {
                if (module.getList().get(i).isIs_default()) {
                    _viewPager.setCurrentItem(i);
                }
            }
        } else {
            onError();
        }
    }

    /**
     * Reuses an existing custom tab view and only inflates one when it is missing. The title for
     * the position then comes from the current adapter.
     */
    private void createTabView(TabLayout.Tab tab, int position) {
        View customView = tab.getCustomView();
        if (customView == null) {
            customView = getLayoutInflater().inflate(R.layout.layout_custom_tab_party_tag_item, null);
            tab.setCustomView(customView);
        }
        TextView tabTitle = customView.findViewById(R.id.tvTabTitle);
        tabTitle.setText(adapter.getTitle(position));
    }

    private void onError() {
        // Only shows the reload view. The pager keeps whatever pages it already had.
        _viewReload.setVisibility(View.VISIBLE);
    }

    private void checkLive(LiveCheckModule item) {
        // Does nothing on a failed status or a missing check block. Otherwise the returned setting
        // is stored globally before the push screen opens, and a missing certification is passed
        // as status 0.
        if (HttpStatusHelp.isSuccess(item)) {
            if (item.getCheck() == null) {
                return;
            }
            ShareSettingHelper.getInstance().setSetting(item.getSetting());
            startActivity(ActivityLivePush.createIntent(
                    getContext(),
                    item.getCheck().isIs_first(),
                    item.getCheck().isIs_china(),
                    item.getCheck().isIs_certification(),
                    item.getCheck().isIs_face(),
                    item.getSelf().getCertification() == null ? 0 : item.getSelf().getCertification().getStatus(),
                    item.getSelf().getSetting().getLive_quality(),
                    item.getCheck().getLang_count(),
                    item.getCheck().getLiveTitle(),
                    item.getCheck().getLiveCover(),
                    item.getCheck().getCoverState(),
                    true));
        }
    }

    /**
     * 页面激活
     */
    @Override
    protected void onTabActivated(Bundle args) {
        // Cancels a pending popup check when the tab comes back. isFirstRequest is left unchanged
        // here.
        timedownHandler.removeCallbacks(runnable);
        super.onTabActivated(args);
    }

    /**
     * 页面被隐藏
     */
    @Override
    protected boolean onTabDeactivated() {
        // Clearing the flag means that, after leaving the tab, only a new type-3 event can arm the
        // timer again.
        isFirstRequest = false;
        timedownHandler.removeCallbacks(runnable);
        return super.onTabDeactivated();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timedownHandler.removeCallbacks(runnable);
        // Pairs with the register call in onCreate, so events are received for the whole fragment
        // lifetime rather than only while its view exists.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    public static FragmentPartyCenter newInstance() {
        Bundle args = new Bundle();
        FragmentPartyCenter fragment = new FragmentPartyCenter();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnEnterAudio) {
            // Drops the tap when checkCd reports a repeat on this button within 1000 ms.
            if (CheckDoubleClickUtil.getInstance().checkCd(R.id.btnEnterAudio, 1000)) {
                return;
            }
            // Needs both a logged-in IM session and a network connection. If either is missing,
            // the same no-connection toast is shown.
            if (!IMHelp.getInstance().isLogin() || !NetworkUtils.isNetworkAvailable(requireContext())) {
                ContextHelper.showToast(R.string.no_internet_connection, Toast.LENGTH_LONG);
                return;
            }
            AdjustUtils.trackEvent(AdjustUtils.click_voice);
            // No callback is passed here; checkLive runs when the liveCheck LiveData observed in
            // initObserver emits.
            _viewModel.liveCheck();
        } else if (id == R.id.viewAction) {
            requestTagList();
        }

    }

    /**
     * Example: a type-3 event sets the flag and posts a check for 15000 ms later. A later type-1
     * event, with the flag still set, posts a second check, and each one fires unless removed.
     */
    public void readyPopupCard(int eType) {
        if (eType == 3) {
            isFirstRequest = true;
        }
        if (isFirstRequest) {
            timedownHandler.postDelayed(runnable, 15 * 1000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadyPopupCard(ReadyPopupCardEvent event) {
        readyPopupCard(event.getType());
    }


    private void checkPopupRecommend() {
        // Proceeds only if location permission is granted or the stored location-over flag is set.
        // It then returns early when RecommendAudioTime, which defaults to 0 on a first run, falls
        // on today.
        if (ContextHelper.getApplication().getPermissionExecutor().isPermissionGranted(EPermission.LOCATION) || GlobalData.newInstance().getValueForBool(GlobalDef.KEY_LOCATION_OVER)) {
            long time = ContextHelper.getSharedPreferences().getLong("RecommendAudioTime", 0);
            if (DateTimeHelper.isSameWithToday(time)) {
                return;
            }
            // The candidate comes from the first tag page only. With no adapter or no page-0
            // fragment, no dialog is shown.
            FragmentPartyItem fragmentPartyItem = adapter == null ? null : adapter.getFragment(0);
            if (fragmentPartyItem != null) {
                LiveListData recommendData = fragmentPartyItem.getRecommendData();
                if (recommendData != null) {
                    showRecommendLive(recommendData);
                }
            }
        }
    }

    //随机选取一个房间推荐，每日一次
    public void showRecommendLive(LiveListData data) {
        // The tag lookup avoids stacking a second dialog. The timestamp below is written even when
        // one is already showing, so that still counts as today's recommendation.
        DialogRecommendAudio r = (DialogRecommendAudio) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_recommend_audio");
        if (r == null) {
            DialogRecommendAudio fragment = DialogRecommendAudio.newInstance(data);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, "dialog_recommend_audio");
        }

        SharedPreferences.Editor editor = ContextHelper.getSharedPreferences().edit();
        editor.putLong("RecommendAudioTime", System.currentTimeMillis());
        editor.apply();
    }

}
