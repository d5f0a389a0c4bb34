/*
 * Shows a contribution ranking that is split into tabs, with a two-button toggle above it.
 * setPresenter must run before init, because init asks the presenter for tag data straight away.
 * When the tags come back, initTag builds the pager from the tag list and the "Type" argument, and
 * links the tabs to the pager with a mediator. Each page's adapter fetches its data through the
 * presenter's getModule. Tapping either toggle restyles the pair through setStatus and posts an
 * UpdateContributionModeEvent with the matching mode on the default EventBus.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.RoomUserContributionPagerAdapter;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveRankTagModule;
import com.daltador.alive.entities.event.UpdateContributionModeEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.RoomUserContributionContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.greenrobot.eventbus.EventBus;

public class FragmentRoomUserContribution extends HPLifecycleFragment implements RoomUserContributionContract.View
,View.OnClickListener{
    private TabLayout _tabLayout;
    private ViewPager2 _viewPager;
    private RoomUserContributionContract.Presenter _presenter;
    private TextView mTvGift;
    private TextView mTvWater;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_user_contribution;
    }

    @Override
    protected void initControls(View view) {
        _viewPager = view.findViewById(R.id.viewpager);
        _tabLayout = view.findViewById(R.id.tabs);
        mTvGift = view.findViewById(R.id.tvGift);
        mTvWater = view.findViewById(R.id.tvWater);
        // Both toggles share this fragment as their listener, and onClick tells them apart by view
        // id.
        mTvGift.setOnClickListener(this);
        mTvWater.setOnClickListener(this);
    }

    /**
     * The type is stored under "Type", and initTag reads it back with getArguments().getInt, so a
     * fragment built without this factory has no arguments to read.
     */
    public static FragmentRoomUserContribution newInstance(int type) {
        Bundle bundle = new Bundle();
        FragmentRoomUserContribution fragment = new FragmentRoomUserContribution();
        bundle.putInt("Type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setPresenter(RoomUserContributionContract.Presenter presenter) {
        _presenter = presenter;
        // Registering the presenter as a lifecycle observer lets it react to this fragment's
        // lifecycle events.
        getLifecycle().addObserver(_presenter);
    }

    @Override
    public <T extends BaseModule> void initTag(T module) {
        // On a failed response nothing is built, and the pager stays without an adapter.
        if(HttpStatusHelp.isSuccess(module)){
            LiveRankTagModule tagModule = (LiveRankTagModule)module;
            int type = getArguments().getInt("Type");
            RoomUserContributionPagerAdapter pagerAdapter = new RoomUserContributionPagerAdapter(this, tagModule.getList(),type,
                    _presenter::getModule);
            _viewPager.setAdapter(pagerAdapter);
            // ViewPager2 rejects an offscreen limit below 1 other than its default constant.
            // Clamping to at least 1 means an empty tag list still works, and otherwise every tab
            // page is kept alive.
            _viewPager.setOffscreenPageLimit(Math.max(1, pagerAdapter.getItemCount()));
            TabLayoutMediator mediator = new TabLayoutMediator(_tabLayout, _viewPager, (tab, position) -> tab.setText(pagerAdapter.getPageTitle(position)));
            mediator.attach();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.tvGift){
            // Mode 1 goes with tvGift and mode 2 with tvWater, in both the styling and the posted
            // event.
            setStatus(1);
            EventBus.getDefault().post(new UpdateContributionModeEvent(1));
        }else if(id == R.id.tvWater){
            setStatus(2);
            EventBus.getDefault().post(new UpdateContributionModeEvent(2));
        }
    }

    /**
     * Type 1 highlights tvGift, and every other value highlights tvWater. A background resource of
     * 0 removes the background from the button that is not selected.
     */
    public void setStatus(int type){
        if(type == 1){
            mTvGift.setTextColor(ContextHelper.getColor(R.color.lrp_white));
            mTvGift.setBackgroundResource(R.drawable.skin_room_gradient_bg);
            mTvWater.setTextColor(ContextHelper.getColor(R.color.lrp_black5));
            mTvWater.setBackgroundResource(0);
        }else{
            mTvWater.setTextColor(ContextHelper.getColor(R.color.lrp_white));
            mTvWater.setBackgroundResource(R.drawable.skin_room_gradient_bg);
            mTvGift.setTextColor(ContextHelper.getColor(R.color.lrp_black5));
            mTvGift.setBackgroundResource(0);
        }
    }

    @Override
    protected void init() {
        _presenter.loadTag();
        // The initial selection styles mode 2 but posts no event; only user clicks broadcast a
        // mode change.
        setStatus(2);
    }
}
