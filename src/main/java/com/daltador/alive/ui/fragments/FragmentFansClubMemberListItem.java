/*
 * Shows one tab of a fan club's ranking: a paged, pull-to-refresh list of members plus, for
 * viewers other than the club owner, a panel with the viewer's own rank. newInstance packs the
 * type, live uid and lamp name into arguments, and init reads them. init then drives
 * FansClubViewModel through getFansRankList and getMyFansRank, whose LiveData results fill the
 * adapter and the rank panel. loadType is shared between the refresh listener, the load-more
 * listener and the list observer, which uses it to replace or append rows. Tapping a member with a
 * positive uid posts a ShowUserInfoEvent.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterFansClubMemberListItem;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.module.FansClubRankListModule;
import com.daltador.alive.entities.event.ShowUserInfoEvent;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.mvvm.FansClubViewModel;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LiveFansCardLayout;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FragmentFansClubMemberListItem extends HPLifecycleFragment {
    private RecyclerView mRecyclerView;
    private AdapterFansClubMemberListItem mAdapter;
    private SwipeRefreshLayout mRefreshView;
    /**
     * Set by each request before it is sent. TYPE_NONE and TYPE_REFRESH replace the list;
     * TYPE_LOAD appends to it.
     */
    LoadType loadType = LoadType.TYPE_NONE;
    private int type;
    private int liveUid;
    private View llMyRank;
    private FansClubViewModel vm;
    private LiveFansCardLayout liveFansCardLayout;

    private String lampName;
    private ImageView ivIndex;
    private TextView tvIndex;
    private TextView tvIntimacy;
    private TextView tvTip;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fans_club_member_list_item;
    }

    @Override
    protected void initControls(View root) {
        mRefreshView = root.findViewById(R.id.refreshView);
        mRecyclerView = root.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        llMyRank = root.findViewById(R.id.llMyRank);
        ivIndex = root.findViewById(R.id.ivIndex);
        tvIndex = root.findViewById(R.id.tvIndex);
        tvIntimacy = root.findViewById(R.id.tvIntimacy);
        tvTip = root.findViewById(R.id.tvTip);
        liveFansCardLayout = root.findViewById(R.id.liveFansCardLayout);
    }

    @Override
    protected void init() {
        // Without arguments, type and liveUid stay 0 and lampName stays null, and those values are
        // still sent to the view model.
        if( getArguments() != null ) {
            type = getArguments().getInt("Type");
            liveUid = getArguments().getInt("LiveUid");
            lampName = getArguments().getString("Name");
        }


        vm = new ViewModelProvider(this).get(FansClubViewModel.class);
        vm.fansClubRankListModuleMutableLiveData.observe(getViewLifecycleOwner(), fansClubRankListModule -> {
            // The refresh spinner is stopped for every result, success or failure, before anything
            // else runs.
            mRefreshView.setRefreshing(false);
            // A non-zero ret or a null list ends paging without changing the rows.
            if( fansClubRankListModule.getRet() != 0 || fansClubRankListModule.getData().getList() ==null ) {
                mAdapter.loadMoreEnd();
                return;
            }
            if( loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH ){
                mAdapter.setNewData(fansClubRankListModule.getData().getList());
            }else{
                mAdapter.addData(fansClubRankListModule.getData().getList());
            }

            // An empty page ends paging. For example, a load-more that returns 0 items calls
            // loadMoreEnd, while one that returns 20 items calls loadMoreComplete and allows
            // another request.
            if( fansClubRankListModule.getData().getList().isEmpty() ){
                mAdapter.loadMoreEnd();
            }else{
                mAdapter.loadMoreComplete();
            }
        });

        mRefreshView.setOnRefreshListener(() -> {
            loadType = LoadType.TYPE_REFRESH;
            vm.getFansRankList(loadType, type, liveUid);
        });
        mAdapter = new AdapterFansClubMemberListItem(new ArrayList<>());
        // The lamp name is handed to the adapter before binding, so the rows can use it.
        mAdapter.setLampName(lampName);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            FansClubRankListModule.ListBean item = mAdapter.getItem(position);
            // Rows with a uid of 0 or below do not open a profile.
            if(item != null && item.getUid() > 0){
                EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(item.getUid())));

            }

        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadType = LoadType.TYPE_LOAD;
                vm.getFansRankList( loadType,type,liveUid);

            }
        },mRecyclerView);
        // First fetch; TYPE_NONE makes the observer replace the empty list.
        loadType = LoadType.TYPE_NONE;
        vm.getFansRankList( loadType,type,liveUid);

        // liveUid is compared as a string with the IM user id. When they match, the viewer owns
        // the club, so the own-rank panel is hidden and getMyFansRank is never requested.
        if(String.valueOf(liveUid).equals(IMHelp.getInstance().getUserId())){
            llMyRank.setVisibility(View.GONE);
        }else{
            vm.fansClubRankInfoModuleMutableLiveData.observe(getViewLifecycleOwner(),fansClubRankInfoModule ->{
                // A non-zero ret leaves the panel as it was; a zero ret with null data hides it.
                if( fansClubRankInfoModule.getRet() == 0 ){
                    if( fansClubRankInfoModule.getData() != null ) {
                        llMyRank.setVisibility(View.VISIBLE);
                        // Ranks 1 to 3 are shown as medal images and the number text is hidden.
                        // Higher ranks show the number instead; rank 7, for example, shows "7" in
                        // tvIndex.
                        if( fansClubRankInfoModule.getData().getRank() < 4 ) {
                            ivIndex.setVisibility(View.VISIBLE);
                            tvIndex.setVisibility(View.GONE);
                            if (fansClubRankInfoModule.getData().getRank() == 1) {
                                ivIndex.setImageResource(R.drawable.fans_club_rank_index_1);
                            } else if (fansClubRankInfoModule.getData().getRank() == 2) {
                                ivIndex.setImageResource(R.drawable.fans_club_rank_index_2);
                            } else if (fansClubRankInfoModule.getData().getRank() == 3) {
                                ivIndex.setImageResource(R.drawable.fans_club_rank_index_3);
                            }
                        }else{
                            ivIndex.setVisibility(View.GONE);
                            tvIndex.setVisibility(View.VISIBLE);
                            tvIndex.setText(String.valueOf(fansClubRankInfoModule.getData().getRank()));
                        }
                        tvIntimacy.setText("" + fansClubRankInfoModule.getData().getIntimacyNum());


                        // Rank 1 gets a fixed tip. Other ranks get a tip formatted with
                        // getDifference: fans_club_top_rank_tip above 100, and
                        // fans_club_last_rank_tip from 2 to 100 (rank 57, for example, uses the
                        // latter).
                        if( fansClubRankInfoModule.getData().getRank() == 1 ){
                            tvTip.setText(ContextHelper.getString(R.string.fans_club_first_rank_tip));
                        }else{
                            if( fansClubRankInfoModule.getData().getRank() > 100 ){
                                tvTip.setText(String.format(ContextHelper.getString(R.string.fans_club_top_rank_tip),fansClubRankInfoModule.getData().getDifference()));
                            }else{
                                tvTip.setText(String.format(ContextHelper.getString(R.string.fans_club_last_rank_tip),fansClubRankInfoModule.getData().getDifference()));
                            }


                        }

                        // The fan card uses the lamp name passed in the arguments, not a value
                        // from the response.
                        liveFansCardLayout.init(fansClubRankInfoModule.getData().getLevel(),fansClubRankInfoModule.getData().getLevelType(),lampName);
                    }else{
                        llMyRank.setVisibility(View.GONE);
                    }
                }
            });
            vm.getMyFansRank(type,liveUid);
        }


    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment environment) {
        super.onResumeWithAccount(environment);
    }

    /**
     * The keys "Type", "LiveUid" and "Name" must match those read in init.
     */
    public static FragmentFansClubMemberListItem newInstance(int type,int liveUid,String name) {
        Bundle args = new Bundle();
        FragmentFansClubMemberListItem fragment = new FragmentFansClubMemberListItem();
        args.putInt("Type",type);
        args.putInt("LiveUid",liveUid);
        args.putString("Name",name);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Only stops the refresh spinner; rows and paging state are left unchanged.
     */
    public void onError() {
        mRefreshView.setRefreshing(false);
    }
}
