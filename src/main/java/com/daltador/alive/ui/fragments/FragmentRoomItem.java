/*
 * Shows one tag's rooms as a paged, pull-to-refresh list, with family entries optionally placed
 * ahead of the rooms. init starts the first load through the presenter. The presenter answers
 * through initList, initFamily or initFamilyAndList, which replace or append adapter data, toggle
 * the empty view and update hasMore. The scroll listener asks for the next page near the bottom
 * while hasMore is true and the shared initializer is not mid-init. Tapping a room asks for audio
 * and then storage permission before opening it; tapping a family opens its room list.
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
import com.daltador.alive.common.retrofit.entities.RoomFamilyInfo;
import com.daltador.alive.common.retrofit.entities.RoomListInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomFamilyModule;
import com.daltador.alive.common.retrofit.module.RoomListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ISupportInitialize;
import com.daltador.alive.help_classes.SimpleInitializer;
import com.daltador.alive.help_live.RoomSwipeHelper;
import com.daltador.alive.models.sort_model.RoomListModel;
import com.daltador.alive.mvp.contract.HomeRoomItemContract;
import com.daltador.alive.mvp.presenter.HomeRoomItemPresenter;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.daltador.alive.ui.activities.ActivityRoomFamilyList;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.custom.RecyclerScrollListener;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.List;

public class FragmentRoomItem extends HPLifecycleFragment implements HomeRoomItemContract.View, IClickObserver<RoomListModel> {
    /**
     * Assigned only by setPresenter; the presenter built in initControls is not stored here, so
     * init and scroll paging depend on setPresenter having run first.
     */
    private HomeRoomItemContract.Presenter mPresenter;
    private RecyclerView mRecyclerView;
    private ISupportInitialize mInitializer;
    private View mViewEmpty;
    private SwipeRefreshLayout mRefreshView;
    private boolean isFamily = false;
    /**
     * Cleared when a successful page comes back empty, which stops scroll-triggered loads until a
     * refresh brings rows again.
     */
    private boolean hasMore = true;
    private AdapterRoomList mAdapter;
    private RecyclerScrollListener scrollListener = new RecyclerScrollListener() {
        @Override
        protected void onScroll(RecyclerView recyclerView, int firstVisibleItem, int lastVisibleItem) {
            // Pages only while scrolling down (per the base listener's flag), while more data may
            // exist and no initialization is open; isInit reads mInitializer, which init creates
            // before this listener is attached.
            if (!isScrollingUp() && hasMore && !isInit()) {
                int itemCount = recyclerView.getLayoutManager().getItemCount();
                // Requires at least two items, so a nearly empty list never triggers paging.
                if ((itemCount - 1) > 0) {
                    // Request the next page once the user nears the end of the list
                    itemCount = itemCount - 9;
                    // With 20 items the threshold becomes 11, so once the last visible position
                    // reaches 11 a TYPE_LOAD request is sent.
                    if (lastVisibleItem >= itemCount && hasMore) {
                        mPresenter.loadList(LoadType.TYPE_LOAD);
                    }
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
        return R.layout.fragment_room_item;
    }

    @Override
    protected void initControls(View view) {
        // Defaults used when no arguments exist are tag 0 and non-family mode; newInstance writes
        // the same "Tag" and "Extra" keys read here.
        boolean isFamily = false;
        int tagId = 0;
        if (getArguments() != null) {
            isFamily = getArguments().getBoolean("Extra");
            tagId = getArguments().getInt("Tag");
        }
        new HomeRoomItemPresenter(getAccount(), this, tagId, isFamily);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRefreshView = view.findViewById(R.id.refresh_view);
        mViewEmpty = view.findViewById(R.id.viewEmpty);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Kept in mAdapter because the load callbacks and onClick read and replace its data.
        mRecyclerView.setAdapter(mAdapter = new AdapterRoomList());
        mAdapter.setClickObserver(this);
    }

    @Override
    protected void init() {
        // Created before the scroll listener is attached, so the listener's isInit check never
        // meets a null initializer.
        mInitializer = new SimpleInitializer();
        mRecyclerView.addOnScrollListener(scrollListener);
        // Pull-to-refresh and the first load both use TYPE_NONE, so both take the replace-data
        // branch of initList.
        mRefreshView.setOnRefreshListener(this::getList);
        getList();
    }

    private void getList() {
        mPresenter.loadList(LoadType.TYPE_NONE);
    }

    public static FragmentRoomItem newInstance(int tagId, boolean isFamily) {
        Bundle args = new Bundle();
        args.putInt("Tag", tagId);
        args.putBoolean("Extra", isFamily);
        FragmentRoomItem fragment = new FragmentRoomItem();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public <T extends BaseModule> void initList(T base, LoadType type) {
        // On success, TYPE_REFRESH and TYPE_NONE replace the whole list and stop the spinner; any
        // other type appends the page to the existing rows.
        if (HttpStatusHelp.isSuccess(base)) {
            RoomListModule info = (RoomListModule) base;
            if (type == LoadType.TYPE_REFRESH || type == LoadType.TYPE_NONE) {
                mRefreshView.setRefreshing(false);
                mAdapter.setNewData(RoomListModel.formatItem(info.getList()));
                if (mAdapter.getItemCount() == 0) {
                    mViewEmpty.setVisibility(View.VISIBLE);
                } else {
                    mViewEmpty.setVisibility(View.GONE);
                }
                // Scrolls only when rows exist, so an empty list never gets a position call.
                if (mAdapter.getItemCount() > 0) mRecyclerView.scrollToPosition(0);
            } else {
                mAdapter.addAll(RoomListModel.formatItem(info.getList()));
            }
            // An empty page ends paging; for example, a TYPE_LOAD reply with zero rooms sets
            // hasMore to false.
            hasMore = info.getList().size() > 0;
        } else {
            // A failed load keeps hasMore and the current rows, so the next scroll near the end
            // asks again.
            if (type == LoadType.TYPE_REFRESH || type == LoadType.TYPE_NONE) {
                mRefreshView.setRefreshing(false);
            }
        }
    }

    @Override
    public <T extends BaseModule> void initFamily(T base) {
        if (HttpStatusHelp.isSuccess(base)) {
            RoomFamilyModule info = (RoomFamilyModule) base;
            // Family rows are appended to whatever the adapter already holds, passing true as the
            // second argument of addAll.
            mAdapter.addAll(RoomListModel.formatItem(info.getList()), true);
        }
    }

    @Override
    public <T extends BaseModule> void initFamilyAndList(T base, T base2, LoadType type) {
        // Both replies must succeed; otherwise nothing changes and, for refresh or first load,
        // only the spinner stops.
        if (HttpStatusHelp.isSuccess(base) && HttpStatusHelp.isSuccess(base2)) {
            RoomListModule infoRoom = (RoomListModule) base;
            RoomFamilyModule infoFamily = (RoomFamilyModule) base2;
            // Family rows come first and room rows follow them in a single replacement list.
            final List<RoomListModel> items = RoomListModel.formatItem(infoFamily.getList());
            items.addAll(RoomListModel.formatItem(infoRoom.getList()));
            mAdapter.setNewData(items);
            if (mAdapter.getItemCount() > 0) mRecyclerView.scrollToPosition(0);
            if (mAdapter.getItemCount() == 0) {
                mViewEmpty.setVisibility(View.VISIBLE);
            } else {
                mViewEmpty.setVisibility(View.GONE);
            }
            mRefreshView.setRefreshing(false);
            // Only the room count decides paging; family rows never keep hasMore true.
            hasMore = infoRoom.getList().size() > 0;
        } else {
            if (type == LoadType.TYPE_REFRESH || type == LoadType.TYPE_NONE) {
                mRefreshView.setRefreshing(false);
            }
        }
    }

    @Override
    public void loadError() {
        // Stops the spinner without touching hasMore or the shown rows.
        mRefreshView.setRefreshing(false);
    }

    @Override
    public void setPresenter(HomeRoomItemContract.Presenter presenter) {
        mPresenter = presenter;
        // Registering as a lifecycle observer lets the presenter follow this fragment's lifecycle
        // events.
        getLifecycle().addObserver(mPresenter);
    }

    /**
     * beginInit, isInit and endInit forward to mInitializer, which init creates; calling them
     * before init would dereference null.
     */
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
    public void onClick(View view, RoomListModel model) {
        int id = view.getId();
        // Only taps on the row root or the avatar act, and only while the fragment is attached to
        // an activity.
        if ((id == R.id.viewRoot || id == R.id.ivAvatar) && getActivity() != null) {
            RoomListInfo info = model.getRoom();
            RoomFamilyInfo familyInfo = model.getFamily();
            // A row with a room takes priority over its family; a row with neither does nothing.
            if (info != null) {
                ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.RECORD_AUDIO, (permission, granted, killType) -> {
                    if (permission == EPermission.RECORD_AUDIO && granted) {
                        // Storage is requested only after audio is granted; denial at either step
                        // cancels the entry.
                        ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.STORAGE, (permission1, confirmation1, state1) -> {
                            if (permission1 == EPermission.STORAGE && confirmation1) {
                                // The whole adapter list and the tapped row are handed over first,
                                // so they are in place before ActivityRoom is created.
                                RoomSwipeHelper.getInstance().saveRooms(mAdapter.getData(), model);
                                startActivity(ActivityRoom.createIntent(getContext(), info.getId(), info.getRoomid()));
                            }
                        });
                    }
                });
            } else if (familyInfo != null) {
                startActivityWithTransition(activity -> ActivityRoomFamilyList.createIntent(activity, familyInfo.getId(), familyInfo.getName()));
            }
        }
    }

    /**
     * Long presses have no effect on rows.
     */
    @Override
    public void onLongClick(View view, RoomListModel model) {
    }
}
