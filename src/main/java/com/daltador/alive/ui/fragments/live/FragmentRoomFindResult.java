/*
 * Shows room search results as a paged list. init creates the adapter, attaches the scroll
 * listener and asks the presenter for the first page. After that, find stores each new keyword and
 * reloads from the top. The scroll listener requests the next page for the same keyword when the
 * end of the list is near, and dealList either replaces or appends rows depending on the load type
 * while updating the empty view and hasMore. The presenter is constructed with this view in
 * initControls, and mPresenter is assigned through setPresenter.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRoomList;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.entities.RoomFamilyInfo;
import com.daltador.alive.common.retrofit.entities.RoomListInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ISupportInitialize;
import com.daltador.alive.help_classes.SimpleInitializer;
import com.daltador.alive.models.sort_model.RoomListModel;
import com.daltador.alive.mvp.contract.RoomFindResultContract;
import com.daltador.alive.mvp.presenter.RoomFindResultPresenter;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.daltador.alive.ui.activities.ActivityRoomFamilyList;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.custom.RecyclerScrollListener;
import com.daltador.alive.ui.fragments.FragmentRoomFind;
import com.daltador.alive.ui.view.live.LoadType;

public class FragmentRoomFindResult extends HPLifecycleFragment implements FragmentRoomFind.IFindObserver, RoomFindResultContract.View, IClickObserver<RoomListModel> {
    public static final String TAG = "room_find_result_fragment";

    private RecyclerView mRecyclerView;
    private View mViewEmpty;

    private AdapterRoomList mAdapter;
    private ISupportInitialize mInitializer;

    private RoomFindResultContract.Presenter mPresenter;
    private String extra;

    /**
     * Starts true and is set from each successful response: a page with no rooms turns paging off
     * until a later response returns rooms.
     */
    private boolean hasMore = true;
    private RecyclerScrollListener scrollListener = new RecyclerScrollListener() {
        @Override
        protected void onScroll(RecyclerView recyclerView, int firstVisibleItemIndex, int lastVisibleItemIndex) {
            // Next pages are requested only while scrolling down, while more data is expected, and
            // outside a beginInit/endInit block.
            if (!isScrollingUp() && hasMore && !FragmentRoomFindResult.this.isInit()) {
                int itemsCount = recyclerView.getLayoutManager().getItemCount();
                // Needs at least two items and fires once the last visible index is within 9 of
                // the end; for example, with 30 items it loads when index 21 or later is visible.
                if ((itemsCount - 1 > 0) && (lastVisibleItemIndex >= (itemsCount - 9)) && hasMore) {
                    mPresenter.getList(extra, LoadType.TYPE_LOAD);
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
        return R.layout.fragment_room_find_result;
    }

    @Override
    protected void initControls(View v) {
        // The presenter must exist before init, which calls mPresenter.getList straight away.
        new RoomFindResultPresenter(this, getAccount());

        mRecyclerView = v.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mViewEmpty = v.findViewById(R.id.viewEmpty);
    }

    public static FragmentRoomFindResult newInstance() {
        Bundle args = new Bundle();
        FragmentRoomFindResult fragment = new FragmentRoomFindResult();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        mInitializer = new SimpleInitializer();

        mAdapter = new AdapterRoomList();
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setClickObserver(this);
        mRecyclerView.addOnScrollListener(scrollListener);

        // Set before the first fetch so that find calls arriving before init are ignored; at this
        // point extra may still be null.
        isStart = true;
        mPresenter.getList(extra, LoadType.TYPE_NONE);
    }

    @Override
    public <T extends BaseModule> void dealList(T result, LoadType type) {
        if (HttpStatusHelp.isSuccess(result)) {
            RoomListModule module = (RoomListModule) result;

            if (type == LoadType.TYPE_REFRESH || type == LoadType.TYPE_NONE) {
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
            // hasMore depends only on whether this page was non-empty, not on a page size; for
            // example, a page of 3 rooms still allows another request.
            hasMore = module.getList().size() > 0;
        }
    }

    @Override
    public void setPresenter(RoomFindResultContract.Presenter presenter) {
        this.mPresenter = presenter;
        getLifecycle().addObserver(this.mPresenter);
    }

    private boolean isStart;

    @Override
    public void find(String key_word) {
        if (mPresenter != null && isStart) {
            extra = key_word;
            mPresenter.getList(key_word, LoadType.TYPE_NONE);
        }
    }

    @Override
    public void onClick(View view, RoomListModel data) {
        int id = view.getId();
        if (id == R.id.viewRoot || id == R.id.ivAvatar) {
            if (getActivity() != null) {
                RoomListInfo info = data.getRoom();
                RoomFamilyInfo familyInfo = data.getFamily();
                if (info != null) {
                    ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.RECORD_AUDIO, (permission, granted, neverAskAgain) -> {
                        if (permission == EPermission.RECORD_AUDIO && granted) {
                            ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.STORAGE, (permission1, granted1, neverAskAgain1) -> {
                                if (permission1 == EPermission.STORAGE && granted1) {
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
    }

    @Override
    public void onLongClick(View view, RoomListModel data) {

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
}
