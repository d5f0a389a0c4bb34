/*
 * Lists a user's fans with refresh and load-more. A ProfileFansContract presenter does the loading
 * and the follow changes, and reports back through bindList and dealAddFollow. The type argument
 * decides what a row tap does: 1 posts a MomentAtEvent, 2 posts a MomentCommentAtEvent, each with
 * the fan's uid and nickname, and any other value opens the fan's profile. mPresenter is assigned
 * only in setPresenter, and init depends on it being set by then.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterUserFans;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserFollowingModule;
import com.daltador.alive.entities.event.MomentAtEvent;
import com.daltador.alive.entities.event.MomentCommentAtEvent;
import com.daltador.alive.mvp.contract.ProfileFansContract;
import com.daltador.alive.mvp.presenter.ProfileFansPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 粉丝列表页面 type = 1，代表从at列表进入，用以at user
 */
public class FragmentProfileFans extends HPLifecycleFragment implements ProfileFansContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshView;
    /**
     * Assigned only in setPresenter; init, refresh and load-more all call through it.
     */
    private ProfileFansContract.Presenter mPresenter;
    private AdapterUserFans mAdapter;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initControls(View view) {
        // Not stored here. This construction must lead to setPresenter before init runs, or
        // mPresenter stays null.
        new ProfileFansPresenter(this);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRefreshView = view.findViewById(R.id.refreshView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefreshView.setOnRefreshListener(() -> mPresenter.getList(LoadType.TYPE_REFRESH));
    }

    /**
     * Stores the mode under "Type". The no-argument factory leaves the key out, which init reads
     * as 0.
     */
    public static FragmentProfileFans newInstance(int type) {
        Bundle args = new Bundle();
        FragmentProfileFans fragment = new FragmentProfileFans();
        args.putInt("Type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public static FragmentProfileFans newInstance() {
        Bundle args = new Bundle();
        FragmentProfileFans fragment = new FragmentProfileFans();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // getInt returns 0 when the key is absent, which matches the reset here.
        type = 0;
        if (getArguments() != null) {
            type = getArguments().getInt("Type");
        }
        mPresenter.setAccount(getAccount());
        mAdapter = new AdapterUserFans(new ArrayList<>());
        mAdapter.setType(type);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.layout_list_empty, mRecyclerView);
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getList(LoadType.TYPE_LOAD), mRecyclerView);
        // The first load is requested after the adapter is bound, so bindList finds an adapter to
        // fill.
        mPresenter.getList(LoadType.TYPE_NONE);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void setPresenter(ProfileFansContract.Presenter presenter) {
        mPresenter = presenter;
        // Adding the presenter as a lifecycle observer lets it follow this fragment's lifecycle
        // events.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public <T extends BaseModule> void bindList(T module, LoadType loadType) {
        // Only a successful response is bound. The cast expects the presenter to deliver a
        // UserFollowingModule.
        if (HttpStatusHelp.isSuccess(module)) {
            UserFollowingModule userFollowingModule = (UserFollowingModule) module;
            // First load and refresh replace the rows and stop the spinner; load-more appends.
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                mRefreshView.setRefreshing(false);
                mAdapter.setNewData(userFollowingModule.getList());
            } else {
                mAdapter.addData(userFollowingModule.getList());
            }
            // A non-empty page re-arms load-more and an empty one ends it. For example, a refresh
            // with no fans leaves the empty layout showing and stops further loading.
            if (userFollowingModule.getList().size() > 0) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void dealAddFollow(boolean isFollow, int position) {
        // Updates the follow flag of the row at position in place and redraws only that item.
        mAdapter.getItem(position).setIs_follow(isFollow);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (type == 1) {
            EventBus.getDefault().post(new MomentAtEvent(mAdapter.getItem(position).getUid(), mAdapter.getItem(position).getNickname()));
        } else if(type == 2){
            EventBus.getDefault().post(new MomentCommentAtEvent(mAdapter.getItem(position).getUid(), mAdapter.getItem(position).getNickname()));
        }else{
            startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(activity, String.valueOf(mAdapter.getItem(position).getUid())));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Sends the row's current follow state, uid and position. The contract's dealAddFollow
        // takes a position, so its update applies to the same row.
        mPresenter.addFollow(mAdapter.getItem(position).isIs_follow(), mAdapter.getItem(position).getUid(), position);
    }
}
