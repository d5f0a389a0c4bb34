/*
 * Shows room member addition orders as a paged list under a header whose text fills the
 * past_record_format string with ShareSettingHelper's getPartyMemberDay value. initControls
 * constructs a RoomAddMemberHistoryPresenter with this view and wires pull-to-refresh; init builds
 * the adapter, header, load-more and empty view, then requests the first page. Pages come back
 * through bindList, where a first load or refresh replaces the rows, a load-more page is appended
 * and an empty page ends paging.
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
import com.daltador.alive.adapters.AdapterRoomAddMemberHistory;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomMemberOrdersListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.RoomAddMemberContract;
import com.daltador.alive.mvp.presenter.RoomAddMemberHistoryPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

public class FragmentRoomAddMemberHistory extends HPLifecycleFragment implements RoomAddMemberContract.View, BaseQuickAdapter.OnItemClickListener {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshView;
    private AdapterRoomAddMemberHistory mAdapter;
    private RoomAddMemberContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initControls(View rootView) {
        // The presenter object is not stored; mPresenter is filled only by setPresenter, which
        // must happen before init or the refresh callback uses it.
        new RoomAddMemberHistoryPresenter(this);

        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        mRefreshView = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The refresh lambda reads mPresenter at pull time, not when it is registered.
        mRefreshView.setOnRefreshListener(() -> mPresenter.getList(LoadType.TYPE_REFRESH));
    }

    public static FragmentRoomAddMemberHistory newInstance() {
        Bundle args = new Bundle();
        FragmentRoomAddMemberHistory fragment = new FragmentRoomAddMemberHistory();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        mAdapter = new AdapterRoomAddMemberHistory(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);

        // Inflated with no parent; setHeaderView then places it above the order rows.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_history_head, null);
        TextView tvText = (TextView) headerView.findViewById(R.id.tvText);
        // The day value is read once here, so later refreshes replace the rows but leave the
        // header text unchanged.
        tvText.setText(String.format(ContextHelper.getString(R.string.past_record_format), ShareSettingHelper.getInstance().getPartyMemberDay()));
        mAdapter.setHeaderView(headerView);

        // Reaching the list end requests a TYPE_LOAD page, which bindList appends.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getList(LoadType.TYPE_LOAD), mRecyclerView);
        mAdapter.setEmptyView(R.layout.layout_list_empty, mRecyclerView);
        mAdapter.setOnItemClickListener(this);

        // First request; TYPE_NONE is handled in bindList exactly like a refresh.
        mPresenter.getList(LoadType.TYPE_NONE);
    }

    @Override
    public void setPresenter(RoomAddMemberContract.Presenter presenter) {
        this.mPresenter = presenter;
        getLifecycle().addObserver(this.mPresenter);
    }

    @Override
    public <T extends BaseModule> void bindList(T data, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(data)) {
            // Cast without a type check, so the presenter must deliver RoomMemberOrdersListModule
            // here.
            RoomMemberOrdersListModule list = (RoomMemberOrdersListModule) data;

            // Both TYPE_NONE and TYPE_REFRESH replace the rows and stop the spinner; every other
            // load type appends.
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                mRefreshView.setRefreshing(false);
                mAdapter.setNewData(list.getList());
            } else {
                mAdapter.addData(list.getList());
            }

            // For example, a refresh returning 15 rows replaces the list and calls
            // loadMoreComplete; a following empty TYPE_LOAD page adds nothing and calls
            // loadMoreEnd, so scrolling stops requesting.
            if (list.getList().size() > 0) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
