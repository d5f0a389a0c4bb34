/*
 * Shows a user's gifts in a four-column grid, loaded once through a presenter. The "Position"
 * argument picks the gift list type, 2 for position 0 and 1 otherwise. "UserId" picks the user,
 * falling back to the current account.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterGiftDetail;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserGiftModule;
import com.daltador.alive.mvp.contract.UserAchievementsContract;
import com.daltador.alive.mvp.presenter.UserAchievementsPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

import java.util.ArrayList;

public class FragmentGiftDetail extends HPLifecycleFragment implements UserAchievementsContract.View, View.OnClickListener {
    
    private RecyclerView mRecyclerView;
    private UserAchievementsContract.Presenter mPresenter;
    private AdapterGiftDetail mAdapter;
    private int type = 2;
    private String uid;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_detail;
    }

    @Override
    protected void initControls(View view) {
        if (getArguments() != null){
            uid = getArguments().getString("UserId");
            // TextUtils.isEmpty covers both a missing and an empty id, so either one shows the
            // current user's gifts.
            if (TextUtils.isEmpty(uid)){
                uid = getAccount().getProfile().getUserID();
            }
            if (getArguments().getInt("Position") == 0){
                type = 2;
            } else {
                type = 1;
            }
        } else uid = getAccount().getProfile().getUserID();

        // mPresenter is assigned only in setPresenter, which must run before init calls
        // getGiftDetail.
        new UserAchievementsPresenter(this, getAccount(), uid);
        mRecyclerView = view.findViewById(R.id.recyclerView);
    }

    public static FragmentGiftDetail newInstance(int position, String userId){
        Bundle bundle = new Bundle();
        FragmentGiftDetail fragmentGiftDetail = new FragmentGiftDetail();
        bundle.putInt("Position", position);
        bundle.putString("UserId", userId);
        fragmentGiftDetail.setArguments(bundle);
        return fragmentGiftDetail;
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mAdapter = new AdapterGiftDetail(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The empty layout shows while the list has no items.
        mAdapter.setEmptyView(R.layout.layout_list_empty, mRecyclerView);
    }

    @Override
    protected void init() {
        initRecyclerView();
        mPresenter.getGiftDetail(type);
    }

    @Override
    public <T extends BaseModule> void bindList(T entity, int pageIndex) {
        if (HttpStatusHelp.isSuccess(entity)){
            UserGiftModule userGiftModule = (UserGiftModule) entity;
            // Each successful reply replaces the whole list; failures leave it unchanged.
            mAdapter.setNewData(userGiftModule.getList());
        }
    }

    @Override
    public void setPresenter(UserAchievementsContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onClick(View v) {

    }
}
