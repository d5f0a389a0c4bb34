/*
 * Shows the user's recharge orders as a list that can be pulled to refresh and pages in more as it
 * scrolls. A RechargeHistoryContract presenter fetches each page by user id and load type and
 * returns it through bindList, which replaces or appends rows and updates the refresh and
 * load-more states. The presenter is handed in only through setPresenter, and that must happen
 * before init, because init asks for the first page at once.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRechargeHistory;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserOrderModule;
import com.daltador.alive.mvp.contract.RechargeHistoryContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

public class FragmentRechargeHistory extends HPLifecycleFragment implements RechargeHistoryContract.View {
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshView;
    private AdapterRechargeHistory mAdapter;
    private RechargeHistoryContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initControls(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRefreshView = view.findViewById(R.id.refreshView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A pull asks for TYPE_REFRESH, so bindList replaces the list instead of appending to it.
        mRefreshView.setOnRefreshListener(() -> mPresenter.getList(LoadType.TYPE_REFRESH, getAccount().getProfile().getUserID()));
    }

    public static FragmentRechargeHistory newInstance() {

        Bundle args = new Bundle();

        FragmentRechargeHistory fragment = new FragmentRechargeHistory();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        mAdapter = new AdapterRechargeHistory(new ArrayList());
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Scrolling to the end asks for the next page with TYPE_LOAD, which bindList appends.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getList(LoadType.TYPE_LOAD, getAccount().getProfile().getUserID()), mRecyclerView);
        mAdapter.setEmptyView(R.layout.layout_list_empty,mRecyclerView);
        // The first load uses TYPE_NONE, which bindList handles the same as a refresh.
        mPresenter.getList(LoadType.TYPE_NONE, getAccount().getProfile().getUserID());
    }

    @Override
    public <T extends BaseModule> void bindList(T t, LoadType type) {
        if (HttpStatusHelp.isSuccess(t)) {
            UserOrderModule module = (UserOrderModule) t;
            // Example: an initial page of 20 orders replaces the list and calls loadMoreComplete;
            // a later TYPE_LOAD page with 0 orders appends nothing and calls loadMoreEnd, which
            // stops further paging.
            if (type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH) {
                mRefreshView.setRefreshing(false);
                mAdapter.setNewData(module.getList());
            } else {
                mAdapter.addData(module.getList());
            }
            if (module.getList().size() > 0)
                mAdapter.loadMoreComplete();
            else
                mAdapter.loadMoreEnd();
        } else {
            // On failure the spinner is stopped and the footer is marked as failed, so the user
            // can retry loading more.
            mRefreshView.setRefreshing(false);
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void setPresenter(RechargeHistoryContract.Presenter presenter) {
        this.mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }
}
