/*
 * Shows a paged history of commendations, headed by a total that is passed in the arguments. The
 * presenter is injected through setPresenter and must be set before init runs, because init
 * requests the first page from it. Swipe-to-refresh and load-more also ask the presenter for
 * pages, and results come back through bindList together with the load type that was requested.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterCommendHistory;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.CommendToListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.CommendHistoryContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

public class FragmentCommendHistory extends HPLifecycleFragment implements CommendHistoryContract.View {

    private CommendHistoryContract.Presenter mPresenter;

    private AdapterCommendHistory mAdapter;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshView;

    @Override
    protected int getLayoutId() {
        return  R.layout.fragment_list;
    }

    @Override
    protected void initControls(View _root) {
        mRecyclerView = _root.findViewById(R.id.recyclerView);
        mRefreshView = _root.findViewById(R.id.refreshView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A pull-to-refresh requests a TYPE_REFRESH page, which bindList uses to replace the list.
        mRefreshView.setOnRefreshListener(this::refresher);
    }

    private void refresher() {
        mPresenter.getList(LoadType.TYPE_REFRESH);
    }

    /**
     * Stores the total under "Extra" for the header.
     */
    public static FragmentCommendHistory newInstance(int commendGold) {
        Bundle bundle = new Bundle();
        FragmentCommendHistory fragment = new FragmentCommendHistory();
        bundle.putInt("Extra", commendGold);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {

        mAdapter = new AdapterCommendHistory(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_history_head,null);
        TextView tvText =  view.findViewById(R.id.tvText);
        // init reads the arguments without a null check, so the fragment relies on being created
        // through newInstance.
        tvText.setText(String.format(ContextHelper.getString(R.string.total_praise_format),getArguments().get("Extra")));
        mAdapter.setHeaderView(view);
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getList(LoadType.TYPE_LOAD), mRecyclerView);
        mPresenter.getList(LoadType.TYPE_NONE);
    }

    /**
     * Registering the presenter as a lifecycle observer ties it to this fragment's lifecycle.
     */
    @Override
    public void setPresenter(CommendHistoryContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public <T extends BaseModule> void bindList(T module, LoadType loadType) {
        // A failed response stops the spinner, or marks load-more as failed so paging can be
        // retried.
        if (HttpStatusHelp.isSuccess(module)) {
            CommendToListModule m = (CommendToListModule) module;
            // First load and refresh stop the spinner and replace the data; load-more appends.
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                mRefreshView.setRefreshing(false);
                mAdapter.setNewData(m.getList());
            } else {
                mAdapter.addData(m.getList());
            }
            // An empty page ends paging; a non-empty one lets the adapter request the next page.
            if (m.getList().size() > 0) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            mRefreshView.setRefreshing(false);
        } else {
            mAdapter.loadMoreFail();
        }
    }
}
