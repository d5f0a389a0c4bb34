/*
 * Shows a paged, pull-to-refresh list of gift history records, with a fixed header line and an
 * empty view. The presenter arrives through setPresenter and is registered as a lifecycle
 * observer. init then asks it for the first page. Swipe-refresh and the adapter's load-more hook
 * request later pages. Each result comes back through bindList, which either replaces or appends
 * the adapter data and updates the load-more state.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterGiftHistory;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserGiftModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.GiftHistoryContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

/**
 * 礼物历史
 */
public class FragmentGiftHistory extends HPLifecycleFragment implements GiftHistoryContract.View,
        BaseQuickAdapter.OnItemClickListener {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshView;
    /**
     * Assigned only in setPresenter, and both listeners and init dereference it, so setPresenter
     * must run before init or before any refresh gesture.
     */
    private GiftHistoryContract.Presenter mPresenter;
    private AdapterGiftHistory mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initControls(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRefreshView = view.findViewById(R.id.refreshView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A swipe asks for a refresh load; bindList treats it like the first load, replacing the
        // data and stopping the spinner.
        mRefreshView.setOnRefreshListener(() -> mPresenter.getList(LoadType.TYPE_REFRESH));
    }

    public static FragmentGiftHistory newInstance() {
        Bundle args = new Bundle();
        FragmentGiftHistory fragment = new FragmentGiftHistory();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // The presenter needs the account before the first getList call below.
        mPresenter.setAccount(getAccount());

        mAdapter = new AdapterGiftHistory(new ArrayList<>());
        // Binding the adapter to the RecyclerView before adding the header, load-more and empty
        // views lets BaseQuickAdapter attach them to that list.
        mAdapter.bindToRecyclerView(mRecyclerView);
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_history_head, null);
        ((TextView) headView.findViewById(R.id.tvText)).setText(ContextHelper.getString(R.string.history_head_send_text));
        mAdapter.setHeaderView(headView);
        mAdapter.setOnLoadMoreListener(() -> {
            mPresenter.getList(LoadType.TYPE_LOAD);
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setEmptyView(R.layout.layout_list_empty, mRecyclerView);

        // TYPE_NONE marks the initial load, which bindList handles by replacing the data rather
        // than appending it.
        mPresenter.getList(LoadType.TYPE_NONE);
    }

    @Override
    public void setPresenter(GiftHistoryContract.Presenter presenter) {
        mPresenter = presenter;
        // Registering the presenter as an observer lets it follow this fragment's lifecycle
        // events.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public <T extends BaseModule> void bindList(T t, LoadType loadType) {
        // A failed response stops the refresh spinner, and a failed page marks load-more as failed.
        if (HttpStatusHelp.isSuccess(t)) {
            UserGiftModule module = (UserGiftModule) t;

            // Any type other than the initial or refresh load, such as TYPE_LOAD, is a next page
            // and is appended. The other two replace the list.
            if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH) {
                mAdapter.addData(module.getList());
            } else {
                mRefreshView.setRefreshing(false);
                mAdapter.setNewData(module.getList());
            }

            // A non-empty page keeps load-more armed. An empty page ends it. For example, a
            // refresh returning 20 items calls setNewData and loadMoreComplete, and a following
            // load returning 0 items appends nothing and calls loadMoreEnd.
            if (module.getList().size() > 0) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            mRefreshView.setRefreshing(false);
            // A failed initial or refresh load leaves the current list untouched; only a page load
            // reports failure to the adapter.
            if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH) {
                mAdapter.loadMoreFail();
            }
        }
    }
}
