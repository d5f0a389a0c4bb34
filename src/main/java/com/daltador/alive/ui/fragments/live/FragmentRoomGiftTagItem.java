/*
 * Pages through a gift list with ViewPager2 and draws a row of dot indicators that follows the
 * selected page. init builds the pager adapter from the presenter's data, sends page changes to
 * initDot, draws the dots for page 0 and adds an empty-state view to the container when the data
 * list is empty. initControls must run before init, because init and initDot use the views it
 * binds.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.RoomGiftItemPagerAdapter;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.mvp.contract.RoomGiftTagItemContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

public class FragmentRoomGiftTagItem extends HPLifecycleFragment implements RoomGiftTagItemContract.View {
    private RoomGiftTagItemContract.Presenter mPresenter;

    private ViewPager2 mViewPager;
    private LinearLayout mContainerDot;
    private ViewGroup mViewContainer;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_gift_tag_item;
    }

    @Override
    protected void init() {
        // mPresenter must be set through setPresenter before this runs.
        final RoomGiftItemPagerAdapter adapter = new RoomGiftItemPagerAdapter(this, this.mPresenter.getGiftData());
        mViewPager.setAdapter(adapter);

        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                initDot(position);
            }
        });

        // Draws the dots for the first page at once instead of waiting for a page change.
        initDot(0);
        // The empty layout is inflated with attachToRoot false and then added by hand, so it joins
        // mViewContainer exactly once.
        if (mPresenter.getGiftData().size() == 0) {
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_gift_pack_empty, mViewContainer, false);
            mViewContainer.addView(emptyView);
        }
    }

    @Override
    public void setPresenter(RoomGiftTagItemContract.Presenter presenter) {
        mPresenter = presenter;
    }

    public static FragmentRoomGiftTagItem newInstance() {
        Bundle bundle = new Bundle();
        FragmentRoomGiftTagItem fragment = new FragmentRoomGiftTagItem();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Rebuilds the dots only when their count differs from the page count and otherwise just
     * restyles the existing ones. With three pages and position 1, the first call creates three
     * 7dp dots with 4dp side margins and marks the middle one selected; a later call for position
     * 2 only swaps backgrounds.
     */
    private void initDot(int position) {
        // With zero or one page there is nothing to move between, so the row is hidden and its
        // children are left as they are.
        if (mViewPager.getAdapter().getItemCount() <= 1) { //只有一项就隐藏
            mContainerDot.setVisibility(View.GONE);
            return;
        }

        mContainerDot.setVisibility(View.VISIBLE);
        // Reusing the existing dots keeps swipes cheap; the count check catches an adapter whose
        // size has changed since the dots were made.
        if (mContainerDot.getChildCount() == mViewPager.getAdapter().getItemCount()) {
            for (int i = 0; i < mContainerDot.getChildCount(); i++) {
                if (i == position) {
                    mContainerDot.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpager_dot_select);
                } else {
                    mContainerDot.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpager_dot_unselect);
                }
            }
        } else {
            // Old dots are cleared first, so the row ends with exactly one view per page.
            mContainerDot.removeAllViews();
            for (int i = 0; i < mViewPager.getAdapter().getItemCount(); i++) {
                View cell = new View(getContext());

                // The int casts truncate the dpToPx results to whole pixels.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) My.Device.dpToPx(7),
                        (int) My.Device.dpToPx(7));
                layoutParams.setMargins((int) My.Device.dpToPx(4), 0, (int) My.Device.dpToPx(4), 0);
                mContainerDot.addView(cell, layoutParams);
                if (i == position) {
                    mContainerDot.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpager_dot_select);
                } else {
                    mContainerDot.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpager_dot_unselect);
                }
            }
        }
    }

    @Override
    protected void initControls(View rootView) {
        mViewPager = rootView.findViewById(R.id.viewPager);
        mContainerDot = rootView.findViewById(R.id.containerDot);
        mViewContainer = rootView.findViewById(R.id.container);
    }
}
