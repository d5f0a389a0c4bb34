/*
 * Lists the gifts sent for one moment, with pull-to-refresh and load-more. init wires both
 * gestures and the first load to the presenter's getList with the moment id, and dealList applies
 * each successful page. The LoadType passed with a request comes back to dealList and decides
 * whether the page replaces or extends the list. Tapping a row opens either the current user's own
 * profile or the sender's profile.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterUserReward;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.MomentGiftHistoryModule;
import com.daltador.alive.mvp.contract.MomentGiftHistoryContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

public class FragmentMomentGiftHistory extends HPLifecycleFragment implements MomentGiftHistoryContract.View, BaseQuickAdapter.OnItemClickListener {

    public static final String TAG = "moment_gift_history_fragment";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_moment_gift_history;
    }

    private RecyclerView mRecyclerView;
    private AdapterUserReward mAdapter;
    private SwipeRefreshLayout mRefreshLayout;

    @Override
    protected void initControls(View view) {
        mRefreshLayout = view.findViewById(R.id.refreshView);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public static FragmentMomentGiftHistory newInstance(int momentId) {

        Bundle args = new Bundle();

        FragmentMomentGiftHistory fragment = new FragmentMomentGiftHistory();
        args.putInt("Id", momentId);
        fragment.setArguments(args);
        return fragment;
    }


    private MomentGiftHistoryContract.Presenter mPresenter;

    /**
     * The refresh and load-more lambdas read this field when they fire, so they use the id that
     * init stores from the arguments; without arguments it stays 0 and no initial load is made.
     */
    private int momentId;

    @Override
    protected void init() {
        mAdapter = new AdapterUserReward(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(this);

        // mPresenter is assigned only in setPresenter, which must run before init because the
        // first load below calls it directly.
        mRefreshLayout.setOnRefreshListener(() -> mPresenter.getList(momentId, LoadType.TYPE_REFRESH));
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getList(momentId, LoadType.TYPE_LOAD), mRecyclerView);

        if (getArguments() != null) {
            int momentId = getArguments().getInt("Id");
            this.momentId = momentId;
            mPresenter.getList(momentId, LoadType.TYPE_NONE);
        }

    }

    @Override
    public <T extends BaseModule> void dealList(T list, LoadType type) {
        if (HttpStatusHelp.isSuccess(list)) {
            MomentGiftHistoryModule module = (MomentGiftHistoryModule) list;
            // The first load and a refresh replace the data and stop the refresh spinner, while
            // any other type appends the page. The empty-list view is set only when a replacing
            // load returns nothing.
            if (type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH) {
                mRefreshLayout.setRefreshing(false);
                mAdapter.setNewData(module.getList());
                if (module.getList().isEmpty()) {
                    mAdapter.setEmptyView(R.layout.layout_list_empty, mRecyclerView);
                }
            } else {
                mAdapter.addData(module.getList());

            }
            // An empty page ends paging: a load-more that returns 0 items calls loadMoreEnd, and
            // any non-empty page allows another load. Failed responses are ignored here, and
            // onError only stops the refresh spinner.
            if (module.getList().size() > 0) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onError() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setPresenter(MomentGiftHistoryContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mAdapter) {
            // The row's numeric uid is compared as a string with the account's user id; with no
            // environment the tap always opens the other-user profile.
            if (getEnvironment() != null && String.valueOf(mAdapter.getItem(position).getUid()).equals(getEnvironment().getAccount().getUserID())) {
                startActivityWithTransition(context -> ActivityProfile.createOpenPersonalProfileIntent(context));
            } else {
                startActivityWithTransition(context -> ActivityProfile.createOpenPersonalProfileOtherIntent(context, String.valueOf(mAdapter.getItem(position).getUid())));

            }
        }
    }
}
