/*
 * Shows a paged, pull-to-refresh list of guardian history records for the signed-in user. The
 * header shows a day count taken from shared settings. A presenter is built in initControls with
 * this view and reaches the field through setPresenter. Every request, whether initial, refresh or
 * next page, passes the current user's ID from the account profile. Results return through
 * bindList, which replaces or appends data and updates the adapter's load-more state.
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
import com.daltador.alive.adapters.AdapterGuardianToHistory;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.GuardianListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.GuardianToHistoryContract;
import com.daltador.alive.mvp.presenter.GuardianToHistoryPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

public class FragmentGuardianToHistory extends HPLifecycleFragment implements GuardianToHistoryContract.View {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshView;
    /**
     * Assigned only in setPresenter; nothing here keeps the object built in initControls, so that
     * call must lead to setPresenter before any request is made.
     */
    private GuardianToHistoryContract.Presenter mPresenter;

    private AdapterGuardianToHistory mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initControls(View view) {
        // Built before the views are looked up, and before init, which requests the first page.
        new GuardianToHistoryPresenter(this);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRefreshView = view.findViewById(R.id.refreshView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The user ID is read again on every refresh, not cached, so it follows the current
        // account.
        mRefreshView.setOnRefreshListener(() -> mPresenter.getList(LoadType.TYPE_REFRESH, getAccount().getProfile().getUserID()));
    }

    public static FragmentGuardianToHistory newInstance() {
        Bundle args = new Bundle();
        FragmentGuardianToHistory fragment = new FragmentGuardianToHistory();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        mAdapter = new AdapterGuardianToHistory(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The header text puts the configured history day count into past_record_format, for
        // example a count of 30 fills its placeholder with 30.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_history_head, null);
        ((TextView) headView.findViewById(R.id.tvText))
                .setText(
                        String.format(ContextHelper.getString(R.string.past_record_format),
                        ShareSettingHelper.getInstance().getGuardianHistoryDay())
                );
        mAdapter.setHeaderView(headView);
        mAdapter.setOnLoadMoreListener(() -> {
            mPresenter.getList(LoadType.TYPE_LOAD, getAccount().getProfile().getUserID());
        }, mRecyclerView);
        mAdapter.setEmptyView(R.layout.layout_list_empty, mRecyclerView);

        // TYPE_NONE marks the first load, which bindList answers by replacing the list.
        mPresenter.getList(LoadType.TYPE_NONE,getAccount().getProfile().getUserID());
    }

    @Override
    public void setPresenter(GuardianToHistoryContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public <T extends BaseModule> void bindList(T t, LoadType loadType) {
        // A failed response stops the refresh spinner and marks a load-more as failed.
        if (HttpStatusHelp.isSuccess(t)) {
            GuardianListModule module = (GuardianListModule) t;

            // TYPE_LOAD and any other non-initial, non-refresh type append a page. The initial and
            // refresh loads replace the data and stop the spinner.
            if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH) {
                mAdapter.addData(module.getList());
            } else {
                mRefreshView.setRefreshing(false);
                mAdapter.setNewData(module.getList());
            }

            // An empty page ends load-more, and a non-empty one re-arms it. For example, a page of
            // 15 calls loadMoreComplete, and a following page of 0 calls loadMoreEnd.
            if (module.getList().size() > 0) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            mRefreshView.setRefreshing(false);
            // For a failed first or refresh load the old list stays as it was; only a failed page
            // load marks load-more as failed.
            if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH) {
                mAdapter.loadMoreFail();
            }
        }
    }
}
