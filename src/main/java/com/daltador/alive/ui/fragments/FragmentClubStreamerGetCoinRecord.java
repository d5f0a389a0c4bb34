/*
 * Lists the coin records of one streamer in a club, with a header that shows the summed total.
 * Arguments carry the club id, streamer id, nickname and dates into a presenter built in
 * initControls. init adds the header and empty views to the adapter and requests the first page;
 * bindSettle either replaces or appends rows depending on the load type and tells the adapter
 * whether more pages may follow.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterStreamerGetCoin;
import com.daltador.alive.common.retrofit.module.ClubGetCoinListModule;
import com.daltador.alive.mvp.contract.ClubStreamerGetCoinRecordContract;
import com.daltador.alive.mvp.presenter.ClubStreamerGetCoinRecordPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

public class FragmentClubStreamerGetCoinRecord extends HPLifecycleFragment implements ClubStreamerGetCoinRecordContract.View
        , BaseQuickAdapter.OnItemClickListener {
    private TextView mTvTotalCharms;
    private RecyclerView mRecyclerView;
    private AdapterStreamerGetCoin mAdapter;
    private ClubStreamerGetCoinRecordContract.Presenter mPresenter;
    /**
     * Read from the arguments; nothing in this class uses it afterwards.
     */
    private String liveNickName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_club_streamer_record;
    }

    @Override
    protected void initControls(View view) {
        // Ids default to 0 and dates to null when no arguments were supplied.
        int liveUid = 0,clubId=0;
        String date = null, dateFrom = null, dateTo = null;
        if (getArguments() != null) {
            liveNickName = getArguments().getString("UserName");
            liveUid = getArguments().getInt("LiveUid");
            clubId = getArguments().getInt("ClubId");
            date = getArguments().getString("Date");
            dateFrom = getArguments().getString("DateFrom");
            dateTo = getArguments().getString("DateTo");
        }
        // mPresenter is assigned only through setPresenter, which must have run before init calls
        // getSettle.
        new ClubStreamerGetCoinRecordPresenter(this, clubId, liveUid, dateFrom, dateTo, date);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void init() {
        // The header is inflated without a parent and handed to the adapter, so mTvTotalCharms is
        // valid only after init has run; bindSettle writes to it.
        View view= LayoutInflater.from(getContext()).inflate(R.layout.layout_club_streamer_get_coin_record_head,null);
        mTvTotalCharms=view.findViewById(R.id.tvTotalCharms);
        mAdapter = new AdapterStreamerGetCoin(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setHeaderView(view);
        // The empty layout is what shows while the list has no rows.
        mAdapter.setEmptyView(R.layout.layout_club_streamer_record_list_empty, mRecyclerView);
        mAdapter.setOnItemClickListener(this);
        mPresenter.getSettle(LoadType.TYPE_NONE);
    }

    /**
     * The bundle keys written here must match the ones read in initControls.
     */
    public static FragmentClubStreamerGetCoinRecord newInstance(int clubId,int liveUid,String liveNickname, String date, String dateFrom, String dateTo) {
        Bundle bundle = new Bundle();
        FragmentClubStreamerGetCoinRecord fragment = new FragmentClubStreamerGetCoinRecord();
        bundle.putString("Date", date);
        bundle.putString("DateFrom", dateFrom);
        bundle.putString("DateTo", dateTo);
        bundle.putString("UserName", liveNickname);
        bundle.putInt("LiveUid", liveUid);
        bundle.putInt("ClubId",clubId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setPresenter(ClubStreamerGetCoinRecordContract.Presenter presenter) {
        this.mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void bindSettle(ClubGetCoinListModule data, LoadType loadType) {
        // A first load or a refresh replaces the list and the total; any other load type appends
        // rows and leaves the header total as it was. For example, a refresh with 3 rows shows
        // those 3, and a later load-more with 2 rows makes 5.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            mTvTotalCharms.setText(String.valueOf(data.getTotal().getSum()));
            mAdapter.setNewData(data.getList());
        }else {
            mAdapter.addData(data.getList());
        }
        // A page with rows keeps load-more enabled; an empty page marks the end, so no further
        // pages are asked for.
        if (data.getList().size() > 0) mAdapter.loadMoreComplete();
        else mAdapter.loadMoreEnd();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the tapped row; no other action follows.
        ClubGetCoinListModule.ListBean bean=mAdapter.getItem(position);
    }
}
