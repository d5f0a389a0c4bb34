/*
 * Shows a red envelope history in two lists, sent and received, with only one visible at a time,
 * chosen by the tvSend and tvReceive tabs. Tab taps go through setStatus, which asks the presenter
 * for the first page of the chosen type and swaps the tab colours, backgrounds and list
 * visibility. Pull-to-refresh and each adapter's load-more ask the presenter for pages of the
 * current type, passing the profile's user ID. The presenter answers through bindList, which
 * routes each response to the matching adapter by its module class. mPresenter must be set through
 * setPresenter before init runs.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRedEnvelopesGrabHistory;
import com.daltador.alive.adapters.AdapterRedEnvelopesSendHistory;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserEnvelopesGrabListModule;
import com.daltador.alive.common.retrofit.module.UserEnvelopesListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.RedEnvelopesHistoryContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

public class FragmentRedEnvelopesHistory extends HPLifecycleFragment implements RedEnvelopesHistoryContract.View, View.OnClickListener {

    private TextView mTvReceive;
    private TextView mTvSend;
    private RecyclerView mRecyclerViewSend;
    private RecyclerView mRecyclerViewReceive;
    private SwipeRefreshLayout mRefreshView;
    private AdapterRedEnvelopesSendHistory mAdapterSent;
    private AdapterRedEnvelopesGrabHistory mAdapterReceive;
    private RedEnvelopesHistoryContract.Presenter mPresenter;
    /**
     * Selected tab: 0 before the first setStatus call, then 1 for sent or 2 for received; the
     * refresh and load-more lambdas read it when they fire, so they request the tab that setStatus
     * last made visible.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_red_envelopes_history;
    }

    @Override
    protected void initControls(View rootView) {
        mTvReceive = (TextView) rootView.findViewById(R.id.tvReceive);
        mTvSend = (TextView) rootView.findViewById(R.id.tvSend);
        mRecyclerViewSend = (RecyclerView) rootView.findViewById(R.id.recyclerViewSend);
        mRecyclerViewReceive = (RecyclerView) rootView.findViewById(R.id.recyclerViewReceive);
        mRefreshView = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshView);

        mRecyclerViewSend.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewReceive.setLayoutManager(new LinearLayoutManager(getContext()));

        mTvSend.setOnClickListener(this);
        mTvReceive.setOnClickListener(this);
        // The lambda reads mPresenter and type only when the user pulls, so neither needs to hold
        // its final value at this point.
        mRefreshView.setOnRefreshListener(() -> mPresenter.getList(LoadType.TYPE_REFRESH, getAccount().getProfile().getUserID(), type));
    }

    public static FragmentRedEnvelopesHistory newInstance() {
        Bundle args = new Bundle();
        FragmentRedEnvelopesHistory fragment = new FragmentRedEnvelopesHistory();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        mAdapterSent = new AdapterRedEnvelopesSendHistory(new ArrayList<>());
        mAdapterReceive = new AdapterRedEnvelopesGrabHistory(new ArrayList<>());

        // Runs before the adapters are bound: type still holds 0, so setStatus(1) sees a change,
        // requests the first sent page with TYPE_NONE and shows the sent list.
        setStatus(1);

        mAdapterSent.bindToRecyclerView(mRecyclerViewSend);
        // Both load-more listeners pass the field type rather than a fixed value, so a page
        // request always carries the tab current when the end of the list is reached.
        mAdapterSent.setOnLoadMoreListener(() ->
                mPresenter.getList(LoadType.TYPE_LOAD, getAccount().getProfile().getUserID(), type), mRecyclerViewSend);
        mAdapterSent.setEmptyView(R.layout.layout_list_empty, mRecyclerViewSend);

        mAdapterReceive.bindToRecyclerView(mRecyclerViewReceive);
        mAdapterReceive.setOnLoadMoreListener(() ->
                mPresenter.getList(LoadType.TYPE_LOAD, getAccount().getProfile().getUserID(), type), mRecyclerViewReceive);
        mAdapterReceive.setEmptyView(R.layout.layout_list_empty, mRecyclerViewReceive);
    }

    @Override
    public <T extends BaseModule> void bindList(T data, LoadType loadType) {
        // Responses that fail HttpStatusHelp.isSuccess are dropped without touching either list.
        // The instanceof checks pick the target: UserEnvelopesListModule fills the sent list,
        // UserEnvelopesGrabListModule the received list, and any other module is ignored.
        if (HttpStatusHelp.isSuccess(data)) {
            if (data instanceof UserEnvelopesListModule) {
                UserEnvelopesListModule list = (UserEnvelopesListModule) data;

                // A first load or a refresh replaces the sent rows and stops the refresh spinner;
                // a load-more page is appended instead.
                if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                    mRefreshView.setRefreshing(false);
                    mAdapterSent.setNewData(list.getList());
                } else {
                    mAdapterSent.addData(list.getList());
                }

                // An empty page calls loadMoreEnd so the adapter stops asking for more; a
                // non-empty page only closes the current load so scrolling can ask again. For
                // example, pages of 20, 20 and 0 rows leave 40 rows with load-more switched off.
                if (list.getList().size() > 0) {
                    mAdapterSent.loadMoreComplete();
                } else {
                    mAdapterSent.loadMoreEnd();
                }
            } else if (data instanceof UserEnvelopesGrabListModule) {
                UserEnvelopesGrabListModule list = (UserEnvelopesGrabListModule) data;

                // Same replace-or-append and end-of-paging handling as the sent branch, applied to
                // the received adapter.
                if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                    mRefreshView.setRefreshing(false);
                    mAdapterReceive.setNewData(list.getList());
                } else {
                    mAdapterReceive.addData(list.getList());
                }

                if (list.getList().size() > 0) {
                    mAdapterReceive.loadMoreComplete();
                } else {
                    mAdapterReceive.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void setPresenter(RedEnvelopesHistoryContract.Presenter presenter) {
        this.mPresenter = presenter;
        // Registering the presenter as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        getLifecycle().addObserver(this.mPresenter);
    }

    private void setStatus(int type) {
        // Only a real tab change fetches: tapping the current tab leaves the data alone, while
        // returning to a tab reloads its first page with TYPE_NONE and replaces what it showed.
        // The request uses the type argument because the field is updated only after this check.
        if (this.type != type)
            mPresenter.getList(LoadType.TYPE_NONE, getAccount().getProfile().getUserID(), type);

        this.type = type;
        // Any value other than 1 shows the received tab; onClick passes only 1 or 2.
        if (type == 1) {
            mTvSend.setTextColor(ContextHelper.getColor(R.color.lrp_red11));
            mTvReceive.setTextColor(ContextHelper.getColor(R.color.lrp_black5));
            mTvSend.setBackgroundResource(R.drawable.btn_red_envelopes_check);
            mTvReceive.setBackgroundResource(R.drawable.btn_red_envelopes_normal);
            mRecyclerViewReceive.setVisibility(View.GONE);
            mRecyclerViewSend.setVisibility(View.VISIBLE);
        } else {
            mTvSend.setTextColor(ContextHelper.getColor(R.color.lrp_black5));
            mTvReceive.setTextColor(ContextHelper.getColor(R.color.lrp_red11));
            mTvReceive.setBackgroundResource(R.drawable.btn_red_envelopes_check);
            mTvSend.setBackgroundResource(R.drawable.btn_red_envelopes_normal);
            mRecyclerViewReceive.setVisibility(View.VISIBLE);
            mRecyclerViewSend.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Tab ids map to setStatus codes, tvSend to 1 and tvReceive to 2; clicks from other views
        // do nothing.
        int id = v.getId();
        if (id == R.id.tvSend) {
            setStatus(1);
        } else if (id == R.id.tvReceive) {
            setStatus(2);
        }
    }
}
