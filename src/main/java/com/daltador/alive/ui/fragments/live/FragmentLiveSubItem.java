/*
 * Shows the live rooms for one tag as a two-column grid, with a horizontal strip of sub-tags above
 * it, an optional banner row, a language filter popup and a muted preview of one visible room.
 * Control runs in a fixed order. `initControls` binds the views and builds the presenter. `init`
 * requests the sub-tags. `initSubList` builds the tag strip and requests the first page.
 * `initList` fills the grid, may insert the banner, and may chain a second page or a recommended
 * list. The scroll listener then pages on demand. The callbacks share `hasMore`,
 * `hasMoreRecommend`, `isRecommendRefresh`, `newBannerList` and the adapter's current live-item
 * index, so code that changes one callback must keep those flags consistent for the others.
 */
package com.daltador.alive.ui.fragments.live;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.MemoryLifecycleManager;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveList;
import com.daltador.alive.adapters.AdapterLiveTagSub;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BannerListRedModule;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.HomeSingleModule;
import com.daltador.alive.common.retrofit.module.HomeSubModule;
import com.daltador.alive.common.retrofit.module.LiveTagSubModule;
import com.daltador.alive.common.retrofit.module.UserLoginInfoModule;
import com.daltador.alive.common.retrofit.module_interface.IBarBind;
import com.daltador.alive.entities.event.LiveEnterPushEvent;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ISupportInitialize;
import com.daltador.alive.help_classes.LiveMediaHelper;
import com.daltador.alive.help_classes.SimpleInitializer;
import com.daltador.alive.help_live.LiveSwipeHelper;
import com.daltador.alive.models.sort_model.LiveListModel;
import com.daltador.alive.mvp.contract.HomeLiveSubItemContract;
import com.daltador.alive.mvp.presenter.HomeLiveSubItemPresenter;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.custom.RecyclerScrollListener;
import com.daltador.alive.ui.view.live.BannerHelper;
import com.daltador.alive.ui.view.live.LiveLanguageFilterPopupWindow;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.utils.NetErrorViewUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.rtmp.TXLivePlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentLiveSubItem extends HPLifecycleFragment
        implements HomeLiveSubItemContract.View, IClickObserver<LiveListModel>, BaseQuickAdapter.OnItemClickListener {

    private RecyclerView mRecyclerViewSub;
    private RecyclerView mRecyclerView;
    private AdapterLiveList mAdapter;
    private AdapterLiveTagSub mAdapterSub;
    private View mViewFilter;
    private SwipeRefreshLayout mRefreshLayout;
    private HomeLiveSubItemContract.Presenter mPresenter;
    private LiveLanguageFilterPopupWindow mFilterWindow;
    private BannerHelper<IBarBind> mBanner;
    private ISupportInitialize mInitializer;
    /**
     * Set to true in `onResumeWithAccount` and to false in `onPause`. `playMedia` does nothing
     * while it is false, so no preview changes while the fragment is paused.
     */
    private boolean isResume;
    /**
     * Read from the "Limit" argument and handed to the filter popup. It stays 0 when the fragment
     * has no arguments.
     */
    private int mLimit;

    /**
     * Registered in `init` and removed in `onDestroy`. When the app comes to the front it reloads
     * the first page, but only if the presenter has been set and the fragment is still attached.
     */
    private MemoryLifecycleManager.IObserver observer = () -> {
        if (mPresenter!=null&&!isDetached()){
            getList(LoadType.TYPE_REFRESH);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_sub_item;
    }

    /**
     * The "Tag" and "Limit" keys must match the keys read in `initControls`. Otherwise both values
     * silently fall back to 0.
     */
    public static FragmentLiveSubItem newInstance(int tag, int limit) {

        Bundle args = new Bundle();
        FragmentLiveSubItem fragment = new FragmentLiveSubItem();
        args.putInt("Tag", tag);
        args.putInt("Limit", limit);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Updated by `initList` after every page: true when the last page held at least one room. The
     * scroll listener pages through normal results while it is true, and only looks at
     * recommendations once it turns false.
     */
    private boolean hasMore = true;
    /**
     * Cleared after the first recommended result arrives, so the scroll listener requests
     * recommendations at most while it is still true.
     */
    private boolean hasMoreRecommend = true;
    /**
     * The scroll listener requires this flag to be true before paging recommendations.
     * `initRecommendList` resets it to false.
     */
    private boolean isRecommendRefresh = false;

    @Override
    protected void initControls(View view) {
        mViewFilter = view.findViewById(R.id.viewFilter);
        mRefreshLayout = view.findViewById(R.id.refreshView);
        mRecyclerViewSub = view.findViewById(R.id.recyclerViewSub);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // Gives types 0, 4, 32 and 128 a span of 2 and every other type a span of 1. For example,
        // two ordinary rooms share a row, while a banner row of type 4 fills a row by itself.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // these item view types take the full row
                return mAdapter.getItemViewType(position) == 0
                        || mAdapter.getItemViewType(position) == 4
                        || mAdapter.getItemViewType(position) == 32
                        || mAdapter.getItemViewType(position) == 128 ? 2 : 1;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        // The sub-tag strip scrolls sideways in a single row.
        mRecyclerViewSub.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        // The banner loops and turns on its own. The two indicator drawables are passed in the
        // order normal, then focused, and the indicator sits at the right edge.
        BannerHelper.Config config = BannerHelper.Config.builder()
                .context(getContext())
                .canLoop(true)
                .pageIndicator(new int[]{R.drawable.bg_banner_page_indicator, R.drawable.bg_banner_page_indicator_focused})
                .pageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .pointViewVisible(true)
                .autoTurning(true)
                .builder();

        // Supplies the banner with its holder and layouts. `BarImageHolderView` draws each
        // `IBarBind` page.
        mBanner = new BannerHelper<>(config, new BannerHelper.IBindUI() {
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
        mBanner.setOnItemClickListener((data, position) -> {

            // A click is dropped when `checkCd` returns true for the banner view's id with window
            // value 1000.
            if (CheckDoubleClickUtil.getInstance().checkCd(mBanner.getView().getId(), 1000)) {
                return;
            }
            // A `jump_outside` value of 1 hands `parameters` as a URI to whatever app handles
            // `ACTION_VIEW`. `getThirdUrlParam` is applied only when `append_user_token` is 1.
            // Every other case opens the in-app browser, always with `getThirdUrlParam` applied,
            // and uses the `active` string as the title when the name is null.
            if (data.getJump_outside() == 1) {
                String parameters = data.getParameters();
                if (data.getAppend_user_token() == 1) {
                    parameters = HPChatContextHelper.getInstance().getThirdUrlParam(parameters);
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(parameters)));
            } else {
                startActivityWithTransition(
                        activity -> ActivitySimpleBrowser.createIntent(getContext(),
                                HPChatContextHelper.getInstance().getThirdUrlParam(data.getParameters()),
                                data.getName()==null?ContextHelper.getString(R.string.active):data.getName()));
            }

        });

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The network toast is only a notice. The refresh request is still sent either
                // way.
                NetErrorViewUtils.toastOnNetNotAvaliable(getContext());
                getList(LoadType.TYPE_REFRESH);
            }
        });

        // Without arguments the tag stays 0 and `mLimit` keeps its default of 0.
        int tag = 0;
        if (getArguments() != null) {
            tag = getArguments().getInt("Tag");
            mLimit = getArguments().getInt("Limit");
        }

        mAdapter = new AdapterLiveList();
        mRecyclerView.setAdapter(mAdapter);

        // Starts empty. `initSubList` fills the strip once the sub-tags arrive.
        mAdapterSub = new AdapterLiveTagSub(new ArrayList<>());
        mRecyclerViewSub.setAdapter(mAdapterSub);
        mAdapterSub.setOnItemClickListener(this);
        mAdapter.setClickObserver(this);
        // The reference is not kept here. `mPresenter` is assigned only through `setPresenter`,
        // and `init` and every later callback depend on it already being set.
        new HomeLiveSubItemPresenter(getAccount(), this, tag);
    }

    @Override
    protected void init() {

        // Must stay paired with the removal in `onDestroy`, or the application keeps a reference
        // to this fragment.
        ContextHelper.getApplication().addListenerAppFront(observer);

        mFilterWindow = new LiveLanguageFilterPopupWindow(mViewFilter, mLimit);
        // Rebuilds the strip from the filter result. A null result is ignored. An empty result
        // keeps only the locked tags, clears the selection on the dropped tags and selects the
        // first kept tag. A non-empty result keeps the locked tags, clears every selection,
        // appends the chosen tags and selects the first chosen one. Example: strip [A locked, B,
        // C] with filter [D, E] becomes [A, D, E] with D selected.
        mFilterWindow.setObserver(filterTags -> {
            if (filterTags == null) {
                return;
            }

            List<LiveTagSubModule.ListBean> oldTags = mAdapterSub.getData();
            List<LiveTagSubModule.ListBean> newTags = new ArrayList<>();
            if (filterTags.isEmpty()) {
                for (LiveTagSubModule.ListBean t : oldTags) {
                    if (t.isIs_lock()) {
                        newTags.add(t);
                    } else {
                        t.setIs_local_select(false);
                    }
                }
                if (!newTags.isEmpty()) {
                    newTags.get(0).setIs_local_select(true);
                }
            } else {
                for (LiveTagSubModule.ListBean t : oldTags) {
                    if (t.isIs_lock()) {
                        newTags.add(t);
                    }
                    t.setIs_local_select(false);
                }
                for (int i = 0; i < filterTags.size(); i++) {
                    LiveTagSubModule.ListBean t = filterTags.get(i);
                    if (i == 0) {
                        t.setIs_local_select(true);
                    }
                    newTags.add(t);
                }
            }
            mAdapterSub.setNewData(newTags);
            // The list is reloaded for whichever tag is now selected.
            getList(LoadType.TYPE_NONE);
        });
        // Backs `beginInit`, `isInit` and `endInit`. The scroll listener ignores scrolling while
        // `isInit` is true.
        mInitializer = new SimpleInitializer();
        mRecyclerView.addOnScrollListener(scrollListener);

        // Only one muted `TXLivePlayer` is created and it is shared through `LiveMediaHelper`.
        // Later fragments reuse it instead of building their own.
        if (LiveMediaHelper.getInstance().getLivePlayer() == null && getContext() != null) {
            TXLivePlayer livePlayer = new TXLivePlayer(ContextHelper.getApplicationContext());
            livePlayer.setRenderMode(0);
            livePlayer.setMute(true);
            LiveMediaHelper.getInstance().setLivePlayer(livePlayer);
        }
        // Passing false routes the reply into the strip-building branch of `initSubList`, which in
        // turn triggers the first list load.
        mPresenter.loadSubList(false);
    }

    /**
     * Replaces the item with a new model in state 1 that carries over only the tag, multi, bar and
     * single items, so other fields are dropped. It then stops the shared player. `currentItem`
     * must be a valid index into the adapter data, or `get` throws.
     */
    private void stopLive(int currentItem) {

        LogUtils.d("MediaHelper", "stopLiveView");
        LiveListModel liveListModel = mAdapter.getData().get(currentItem);

        LiveListModel newLiveListModel = new LiveListModel();
        newLiveListModel.setState(1);
        newLiveListModel.setTag(liveListModel.getTag());
        newLiveListModel.setMultiItem(liveListModel.getMultiItem());
        newLiveListModel.setBarItem(liveListModel.getBarItem());
        newLiveListModel.setSingleItem(liveListModel.getSingleItem());
        mAdapter.updateItem(currentItem, newLiveListModel);
        LiveMediaHelper.getInstance().liveStop();
    }

    /**
     * Works like `stopLive` but uses state 2. It updates only the adapter item and makes no call
     * on the shared player.
     */
    private void startLive(int position) {

        LogUtils.d("MediaHelper", "startLiveView");
        LiveListModel liveListModel = mAdapter.getData().get(position);

        LiveListModel newLiveListModel = new LiveListModel();
        newLiveListModel.setState(2);
        newLiveListModel.setTag(liveListModel.getTag());
        newLiveListModel.setMultiItem(liveListModel.getMultiItem());
        newLiveListModel.setBarItem(liveListModel.getBarItem());
        newLiveListModel.setSingleItem(liveListModel.getSingleItem());
        mAdapter.updateItem(position, newLiveListModel);
    }

    /**
     * Handles a successful page. A failed response changes nothing here and does not even stop the
     * refresh spinner. A refresh or first load replaces the grid, while any other load type
     * appends the new rooms.
     */
    @Override
    public <T extends BaseModule> void initList(T response, LoadType type) {

        if (HttpStatusHelp.isSuccess(response)) {

            HomeSubModule module = (HomeSubModule) response;
            List<HomeSubModule.LiveSingleList> lives = module.format();
            LoadType loadType = type;
            if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {

                mRefreshLayout.setRefreshing(false);

                // `formatItem` is skipped for an empty page. An empty list still passes through
                // `addBar`, which puts the banner at index 0.
                List<LiveListModel> models = lives.isEmpty() ? new ArrayList<>() : LiveListModel.formatItem(lives, false);
                addBar(module.getBar_list(), lives.size(), models);

                List<LiveListModel> currData = mAdapter.getData();
                // Matches rooms by the uid of their multi item against the data currently shown.
                // The last play time and special-play flags survive the refresh, so a room that
                // was previewing keeps its state. The first match wins.
                for (int i = 0; i < models.size(); i++) {
                    if (models.get(i).getMultiItem() != null) {
                        for (int j = 0; j < currData.size(); j++) {
                            if (currData.get(j).getMultiItem() != null
                                    && currData.get(j).getMultiItem().getData().getUid() == models.get(i).getMultiItem().getData().getUid()) {

                                models.get(i).setLastPlayTime(currData.get(j).getLastPlayTime());
                                models.get(i).setIsPlaySpecial(currData.get(j).getIsPlaySpecial());
                                models.get(i).setNeedStopSpecial(currData.get(j).getNeedStopSpecial());
                                break;
                            }
                        }
                    }
                }

                mAdapter.setNewData(models);
                // Scrolling back to the top happens only when there are items, because scrolling
                // an empty list is pointless.
                if (mAdapter.getItemCount() > 0) {
                    mRecyclerView.scrollToPosition(0);
                }
            } else {
                mAdapter.addAll(LiveListModel.formatItem(lives, false), false, false);
            }
            // An empty page marks the end of normal results.
            this.hasMore = lives.size() > 0;

            // A first page holding 1 to 8 rooms is too short to scroll, so the next page is
            // requested at once. Example: 5 rooms leads to `loadList` with `TYPE_LOAD`. 0 rooms or
            // 9 rooms triggers no request.
            if ((type == LoadType.TYPE_REFRESH || type == LoadType.TYPE_NONE) && lives.size() > 0 && lives.size() <= 8){
                mPresenter.loadList(mAdapterSub.getSelectId(), LoadType.TYPE_LOAD);
            }

            LiveTagSubModule.ListBean item = mAdapterSub.getItem(mAdapterSub.getSelect());
            // Recommendations are loaded only when the selected tag allows them, normal results
            // are exhausted, and the selected id is not 10.
            if (item != null && item.isIs_recommend() && !hasMore && mAdapterSub.getSelectId() != 10) {
                needRecommend();
            }
        }
    }

    /**
     * Does anything only when the selected tag is a bar tag. Entries with show level 0 are always
     * kept. Level 1 entries are kept only when the stored login info shows at least one login.
     * Every other level is dropped.
     */
    public void addBar(List<IBarBind> lives, int size, List<LiveListModel> models) {
        LiveTagSubModule.ListBean item = mAdapterSub.getItem(mAdapterSub.getSelect());
        if (item != null && item.isIs_bar()) {
            newBannerList.clear();
            for (int i = 0; i < lives.size(); i++) {
                if (lives.get(i).getShow_level() == 0) {
                    newBannerList.add(lives.get(i));
                } else if (lives.get(i).getShow_level() == 1) {
                    UserLoginInfoModule loginInfo = ViewModelHelper.getInstance().get(MainViewModel.class).loginInfoData.getValue();
                    if (loginInfo != null && loginInfo.getData() != null && loginInfo.getData().getLoginCount() > 0) {
                        newBannerList.add(lives.get(i));
                    }
                }
            }

            // Rebinds the banner before asking for red-dot state. `bannerListrRed` later pairs its
            // reply with this list by index.
            mBanner.bindData(newBannerList, LoadType.TYPE_NONE);
            //查询通知活红点
            List<String> assets = new ArrayList<>();
            assets.clear();
            for (int i = 0; i < newBannerList.size(); i++) {
                assets.add(newBannerList.get(i).getParameters());
            }
            mPresenter.bannerListRed(assets);
            if (newBannerList!=null&&!newBannerList.isEmpty()) {
                // The banner row goes at index `min(4, size)`. With 10 rooms it lands at index 4,
                // after the first two rows of the grid. With 3 rooms it lands at index 3, after
                // all of them.
                models.add(Math.min(4, size), LiveListModel.formatItem(mBanner));
            }
        }
    }

    /**
     * Holds the banner entries shown last. `addBar` clears it and refills it, and `bannerListrRed`
     * updates it in place.
     */
    List<IBarBind> newBannerList = new ArrayList<>();
    public void needRecommend() {
        mPresenter.loadRecommendList(mAdapterSub.getSelectId(), LoadType.TYPE_NONE);
    }

    /**
     * Always loads for the tag currently selected in the strip, so the selection must be updated
     * before this is called.
     */
    @Override
    public void getList(LoadType type) {

        mPresenter.loadList(mAdapterSub.getSelectId(), type);
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment account) {
        super.onResumeWithAccount(account);
        isResume = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    /**
     * `GridLayoutManager` extends `LinearLayoutManager`, so the cast holds for the grid. The scan
     * runs from the last fully visible item back to the first visible one and previews the first
     * playable room it meets, which is the lowest one on screen. Example: range 2 to 7 with
     * playable rooms at 3 and 6 picks 6.
     */
    private void playMedia(RecyclerView mRecyclerView) {

        if (isResume) {

            LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (manager == null) {
                return;
            }
            int first = manager.findFirstVisibleItemPosition();
            int end = manager.findLastCompletelyVisibleItemPosition();
            int currentLive = mAdapter.getLiveItem();

            LogUtils.d("videoTest", "first:" + first + "end:" + end + "currentLive:" + currentLive);

            if (mAdapter.getItemCount() <= 0) {
                return;
            }
            // Guards against the -1 that the layout manager returns when no item qualifies. A
            // missing fully visible item falls back to the first visible position.
            first = first < 0 ? 0 : first;
            end = end < 0 ? first : end;
            for (int i = end; i >= first; i--) {
                // Adapter positions may run past the data list, so positions beyond it are
                // skipped.
                if (i < mAdapter.getData().size()) {

                    if (mAdapter.getData().get(i).getMultiItem() != null && mAdapter.getData().get(i).getMultiItem().getData().isIs_play()) {
                        if (i == currentLive) {
                            return;
                        } else {
                            if (currentLive != -1) {
                                stopLive(currentLive);
                            }

                            startLive(i);
                            mAdapter.setLiveItem(i);
                            return;
                        }
                    }
                }
            }

            // Reached only when no visible room is playable. The current preview stops only when
            // it has scrolled out of range, and one still in range keeps playing.
            if (currentLive != -1 && (currentLive < first || currentLive > end)) {
                LogUtils.d("videoTest", "stopVideo:" + "first:" + first + "end:" + end + "current:" + currentLive);
                mAdapter.setLiveItem(-1);
                stopLive(currentLive);
            }
        }
    }

    @Override
    public <T extends BaseModule> void initSubList(T response, boolean isShow) {

        if (HttpStatusHelp.isSuccess(response)) {
            final LiveTagSubModule module = (LiveTagSubModule) response;
            if (isShow) { //筛选
                // Collects the strip's unlocked tags to pass to the popup. The popup's own data
                // only gets its `sum_live` counts refreshed by id from the reply. The popup opens
                // only when it already holds data.
                List<LiveTagSubModule.ListBean> tags = new ArrayList<>();
                for (LiveTagSubModule.ListBean tag : mAdapterSub.getData()) {
                    if (!tag.isIs_lock()) {
                        tags.add(tag);
                    }
                }
                if (mFilterWindow != null && mFilterWindow.getData() != null) {
                    for (LiveTagSubModule.ListBean tag : mFilterWindow.getData()) {
                        for (LiveTagSubModule.ListBean tag2 : module.getList()) {
                            if (tag.getId() == tag2.getId()) {
                                tag.setSum_live(tag2.getSum_live());
                                break;
                            }
                        }
                    }
                    mFilterWindow.show(tags);
                }
            } else {
                List<LiveTagSubModule.ListBean> newTags = new ArrayList<>();
                List<LiveTagSubModule.ListBean> dirtyTags = new ArrayList<>();
                boolean isFindLocalTag = false;
                // Tags saved by `onItemClick` are the unlocked strip tags as JSON. When they exist
                // they become the strip's base, keep their saved selection flags, and override the
                // server's default and select marks.
                String liveCenterTag = SaveGlobalHelper.getInstance().getLiveCenterTag();
                if (!TextUtils.isEmpty(liveCenterTag)) {
                    dirtyTags = new Gson().fromJson(liveCenterTag,
                            new TypeToken<List<LiveTagSubModule.ListBean>>() {
                            }.getType());
                    isFindLocalTag = !dirtyTags.isEmpty();
                }

                if (module.getList() != null && !module.getList().isEmpty()) {

                    for (LiveTagSubModule.ListBean tag : module.getList()) {
                        // Without saved tags, the server's default tags are selected and its
                        // selected, unlocked tags form the strip.
                        if (!isFindLocalTag && tag.isIs_default()) {
                            tag.setIs_local_select(true);
                        }

                        if (!isFindLocalTag && tag.isIs_select() && !tag.isIs_lock()) {  //未保存tag id 和选中标记冲突，选中标记为默认行为
                            dirtyTags.add(tag);
                        }

                        // Locked tags are always added at the front, each one at index 0, so they
                        // appear in reverse server order. Server order [L1, L2] gives a strip
                        // starting L2, L1. Every unlocked tag also goes to the popup.
                        if (tag.isIs_lock()) {
                            dirtyTags.add(0, tag);
                        } else {
                            newTags.add(tag);
                        }
                    }
                }

                if (!dirtyTags.isEmpty()) {
                    boolean hasLocalSelect = false;
                    for (LiveTagSubModule.ListBean tag : dirtyTags) {
                        if (tag.isIs_local_select()) {
                            hasLocalSelect = true;
                            break;
                        }
                    }

                    // Ensures the strip has a selection by falling back to the first locked tag.
                    // If no tag is locked, nothing gets selected.
                    if (!hasLocalSelect) {
                        for (LiveTagSubModule.ListBean tag : dirtyTags) {
                            if (tag.isIs_lock()) {
                                tag.setIs_local_select(true);
                                break;
                            }
                        }
                    }
                }

                // The listener is set again on every strip build. Passing true sends the reply
                // into the popup branch above.
                mViewFilter.setOnClickListener(v -> {
                    mPresenter.loadSubList(true);
                });
                mFilterWindow.setData(newTags);
                mAdapterSub.setNewData(dirtyTags);
                // The load comes after `setNewData`, so `getSelectId` reads the new strip.
                getList(LoadType.TYPE_NONE);
            }
        }
    }

    @Override
    public <T extends BaseModule> void initRecommendList(T response, LoadType type) {

        // The reply is used only when it succeeds and carries info. The presenter formats it
        // against the rooms already shown and the selected tag.
        if (HttpStatusHelp.isSuccess(response) && ((HomeSubModule) response).getInfo() != null) {
            List<HomeSingleModule.LiveSingleList> lives = mPresenter.format(((HomeSubModule) response).getInfo().getLive_list(),
                    mAdapter.getData(), mAdapterSub.getItem(mAdapterSub.getSelect()));
            // The "recommended" header is added only when the presenter finds none in the current
            // data, so paging does not repeat it.
            if (!mPresenter.hasTag(mAdapter.getData())) {
                LiveListModel model = new LiveListModel();
                model.setLeftTitle(ContextHelper.getString(R.string.recommended));
                mAdapter.addItem(model, false);
            }
            mAdapter.addAll(LiveListModel.formatItem(lives, true), false, false);
            this.hasMoreRecommend = false;
            this.isRecommendRefresh = false;
        }
    }

    @Override
    public void loadError() {
        // Only stops the spinner. The shown data is left as it is.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void setPresenter(HomeLiveSubItemContract.Presenter presenter) {
        mPresenter = presenter;
        // Registering the presenter as a lifecycle observer lets it follow this fragment's
        // lifecycle.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ContextHelper.getApplication().removeListenerAppFront(observer);
        // `mBanner` is created in `initControls`, so it exists whenever the view was built.
        mBanner.release();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks in the tag strip are handled. The unlocked tags are saved as JSON, which
        // `initSubList` reads back as the saved selection on its next build, and then the list
        // reloads.
        if (adapter == mAdapterSub) {
            mAdapterSub.setSelect(position);
            List<LiveTagSubModule.ListBean> dirtyTags = new ArrayList<>();
            for (LiveTagSubModule.ListBean tag : mAdapterSub.getData()) {
                if (!tag.isIs_lock()) {
                    dirtyTags.add(tag);
                }
            }
            SaveGlobalHelper.getInstance().setLiveCenterTag(new Gson().toJson(dirtyTags));
            getList(LoadType.TYPE_NONE);
        }
    }

    private RecyclerScrollListener scrollListener = new RecyclerScrollListener() {

        @Override
        protected void onScroll(RecyclerView recyclerView, int firstPosition, int lastPosition) {
            // Paging is skipped while scrolling up or while the initializer reports `isInit`.
            if (isScrollingUp() || FragmentLiveSubItem.this.isInit()) {
                return;
            }

            int count = recyclerView.getLayoutManager().getItemCount();
            // Loading starts near the end of the list. With 40 items, any `lastPosition` of 31 or
            // more triggers it. At least two items are required. Normal pages take priority, and
            // recommendations are paged only once `hasMore` is false and the recommend flags allow
            // it.
            if (count - 1 > 0 && lastPosition >= count - 9 && hasMore) {
                getList(LoadType.TYPE_LOAD);
            } else if (count - 1 > 0 && lastPosition >= count - 9) {
                if (hasMoreRecommend && isRecommendRefresh && !hasMore && mAdapterSub.getSelectId() != 10) {
                    mPresenter.loadRecommendList(mAdapterSub.getSelectId(), LoadType.TYPE_LOAD);
                }

            }

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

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
     * The presenter builds the swipe list from the grid data, and `LiveSwipeHelper` stores it with
     * the clicked index so the player can page through the rooms. Nothing happens when the index
     * falls outside that list.
     */
    @Override
    public void onClick(View view, LiveListModel model) {
        List models = mPresenter.format(mAdapter.getData(), model);
        LiveSwipeHelper.getInstance().saveLives(models);
        int index = mPresenter.indexOf(models, model);
        LiveSwipeHelper.getInstance().mPosition = index;


        String streamName = "";
        int uid = 0;
        String coverImage = "";
        boolean is_play = false;
        if (models.size() > index && index >= 0) {
            if (models.get(index) instanceof HomeSubModule.LiveSingleList) {
                streamName = ((HomeSubModule.LiveSingleList) models.get(index)).getData().getPlay_flv();
                uid = ((HomeSubModule.LiveSingleList) models.get(index)).getData().getUid();
                coverImage = ((HomeSubModule.LiveSingleList) models.get(index)).getData().getCover();
                is_play = ((HomeSubModule.LiveSingleList) models.get(index)).getData().isIs_play();
                // When the clicked room belongs to the signed-in IM user, a `LiveEnterPushEvent`
                // is posted and no player screen opens.
                if (String.valueOf(uid).equals(IMHelp.getInstance().getUserId())) {
                    EventBus.getDefault().post(new LiveEnterPushEvent());
                } else {
                    // The final copies exist because the lambda can only capture effectively final
                    // locals.
                    int finalLiveUid = uid;
                    String finalStreamName = streamName;
                    String finalCoverImage = coverImage;
                    boolean finalIs_play = is_play;
                    startActivityWithTransition(activity -> ActivityLivePlay.createIntent(getContext(), finalStreamName, finalLiveUid, finalCoverImage, false, false, finalIs_play));
                }
            } else if (models.get(index) instanceof HomeSingleModule.LiveSingleList) {
                streamName = ((HomeSingleModule.LiveSingleList) models.get(index)).getData().getPlay_flv();
                uid = ((HomeSingleModule.LiveSingleList) models.get(index)).getData().getUid();
                coverImage = ((HomeSingleModule.LiveSingleList) models.get(index)).getData().getCover();
                int finalLiveUid = uid;
                String finalStreamName = streamName;
                String finalCoverImage = coverImage;
                startActivityWithTransition(activity -> ActivityLivePlay.createIntent(getContext(), finalStreamName, finalLiveUid, finalCoverImage));
            }
            // The entry event is still recorded for the user's own room. The uid stays 0 when the
            // item is of neither type. `JSONException` is ignored because both keys are fixed.
            JSONObject object = new JSONObject();
            try {
                object.put("room_entry", 3);
                object.put("live_uid", uid);
            } catch (JSONException e) {
            }
            DataCollectHelper.getInstance().ButtonClick(DataCollectHelper.enterLiveRoomEventId, object.toString(), "");
        }
    }

    @Override
    public void onLongClick(View view, LiveListModel model) {

    }

    /**
     * Only the first formatted room is used, so `lives` must not be empty and that room must have
     * a multi item. The room is marked for special play with the current time. Any earlier entry
     * for the same uid is removed from the adapter's own list.
     */
    @Override
    public void addTopItem(List<HomeSubModule.LiveSingleList> lives) {
        List<LiveListModel> models = mAdapter.getData();
        List<LiveListModel> liveListModels = new ArrayList<>(LiveListModel.formatItem(lives, false));
        LiveListModel liveListModel = liveListModels.get(0);
        liveListModel.setIsPlaySpecial(true);
        liveListModel.setLastPlayTime(System.currentTimeMillis());
        for (int j = models.size() - 1; j >= 0; --j) {
            if (models.get(j).getMultiItem() != null
                    && models.get(j).getMultiItem().getData().getUid() == liveListModels.get(0).getMultiItem().getData().getUid()) {
                //将原有位置的福袋信息保留
                liveListModel.getMultiItem().getData().setUser_lucky_bag_list(models.get(j).getMultiItem().getData().getUser_lucky_bag_list());
                models.remove(j);
                break;
            }
        }
        // With more than 4 items, the first banner row is moved to index 3. After the new room is
        // inserted at 0 it sits at index 4, the same place `addBar` puts it.
        if (models.size() > 4) {
            for (int j = 0; j < models.size(); j++) {
                if (models.get(j).getBarItem() != null) {
                    LiveListModel banner = models.remove(j);
                    models.add(3, banner);
                    break;
                }
            }
        }
        // Runs before the insertion, so the rooms that end up at index 4 and later stop their
        // special play. Example: [a,b,c,d,e] marks d and e, while a, b and c keep their flags.
        for (int j = 3; j < models.size(); j++) {
            models.get(j).setNeedStopSpecial(true);
            models.get(j).setIsPlaySpecial(false);
        }
        // The adapter's list is edited directly, which is why a full `notifyDataSetChanged`
        // follows.
        models.add(0, liveListModel);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void reSortItem() {
        mAdapter.resort();
    }

    @Override
    public void bannerListrRed(BannerListRedModule list) {
        // The reply is paired with the banner entries by index, so it is dropped unless the two
        // sizes match.
        if (newBannerList == null || list.getList() == null||list.getList().size()!=newBannerList.size()) {
            return;
        }

        for (int i = 0; i < newBannerList.size(); i++) {
            newBannerList.get(i).setShowRed(list.getList().get(i).getShowRed());
        }

        // The rebind lets each holder show or hide its red dot.
        mBanner.bindData(newBannerList, LoadType.TYPE_NONE);

    }

    @Override
    public void onLiveClose(ChatRoomData data) {
        // The search runs from the end and matches the closed room's uid against both multi and
        // single items.
        if (data==null||data.getLive()==null){
            return;
        }

        List<LiveListModel> models = mAdapter.getData();
        int index = -1;
        for (int i = models.size() - 1; i >= 0; i--) {
            final LiveListModel item = models.get(i);
            if ((item.getMultiItem() != null && item.getMultiItem().getData().getUid() == data.getLive().getUid()) || (item.getSingleItem() != null && item.getSingleItem().getData().getUid() == data.getLive().getUid())) {
                index = i;
                break;
            }
        }

        if (index > -1) {
            models.remove(index);
            // Removing an item above the banner shifts the banner up by one. When more than 4
            // items remain, it is moved back to index 4 and the whole list is redrawn. Example:
            // with the banner at 4 and item 1 removed, the banner moves from 3 back to 4.
            // Otherwise only the removed row is animated.
            if (index < 4 && models.size() > 4) {
                for (int j = 0; j < models.size(); j++) {
                    if (models.get(j).getBarItem() != null) {
                        LiveListModel banner = models.remove(j);
                        models.add(4, banner);
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.notifyItemRemoved(index);
            }
        }
    }

    /**
     * An inner class holds the cover and red-dot views for one banner page.
     */
    public class BarImageHolderView extends Holder<IBarBind> {
        private ImageView ivCover;
        private ImageView ivShowRed;

        public BarImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            ivCover = itemView.findViewById(R.id.iv_cover);
            ivShowRed = itemView.findViewById(R.id.iv_show_red);
        }

        @Override
        public void updateUI(IBarBind data) {
            // The placeholder is shown while loading and also on error, and all image data is
            // cached on disk.
            Glide.with(ivCover.getContext())
                    .load(data.getImage())
                    .placeholder(R.drawable.ic_banner_placeholder)
                    .error(R.drawable.ic_banner_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new DrawableImageViewTarget(ivCover));

            // The red dot shows only when `showRed` equals 1 and is hidden for any other value.
            if(data.getShowRed()==1){
                ivShowRed.setVisibility(View.VISIBLE);
            }else{
                ivShowRed.setVisibility(View.GONE);
            }
        }
    }
}
