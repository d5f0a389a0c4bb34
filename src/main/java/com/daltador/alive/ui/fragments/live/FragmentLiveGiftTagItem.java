/*
 * Pages through a list of gifts with a ViewPager2 and a row of dot indicators. When there is
 * nothing to show, it adds an empty placeholder or closes the gift dialog. init builds a
 * LiveGiftItemPagerAdapter from the presenter's data, or from an empty list when no presenter was
 * set, and registers a page callback that calls initDot to highlight the current dot. initControls
 * must have found the views before init runs. With no presenter, the dialog tagged
 * live_gift_fragment inside the liveUiFrame fragment is dismissed; with an empty list, the empty
 * layout is added to the container.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.LiveGiftItemPagerAdapter;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.LiveGiftTagItemContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentLiveGiftTagItem extends HPLifecycleFragment implements LiveGiftTagItemContract.View {

    private ViewPager2 mViewPager;
    private LinearLayout mContainerDot;
    private ViewGroup mViewContainer;

    private LiveGiftTagItemContract.Presenter mPresenter;

    /**
     * Set by newInstance and passed straight to the pager adapter; may be null.
     */
    private LiveModule mLiveModule;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_gift_tag_item;
    }

    @Override
    protected void init() {
        // A missing presenter yields an empty list in place of the presenter's data.
        List list = mPresenter != null ? mPresenter.getGiftData() : new ArrayList<>();

        // -1 marks the case with no arguments; getInt gives 0 when arguments exist but hold no
        // TagId.
        int tagId = getArguments() != null ? getArguments().getInt("TagId") : -1;

        LiveGiftItemPagerAdapter adapter = new LiveGiftItemPagerAdapter(this, list, mLiveModule, tagId);
        mViewPager.setAdapter(adapter);

        //viewPager预加载页面
        mViewPager.setOffscreenPageLimit(adapter.getItemCount());

        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                initDot(position);
            }
        });

        // let page content draw outside its bounds
        if (mViewPager.getChildAt(0) != null) {
            RecyclerView recyclerView = (RecyclerView) mViewPager.getChildAt(0);
            recyclerView.setClipChildren(false);
        }

        // Draws the dots for page 0 right away instead of waiting for a page callback.
        initDot(0);

        // The dialog lookup runs only inside an AppCompatActivity, and only when a fragment sits
        // in liveUiFrame.
        if (mPresenter == null) {
            if (getActivity() instanceof AppCompatActivity) {
                Fragment fragmentById = FragmentAddUtils.findFragmentById(getActivity().getSupportFragmentManager(), R.id.liveUiFrame);
                if (fragmentById != null) {
                    FragmentAddUtils.dismissDialog(fragmentById.getChildFragmentManager(), "live_gift_fragment");
                }
            }
        } else if (mPresenter.getGiftData().isEmpty()) {
            // Inflated with attachToRoot false and then added, so the container's layout params
            // apply and the view is added once.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_gift_pack_empty, mViewContainer, false);
            mViewContainer.addView(view);
        }
    }

    @Override
    public void setPresenter(LiveGiftTagItemContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    public static FragmentLiveGiftTagItem newInstance(LiveModule liveModule, int tagId) {
        Bundle args = new Bundle();
        FragmentLiveGiftTagItem fragment = new FragmentLiveGiftTagItem();
        args.putInt("TagId", tagId);
        fragment.setArguments(args);
        fragment.setLiveModule(liveModule);
        return fragment;
    }

    public void setLiveModule(LiveModule liveModule) {
        this.mLiveModule = liveModule;
    }

    /**
     * Updates the dot row for the page at index, and hides the row when there is one page or none.
     * When the dot count already equals the page count, only the backgrounds are swapped;
     * otherwise all dots are rebuilt. For example, 3 pages and index 1 give three 4dp dots with
     * 4dp side margins, with the middle one selected.
     */
    private void initDot(int index) {
        if (mViewPager.getAdapter().getItemCount() <= 1) {
            mContainerDot.setVisibility(View.GONE);
        } else {
            mContainerDot.setVisibility(View.VISIBLE);
            if (mContainerDot.getChildCount() == mViewPager.getAdapter().getItemCount()) {
                for (int i = 0; i < mContainerDot.getChildCount(); i++) {
                    if (i == index) {
                        mContainerDot.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpager_dot_select);
                    } else {
                        mContainerDot.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpager_dot_unselect);
                    }
                }
            } else {
                mContainerDot.removeAllViews();
                for (int i = 0; i < mViewPager.getAdapter().getItemCount(); i++) {
                    View view = new View(getContext());
                    int size = (int) My.Device.dpToPx(4);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);

                    layoutParams.setMargins((int) My.Device.dpToPx(4), 0, (int) My.Device.dpToPx(4), 0);
                    mContainerDot.addView(view, layoutParams);

                    if (i == index) {
                        mContainerDot.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpager_dot_select);
                    } else {
                        mContainerDot.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpager_dot_unselect);
                    }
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
