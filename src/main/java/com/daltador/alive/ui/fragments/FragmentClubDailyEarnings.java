/*
 * Lists a club's per-user earnings records. newInstance packs the club id and a user id.
 * initControls reads them and sets isSelf when the user id matches the signed-in profile. init
 * builds the adapter and its empty view, then asks the presenter to fetch, which means
 * setPresenter must already have run. Results come back through bindEarnings. Tapping a row turns
 * a settle record into a streamer bean sent as JSON to ActivityClubStreamsInfo.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubDailyEarnings;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ClubSettleModule;
import com.daltador.alive.common.retrofit.module.ClubStreamersModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.ClubDailyEarningsContract;
import com.daltador.alive.ui.activities.ActivityClubStreamsInfo;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.google.gson.Gson;

import java.util.ArrayList;

public class FragmentClubDailyEarnings extends HPLifecycleFragment implements ClubDailyEarningsContract.View, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private int clubId;
    /**
     * Stays false when there are no arguments or no "UserId".
     */
    private boolean isSelf;
    private AdapterClubDailyEarnings mAdapter;
    /**
     * Set only by setPresenter, which also registers it to receive this fragment's lifecycle
     * events.
     */
    private ClubDailyEarningsContract.Presenter mPresenter;
    private RecyclerView mRecyclerViewStreams;
    private TextView mTvNum;

    public static FragmentClubDailyEarnings newInstance(int clubId, String uid) {
        Bundle args = new Bundle();
        FragmentClubDailyEarnings fragment = new FragmentClubDailyEarnings();
        args.putInt("ClubId", clubId);
        args.putString("UserId", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override // com.daltador.alive.ui.activities.HPLifecycleFragment
    protected int getLayoutId() {
        return R.layout.fragment_club_detali_user_list;
    }

    @Override // com.daltador.alive.ui.activities.HPLifecycleFragment
    protected void initControls(View view) {
        if (getArguments() != null) {
            this.clubId = getArguments().getInt("ClubId");
            String uid = getArguments().getString("UserId");
            getArguments().getInt("Extra");
            if (uid != null) {
                // Calling equals on uid means a null profile id gives false rather than an
                // exception, but getAccount().getProfile() must be non-null.
                this.isSelf = uid.equals(getAccount().getProfile().getUserID());
            }
        }
        this.mRecyclerViewStreams = (RecyclerView) view.findViewById(R.id.recyclerView);
        this.mRecyclerViewStreams.setLayoutManager(new LinearLayoutManager(getContext()));
        this.mTvNum = (TextView) view.findViewById(R.id.tvNum);
    }

    @Override // com.daltador.alive.ui.activities.HPLifecycleFragment
    protected void init() {
        this.mAdapter = new AdapterClubDailyEarnings(new ArrayList<>());
        // The adapter is bound to the list before setEmptyView, which inflates the empty layout
        // with the list as parent.
        this.mAdapter.bindToRecyclerView(this.mRecyclerViewStreams);
        this.mAdapter.setOnItemClickListener(this);
        this.mAdapter.setEmptyView(R.layout.layout_list_empty, this.mRecyclerViewStreams);
        // Throws NullPointerException if setPresenter has not been called before init.
        this.mPresenter.getEarnings();
    }

    @Override
    public void setPresenter(ClubDailyEarningsContract.Presenter presenter) {
        this.mPresenter = presenter;
        getLifecycle().addObserver(this.mPresenter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ClubStreamersModule.ListBean mViewBean = new ClubStreamersModule.ListBean();
        ClubStreamersModule.ListBean.UserBean mUserBean = new ClubStreamersModule.ListBean.UserBean();
        // BaseQuickAdapter.getItem returns null for a position outside the data, so the tap is
        // then ignored.
        ClubSettleModule.ListBean earnings = this.mAdapter.getItem(position);
        if (earnings != null) {
            mViewBean.setClubId(this.clubId);
            mUserBean.setUid(earnings.getUser().getUid());
            mUserBean.setAvatar(earnings.getUser().getAvatar());
            mUserBean.setNickname(earnings.getUser().getNickname());
            mUserBean.setFamily_dateline(earnings.getUser().getFamily_dateline());
            // The record's gender goes into the bean's family_gender field.
            mUserBean.setFamily_gender(earnings.getUser().getGender());
            mUserBean.setAge(earnings.getUser().getAge());
            mUserBean.setFlag_circle(earnings.getUser().getFlag_circle());
            mViewBean.setUser(mUserBean);
            // The first intent argument comes from the adapter's data list at the tapped position;
            // the second is the assembled bean serialized with Gson.
            startActivityWithTransition(activity -> ActivityClubStreamsInfo.createIntent(activity, FragmentClubDailyEarnings.this.mAdapter.getData().get(position).getUid(), new Gson().toJson(mViewBean)));
        }
    }

    @Override // com.daltador.alive.mvp.contract.ClubDailyEarningsContract.View
    public <T extends BaseModule> void bindEarnings(T result) {
        // Failed results are dropped, leaving both the list and the count as they were.
        if (HttpStatusHelp.isSuccess(result)) {
            // setNewData replaces the whole list; the cast assumes the presenter passes a
            // ClubSettleModule and throws ClassCastException otherwise.
            this.mAdapter.setNewData(((ClubSettleModule) result).getList());
            // The count is the record total, e.g. 12 records fill the resource format with 12.
            this.mTvNum.setText(String.format(ContextHelper.getString(R.string.club_earnings_user_format), Integer.valueOf(((ClubSettleModule) result).getList().size())));
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
