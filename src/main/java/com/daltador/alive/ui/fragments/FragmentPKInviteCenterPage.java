/*
 * Shows one page of PK invites in a pull-to-refresh list, and an injected presenter does the
 * loading. The presenter arrives through setPresenter and answers with bindList on success or
 * onError on failure; both stop the refresh spinner. Clicks on child views inside rows are not
 * handled here but passed on to whatever listener the host registered.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterPkInviteCenterList;
import com.daltador.alive.common.retrofit.module.LivePKInviteListModule;
import com.daltador.alive.mvp.contract.LivePKInviteCenterConstract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentPKInviteCenterPage extends HPLifecycleFragment implements LivePKInviteCenterConstract.Pager.View, BaseQuickAdapter.OnItemChildClickListener {

    private AdapterPkInviteCenterList mAdapter;
    private LivePKInviteCenterConstract.Pager.Presenter mPresenter;
    /**
     * Outside listener that receives row child clicks; while it is null, those clicks are ignored.
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener;
    private RecyclerView mRvContent;
    private SwipeRefreshLayout mRefreshLayout;
    private View mVEmpty;


    /**
     * Keeps tag in the arguments under "Tag", so it survives fragment recreation.
     */
    public static FragmentPKInviteCenterPage newInstance(int tag) {
        Bundle bundle = new Bundle();
        FragmentPKInviteCenterPage fragment = new FragmentPKInviteCenterPage();
        bundle.putInt("Tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pk_invite_center_page;
    }

    @Override
    protected void initControls(View view) {
        this.mRvContent = (RecyclerView) this.findViewById(R.id.rv_content);
        this.mRefreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.refreshView);
        this.mVEmpty = this.findViewById(R.id.view_empty);
    }

    @Override
    protected void init() {
        this.mVEmpty.setVisibility(View.GONE);
        this.mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        this.mAdapter = new AdapterPkInviteCenterList(new ArrayList<>());
        this.mAdapter.bindToRecyclerView(this.mRvContent);
        this.mAdapter.setOnItemChildClickListener(this);

        // Pull-to-refresh repeats the same presenter request as the first load, and its result
        // comes back through bindList or onError.
        this.mRefreshLayout.setOnRefreshListener(() -> {
            mRefreshLayout.setRefreshing(true);
            mPresenter.list();
        });
        // The first load happens only if setPresenter ran before init; otherwise the list stays
        // empty until the user pulls to refresh.
        if (mPresenter!=null) mPresenter.list();
    }

    public void setonItemChildClick(BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (onItemChildClickListener != null) onItemChildClickListener.onItemChildClick(adapter,view,position);
    }


    @Override
    public void bindList(List<LivePKInviteListModule.ListBean> data) {
        this.mRefreshLayout.setRefreshing(false);
        // Any successful result hides the empty view, even an empty list, so here the empty view
        // marks a failed load rather than a lack of data.
        this.mVEmpty.setVisibility(View.GONE);
        this.mAdapter.setNewData(data);
    }

    @Override
    public void onError() {
        this.mRefreshLayout.setRefreshing(false);
        // The rows already in the adapter are kept; only the empty view is shown.
        this.mVEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(LivePKInviteCenterConstract.Pager.Presenter presenter) {
        this.mPresenter = presenter;
    }

}
