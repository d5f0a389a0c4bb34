/*
 * Shows the presenter's moment gifts in a three-column grid and tracks one selected gift. init
 * loads the list and selects the first entry, each tap moves the selection, and getSelect lets a
 * caller read the adapter's current choice.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMomentGift;
import com.daltador.alive.common.retrofit.entities.MomentGiftInfo;
import com.daltador.alive.common.ui.controls.GridSpaingItemDecoration;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.mvp.contract.MomentGiftItemContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

import java.util.ArrayList;

public class FragmentMomentGiftItem extends HPLifecycleFragment implements MomentGiftItemContract.View, BaseQuickAdapter.OnItemClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_moment_gift_item;
    }

    @Override
    public void bindList() {

    }

    private RecyclerView mRecyclerView;
    private AdapterMomentGift mAdapter;

    @Override
    protected void initControls(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Items are spaced 10dp apart, with the spacing converted to whole pixels.
        mRecyclerView.addItemDecoration(new GridSpaingItemDecoration((int) My.Device.dpToPx(10), false));
    }

    @Override
    protected void init() {
        mAdapter = new AdapterMomentGift(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The list comes straight from mPresenter, which only setPresenter assigns, so the
        // presenter must be set before init.
        mAdapter.setNewData(mPresenter.getList());
        mAdapter.setOnItemClickListener(this);
        // Preselecting index 0 gives getSelect a gift to return before the user taps anything.
        mAdapter.selectGift(0);
    }

    public static FragmentMomentGiftItem newInstance() {

        Bundle args = new Bundle();

        FragmentMomentGiftItem fragment = new FragmentMomentGiftItem();
        fragment.setArguments(args);
        return fragment;
    }

    private MomentGiftItemContract.Presenter mPresenter;

    /**
     * mAdapter exists only after init, so calling this earlier dereferences a null adapter.
     */
    public MomentGiftInfo getSelect(){
        return mAdapter.getSelect();
    }

    @Override
    public void setPresenter(MomentGiftItemContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mAdapter.selectGift(position);
    }
}
