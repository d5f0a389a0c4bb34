/*
 * Shows one streamer's settlement summary in a club: a credit total, a formatted time value and a
 * short list of earning rows. initControls reads the streamer id and date range from the arguments
 * and builds a presenter with them; setPresenter stores a presenter and adds it as a lifecycle
 * observer; init binds an empty adapter and asks mPresenter for the settlement. bindSettle then
 * fills the two text views and the list from the returned data.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubStreamersEarningsInfo;
import com.daltador.alive.common.retrofit.module.LiveSettleLastModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvp.contract.ClubStreamerEarningsContract;
import com.daltador.alive.mvp.presenter.ClubStreamerEarningsPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;
import java.util.List;

public class FragmentClubStreamerEarnings extends HPLifecycleFragment implements ClubStreamerEarningsContract.View {
    private TextView mTvCharms;
    private TextView mTvDateline;
    private RecyclerView mRecyclerView;
    private AdapterClubStreamersEarningsInfo mAdapter;
    private ClubStreamerEarningsContract.Presenter mPresenter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_club_streamer_earnings;
    }

    @Override
    protected void initControls(View view) {
        // Without arguments the uid stays 0 and every date stays null, and these defaults go to
        // the presenter unchanged.
        int liveUid=0;
        String date=null,dateFrom=null,dateTo=null;
        if(getArguments()!=null){
            liveUid=getArguments().getInt("LiveUid");
            date=getArguments().getString("Date");
            dateFrom=getArguments().getString("DateFrom");
            dateTo=getArguments().getString("DateTo");
        }
        // The new instance is not kept here; mPresenter is assigned only in setPresenter, and init
        // needs it to be set before it can request data.
        new ClubStreamerEarningsPresenter(this,liveUid,dateFrom,dateTo,date);
        mTvCharms=view.findViewById(R.id.tvCreditsValue);
        mTvDateline=view.findViewById(R.id.tvTimeValue);
        mRecyclerView=view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void init() {
        // The list starts empty and is filled only by bindSettle.
        mAdapter=new AdapterClubStreamersEarningsInfo(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mPresenter.getSettle(LoadType.TYPE_NONE);
    }
    /**
     * Uses the same bundle keys that initControls reads, so a fragment recreated by the system
     * gets the same streamer and dates back.
     */
    public static FragmentClubStreamerEarnings newInstance(int liveUid, String date, String dateFrom, String dateTo){
        Bundle bundle=new Bundle();
        FragmentClubStreamerEarnings fragment=new FragmentClubStreamerEarnings();
        bundle.putString("Date",date);
        bundle.putString("DateFrom",dateFrom);
        bundle.putString("DateTo",dateTo);
        bundle.putInt("LiveUid",liveUid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setPresenter(ClubStreamerEarningsContract.Presenter presenter) {
        this.mPresenter=presenter;
        // As a lifecycle observer the presenter receives this fragment's lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void bindSettle(LiveSettleLastModule data, LoadType loadType) {
        mTvCharms.setText(String.valueOf(data.getInfo().getCredits()));
        mTvDateline.setText(StringUtils.formatTimeLimitHours(data.getInfo().getMinute()));
        List<AdapterClubStreamersEarningsInfo.EarningsInfo> list=new ArrayList<>();
        if(data.getInfo().getWater()!=null)list.add(new AdapterClubStreamersEarningsInfo.EarningsInfo(ContextHelper.getString(R.string.coin_earnings),data.getInfo().getWater().longValue()));
        if(data.getInfo().getContribute_credits()!=null)list.add(new AdapterClubStreamersEarningsInfo.EarningsInfo(ContextHelper.getString(R.string.contribute_to_charm),data.getInfo().getContribute_credits().longValue()));
        mAdapter.setNewData(list);
    }
}
