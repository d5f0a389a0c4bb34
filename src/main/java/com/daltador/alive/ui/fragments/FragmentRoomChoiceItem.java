/*
 * Shows the rooms of one tag as a vertical list with pull-to-refresh and paging on scroll. The tag
 * key read from the "Tag" argument (0 when there are no arguments) is given to the presenter,
 * which is not stored here and reaches mPresenter only through setPresenter. init loads the first
 * page, and results come back through initList or loadError. Tapping a row's root view asks for
 * the record-audio permission and then the storage permission, and only then saves the list to
 * RoomSwipeHelper and opens ActivityRoom.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRoomList;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.entities.RoomListInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ISupportInitialize;
import com.daltador.alive.help_classes.SimpleInitializer;
import com.daltador.alive.help_live.RoomSwipeHelper;
import com.daltador.alive.models.sort_model.RoomListModel;
import com.daltador.alive.mvp.contract.RoomChoiceItemContract;
import com.daltador.alive.mvp.presenter.RoomChoiceItemPresenter;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.custom.RecyclerScrollListener;
import com.daltador.alive.ui.view.live.LoadType;

public class FragmentRoomChoiceItem extends HPLifecycleFragment implements RoomChoiceItemContract.View, IClickObserver<RoomListModel> {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshView;

    private AdapterRoomList mAdapter;

    private RoomChoiceItemContract.Presenter mPresenter;
    private ISupportInitialize mInitializer;

    /**
     * Stays true until a successful response returns an empty page; it is set again on each later
     * successful response.
     */
    private boolean hasMore = true;
    /**
     * Shown only when a fresh load leaves the adapter with no items.
     */
    private View mViewEmpty;

    /**
     * Same paging rule as the grid screen: with 20 items, last visible index 11 gives 11 >= 20 - 9
     * and requests a TYPE_LOAD page.
     */
    private RecyclerScrollListener scrollListener = new RecyclerScrollListener() {
        @Override
        protected void onScroll(RecyclerView recyclerView, int firstVisibleItemIndex, int lastVisibleItemIndex) {

            if (isScrollingUp() || !hasMore || isInit()) {
                return;
            }
            int totalItemCount = recyclerView.getLayoutManager().getItemCount();

            // Fewer than two items never trigger a page request.
            if (totalItemCount - 1 > 0) {
                if (lastVisibleItemIndex >= totalItemCount - 9 && hasMore) {
                    mPresenter.loadList(LoadType.TYPE_LOAD);
                }
            }
        }


        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_choice_item;
    }

    @Override
    protected void initControls(View rootView) {

        // Reads the key that newInstance stores under "Tag".
        int key = getArguments() != null ? getArguments().getInt("Tag") : 0;
        new RoomChoiceItemPresenter(getAccount(), this, key);

        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        mRefreshView = rootView.findViewById(R.id.refresh_view);
        mViewEmpty = rootView.findViewById(R.id.viewEmpty);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AdapterRoomList();
        mRecyclerView.setAdapter(mAdapter);
        // Row clicks come back through onClick and onLongClick.
        mAdapter.setClickObserver(this);
    }

    @Override
    protected void init() {
        mInitializer = new SimpleInitializer();


        // Added after mInitializer exists, since onScroll calls isInit.
        mRecyclerView.addOnScrollListener(scrollListener);
        // A pull goes through getList, so it sends TYPE_NONE rather than TYPE_REFRESH; initList
        // handles both kinds the same way.
        mRefreshView.setOnRefreshListener(this::getList);

        getList();
    }


    private void getList() {
        mPresenter.loadList(LoadType.TYPE_NONE);
    }

    public static FragmentRoomChoiceItem newInstance(int key) {
        Bundle args = new Bundle();
        args.putInt("Tag", key);
        FragmentRoomChoiceItem fragment = new FragmentRoomChoiceItem();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public <T extends BaseModule> void initList(T data, LoadType type) {
        // The generic result is cast to RoomListModule on success and converted with
        // RoomListModel.formatItem before it reaches the adapter.
        if (HttpStatusHelp.isSuccess(data)) {
            RoomListModule module = (RoomListModule) data;
            // Fresh loads replace the data, toggle the empty view and jump back to the top; other
            // types append the page.
            if (type == LoadType.TYPE_REFRESH || type == LoadType.TYPE_NONE) {
                mRefreshView.setRefreshing(false);
                mAdapter.setNewData(RoomListModel.formatItem(module.getList()));
                if (mAdapter.getItemCount() == 0) {
                    mViewEmpty.setVisibility(View.VISIBLE);
                } else {
                    mViewEmpty.setVisibility(View.GONE);
                }

                if (mAdapter.getItemCount() > 0) {
                    mRecyclerView.scrollToPosition(0);
                }
            } else {
                mAdapter.addAll(RoomListModel.formatItem(module.getList()));
            }
            // Only successful responses update the paging flag; an empty page stops further scroll
            // loads.
            hasMore = module.getList().size() > 0;
        } else {
            // On failure only fresh loads stop the spinner, since paging never started it.
            if (type == LoadType.TYPE_REFRESH || type == LoadType.TYPE_NONE) {
                mRefreshView.setRefreshing(false);
            }
        }
    }

    @Override
    public void loadError() {
        mRefreshView.setRefreshing(false);
    }

    @Override
    public void setPresenter(RoomChoiceItemContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }


    /********************************************
     ********************************************
     ******************Initialize****************
     *******************************************
     ********************************************/

    @Override
    public void beginInit() {
        mInitializer.beginInit();
    }

    @Override
    public boolean isInit() {
        return mInitializer.isInit();
    }

    @Override
    public void endInit() {
        mInitializer.endInit();
    }


    @Override
    public void onClick(View v, RoomListModel model) {
        // Only clicks on the row's root view open a room; clicks from other view ids are ignored.
        if (v.getId() == R.id.viewRoot && getActivity() != null) {
            RoomListInfo info = model.getRoom();
            if (info != null) {
                ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.RECORD_AUDIO, (permission, granted, shouldShowRationale) -> {
                    if (permission == EPermission.RECORD_AUDIO) {
                        if (granted) {
                            ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.STORAGE, (permission1, granted1, shouldShowRationale1) -> {
                                if (permission1 == EPermission.STORAGE) {
                                    if (granted1) {
                                        // The list is saved together with the clicked model rather
                                        // than an index, then the room opens with a transition.
                                        RoomSwipeHelper.getInstance().saveRooms(mAdapter.getData(), model);

                                        startActivityWithTransition(activity ->
                                                ActivityRoom.createIntent(activity, info.getId(), info.getRoomid()));
                                    }
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onLongClick(View v, RoomListModel model) {

    }
}
