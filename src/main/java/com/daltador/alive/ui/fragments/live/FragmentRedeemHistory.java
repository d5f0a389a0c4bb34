/*
 * Shows redeem history as one paged list fed by a RedeemHistoryContract presenter. initControls
 * constructs a RedeemHistoryPresenter with this view and wires pull-to-refresh, init binds the
 * adapter and asks for the first page, and the answers arrive in bindList, which replaces or
 * appends rows depending on the load type and ends paging on an empty page.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRedeemHistory;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ExchangeListModule;
import com.daltador.alive.mvp.contract.RedeemHistoryContract;
import com.daltador.alive.mvp.presenter.RedeemHistoryPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

public class FragmentRedeemHistory extends HPLifecycleFragment implements RedeemHistoryContract.View {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshView;
    private AdapterRedeemHistory mAdapter;
    private RedeemHistoryContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initControls(View rootView) {
        // The new presenter is not kept here; mPresenter is assigned only in setPresenter, and
        // init and the listeners below read that field.
        new RedeemHistoryPresenter(this);

        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        mRefreshView = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The lambda reads mPresenter only when the user pulls, not at registration.
        mRefreshView.setOnRefreshListener(() -> mPresenter.getList(LoadType.TYPE_REFRESH));
    }

    public static FragmentRedeemHistory newInstance() {
        Bundle args = new Bundle();
        FragmentRedeemHistory fragment = new FragmentRedeemHistory();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        mAdapter = new AdapterRedeemHistory(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Reaching the end of the list asks for the next page with TYPE_LOAD, which bindList
        // appends.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getList(LoadType.TYPE_LOAD), mRecyclerView);
        mAdapter.setEmptyView(R.layout.layout_list_empty, mRecyclerView);

        // TYPE_NONE marks the first load; bindList treats it like a refresh and replaces the list.
        mPresenter.getList(LoadType.TYPE_NONE);
    }

    @Override
    public void setPresenter(RedeemHistoryContract.Presenter presenter) {
        this.mPresenter = presenter;
        getLifecycle().addObserver(this.mPresenter);
    }

    @Override
    public <T extends BaseModule> void bindList(T data, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(data)) {
            // After the success check the data is cast straight to ExchangeListModule, so this
            // view expects only that module from its presenter.
            ExchangeListModule list = (ExchangeListModule) data;

            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                mRefreshView.setRefreshing(false);
                mAdapter.setNewData(list.getList());
            } else {
                mAdapter.addData(list.getList());
            }

            // An empty page ends paging through loadMoreEnd; a page with rows calls
            // loadMoreComplete so the next scroll to the end can request again.
            if (list.getList().size() > 0) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }
}
