/*
 * Lists one streamer's stream settlements and opens a detail screen for a tapped row. initControls
 * reads the streamer id, nickname and dates from the arguments and builds a presenter;
 * setPresenter stores it and makes it a lifecycle observer; init binds the adapter with an empty
 * view and asks for the first page. bindSettle replaces or appends rows, and onItemClick passes
 * the nickname along with the row's amounts to ActivityLiveUserDetail.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubStreamsInfo;
import com.daltador.alive.common.retrofit.module.ClubLiveSettleModule;
import com.daltador.alive.mvp.contract.ClubStreamerRecordContract;
import com.daltador.alive.mvp.presenter.ClubStreamerRecordPresenter;
import com.daltador.alive.ui.activities.ActivityLiveUserDetail;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

public class FragmentClubStreamerRecord extends HPLifecycleFragment implements ClubStreamerRecordContract.View
        ,BaseQuickAdapter.OnItemClickListener{
    private RecyclerView mRecyclerView;
    private AdapterClubStreamsInfo mAdapter;
    private ClubStreamerRecordContract.Presenter mPresenter;
    /**
     * Kept from the arguments so that onItemClick can pass it to the detail screen.
     */
    private String liveNickName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_club_streamer_record;
    }

    @Override
    protected void initControls(View view) {
        // With no arguments the uid is 0 and the dates are null.
        int liveUid = 0;
        String date = null, dateFrom = null, dateTo = null;
        if (getArguments() != null) {
            liveNickName = getArguments().getString("UserName");
            liveUid = getArguments().getInt("LiveUid");
            date = getArguments().getString("Date");
            dateFrom = getArguments().getString("DateFrom");
            dateTo = getArguments().getString("DateTo");
        }
        // The presenter is not kept here; init relies on setPresenter having assigned mPresenter.
        new ClubStreamerRecordPresenter(this, liveUid, dateFrom, dateTo, date);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void init() {
        mAdapter = new AdapterClubStreamsInfo(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Shown instead of rows when the list is empty.
        mAdapter.setEmptyView(R.layout.layout_club_streamer_record_list_empty, mRecyclerView);
        mAdapter.setOnItemClickListener(this);
        mPresenter.getSettle(LoadType.TYPE_NONE);
    }

    /**
     * Writes the keys that initControls reads back, so every value set here survives recreation of
     * the fragment.
     */
    public static FragmentClubStreamerRecord newInstance(int liveUid, String liveNickname, String date, String dateFrom, String dateTo) {
        Bundle bundle = new Bundle();
        FragmentClubStreamerRecord fragment = new FragmentClubStreamerRecord();
        bundle.putString("Date", date);
        bundle.putString("DateFrom", dateFrom);
        bundle.putString("DateTo", dateTo);
        bundle.putString("UserName", liveNickname);
        bundle.putInt("LiveUid", liveUid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setPresenter(ClubStreamerRecordContract.Presenter presenter) {
        this.mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void bindSettle(ClubLiveSettleModule data, LoadType loadType) {
        // TYPE_NONE and TYPE_REFRESH restart the list; other load types add the page after the
        // existing rows.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            mAdapter.setNewData(data.getList());
        }else {
            mAdapter.addData(data.getList());
        }
        // An empty page ends load-more; a non-empty one only completes the current load.
        if (data.getList().size() > 0) mAdapter.loadMoreComplete();
        else mAdapter.loadMoreEnd();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ClubLiveSettleModule.ListBean bean=mAdapter.getItem(position);
        // Nothing opens when no item is found at the tapped position.
        if(bean!=null){
            // The detail screen gets the nickname from the arguments plus the credits, water and
            // fukubukuro values of the tapped row.
            startActivityWithTransition(activity -> ActivityLiveUserDetail.createIntent(activity,liveNickName,bean.getCredits(),bean.getWater(),bean.getFukubukuro()));
        }
    }
}
