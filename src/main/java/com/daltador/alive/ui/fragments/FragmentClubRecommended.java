/*
 * Lists recommended clubs and lets the user follow or unfollow each one, or open a club by tapping
 * its row. initControls creates a ClubRecommendedPresenter with this fragment as its view. init
 * then calls mPresenter directly, so the presenter must have arrived through setPresenter before
 * that. Results come back through dealRecommend to fill the list and through dealFollow to flip a
 * row's follow state.
 */
package com.daltador.alive.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubRecommend;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ClubRecommendModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.mvp.contract.ClubRecommendedContract;
import com.daltador.alive.mvp.presenter.ClubRecommendedPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.utils.IntentUtils;

import java.util.ArrayList;

/**
 * Recommended clubs list fragment
 */
@SuppressLint("NonConstantResourceId")
public class FragmentClubRecommended extends HPLifecycleFragment implements ClubRecommendedContract.View,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener {
    private RecyclerView mRecyclerView;
    private AdapterClubRecommend mAdapter;
    private ClubRecommendedContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_club_association_item;
    }

    @Override
    protected void initControls(View view) {
        // The new presenter is not stored here; the field is only filled by setPresenter.
        new ClubRecommendedPresenter(this, getAccount());
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public static FragmentClubRecommended newInstance() {
        final Bundle bundle = new Bundle();
        final FragmentClubRecommended fragment = new FragmentClubRecommended();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        mAdapter = new AdapterClubRecommend(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        // The empty layout shows whenever the adapter holds no items, including before the first
        // response arrives.
        mAdapter.setEmptyView(R.layout.layout_list_empty, mRecyclerView);
        mPresenter.getClubRecommend(LoadType.TYPE_NONE);
    }

    @Override
    public <T extends BaseModule> void dealRecommend(T module, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(module)) {
            ClubRecommendModule domain = (ClubRecommendModule) module;
            // TYPE_NONE and TYPE_REFRESH replace the data; any other load type appends the page.
            if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH) {
                mAdapter.addData(domain.getList());
            } else {
                mAdapter.setNewData(domain.getList());
            }
        }
    }

    @Override
    public <T extends BaseModule> void dealFollow(T module, int position) {
        if (HttpStatusHelp.isSuccess(module)) {
            // The toast is chosen from the state before flipping. A row that was followed has just
            // been unfollowed, so it shows follow_cancel. The state is then inverted and only that
            // row is redrawn.
            ContextHelper.showToast(mAdapter.getItem(position).isIs_follow() ? R.string.follow_cancel : R.string.follow_success, Toast.LENGTH_LONG);
            mAdapter.getItem(position).setIs_follow(!mAdapter.getItem(position).isIs_follow());
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void setPresenter(ClubRecommendedContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.viewAction) {
            // Sends the current follow state so the presenter can tell which way to toggle. The
            // position is passed back to dealFollow to update the same row.
            mPresenter.followClub(mAdapter.getItem(position).isIs_follow(), mAdapter.getItem(position).getId(), position);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the club from the row's uid and id, the signed-in user's id and the family id from
        // PowerConfig.
        IntentUtils.startActivity(getContext(), mAdapter.getItem(position).getUid(),
                getAccount().getProfile().getUserID(),
                mAdapter.getItem(position).getId(), PowerConfig.getInstance().getFamilyId());
    }
}
