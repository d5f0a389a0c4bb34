/*
 * Shows the current user's VIP subscription records in a pull-to-refresh list whose rows expand
 * and collapse when tapped. mPresenter is assigned only through setPresenter, which also adds it
 * as a lifecycle observer. It must be set before init requests the first load and before any
 * swipe-to-refresh. Results come back through bindList, which replaces the rows on a first load or
 * a refresh and appends them for any other load type.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterVipSubscription;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserVipSubscribeListModule;
import com.daltador.alive.mvp.contract.SubscriptionVipHistoryContract;
import com.daltador.alive.mvp.presenter.SubscriptionVipHistoryPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

public class FragmentSubscriptionVipHistory extends HPLifecycleFragment implements SubscriptionVipHistoryContract.View, BaseQuickAdapter.OnItemChildClickListener {

    private SubscriptionVipHistoryContract.Presenter mPresenter;
    private AdapterVipSubscription mAdapter;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initControls(View rootView) {
        // The new presenter is not stored here. The field is filled only by setPresenter, and both
        // the refresh listener and init depend on it.
        new SubscriptionVipHistoryPresenter(this);
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mRefreshView = rootView.findViewById(R.id.refreshView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The user ID is read from the account on each refresh instead of being cached.
        mRefreshView.setOnRefreshListener(() -> mPresenter.getList(LoadType.TYPE_REFRESH, getAccount().getProfile().getUserID()));
    }

    public static FragmentSubscriptionVipHistory newInstance() {
        Bundle args = new Bundle();
        FragmentSubscriptionVipHistory fragment = new FragmentSubscriptionVipHistory();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        mAdapter = new AdapterVipSubscription(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The empty layout is shown whenever the adapter has no rows.
        mAdapter.setEmptyView(R.layout.layout_list_empty, mRecyclerView);
        mAdapter.setOnItemChildClickListener(this);
        mPresenter.getList(LoadType.TYPE_NONE, getAccount().getProfile().getUserID());
    }

    @Override
    public <T extends BaseModule> void bindList(T json, LoadType type) {
        // A failed response only stops the refresh spinner.
        if (HttpStatusHelp.isSuccess(json)) {
            // A successful response is cast to the list module, and any other module subtype would
            // throw here.
            UserVipSubscribeListModule dataList = (UserVipSubscribeListModule) json;
            // Only a first load or a refresh stops the spinner and replaces all rows. Every other
            // load type appends the rows and leaves the spinner as it is.
            if (type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH) {
                mRefreshView.setRefreshing(false);
                mAdapter.setNewData(dataList.getList());
            } else {
                mAdapter.addData(dataList.getList());
            }
        } else {
            mRefreshView.setRefreshing(false);
        }
    }

    @Override
    public void setPresenter(SubscriptionVipHistoryContract.Presenter presenter) {
        mPresenter = presenter;
        // As a lifecycle observer, the presenter receives this fragment's lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A child click flips that row's expand flag and redraws only that row. A null item for
        // the position is skipped.
        if (mAdapter.getItem(position) != null) {
            mAdapter.getItem(position).setExpand(!mAdapter.getItem(position).isExpand());
            mAdapter.notifyItemChanged(position);
        }
    }
}
