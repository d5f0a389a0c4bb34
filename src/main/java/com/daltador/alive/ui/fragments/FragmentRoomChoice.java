/*
 * Runs the room-choice screen: a looping banner, a horizontal row of tags and a three-column grid
 * of rooms with pull-to-refresh and paging on scroll. initControls builds the presenter without
 * keeping it, so mPresenter is only set through setPresenter, which has to have run before init
 * issues the first loadBanner, loadTag and loadList calls. The presenter's results come back
 * through initBanner, initTag, initList and onError, which fill the adapters and stop the refresh
 * spinner. A tap on a room asks for the record-audio permission and then the storage permission,
 * and only then hands the list to RoomSwipeHelper and opens ActivityRoom.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRoomChoice2;
import com.daltador.alive.adapters.AdapterRoomCountry;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.entities.RoomListInfo;
import com.daltador.alive.common.retrofit.module.RoomBannerModule;
import com.daltador.alive.common.retrofit.module.RoomListModule;
import com.daltador.alive.common.retrofit.module.RoomTagModule;
import com.daltador.alive.common.retrofit.module_interface.IBarBind;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ISupportInitialize;
import com.daltador.alive.help_classes.SimpleInitializer;
import com.daltador.alive.help_live.LinkParseUtils;
import com.daltador.alive.help_live.RoomSwipeHelper;
import com.daltador.alive.mvp.contract.RoomChoiceContract;
import com.daltador.alive.mvp.presenter.RoomChoicePresenter;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.daltador.alive.ui.activities.ActivityRoomChoiceList;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.custom.RecyclerScrollListener;
import com.daltador.alive.ui.custom.SpannedGridLayoutManager;
import com.daltador.alive.ui.view.live.BannerHelper;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

public class FragmentRoomChoice extends HPLifecycleFragment implements RoomChoiceContract.View,
        AdapterRoomChoice2.IObserver,
        BaseQuickAdapter.OnItemClickListener {


    /**
     * Grid adapter; its items also drive the span lookup in initControls, so the layout depends on
     * which items are flagged obvious.
     */
    private AdapterRoomChoice2 mAdapterRoomChoice;
    /**
     * Tag row adapter; getSelectId on it supplies the id for refresh and paging list loads.
     */
    private AdapterRoomCountry mAdapterRoomCountry;

    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerViewCountry;
    private RecyclerView mRecyclerViewList;


    private FrameLayout mBannerContainer;
    /**
     * Banner wrapper whose view is added to mBannerContainer in init and released in onDestroy.
     */
    private BannerHelper<IBarBind> _banner;

    /**
     * Assigned only in setPresenter, since the presenter built in initControls is not stored here.
     */
    private RoomChoiceContract.Presenter mPresenter;
    /**
     * Created in init; the scroll listener calls isInit through it, so it must exist before scroll
     * events can arrive.
     */
    private ISupportInitialize mInitializer;
    /**
     * Starts true and is only changed by initList; an empty page turns it false and stops paging
     * until a later non-empty response.
     */
    private boolean hasMore = true;

    /**
     * Requests the next page when scrolling down comes within 9 items of the end; with 30 items,
     * last visible index 21 gives 21 >= 30 - 9 and triggers a TYPE_LOAD request.
     */
    private RecyclerScrollListener scrollListener = new RecyclerScrollListener() {
        @Override
        protected void onScroll(RecyclerView recyclerView, int firstVisibleItemIndex, int lastVisibleItemIndex) {

            // Skips paging while scrolling up, after an empty page, or while the initializer
            // reports that an init is in progress.
            if (isScrollingUp() || !hasMore || isInit()) {
                return;
            }
            int totalItemCount = recyclerView.getLayoutManager().getItemCount();

            // Needs at least two items; with 0 or 1 items no page request is made.
            if (totalItemCount - 1 > 0) {
                if (lastVisibleItemIndex >= totalItemCount - 9 && hasMore) {
                    mPresenter.loadList(mAdapterRoomCountry.getSelectId(), LoadType.TYPE_LOAD);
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
        return R.layout.fragment_room_choice;
    }

    @Override
    protected void initControls(View rootView) {
        // The new presenter is not assigned here; mPresenter is filled only by setPresenter.
        new RoomChoicePresenter(getAccount(), this);

        mRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshView);
        mRecyclerViewCountry = (RecyclerView) rootView.findViewById(R.id.recyclerViewCountry);
        mRecyclerViewList = (RecyclerView) rootView.findViewById(R.id.recyclerViewRoom);
        mBannerContainer = (FrameLayout) rootView.findViewById(R.id.bannerContainer);
        // Three-column grid with a 1.0 ratio; each position's span is chosen from the grid
        // adapter's current data.
        SpannedGridLayoutManager layoutManager = new SpannedGridLayoutManager(new SpannedGridLayoutManager.GridSpanLookup() {
            @Override
            public SpannedGridLayoutManager.SpanInfo getSpanInfo(int position) {
                RoomListInfo info = mAdapterRoomChoice.getItem(position);

                // A lone room fills the whole 3x3 block instead of the 2x2 it would get as the
                // obvious first item.
                if (mAdapterRoomChoice.getItemCount() == 1 && position == 0) {
                    return new SpannedGridLayoutManager.SpanInfo(3, 3);
                } else if (info != null) {
                    // initList flags the first item of each fresh load as obvious, so it normally
                    // takes a 2x2 cell and the rest take 1x1.
                    if (info.isIs_obvious()) {
                        return new SpannedGridLayoutManager.SpanInfo(2, 2);
                    }
                    return new SpannedGridLayoutManager.SpanInfo(1, 1);
                }

                // Positions with no item fall back to a single cell.
                return new SpannedGridLayoutManager.SpanInfo(1, 1);
            }
        }, 3 /* number of cols */, 1.0F);
        mRecyclerViewList.setLayoutManager(layoutManager);
        mRecyclerViewCountry.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    }

    @Override
    protected void init() {
        mInitializer = new SimpleInitializer();

        // Attached only after mInitializer is created, because onScroll calls isInit.
        mRecyclerViewList.addOnScrollListener(scrollListener);
        // A pull reloads banner, tags and list; the list is reloaded for the currently selected
        // tag id with TYPE_REFRESH.
        mRefreshLayout.setOnRefreshListener(() -> {
            mPresenter.loadBanner();
            mPresenter.loadTag();
            mPresenter.loadList(mAdapterRoomCountry.getSelectId(), LoadType.TYPE_REFRESH);
        });

        mAdapterRoomChoice = new AdapterRoomChoice2(new ArrayList<>());
        // Room taps reported by the adapter arrive in onItemClick(int).
        mAdapterRoomChoice.setObserver(this);
        mRecyclerViewList.setAdapter(mAdapterRoomChoice);

        mAdapterRoomCountry = new AdapterRoomCountry(new ArrayList<>());
        // Tag taps arrive in onItemClick(BaseQuickAdapter, View, int), where the adapter is
        // compared by identity.
        mAdapterRoomCountry.bindToRecyclerView(mRecyclerViewCountry);
        mAdapterRoomCountry.setOnItemClickListener(this);


        // Looping, auto-turning banner with a right-aligned indicator whose two drawables are the
        // normal and focused states.
        BannerHelper.Config config = BannerHelper.Config.builder()
                .context(getContext())
                .canLoop(true)
                .pageIndicator(new int[]{R.drawable.bg_banner_page_indicator, R.drawable.bg_banner_page_indicator_focused})
                .pageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .pointViewVisible(true)
                .autoTurning(true) // 自动翻页
                .builder();

        _banner = new BannerHelper<>(config, new BannerHelper.IBindUI() {
            @Override
            public Holder createHolder(View itemView) {
                return new BarImageHolderView(itemView);
            }

            @Override
            public int getItemLayoutId() {
                return R.layout.layout_live_banner_item;
            }

            @Override
            public int getBannerLayoutId() {
                return R.layout.layout_live_banner;
            }
        });
        // A banner tap passes that item's parameters to LinkParseUtils.parseUri with the hosting
        // activity.
        _banner.setOnItemClickListener((bind, position) -> LinkParseUtils.parseUri(getActivity(), bind.getParameters()));

        mBannerContainer.addView(_banner.getView());


        mPresenter.loadBanner();
        mPresenter.loadTag();
        // The first list load uses id 0 and TYPE_NONE, which initList treats as a fresh load that
        // replaces the data.
        mPresenter.loadList(0, LoadType.TYPE_NONE);
    }

    public static FragmentRoomChoice newInstance() {
        Bundle args = new Bundle();
        FragmentRoomChoice fragment = new FragmentRoomChoice();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is released after the superclass teardown.
        _banner.release();
    }

    @Override
    public void initList(RoomListModule module, LoadType loadType) {
        // TYPE_NONE and TYPE_REFRESH replace the grid data and stop the spinner; any other type
        // appends the page.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            mRefreshLayout.setRefreshing(false);
            if (!module.getList().isEmpty()) {
                // Flagging the first room obvious gives it the 2x2 span in the layout manager; an
                // empty list is left untouched.
                module.getList().get(0).setIs_obvious(true);
            }
            mAdapterRoomChoice.setNewData(module.getList());
        } else {
            mAdapterRoomChoice.addData(module.getList());
        }
        // Set after every response, including appended pages, so one empty page disables scroll
        // paging.
        hasMore = module.getList().size() > 0;
    }

    @Override
    public void initTag(RoomTagModule module) {
        // On failure the spinner is left alone here; onError is what stops it then.
        if (HttpStatusHelp.isSuccess(module)) {
            // A pull also reloads tags, so this response can end the refresh spinner too.
            mRefreshLayout.setRefreshing(false);
            mAdapterRoomCountry.setNewData(module.getList());
        }
    }

    @Override
    public void initBanner(RoomBannerModule module) {
        if (HttpStatusHelp.isSuccess(module)) {
            // An empty list hides the banner area, and a failed response leaves its visibility
            // unchanged.
            if (module.getList().isEmpty()) {
                mBannerContainer.setVisibility(View.GONE);
            } else {
                mBannerContainer.setVisibility(View.VISIBLE);
                _banner.bindData(module.getList(), LoadType.TYPE_NONE);
            }
        }
    }

    @Override
    public void onError() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setPresenter(RoomChoiceContract.Presenter presenter) {
        mPresenter = presenter;
        // The presenter observes this fragment's lifecycle once it is handed over.
        getLifecycle().addObserver(mPresenter);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tag tap opens ActivityRoomChoiceList with that tag's id and name; a null item does
        // nothing.
        if (adapter == mAdapterRoomCountry) {
            RoomTagModule.ListBean listBean = mAdapterRoomCountry.getItem(position);
            if (listBean != null) {
                startActivityWithTransition(activity ->
                        ActivityRoomChoiceList.createIntent(activity, listBean.getId(), listBean.getName()));
            }
        } else {
            // Any other adapter is treated as the room grid and follows the same flow as
            // onItemClick(int).
            if (getActivity() != null) {
                RoomListInfo info = mAdapterRoomChoice.getItem(position);
                if (info != null) {
                    // Storage is only requested after record-audio is granted; a denial at either
                    // step leaves the screen as it is.
                    ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.RECORD_AUDIO, (permission, granted, shouldShowRationale) -> {
                        if (permission == EPermission.RECORD_AUDIO) {
                            if (granted) {
                                ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.STORAGE, (permission1, granted1, shouldShowRationale1) -> {
                                    if (permission1 == EPermission.STORAGE) {
                                        if (granted1) {
                                            // The full grid data and the tapped index are stored
                                            // before ActivityRoom opens with the room's id and
                                            // roomid.
                                            RoomSwipeHelper.getInstance().saveRooms(mAdapterRoomChoice.getData(), position);
                                            startActivity(ActivityRoom.createIntent(getContext(), info.getId(), info.getRoomid()));
                                        }
                                    }
                                });

                            }
                        }
                    });

                }
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        if (getActivity() != null) {
            RoomListInfo info = mAdapterRoomChoice.getItem(position);
            if (info != null) {
                ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.RECORD_AUDIO, (permission, granted, shouldShowRationale) -> {
                    if (permission == EPermission.RECORD_AUDIO) {
                        if (granted) {
                            ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.STORAGE, (permission1, granted1, shouldShowRationale1) -> {
                                if (permission1 == EPermission.STORAGE) {
                                    if (granted1) {
                                        RoomSwipeHelper.getInstance().saveRooms(mAdapterRoomChoice.getData(), position);
                                        startActivity(ActivityRoom.createIntent(getContext(), info.getId(), info.getRoomid()));
                                    }
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    /********************************************
     ********************************************
     ******************Initialize****************
     *******************************************
     ********************************************/

    @Override
    public void beginInit() {
        // These delegate to the SimpleInitializer made in init, so calling them before init
        // reaches a null field.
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
     * Banner page view; each page shows one IBarBind image.
     */
    public class BarImageHolderView extends com.bigkoo.convenientbanner.holder.Holder<IBarBind> {
        private ImageView ivCover;


        public BarImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            ivCover = itemView.findViewById(R.id.iv_cover);
        }

        @Override
        public void updateUI(IBarBind data) {
            // Loads the image with a white_smoke placeholder, shows ic_live_placeholder on failure
            // and caches both source and transformed data on disk.
            Glide.with(ivCover.getContext())
                    .load(data.getImage())
                    .placeholder(R.color.white_smoke)
                    .error(R.drawable.ic_live_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new DrawableImageViewTarget(ivCover));

        }
    }


}
