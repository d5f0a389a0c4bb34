/*
 * Shows ranking pages in a ViewPager2 linked to a TabLayout, with a back control that ends the
 * host activity after its transition. init builds the pager from the account alone, and initTag
 * rebuilds it from a presenter result only when the response status is a success. Selecting a tab
 * passes its index to an optional observer and restyles the tab text colors. The presenter is
 * added as a lifecycle observer when set, so it follows this fragment's lifecycle.
 */
package com.daltador.alive.ui.fragments.live;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.RankPagerAdapter;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RankModule;
import com.daltador.alive.mvp.contract.RankContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class FragmentRank extends HPLifecycleFragment implements RankContract.View, View.OnClickListener {

    /**
     * Callback the host registers through setObserver; it receives the selected tab's zero-based
     * position.
     */
    public interface IObserver {
        void changeBackground(int position);
    }

    private RankContract.Presenter _presenter;
    private TabLayout _tabLayout;
    private ViewPager2 _viewPager;
    private View mViewRoot;
    /**
     * Null until setObserver is called; tab selection then skips the callback.
     */
    private IObserver mObserver;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank;
    }

    @Override
    protected void initControls(View view) {
        mViewRoot = view.findViewById(R.id.viewRoot);
        _viewPager = view.findViewById(R.id.viewpager);
        _tabLayout = view.findViewById(R.id.tabs);
        // If the layout lacked viewBack, findViewById would return null and this call would throw.
        view.findViewById(R.id.viewBack).setOnClickListener(this);
    }

    /**
     * The arguments bundle is empty; the shown code reads no arguments.
     */
    public static FragmentRank newInstance() {
        Bundle args = new Bundle();
        FragmentRank fragment = new FragmentRank();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(RankContract.Presenter presenter) {
        _presenter = presenter;
        getLifecycle().addObserver(_presenter);
    }

    @Override
    public <T extends BaseModule> void initTag(T result) {
        // A failed response leaves the pager and tabs as they were.
        if (HttpStatusHelp.isSuccess(result)) {
            // The cast assumes a successful result here is a RankModule; any other subclass throws
            // ClassCastException.
            RankModule module = ((RankModule) result);
            RankPagerAdapter pagerAdapter = new RankPagerAdapter(this, module.getList(), getAccount());
            _viewPager.setAdapter(pagerAdapter);
            // The limit equals the page count, so every page stays created; with three pages the
            // limit is three.
            _viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());
            // attach must follow setAdapter, because TabLayoutMediator throws when the pager has
            // no adapter; it makes one tab per page, titled by the adapter.
            new TabLayoutMediator(_tabLayout, _viewPager, (tab, position) -> tab.setText(pagerAdapter.getPageTitle(position))).attach();

        }
    }


    @Override
    public void onClick(View v) {
        // getActivity returns null once detached, so a late click does nothing.
        if (getActivity() != null)
            ActivityCompat.finishAfterTransition(getActivity());
    }

    private void initRankTab() {
        RankPagerAdapter pagerAdapter = new RankPagerAdapter(this, getAccount());
        _viewPager.setAdapter(pagerAdapter);
        _viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());
        new TabLayoutMediator(_tabLayout, _viewPager, (tab, position) -> tab.setText(pagerAdapter.getPageTitle(position))).attach();
        _tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The observer is told before the colors change.
                if (mObserver != null)
                      mObserver.changeBackground(tab.getPosition());

                // Selected text is white on every tab; position 1 has its own unselected color,
                // while 0 and any later position share one.
                if (tab.getPosition() == 0) {
                    _tabLayout.setTabTextColors(Color.parseColor("#826C99"), getResources().getColor(R.color.white));
                } else if (tab.getPosition() == 1) {
                    _tabLayout.setTabTextColors(Color.parseColor("#AC8E83"), getResources().getColor(R.color.white));
                } else {
                    _tabLayout.setTabTextColors(Color.parseColor("#826C99"), getResources().getColor(R.color.white));
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void init() {
        initRankTab();
    }

    /**
     * Replaces any earlier observer; passing null turns the callback off.
     */
    public void setObserver(IObserver observer) {
        mObserver = observer;
    }

}
