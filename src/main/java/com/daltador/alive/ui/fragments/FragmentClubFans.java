/*
 * Shows a paged list of a club's fans under a count header, and opens a fan's profile when a row
 * is tapped. newInstance packs a club id and a count into the arguments, and initControls finds
 * the views and writes the header. init then builds the adapter and asks the presenter for the
 * first page. The presenter answers through dealFans, which replaces rows on a first load or
 * refresh and appends them on load-more, and through updateValue, which rewrites the header.
 * setPresenter must have run before init, because init calls the presenter directly.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubFans;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ClubFansModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.ClubFansContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

public class FragmentClubFans extends HPLifecycleFragment implements ClubFansContract.View, BaseQuickAdapter.OnItemClickListener {
    private AdapterClubFans mAdapterFans;
    private ClubFansContract.Presenter mPresenter;


    private TextView mTvFans;
    private RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_club_detali_user_list;
    }

    @Override
    protected void initControls(View v) {

        // Both keys are read and the second read wins, so the header shows the count passed to
        // newInstance; it stays 0 when there are no arguments.
        int clubIdId = 0;

        if (getArguments() != null) {
            clubIdId = getArguments().getInt(ARG_ID);
            clubIdId = getArguments().getInt(ARG_EXTRA);
        }

        mRecyclerView = v.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mTvFans = v.findViewById(R.id.tvNum);
        mTvFans.setText(String.format(ContextHelper.getString(R.string.club_users_format), clubIdId));
    }

    private static final String ARG_ID = "ClubId";
    private static final String ARG_EXTRA = "Extra";

    /**
     * The club id goes under ARG_ID and the count under ARG_EXTRA, and initControls reads them
     * back.
     */
    public static FragmentClubFans newInstance(int clubId, int count) {
        Bundle args = new Bundle();
        FragmentClubFans fragment = new FragmentClubFans();
        args.putInt(ARG_ID, clubId);
        args.putInt(ARG_EXTRA, count);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {

        // This needs the RecyclerView found in initControls to bind to. When scrolling reaches the
        // end of the list, the presenter is asked for a TYPE_LOAD page.
        mAdapterFans = new AdapterClubFans(new ArrayList<>());
        mAdapterFans.bindToRecyclerView(mRecyclerView);
        mAdapterFans.setOnLoadMoreListener(() -> mPresenter.getClubFans(LoadType.TYPE_LOAD), mRecyclerView);
        mAdapterFans.setOnItemClickListener(this);
        mPresenter.getClubFans(LoadType.TYPE_NONE);
    }

    @Override
    public void updateValue(int count) {
        // This uses a different format string from initControls, so once the presenter reports a
        // count, this text replaces the initial header.
        mTvFans.setText(String.format(ContextHelper.getString(R.string.club_fans), count));
    }

    @Override
    public <T extends BaseModule> void dealFans(T module, LoadType loadType) {
        // A failed reply leaves the list as it was; a failed load-more page lets the adapter retry.
        if (HttpStatusHelp.isSuccess(module)) {
            ClubFansModule fansModule = (ClubFansModule) module;
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                mAdapterFans.setNewData(fansModule.getList());
            } else {
                mAdapterFans.addData(fansModule.getList());
            }
            // A page with rows keeps load-more on. An empty page ends it, whether it comes after
            // three earlier pages or on the very first load.
            if (fansModule.getList().size() > 0) {
                mAdapterFans.loadMoreComplete();
            } else {
                mAdapterFans.loadMoreEnd();
            }
        } else if (loadType == LoadType.TYPE_LOAD) {
            mAdapterFans.loadMoreFail();
        }

    }


    @Override
    public void setPresenter(ClubFansContract.Presenter presenter) {
        mPresenter = presenter;
        // Registering the presenter as a lifecycle observer lets it follow this fragment's
        // lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The tapped row's uid, turned into a string, picks the profile to open.
        startActivityWithTransition(activity -> {
            return ActivityProfile.createOpenPersonalProfileOtherIntent(activity, //进行个人用户主页
                    String.valueOf(mAdapterFans.getItem(position).getUid()));

        });
    }
}
