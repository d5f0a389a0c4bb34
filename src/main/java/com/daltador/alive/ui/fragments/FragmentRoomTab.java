/*
 * Hosts the room category pages in a ViewPager2 linked to a TabLayout, with buttons that open the
 * ranking and search screens and a reload panel for failed loads. init builds the pager right away
 * and may jump to the second page based on the preloaded party choice. initTag receives a tag
 * response and either rebuilds the pager and selects the default tag, or shows the reload panel.
 * Tapping the reload button asks the presenter for the tags again.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.RoomTabPagerAdapter;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.PreloadModule;
import com.daltador.alive.common.retrofit.module.RoomTagModule;
import com.daltador.alive.mvp.contract.RoomTabContract;
import com.daltador.alive.mvp.presenter.RoomTabPresenter;
import com.daltador.alive.ui.activities.ActivityRoomFind;
import com.daltador.alive.ui.activities.ActivityRoomRank;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class FragmentRoomTab extends HPLifecycleFragment implements View.OnClickListener, RoomTabContract.View {
    public static final String TAG = "room_tab_fragment";
    private ViewPager2 _viewPager;
    private TabLayout _tabLayout;
    private View _viewReload, _viewAction;
    private RoomInfo room;
    private RoomTabContract.Presenter _presenter;
    private TabLayoutMediator _tabMediator;
    private boolean isFirst = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_main;
    }

    @Override
    protected void initControls(View rootView) {
        // The presenter is not stored here; _presenter is set only when setPresenter is called.
        new RoomTabPresenter(getAccount(), this);
        _viewPager = rootView.findViewById(R.id.viewpager);
        _tabLayout = rootView.findViewById(R.id.tabs);
        _viewReload = rootView.findViewById(R.id.viewReload);
        // The reload button is looked up inside the reload panel, not in the root view.
        _viewAction = _viewReload.findViewById(R.id.viewAction);
        _viewAction.setOnClickListener(this);

        rootView.findViewById(R.id.ivRank).setOnClickListener(this);
        rootView.findViewById(R.id.ivSearch).setOnClickListener(this);
    }

    public static FragmentRoomTab newInstance() {
        Bundle args = new Bundle();
        FragmentRoomTab fragment = new FragmentRoomTab();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(RoomTabContract.Presenter presenter) {
        _presenter = presenter;
        getLifecycle().addObserver(_presenter);
    }

    @Override
    public <T extends BaseModule> void initTag(T tag) {
        if (HttpStatusHelp.isSuccess(tag)) {
            _viewReload.setVisibility(View.GONE);
            // A successful tag response must be a RoomTagModule, or this cast throws.
            RoomTagModule tagModule = (RoomTagModule) tag;
            RoomTabPagerAdapter pagerAdapter = new RoomTabPagerAdapter(this);
            _viewPager.setAdapter(pagerAdapter);
            // The offscreen limit equals the page count, so every page stays alive and switching
            // tabs does not recreate pages.
            _viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());
            // A fresh mediator is attached each time, and the tab titles come from the adapter's
            // page titles.
            _tabMediator = new TabLayoutMediator(_tabLayout, _viewPager, (tab, position) -> tab.setText(pagerAdapter.getPageTitle(position)));
            _tabMediator.attach();
            // The loop does not break, so if several tags are marked default the last one wins;
            // the index in the tag list is used directly as the page index.
            for (int i = 0; i < tagModule.getList().size(); i++) {
                if (tagModule.getList().get(i).isIs_default()) {
                    _viewPager.setCurrentItem(i);
                }
            }
        } else {
            onError();
        }

    }

    @Override
    public void onError() {
        _viewReload.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewAction) {
            _presenter.loadTag();
        } else if (id == R.id.ivRank) {
            startActivityWithTransition(ActivityRoomRank::createIntent);
        } else if (id == R.id.ivSearch) {
            startActivityWithTransition(ActivityRoomFind::createIntent);
        }
    }

    public void bindModule(RoomInfo room) {
        this.room = room;
    }

    @Override
    protected void init() {
        // Builds the pager without waiting for the tag response; a later successful initTag
        // replaces the adapter and mediator.
        RoomTabPagerAdapter pagerAdapter = new RoomTabPagerAdapter(this);
        _viewPager.setAdapter(pagerAdapter);
        _viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());
        _tabMediator = new TabLayoutMediator(_tabLayout, _viewPager, (tab, position) -> tab.setText(pagerAdapter.getPageTitle(position)));
        _tabMediator.attach();

        PreloadModule.PartyChosenBean preloadBean = HPChatContextHelper.getInstance().getPartyChosen();
        // Needs at least two pages. post moves the switch to a later pass on the main thread,
        // after the adapter just set is in place.
        if (preloadBean != null && preloadBean.isIs_default() && pagerAdapter.getItemCount() >= 2) {
            _viewPager.post(() -> {
                _viewPager.setCurrentItem(1);
            });
        }
    }
}
