/*
 * Hosts a tabbed ViewPager2 of gift categories from the presenter and tracks which category is
 * showing. init builds one page per tag, labels each tab from the adapter's page titles, and on
 * every page change stores the index and posts a RoomGiftPageChangeEvent with that tag's all,
 * customize and gift-number flags plus its position. It then moves to the first tag marked
 * default. isAll and isLuck let code in the package ask about the tag now selected.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.RoomGiftPagerAdapter;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.entities.event.RoomGiftPageChangeEvent;
import com.daltador.alive.mvp.contract.RoomGiftPanelContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentRoomGiftPanel extends HPLifecycleFragment implements RoomGiftPanelContract.View {
    private RoomGiftPanelContract.Presenter mPresenter;
    private ViewPager2 mViewPager;
    private TabLayout mTabLayout;
    /**
     * Index of the selected tab, kept in step by the page callback and read by isAll and isLuck.
     */
    private int currentIndex = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_gift_panel;
    }

    public static FragmentRoomGiftPanel newInstance() {
        Bundle bundle = new Bundle();
        FragmentRoomGiftPanel fragment = new FragmentRoomGiftPanel();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initControls(View rootView) {
        mViewPager = rootView.findViewById(R.id.viewPager);
        mTabLayout = rootView.findViewById(R.id.tabs);
    }

    @Override
    protected void init() {
        List<RoomModule.GiftTagListBean> list = this.mPresenter.getGiftData();
        RoomGiftPagerAdapter adapter = new RoomGiftPagerAdapter(this, list);
        mViewPager.setAdapter(adapter);

        TabLayoutMediator mTabLayoutMediator = new TabLayoutMediator(mTabLayout, mViewPager,
                (tab, position) -> tab.setText(adapter.getPageTitle(position))
        );

        // attach must come after setAdapter, because the mediator builds its tabs from the
        // adapter's item count.
        mTabLayoutMediator.attach();
        // Registered before the default-tab loop below, so moving to a default tag also updates
        // currentIndex and posts its event.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentIndex = position;
                // For example, selecting the third tab, whose tag has is_all true, posts an event
                // carrying true and position 2.
                EventBus.getDefault().post(new RoomGiftPageChangeEvent(list.get(position).isIs_all(),
                        list.get(position).isIs_customize(), list.get(position).isIs_gift_number(), position));
            }
        });
        // Only the first tag flagged default is selected; if none is flagged, the pager stays on
        // page 0 and currentIndex stays 0.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isIs_default()) {
                mViewPager.setCurrentItem(i);
                break;
            }
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    boolean isAll() {
        // These checks make the method return false when there is no presenter or data, or when
        // currentIndex is outside the list, such as index 3 against a two-tag list.
        if (mPresenter != null && mPresenter.getGiftData() != null && mPresenter.getGiftData().size() > currentIndex && currentIndex >= 0) {
            return mPresenter.getGiftData().get(currentIndex).isIs_all();
        }
        return false;
    }

    boolean isLuck() {
        // Same guards as isAll, but this reads the is_customize flag of the selected tag.
        if (mPresenter != null && mPresenter.getGiftData() != null && mPresenter.getGiftData().size() > currentIndex && currentIndex >= 0) {
            return mPresenter.getGiftData().get(currentIndex).isIs_customize();
        }
        return false;
    }


    @Override
    public void setPresenter(RoomGiftPanelContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }
}
