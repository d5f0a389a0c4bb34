/*
 * Shows the presenter's gift categories as swipeable pages with a custom tab strip, and tracks
 * which category is showing. setPresenter must run before init, because init reads the category
 * list from the presenter and returns without doing anything when there is none. init builds the
 * adapter and tabs, and registers a page callback that stores currentIndex and posts a
 * LiveGiftPageChangeEvent. It then jumps to the first category holding a selected gift, or else to
 * the default one. isShowTip and isLuck read the stored index, and giftDiscountOverNotify hides
 * every discount badge.
 */
package com.daltador.alive.ui.fragments.live;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.LiveGiftPagerAdapter;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.entities.event.LiveGiftPageChangeEvent;
import com.daltador.alive.mvp.contract.LiveGiftFirstContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentLiveGiftFirst extends HPLifecycleFragment implements LiveGiftFirstContract.View {

    /**
     * Set through setPresenter and also registered there as a lifecycle observer; while it is
     * null, init returns early and the flag getters return false.
     */
    private LiveGiftFirstContract.Presenter mPresenter;

    private TabLayout mTabLayout;
    private ViewPager2 mViewPager;
    private LiveModule mModule;
    /**
     * Position last reported by onPageSelected; stays 0 until a page is selected.
     */
    private int currentIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_gift_first;
    }

    /**
     * The module is kept in a field rather than in the arguments bundle, which stays empty.
     */
    public static FragmentLiveGiftFirst newInstance(LiveModule module) {
        Bundle args = new Bundle();
        FragmentLiveGiftFirst fragment = new FragmentLiveGiftFirst();
        fragment.setArguments(args);
        fragment.setLiveModule(module);
        return fragment;
    }

    @Override
    public void initControls(View rootView) {
        mViewPager = rootView.findViewById(R.id.viewPager);
        mTabLayout = rootView.findViewById(R.id.tabs);
    }

    @Override
    protected void init() {
        if (mPresenter == null) return;

        List<LiveModule.GiftTagListBean> list = mPresenter.getGiftData();

        LiveGiftPagerAdapter adapter = new LiveGiftPagerAdapter(this, list, mModule);
        mViewPager.setAdapter(adapter);

        // Each tab gets an inflated custom view so its title color and badge can be changed later
        // through tabTitle and tabBadge.
        new TabLayoutMediator(mTabLayout, mViewPager, (tab, position) -> {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_live_gift_title, null);
            TextView title = view.findViewById(R.id.tabTitle);
            TextView badge = view.findViewById(R.id.tabBadge);

            title.setText(adapter.getPageTitle(position));
            title.setTextColor(Color.parseColor("#A989BA"));

            // The badge shows only on the luxury page while the module's discount is inside its
            // time window. The percentage is truncated to an int, so a discount of 0.125 gives
            // 12.5 and shows 12%.
            if (adapter.isLuxury(position) && mModule != null && mModule.getLuxuryDiscount() != null && mModule.getLuxuryDiscount().isLuxuryInDiscountTime()) {
                badge.setVisibility(View.VISIBLE);
                badge.setText((int) (mModule.getLuxuryDiscount().getDiscount() * 100.0) + "%");
            } else {
                badge.setVisibility(View.GONE);
            }

            tab.setCustomView(view);
        }).attach();

        //设置缓存个数
        mViewPager.setOffscreenPageLimit(list.isEmpty() ? ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT : list.size());
        // let page content draw outside its bounds
        if (mViewPager.getChildAt(0) != null) {
            // ViewPager2's child view is its internal RecyclerView, so the cast holds.
            RecyclerView recyclerView = (RecyclerView) mViewPager.getChildAt(0);
            recyclerView.setClipChildren(false);
        }

        // 监听页面改变
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Stored before posting so isShowTip and isLuck match the page the event
                // describes; the event carries that page's tip, customize and gift-number flags
                // together with its position.
                currentIndex = position;
                EventBus.getDefault().post(new LiveGiftPageChangeEvent(
                        list.get(position).isIs_tip(), list.get(position).isIs_customize(),
                        list.get(position).isIs_gift_number(), position));
            }
        });

        // Recolors only the title, switching between the highlight and default colors; badges are
        // left alone.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView title = customView.findViewById(R.id.tabTitle);
                    title.setTextColor(Color.parseColor("#E951E7"));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView title = customView.findViewById(R.id.tabTitle);
                    title.setTextColor(Color.parseColor("#A989BA"));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Opens, without animation, on the first category that contains a gift marked selected.
        // Because the page and tab listeners are already registered, this jump also updates
        // currentIndex and posts the page event. For example, if category 0 has no selected gift
        // and category 1 has one, page 1 is shown.
        int selectIndex = -1;
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getList().size(); j++) {
                if (list.get(i).getList().get(j).isSelect()) {
                    selectIndex = i;
                    break;
                }
            }
            if (selectIndex != -1) {
                mViewPager.setCurrentItem(selectIndex, false);
                break;
            }
        }

        // With no selected gift anywhere, the first category flagged default is used; if none is
        // flagged either, the pager stays on page 0.
        if (selectIndex == -1) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isIs_default()) {
                    mViewPager.setCurrentItem(i, false);
                    break;
                }
            }
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Returns the current category's tip flag, or false when there is no presenter or data, or
     * when currentIndex is outside the list.
     */
    boolean isShowTip() {
        if (mPresenter != null && mPresenter.getGiftData() != null && mPresenter.getGiftData().size() > currentIndex && currentIndex >= 0) {
            return mPresenter.getGiftData().get(currentIndex).isIs_tip();
        }
        return false;
    }

    /**
     * Same checks as isShowTip, but returns the category's customize flag.
     */
    boolean isLuck() {
        if (mPresenter != null && mPresenter.getGiftData() != null && mPresenter.getGiftData().size() > currentIndex && currentIndex >= 0) {
            return mPresenter.getGiftData().get(currentIndex).isIs_customize();
        }
        return false;
    }

    public void setLiveModule(LiveModule liveModule) {
        this.mModule = liveModule;
    }

    @Override
    public void setPresenter(LiveGiftFirstContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void giftDiscountOverNotify() {
        // Walks every tab and hides its badge, skipping tabs or custom views that are missing.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            if (tabAt == null) continue;

            View customView = tabAt.getCustomView();
            if (customView == null) continue;

            TextView badge = customView.findViewById(R.id.tabBadge);
            if (badge != null) {
                badge.setVisibility(View.GONE);
            }
        }
    }
}
