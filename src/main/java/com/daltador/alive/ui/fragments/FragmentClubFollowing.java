/*
 * Shows a paged list of followed clubs, each row with a follow toggle. initControls creates the
 * presenter with this view and the account, then sets up the RecyclerView, and init builds the
 * adapter and requests the first page. The presenter answers through dealFollowing, which replaces
 * rows on a first load or refresh and appends them on load-more. It also answers through
 * dealFollow, which flips a row's follow flag once the server call succeeds. Row taps open a
 * screen through IntentUtils, while child taps go to the presenter's followClub.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubFollowing;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ClubFollowListModule;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.mvp.contract.ClubFollowingContract;
import com.daltador.alive.mvp.presenter.ClubFollowingPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.utils.IntentUtils;

import java.util.ArrayList;

public class FragmentClubFollowing extends HPLifecycleFragment implements ClubFollowingContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private RecyclerView mRecyclerView;
    private AdapterClubFollowing mAdapter;
    private ClubFollowingContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_club_info_item;
    }

    @Override
    protected void initControls(View v) {
        // init calls mPresenter, so setPresenter must have stored it by the time init runs.
        new ClubFollowingPresenter(this, getAccount());
        mRecyclerView = v.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    public static FragmentClubFollowing newInstance() {
        Bundle args = new Bundle();
        FragmentClubFollowing fragment = new FragmentClubFollowing();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // The adapter binds to the RecyclerView from initControls, so init must come after it. The
        // load-more listener requests TYPE_LOAD pages when the list end is reached.
        mAdapter = new AdapterClubFollowing(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getClubFollowing(LoadType.TYPE_LOAD), mRecyclerView);
        mPresenter.getClubFollowing(LoadType.TYPE_NONE);
    }

    @Override
    public <T extends BaseModule> void dealFollowing(T module, LoadType loadType) {
        // A failed reply keeps the current rows. Only a failed load-more page is marked failed,
        // which lets the adapter offer a retry.
        if (HttpStatusHelp.isSuccess(module)) {
            ClubFollowListModule moduleData = (ClubFollowListModule) module;

            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                mAdapter.setNewData(moduleData.getList());
            } else {
                mAdapter.addData(moduleData.getList());
            }
            // An empty page ends load-more, and a page with any rows keeps it enabled for the next
            // one.
            if (moduleData.getList().size() > 0) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else if (loadType == LoadType.TYPE_LOAD) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public <T extends BaseModule> void dealFollow(T module, int position) {
        // On success the flag is flipped locally instead of being fetched again, and only that row
        // is redrawn. A failed call leaves the row unchanged.
        if (HttpStatusHelp.isSuccess(module)) {
            mAdapter.getItem(position).setFollow(!mAdapter.getItem(position).isFollow());
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void setPresenter(ClubFollowingContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the row's current follow state, the club id and the position; dealFollow later
        // uses that position to find the row to flip.
        mPresenter.followClub(mAdapter.getItem(position).isFollow(), mAdapter.getItem(position).getId(), position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the row's uid and id, the account's user ID, and the family id held by the
        // PowerConfig singleton.
        IntentUtils.startActivity(getContext(), mAdapter.getItem(position).getUid(), getAccount().getProfile().getUserID(), mAdapter.getItem(position).getId(), PowerConfig.getInstance().getFamilyId());
    }
}
