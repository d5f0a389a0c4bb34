/*
 * Shows live heat data as tabbed pages in a bottom sheet. setHeatsData stores the data, name,
 * avatar and live uid, and must run before init. init passes those fields to
 * ActiveValueTabPagerAdapter. TabLayoutMediator then links the tabs to the ViewPager2 and titles
 * each tab from the adapter.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.ActiveValueTabPagerAdapter;
import com.daltador.alive.common.entities.ChatRoomData;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;



public class DialogLiveActiveValue extends BaseLifecycleDialog {
    public static final String TAG = "dialog_live_active_value";

    private TabLayout _tabLayout;
    private ViewPager2 _viewPager;
    private TabLayoutMediator _tabMediator;

    private ChatRoomData.LiveHeatsBean mData;
    private String mNickname;
    private String mAvatar;
    private int mLiveUid;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_active_value;
    }

    public static DialogLiveActiveValue newInstance() {
        Bundle args = new Bundle();
        DialogLiveActiveValue fragment = new DialogLiveActiveValue();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initControls(View view) {
        _viewPager = view.findViewById(R.id.viewpager);
        _tabLayout = view.findViewById(R.id.tabs);
    }

    @Override
    protected void init() {
        ActiveValueTabPagerAdapter pagerAdapter = new ActiveValueTabPagerAdapter
                (this, mData, mNickname, mAvatar, mLiveUid);
        _viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, so every page stays created after the first
        // layout instead of being rebuilt while swiping.
        _viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());
        // Each tab takes its title from the adapter's getPageTitle for the same position. attach
        // builds the tabs and keeps them in step with the pager.
        _tabMediator = new TabLayoutMediator(_tabLayout, _viewPager, (tab, position) -> {
            tab.setText(pagerAdapter.getPageTitle(position));
        });
        _tabMediator.attach();
    }

    /**
     * Only stores the values; they reach the pages when init builds the adapter.
     */
    public void setHeatsData(ChatRoomData.LiveHeatsBean data, String name, String avatar, int liveUid) {
        mData = data;
        mNickname = name;
        mAvatar = avatar;
        mLiveUid = liveUid;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bottom, full width, content height, transparent and undimmed, but without the slide
        // animation the other sheets set.
        if (getDialog() != null && getDialog().getWindow() != null) {
            final Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.0f;
            window.setAttributes(attributes);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
