/*
 * Shows a list of friends through an MVP presenter, with paging driven by the adapter's load-more
 * callback. Row clicks open a chat or a profile, or, for types 1 and 2, post an event carrying the
 * picked user's uid and nickname.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterFriends;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.FriendsModule;
import com.daltador.alive.entities.event.MomentAtEvent;
import com.daltador.alive.entities.event.MomentCommentAtEvent;
import com.daltador.alive.mvp.contract.FriendsContract;
import com.daltador.alive.mvp.presenter.FriendsPresenter;
import com.daltador.alive.ui.activities.ActivityChatMessage;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FragmentFriends extends HPLifecycleFragment implements FriendsContract.View, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

	private RecyclerView        mRecyclerView;
	private View                mViewEmpty;
	private AdapterFriends      mAdapter;
    private int type;

	private FriendsContract.Presenter mPresenter;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_contact_friends;
	}

	@Override
	protected void initControls(View view) {
		// The presenter is not kept here; mPresenter is assigned only through setPresenter, which
		// must have run before init uses it.
		new FriendsPresenter(this, getAccount());

		mViewEmpty = view.findViewById(R.id.viewEmpty);
		mRecyclerView = view.findViewById(R.id.recycler_view);

		mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
	}

	public static FragmentFriends newInstance(int type){
		Bundle bundle = new Bundle();
		FragmentFriends fragmentFriends = new FragmentFriends();
		bundle.putInt("Type", type) ;
		fragmentFriends.setArguments(bundle);
		return fragmentFriends;
	}

	@Override
	protected void init() {
		// Defaults to 0 when no arguments were given, which makes a row click open a profile.
		type = 0;
	    if (getArguments() != null){
	        type = getArguments().getInt("Type");
        }
		mAdapter = new AdapterFriends(new ArrayList<>());
		mAdapter.setType(type);
		// Binding needs mRecyclerView, so initControls must have run first.
		mAdapter.bindToRecyclerView(mRecyclerView);
		mAdapter.setOnItemChildClickListener(this);
		mAdapter.setOnItemClickListener(this);
		// Each load-more request asks for the next page with TYPE_LOAD; the first load below uses
		// TYPE_NONE.
		mAdapter.setOnLoadMoreListener(()-> mPresenter.getFriends(LoadType.TYPE_LOAD), mRecyclerView);

		mPresenter.getFriends(LoadType.TYPE_NONE);
	}

	@Override
	public <T extends BaseModule> void dealFriends(T entity,LoadType loadType) {
		if(HttpStatusHelp.isSuccess(entity)){
			FriendsModule friendsModule = (FriendsModule) entity;

			// First loads and refreshes replace the list and toggle the empty view; any other load
			// type appends. A failed response changes nothing.
			if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
				mViewEmpty.setVisibility(friendsModule.getList().size() == 0 ? View.VISIBLE : View.GONE);
				mAdapter.setNewData(friendsModule.getList());
			} else {
				mAdapter.addData(friendsModule.getList());
			}

			// An empty page ends paging with loadMoreEnd; any non-empty page lets the adapter ask
			// again.
			if (friendsModule.getList().size() > 0) {
				mAdapter.loadMoreComplete();
			}  else {
				mAdapter.loadMoreEnd();
			}
		}
	}

	@Override
	public void setPresenter(FriendsContract.Presenter presenter) {
		mPresenter = presenter;
		// Registers the presenter as a lifecycle observer of this fragment.
		getLifecycle().addObserver(mPresenter);
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		if (view.getId() == R.id.tvChat){
			// Chat opens only for another user; uids are compared as strings with the current
			// profile's user ID.
			if (!String.valueOf(mAdapter.getItem(position).getUid()).equals(getAccount().getProfile().getUserID())) {
				startActivityWithTransition(activity -> ActivityChatMessage.createIntent(activity, String.valueOf(mAdapter.getItem(position).getUid()), mAdapter.getItem(position).getNickname()));
			}
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Type 1 posts a MomentAtEvent and type 2 a MomentCommentAtEvent; other types open the
		// user's own profile or another user's profile.
		if (type == 1){
			EventBus.getDefault().post(new MomentAtEvent(mAdapter.getItem(position).getUid(), mAdapter.getItem(position).getNickname()));
		} else if (type == 2){
			EventBus.getDefault().post(new MomentCommentAtEvent(mAdapter.getItem(position).getUid(), mAdapter.getItem(position).getNickname()));
		} else {
			if (String.valueOf(mAdapter.getItem(position).getUid()).equals(getAccount().getProfile().getUserID())) {
				startActivityWithTransition(ActivityProfile::createOpenPersonalProfileIntent);
			} else {
				startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(activity, String.valueOf(mAdapter.getItem(position).getUid())));
			}
		}
	}
}
