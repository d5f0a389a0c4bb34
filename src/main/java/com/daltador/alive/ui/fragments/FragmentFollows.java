/*
 * Lists a user's followers or the users they follow, chosen by the "Type" argument and loaded for
 * the "UserId" argument through MomentsService. loadItems starts a request only when no load is in
 * flight and marks it with beginInit. showItems ends it with endInit in a finally block, so every
 * reply, including a failure routed through onReceive, frees the next load. The first load and
 * pull-to-refresh call loadItems with null indexes. Scrolling near the end asks for the next page
 * using creation dates of the adapter's last and first items. A relation-update tab event
 * refreshes the relation state of listed users in place.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterFollows;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ISupportInitialize;
import com.daltador.alive.help_classes.SimpleInitializer;
import com.daltador.alive.models.moment.IFollowerModel;
import com.daltador.alive.models.moment.ModelFollower;
import com.daltador.alive.models.moment.MomentModelFactory;
import com.daltador.alive.module.moments.MomentsService;
import com.daltador.alive.servers.EventIds;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.custom.RecyclerScrollListener;
import com.daltador.alive.ui.view_controller.ViewControllerFollowerItem;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryFollowers;
import com.daltador.moment.interfaces.IMFollow;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.tasks.TaskMomentException;

import java.util.ArrayList;
import java.util.List;

public class FragmentFollows extends HPFragment
		implements View.OnClickListener, ViewControllerFollowerItem.IViewFollowerCallback
{
	public static final int                TYPE_FOLLOWERS = 0;
	public static final int                TYPE_FOLLOWING = 1;

	private View                           _btnBack;
	private AttractionsRecyclerView        _list;
	private SwipeRefreshLayout             _swipeContainer;
	private AdapterFollows                 _adapter;
	private ISupportInitialize             _initializer;
	/**
	 * Set from each reply; false after a failure or the last page, which stops the scroll listener
	 * from paging.
	 */
	private boolean                        _hasMore;

	private MomentListener<IMFollow>       _itemsCallback = new MomentListener<IMFollow>()
	{
		@Override
		public void onReceive(List<IMFollow> items, boolean hasMore)
		{
			_hasMore = hasMore;
			showItems(items, hasMore);
		}

		@Override
		public void onFailure(TaskMomentException e)
		{
			super.onFailure(e);
			// Failure goes through onReceive so showItems still runs endInit and _hasMore becomes
			// false, ending paging until a refresh.
			onReceive(null, false);
		}
	};
	private RecyclerScrollListener         _scrollListener = new RecyclerScrollListener()
	{
		@Override
		protected void onScroll(RecyclerView recyclerView, int pastVisible, int visibleItemCount)
		{
			// Skips while scrolling up or when the last reply said no more pages exist.
			if(isScrollingUp() || !_hasMore) return;

			int totalCount = recyclerView.getLayoutManager().getItemCount();
			// A list with zero or one item never triggers paging.
			if(totalCount-1 <= 0) return;

			// Pages in once visibleItemCount reaches four short of the item count: with 20 items,
			// a value of 16 or more calls loadItems, which ignores the call if a load is already
			// running.
			if(visibleItemCount >= totalCount - 4 && _hasMore)
				loadItems(getStartIndex(), getInitialIndex());
		}
	};

	private int getType()
	{
		// getArguments() must be non-null and carry "Type"; a value other than TYPE_FOLLOWERS or
		// TYPE_FOLLOWING sets no header text and makes loadItems send no request.
		return getArguments().getInt("Type");
	}

	private String getUserId()
	{
		return getArguments().getString("UserId");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_follows, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// Created before the first load, since loadItems and the refresh listener both query it.
		_initializer = new SimpleInitializer();
		loadControls(view);
		initControls(view);

		reloadFollows();
	}

	protected void loadControls(View view)
	{
		_swipeContainer = view.findViewById(R.id.swipeContainer);
		_list           = view.findViewById(R.id.list);
		_btnBack        = view.findViewById(R.id.btnBack);
	}

	protected void initControls(View view)
	{
		view.getContext();

		_swipeContainer.setColorSchemeResources(R.color.sp_primary);
		_swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		{
			// While a load is in flight the spinner is just hidden and no second request is made.
			@Override public void onRefresh() { if(isInit()) _swipeContainer.setRefreshing(false); else loadItems(null, null); }
		});

		TextView lblEmpty  = view.findViewById(R.id.txtInfo);
		TextView lblHeader = view.findViewById(R.id.txtHeader);

		switch (getType()) {
			case TYPE_FOLLOWERS:
				lblHeader.setText(ContextHelper.getString(R.string.followers));
				lblEmpty.setText(ContextHelper.getString(R.string.this_user_doesnt_have_followers));
				break;
			case TYPE_FOLLOWING:
				lblHeader.setText(ContextHelper.getString(R.string.following));
				lblEmpty.setText(ContextHelper.getString(R.string.this_user_doesnt_have_followings));
				break;
		}

		_adapter = new AdapterFollows(new ViewFactoryFollowers(getEnvironment(), this));

		LinearLayoutManager manager = new LinearLayoutManager(_list.getContext());
		_list.setLayoutManager(manager);

		DividerItemDecoration d = new DividerItemDecoration(_list.getContext(), manager.getOrientation());
		d.setDrawable(ContextHelper.getDrawable(com.daltador.alive.common.R.drawable.divider_fans));
		_list.addItemDecoration(d);
		_list.setEmptyView(lblEmpty);
		_list.setAdapter(_adapter);
		_list.addOnScrollListener(_scrollListener);
		_list.setItemViewCacheSize(4);

		_btnBack.setOnClickListener(this);
	}

	public void beginInit() {_initializer.beginInit();  }
	public boolean isInit()  {return _initializer.isInit();}
	public void endInit()    {_initializer.endInit();   }

	private void showItems(List<IMFollow> moments, boolean hasMore)
	{
		try
		{
			// Read before the spinner is turned off and passed to addItems: true for loads started
			// by reloadFollows or a swipe, false for scroll paging.
			boolean isRefreshing = _swipeContainer.isRefreshing();
			if (isRefreshing) _swipeContainer.setRefreshing(false);

			List<IFollowerModel> models  = MomentModelFactory.followerModels(getEnvironment(), moments);

			_adapter.addItems(isRefreshing, models, hasMore);

		} finally {endInit();}
	}

	private void reloadFollows()
	{
		// Returns if the controls are not loaded yet; showing the spinner first makes showItems
		// treat the reply as a refresh.
		if(_swipeContainer == null) return;

		_swipeContainer.setRefreshing(true);
		loadItems(null, null);
	}

	private void loadItems(String startIndex, String initialIndex)
	{
		// Drops the call while another load is in flight; beginInit marks this one until showItems
		// calls endInit.
		if(isInit()) return;

		beginInit();

		int                   type = getType();
		IHPAccountEnvironment ev   = getEnvironment();

		if     (type == TYPE_FOLLOWERS)  MomentsService.getFollowers  (ev, getUserId(), startIndex, initialIndex, _itemsCallback );
		else if(type == TYPE_FOLLOWING)   MomentsService.getFollowing  (ev, getUserId(), startIndex, initialIndex, _itemsCallback );
	}

	private String getStartIndex()
	{
		// The paging cursor is the last item's creation date, or an empty string when
		// lastOrDefault gives null; items are cast to ModelFollower.
		IFollowerModel model = _adapter.lastOrDefault(100);
		if(model == null) return "";

		return ((ModelFollower)model).getCreationDate();
	}

	private String getInitialIndex()
	{
		// Same as getStartIndex but taken from the first item instead of the last.
		IFollowerModel model = _adapter.firstOrDefault(100);
		if(model == null) return "";

		return ((ModelFollower)model).getCreationDate();
	}

	@Override
	public IFragmentFollowsCallback getParentCallback() {return (IFragmentFollowsCallback) super.getParentCallback();}

	@Override
	public void onClick(View v)
	{
		// The host must implement IFragmentFollowsCallback, or the cast in getParentCallback
		// fails.
		if(v.getId() == _btnBack.getId()) getParentCallback().onCloseFragment(this);
	}

	@Override
	public void onPreviewProfile(IUserProfileProxy proxy)
	{
		getParentCallback().onPreviewProfile(proxy);
	}

	public interface IFragmentFollowsCallback
	{
		void onPreviewProfile(IUserProfileProxy proxy);
		void onCloseFragment(Fragment fragment);
	}

	@Override
	public void onHandleTabEvent(int tabEventType, Bundle data)
	{
		super.onHandleTabEvent(tabEventType, data);

		// Ignores events before the view exists or after detaching, when _adapter may not be set.
		if(isDetached() || getView() == null) return;

		switch (tabEventType)
		{
			case EventIds.EVENT_UPDATE_RELATION:
			{
				ArrayList<Integer> types = data.getIntegerArrayList("Types");
				// Updates relations only when the Types list contains the value 3, handing the
				// Users list to the adapter.
				if(types != null && types.contains(3))
					_adapter.updateRelations(data.getStringArrayList("Users"));

				break;
			}

		}
	}
}
