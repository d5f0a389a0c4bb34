/*
 * Shows a paged list of UserOrdersOtherListModule rows under a header built from
 * past_record_format and ShareSettingHelper's getOthersOtherDay value. setPresenter supplies the
 * presenter; init then hands it the account, builds the adapter and header, and requests the first
 * page. bindList places each returned page, replacing rows on a first load or refresh and
 * appending on load-more. onItemClick serialises the chosen row to JSON and opens
 * ActivityGiftSendDetail with it.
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
import com.daltador.alive.adapters.AdapterRoomConsumeHistory;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserOrdersOtherListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.RoomConsumeHistoryContract;
import com.daltador.alive.ui.activities.ActivityGiftSendDetail;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LoadType;
import com.google.gson.Gson;

import java.util.ArrayList;

public class FragmentRoomConsumeHistory extends HPLifecycleFragment implements RoomConsumeHistoryContract.View, BaseQuickAdapter.OnItemClickListener {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshView;
    private AdapterRoomConsumeHistory mAdapter;
    private RoomConsumeHistoryContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initControls(View rootView) {
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        mRefreshView = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The refresh lambda reads mPresenter only when the user pulls, so the presenter needs to
        // be set by then, not now.
        mRefreshView.setOnRefreshListener(() -> mPresenter.getList(LoadType.TYPE_REFRESH));
    }

    public static FragmentRoomConsumeHistory newInstance() {
        Bundle args = new Bundle();
        FragmentRoomConsumeHistory fragment = new FragmentRoomConsumeHistory();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // The account is handed to the presenter before the first getList call below, and init
        // relies on setPresenter having already filled mPresenter.
        mPresenter.setAccount(getAccount());

        mAdapter = new AdapterRoomConsumeHistory(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);

        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_history_head, null);
        TextView tvText = (TextView) headerView.findViewById(R.id.tvText);
        // The day value is read once when init runs; refreshes do not rebuild the header.
        tvText.setText(String.format(ContextHelper.getString(R.string.past_record_format), ShareSettingHelper.getInstance().getOthersOtherDay()));
        mAdapter.setHeaderView(headerView);

        // Reaching the list end requests a TYPE_LOAD page, which bindList appends to the rows.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getList(LoadType.TYPE_LOAD), mRecyclerView);

        // First request; bindList handles TYPE_NONE the same way as a refresh.
        mPresenter.getList(LoadType.TYPE_NONE);
    }

    @Override
    public void setPresenter(RoomConsumeHistoryContract.Presenter presenter) {
        this.mPresenter = presenter;
        getLifecycle().addObserver(this.mPresenter);
    }

    @Override
    public <T extends BaseModule> void bindList(T data, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(data)) {
            // Cast without a type check, so the presenter must deliver UserOrdersOtherListModule
            // to this view.
            UserOrdersOtherListModule list = (UserOrdersOtherListModule) data;

            // TYPE_NONE and TYPE_REFRESH replace the rows and stop the spinner; other load types
            // append the page.
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                mRefreshView.setRefreshing(false);
                mAdapter.setNewData(list.getList());
            } else {
                mAdapter.addData(list.getList());
            }

            // An empty page calls loadMoreEnd and stops further page requests; a page with rows
            // calls loadMoreComplete so the next scroll can load again.
            if (list.getList().size() > 0) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem(position) fetches the tapped row, Gson turns it into a JSON string, and
        // createIntent receives that string along with the activity that
        // startActivityWithTransition supplies.
        startActivityWithTransition(activity -> ActivityGiftSendDetail.createIntent(activity, new Gson().toJson(mAdapter.getItem(position))));
    }
}
