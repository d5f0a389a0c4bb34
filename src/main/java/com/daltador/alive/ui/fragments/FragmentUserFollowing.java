/*
 * Shows a paged list of users in a RecyclerView and either lets the user follow or unfollow a row
 * or turns a row tap into an event or a profile screen, depending on the Type argument. The
 * presenter is created in initControls but not kept, so mPresenter is filled only when the
 * presenter calls back through setPresenter, and init relies on that having happened. init also
 * uses the RecyclerView found in initControls, so it must run after it. Pages come back through
 * dealFollowing, which replaces the list on a first load or refresh and appends on load-more.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterUserFollowing;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserFollowingModule;
import com.daltador.alive.entities.event.MomentAtEvent;
import com.daltador.alive.entities.event.MomentCommentAtEvent;
import com.daltador.alive.mvp.contract.UserFollowingContract;
import com.daltador.alive.mvp.presenter.UserFollowingPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FragmentUserFollowing extends HPLifecycleFragment implements UserFollowingContract.View, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    private RecyclerView mRecyclerView;
    private AdapterUserFollowing mAdapter;
    private UserFollowingContract.Presenter mPresenter;
    /**
     * Copied from the "Type" argument in init; 0 when absent. It is passed to the adapter and
     * picks what onItemClick does: 1 and 2 post mention events, any other value opens a profile.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_club_association_item;
    }

    @Override
    protected void initControls(View view) {
        // The new presenter is discarded here; the fragment only gets it through setPresenter.
        new UserFollowingPresenter(this,getAccount());
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public static FragmentUserFollowing newInstance(int type){
        Bundle bundle = new Bundle();
        FragmentUserFollowing fragment = new FragmentUserFollowing();
        bundle.putInt("Type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Without a "Type" key, init reads 0, so row taps open the tapped user's profile.
     */
    public static FragmentUserFollowing newInstance(){
        Bundle bundle = new Bundle();
        FragmentUserFollowing fragment = new FragmentUserFollowing();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        // Bundle.getInt returns 0 for a missing key, so type is 0 both with no arguments and with
        // arguments lacking "Type".
        type = 0;
        if(getArguments()!=null){
            type = getArguments().getInt("Type");
        }
        mAdapter = new AdapterUserFollowing(new ArrayList<>());
        mAdapter.setType(type);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Reaching the list end asks the presenter for the next page with TYPE_LOAD, which
        // dealFollowing appends.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getUserFollowing(LoadType.TYPE_LOAD),mRecyclerView);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setEmptyView(R.layout.layout_list_empty,mRecyclerView);
        // The first request uses TYPE_NONE, which dealFollowing treats the same as a refresh and
        // uses to replace the adapter data.
        mPresenter.getUserFollowing(LoadType.TYPE_NONE);
    }

    @Override
    public <T extends BaseModule> void dealFollowing(T module, LoadType type) {
        // A failed response is dropped entirely: the list is unchanged and neither
        // loadMoreComplete nor loadMoreEnd is called.
        if(HttpStatusHelp.isSuccess(module)) {
            UserFollowingModule followingModule = (UserFollowingModule) module;
            if (type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH) {
                mAdapter.setNewData(followingModule.getList());
            } else {
                mAdapter.addData(followingModule.getList());
            }

            // An empty page ends paging. For example, a page of 0 users calls loadMoreEnd, while a
            // page of 5 calls loadMoreComplete so the next scroll to the end loads again.
            if(followingModule.getList().size() > 0){
                mAdapter.loadMoreComplete();
            }else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void dealAddFollow(boolean follow, int position) {
        // Only the row at position is updated, so position must still index the same user in the
        // adapter data.
        mAdapter.getItem(position).setFollow(follow);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void setPresenter(UserFollowingContract.Presenter presenter) {
        mPresenter = presenter;
        // Registering the presenter as a lifecycle observer lets it follow this fragment's
        // lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Sends the row's current follow flag and uid with the row position, so a later
        // dealAddFollow call can target that row.
        mPresenter.addFollow(mAdapter.getItem(position).isFollow(),mAdapter.getItem(position).getUid(),position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Type 1 posts a MomentAtEvent and type 2 a MomentCommentAtEvent, each carrying the tapped
        // user's uid and nickname.
        if(type == 1){
            EventBus.getDefault().post(new MomentAtEvent(mAdapter.getItem(position).getUid(),mAdapter.getItem(position).getNickname()));
        }else if(type == 2){
            EventBus.getDefault().post(new MomentCommentAtEvent(mAdapter.getItem(position).getUid(),mAdapter.getItem(position).getNickname()));
        }else {
            startActivityWithTransition((context) -> ActivityProfile.createOpenPersonalProfileOtherIntent(context, String.valueOf(mAdapter.getItem(position).getUid())));
        }
    }
}
