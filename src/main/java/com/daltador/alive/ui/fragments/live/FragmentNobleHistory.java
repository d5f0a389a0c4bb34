/*
 * Shows a paged list of noble order records for the current user, with pull-to-refresh, load-more
 * and an empty view. The presenter does the fetching. The first load, each swipe and each
 * load-more request all call getList with the user's ID and a LoadType. Results come back through
 * bindList, which uses that same LoadType to decide whether to replace the list or append to it.
 * setPresenter must run before init, because init starts the first fetch; setPresenter also
 * registers the presenter as a lifecycle observer of this fragment.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterNobleHistory;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserOrdersNobleListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.NobleHistoryContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

public class FragmentNobleHistory extends HPLifecycleFragment implements NobleHistoryContract.View {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshView;

    private AdapterNobleHistory mAdapter;

    private NobleHistoryContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initControls(final View rootView) {
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        mRefreshView = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Swipe-to-refresh asks for the first page again; bindList then clears the spinner and
        // replaces the list.
        mRefreshView.setOnRefreshListener(() -> {
            mPresenter.getList(LoadType.TYPE_REFRESH, getAccount().getProfile().getUserID());
        });
    }

    public static FragmentNobleHistory newInstance() {
        Bundle args = new Bundle();
        FragmentNobleHistory fragment = new FragmentNobleHistory();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        mAdapter = new AdapterNobleHistory(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);

        // The header is inflated with no parent. Its text is the past_record_format string filled
        // with the noble day count from shared settings.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_history_head, null);
        TextView tvText = headerView.findViewById(R.id.tvText);
        String format = String.format(ContextHelper.getString(R.string.past_record_format), ShareSettingHelper.getInstance().getOrdersNobleDay());
        tvText.setText(format);
        mAdapter.setHeaderView(headerView);

        // Only the LoadType and user ID are passed, so any page position is kept outside this
        // fragment.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getList(LoadType.TYPE_LOAD, getAccount().getProfile().getUserID()), mRecyclerView);
        mAdapter.setEmptyView(R.layout.layout_list_empty, mRecyclerView);

        // The first fetch uses TYPE_NONE, which bindList treats like a refresh: the list is
        // replaced, not appended.
        mPresenter.getList(LoadType.TYPE_NONE, getAccount().getProfile().getUserID());
    }

    @Override
    public <T extends BaseModule> void bindList(T module, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(module)) {
            // The cast assumes the presenter delivers this module type to this view; any other
            // subclass of BaseModule would throw ClassCastException here.
            UserOrdersNobleListModule ordersListModule = (UserOrdersNobleListModule) module;
            // TYPE_NONE and TYPE_REFRESH replace the whole list and stop the refresh spinner; any
            // other LoadType appends the page after the current rows.
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                mRefreshView.setRefreshing(false);
                mAdapter.setNewData(ordersListModule.getList());
            } else {
                mAdapter.addData(ordersListModule.getList());
            }

            // An empty page marks the end so load-more stops firing; a failed response stops the
            // spinner and marks a page load as failed so it can be retried.
            if (ordersListModule.getList().size() > 0) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            mRefreshView.setRefreshing(false);
            // loadMoreFail is called only for a page load, so a failed first load or refresh
            // leaves the load-more footer untouched.
            if (loadType == LoadType.TYPE_LOAD) {
                mAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void setPresenter(NobleHistoryContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }
}
