/*
 * Shows one tab per family tag for a given family id, with each page built by
 * RoomFamilyPagerAdapter. init and the reload button both call the presenter's loadTag, and the
 * result arrives in initTag: success builds the pager and tabs, failure shows the reload view.
 * _presenter is assigned only in setPresenter, so that must happen before init or a reload tap.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.RoomFamilyPagerAdapter;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomTagModule;
import com.daltador.alive.mvp.contract.RoomFamilyListContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

public class FragmentRoomFamilyList extends HPLifecycleFragment implements View.OnClickListener, RoomFamilyListContract.View {

    public static final String          TAG = "room_family_list_fragment";
    private RoomFamilyListContract.Presenter _presenter;
    private View                             _viewReload;
    private View                             _viewAction;
    private ViewPager2           _viewPager;
    private TabLayout                        _tabLayout;
    private int                              mFamilyId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_family_list;
    }

    @Override
    protected void initControls(View rootView) {
        if (getArguments() != null) {
            mFamilyId = getArguments().getInt("Id");
        }
        _viewPager = rootView.findViewById(R.id.viewpager);
        _tabLayout = rootView.findViewById(R.id.tabs);
        _viewReload = rootView.findViewById(R.id.viewReload);
        _viewAction = _viewReload.findViewById(R.id.viewAction);
        _viewAction.setOnClickListener(this);
    }

    /**
     * @param familyId 家族id
     * @return
     */
    public static FragmentRoomFamilyList newInstance(int familyId) {
        Bundle args = new Bundle();
        FragmentRoomFamilyList fragment = new FragmentRoomFamilyList();
        args.putInt("Id", familyId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(RoomFamilyListContract.Presenter presenter) {
        _presenter = presenter;
        getLifecycle().addObserver(_presenter);
    }

    @Override
    public <T extends BaseModule> void initTag(T data) {

        if (HttpStatusHelp.isSuccess(data)) {

            _viewReload.setVisibility(View.GONE);

            RoomTagModule module = (RoomTagModule) data;
            List<RoomTagModule.ListBean> families = module.getList();
            // Walks backwards so that removing an entry does not shift the indices still to be
            // visited; tags not flagged as family tags are dropped in place.
            for (int i = families.size() - 1; i >= 0; i--) {
                if (!families.get(i).isIs_family_tag()) {
                    families.remove(i);
                }
            }

            RoomFamilyPagerAdapter pagerAdapter = new RoomFamilyPagerAdapter(this, families, mFamilyId);
            _viewPager.setAdapter(pagerAdapter);
            // ViewPager2 rejects limits below 1 other than its default constant, so an empty tag
            // list still gets 1; otherwise every page stays loaded.
            _viewPager.setOffscreenPageLimit(Math.max(1, pagerAdapter.getItemCount()));
            new TabLayoutMediator(_tabLayout, _viewPager, (tab, position) -> {
                tab.setText(pagerAdapter.getPageTitle(position));
            }).attach();

            // Selects the page whose entry is flagged default. If several are flagged the last one
            // wins, and if none is flagged the pager stays on its first page.
            for (int i = 0; i < module.getList().size(); i++) {
                if (module.getList().get(i).isIs_default()) {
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
    public void onClick(View view) {
        if (view.getId() == R.id.viewAction) {
            // Retrying simply repeats the initial tag load; initTag hides the reload view again on
            // success.
            _presenter.loadTag();
        }
    }

    @Override
    protected void init() {
        _presenter.loadTag();
    }
}
