/*
 * Shows the user's VIP orders as a list that can be pulled to refresh and pages in more as it
 * scrolls, in the same way as the recharge history list. The fragment creates its own
 * RechargeVipHistoryPresenter in initControls, and that presenter attaches itself through
 * setPresenter. This has to happen before any request: both the refresh listener and init call
 * mPresenter. Each page comes back through bindList, which replaces or appends rows and updates
 * the refresh and load-more states.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRechargeVipHistory;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserOrderRoleModule;
import com.daltador.alive.mvp.contract.RechargeVipHistoryContract;
import com.daltador.alive.mvp.presenter.RechargeVipHistoryPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

public class FragmentRechargeVipHistory extends HPLifecycleFragment implements RechargeVipHistoryContract.View {
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshView;
    private AdapterRechargeVipHistory mAdapter;
    private RechargeVipHistoryContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initControls(View view) {
        // the presenter registers itself through setPresenter
        new RechargeVipHistoryPresenter(this);
        // Runs after the presenter exists, so the refresh listener set below can never find
        // mPresenter null.
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRefreshView = view.findViewById(R.id.refreshView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefreshView.setOnRefreshListener(() -> mPresenter.getList(LoadType.TYPE_REFRESH, getAccount().getProfile().getUserID()));
    }

    public static FragmentRechargeVipHistory newInstance() {

        Bundle args = new Bundle();

        FragmentRechargeVipHistory fragment = new FragmentRechargeVipHistory();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        mAdapter = new AdapterRechargeVipHistory(new ArrayList());
        // The adapter gets the current user's id along with the rows.
        mAdapter.setUid(getAccount().getProfile().getUserID());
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
            UserOrderRoleModule module = (UserOrderRoleModule) t;
            // An initial or refreshed page replaces all rows and stops the spinner, and a
            // TYPE_LOAD page is appended; an empty page then calls loadMoreEnd, which stops
            // further paging.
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
    public void setPresenter(RechargeVipHistoryContract.Presenter presenter) {
        this.mPresenter = presenter;
        // Registering the presenter as a lifecycle observer lets it react to this fragment's
        // lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }
}
