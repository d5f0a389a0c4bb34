/*
 * Shows a paged list of records fetched for the current user, with pull-to-refresh, load-more and
 * an empty view, and opens a profile when a record of type 1 is tapped. Fetching goes through the
 * presenter's getList with a LoadType and the user's ID. Results return in bindList, which
 * replaces the list for the first load or a refresh and appends for a page load. The presenter
 * field is filled by setPresenter, which also registers it as a lifecycle observer.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterOtherRecordHistory;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserOtherRecordsModule;
import com.daltador.alive.mvp.contract.RechargeOtherRecordContract;
import com.daltador.alive.mvp.presenter.RechargeOtherRecordPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

public class FragmentOtherRecordHistory extends HPLifecycleFragment implements RechargeOtherRecordContract.View,
        BaseQuickAdapter.OnItemClickListener {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshView;

    private AdapterOtherRecordHistory mAdapter;

    private RechargeOtherRecordContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initControls(final View rootView) {
        // The new presenter is not stored here; mPresenter is set only through setPresenter. The
        // refresh, load-more and first getList calls therefore need that call to have happened
        // first.
        new RechargeOtherRecordPresenter(this);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        mRefreshView = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefreshView.setOnRefreshListener(() -> {
            // Refresh reloads the first page, and bindList stops the spinner when the result
            // arrives.
            mPresenter.getList(LoadType.TYPE_REFRESH, getAccount().getProfile().getUserID());
        });
    }

    public static FragmentOtherRecordHistory newInstance() {
        Bundle args = new Bundle();
        FragmentOtherRecordHistory fragment = new FragmentOtherRecordHistory();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        mAdapter = new AdapterOtherRecordHistory(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);

        mAdapter.setOnLoadMoreListener(() -> mPresenter.getList(LoadType.TYPE_LOAD, getAccount().getProfile().getUserID()), mRecyclerView);
        mAdapter.setEmptyView(R.layout.layout_list_empty, mRecyclerView);
        // There is no header view, so click positions match the adapter's item indexes.
        mAdapter.setOnItemClickListener(this);

        // bindList handles TYPE_NONE like a refresh: the data is replaced and the spinner stopped.
        mPresenter.getList(LoadType.TYPE_NONE, getAccount().getProfile().getUserID());
    }

    @Override
    public <T extends BaseModule> void bindList(T module, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(module)) {
            // The cast assumes the presenter delivers this module type; any other BaseModule
            // subclass would throw ClassCastException.
            UserOtherRecordsModule ordersListModule = (UserOtherRecordsModule) module;
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                mRefreshView.setRefreshing(false);
                mAdapter.setNewData(ordersListModule.getList());
            } else {
                mAdapter.addData(ordersListModule.getList());
            }

            // An empty page ends paging.
            if (ordersListModule.getList().size() > 0) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            mRefreshView.setRefreshing(false);
            // A failed call marks load-more as failed for every LoadType, including the first load
            // and a refresh.
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void setPresenter(RechargeOtherRecordContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Null is checked before the type is read. Only records with type 1 open a profile, and
        // taps on other types are ignored.
        UserOtherRecordsModule.ListBean item = mAdapter.getItem(position);
        if (item != null && item.getType() == 1) {
            startActivityWithTransition(mActivity -> {
                // from_uid is converted to a string for the profile intent, which is built with
                // the activity passed into the lambda.
                return ActivityProfile.createOpenPersonalProfileOtherIntent(mActivity, String.valueOf(item.getFrom_uid()));
            });
        }
    }
}
