/*
 * Lists the rooms for one tag and id in a pull-to-refresh RecyclerView, loading pages through
 * RoomFamilyItemPresenter and opening a room on tap. The first load and every pull-to-refresh
 * request TYPE_NONE, which replaces the adapter data; scrolling near the end requests TYPE_LOAD,
 * which appends. hasMore records whether the last successful page had entries. The
 * SimpleInitializer's flag, driven through beginInit and endInit, keeps the scroll listener from
 * requesting while it is set. Opening a room needs audio permission and then storage permission.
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
import com.daltador.alive.mvp.contract.RoomFamilyItemContract;
import com.daltador.alive.mvp.presenter.RoomFamilyItemPresenter;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.custom.RecyclerScrollListener;
import com.daltador.alive.ui.view.live.LoadType;

/**
 * 直播间item 列表
 */
public class FragmentRoomFamilyItem extends HPLifecycleFragment implements RoomFamilyItemContract.View, IClickObserver<RoomListModel> {

    //recycleView
    private RecyclerView        mRecyclerView;
    //下拉刷新view
    private SwipeRefreshLayout  mRefreshView;
    //初始化步骤
    private ISupportInitialize  mInitializer;
    private AdapterRoomList     mAdapter;
    //是否存在更多数据
    private boolean             hasMore  = true;
    //无数据页面
    private View                mViewEmpty;
    private RoomFamilyItemContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_item;
    }

    @Override
    protected void initControls(View rootView) {
        // Missing arguments leave tag and id at 0; newInstance always sets both.
        int id = 0, tag = 0;
        if (getArguments() != null) {
            id = getArguments().getInt("Id");
            tag = getArguments().getInt("Tag");
        }

        // The presenter gets tag before id. mPresenter itself is set only through setPresenter,
        // which also registers it as a lifecycle observer.
        new RoomFamilyItemPresenter(getAccount(), this, tag, id);
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        mRefreshView = rootView.findViewById(R.id.refresh_view);
        mViewEmpty = rootView.findViewById(R.id.viewEmpty);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AdapterRoomList();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setClickObserver(this);
    }

    @Override
    protected void init() {
        // The initializer exists only after init runs, and isInit, beginInit and endInit all
        // dereference it.
        mInitializer = new SimpleInitializer();
        mRecyclerView.addOnScrollListener(scrollListener);
        // Pull-to-refresh reuses getList, so it sends TYPE_NONE rather than TYPE_REFRESH.
        mRefreshView.setOnRefreshListener(this::getList);
        getList();
    }

    /**
     * 获取直播间列表
     */
    private void getList() {
        mPresenter.loadList(LoadType.TYPE_NONE);
    }

    /**
     * 直播间item
     *
     * @param tag
     * @param id
     * @return
     */
    public static FragmentRoomFamilyItem newInstance(int tag, int id) {
        Bundle args = new Bundle();
        args.putInt("Tag", tag);
        args.putInt("Id", id);
        FragmentRoomFamilyItem fragment = new FragmentRoomFamilyItem();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 加载列表
     *
     * @param module
     * @param type
     * @param <T>
     */
    @Override
    public <T extends BaseModule> void initList(T module, LoadType type) {
        if (HttpStatusHelp.isSuccess(module)) {
            RoomListModule listModule = (RoomListModule) module;

            // TYPE_REFRESH and TYPE_NONE both replace the list, stop the spinner, toggle the empty
            // view and jump to the top; any other type appends.
            if (type == LoadType.TYPE_REFRESH || type == LoadType.TYPE_NONE) {
                mRefreshView.setRefreshing(false);
                mAdapter.setNewData(RoomListModel.formatItem(listModule.getList()));

                if (mAdapter.getItemCount() == 0) {
                    mViewEmpty.setVisibility(View.VISIBLE);
                } else {
                    mViewEmpty.setVisibility(View.GONE);
                }

                if (mAdapter.getItemCount() > 0) {
                    mRecyclerView.scrollToPosition(0);
                }

            } else {
                mAdapter.addAll(RoomListModel.formatItem(listModule.getList()));
            }

            // An empty page ends paging. For example, a page of 0 rooms sets hasMore false, and
            // the scroll listener stops requesting until a later non-empty result sets it back to
            // true.
            hasMore = listModule.getList().size() > 0;
        } else {
            // A failed append leaves the list and hasMore as they were.
            if (type == LoadType.TYPE_REFRESH || type == LoadType.TYPE_NONE) {
                mRefreshView.setRefreshing(false);
            }
        }
    }

    /**
     * 页面加载失败
     */
    @Override
    public void loadError() {
        mRefreshView.setRefreshing(false);
    }


    @Override
    public void setPresenter(RoomFamilyItemContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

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

    /**
     * 预加载更多数据
     */
    private RecyclerScrollListener scrollListener = new RecyclerScrollListener() {
        @Override
        protected void onScroll(RecyclerView recyclerView, int firstVisibleItemIndex, int lastVisibleItemIndex) {
            // Requests only while not scrolling up, with hasMore set and the init flag clear. With
            // 20 items, a last visible index of 11 or more (20 - 9) triggers TYPE_LOAD; lists of 0
            // or 1 item never page from here.
            if (!isScrollingUp()) {
                if (hasMore && !isInit()) {
                    int itemCount = recyclerView.getLayoutManager().getItemCount();
                    if (itemCount - 1 > 0) {
                        if (lastVisibleItemIndex >= itemCount - 9) {
                            if (hasMore) {
                                mPresenter.loadList(LoadType.TYPE_LOAD);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

    };

    /**
     * 直播间Item 点击事件
     *
     * @param view
     * @param model
     */
    @Override
    public void onClick(View view, RoomListModel model) {
        if (view.getId() == R.id.viewRoot && getActivity() != null) {

            RoomListInfo item = model.getRoom();
            if (item != null) {
                // Storage permission is asked for only after audio is granted; a denial at either
                // step does nothing.
                ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.RECORD_AUDIO, (permissions1, granted, rationale) -> {
                    if (permissions1 == EPermission.RECORD_AUDIO && granted) {
                        ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.STORAGE, (permissions12, granted1, rationale1) -> {
                            if (permissions12 == EPermission.STORAGE && granted1) {
                                // The whole adapter list and the tapped model are saved to
                                // RoomSwipeHelper before the room activity is started with the
                                // room's id and roomid.
                                RoomSwipeHelper.getInstance().saveRooms(mAdapter.getData(), model);
                                startActivityWithTransition(activity -> {
                                    return ActivityRoom.createIntent(
                                            activity,
                                            item.getId(),
                                            item.getRoomid()
                                    );
                                });
                            }
                        });
                    }
                });
            }
        }
    }

    @Override
    public void onLongClick(View view, RoomListModel data) {

    }

}
