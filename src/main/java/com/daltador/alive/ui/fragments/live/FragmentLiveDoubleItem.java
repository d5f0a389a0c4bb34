/*
 * Shows a two-column grid of live-stream entries under an auto-scrolling banner, with
 * pull-to-refresh, paging on scroll and a "recommended" section that is appended once the main
 * list runs out. Every load goes through the presenter: getList or init call loadList, and the
 * presenter answers through initList, loadError or initRecommendList, which update the adapter,
 * the banner and the hasMore, hasMoreRecommend and isRecommendRefresh flags. The scroll listener
 * reads those flags to decide whether to request the next main page or more recommendations. Taps
 * store the visible list and the tapped index in LiveSwipeHelper, then open ActivityLivePlay for
 * the chosen stream.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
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
import com.daltador.alive.adapters.AdapterLiveItem;
import com.daltador.alive.adapters.AdapterLiveList;
import com.daltador.alive.adapters.AdapterLiveMultiItem;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.HomeMultiModule;
import com.daltador.alive.common.retrofit.module.HomeSingleModule;
import com.daltador.alive.common.retrofit.module.HomeSubModule;
import com.daltador.alive.common.retrofit.module_interface.IBarBind;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.event.LiveEnterPushEvent;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ISupportInitialize;
import com.daltador.alive.help_classes.LiveMediaHelper;
import com.daltador.alive.help_classes.SimpleInitializer;
import com.daltador.alive.help_live.LinkParseUtils;
import com.daltador.alive.help_live.LiveSwipeHelper;
import com.daltador.alive.models.sort_model.LiveListModel;
import com.daltador.alive.mvp.contract.HomeLiveDoubleItemContract;
import com.daltador.alive.mvp.presenter.HomeLiveDoubleItemPresenter;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.custom.RecyclerScrollListener;
import com.daltador.alive.ui.view.live.BannerHelper;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.utils.NetErrorViewUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the MVP view for the home live list, as the click observer of AdapterLiveList rows and
 * as an item-click listener for BaseQuickAdapter lists.
 */
public class FragmentLiveDoubleItem extends HPLifecycleFragment
        implements HomeLiveDoubleItemContract.View, IClickObserver<LiveListModel>, BaseQuickAdapter.OnItemClickListener {

    /**
     * Bundle key that newInstance writes and initControls reads back into tagId before the
     * presenter is built.
     */
    private static final String TAG_ID = "TAG_ID";
    private static final String IS_MULTI = "IS_MULTI";
    /**
     * Assigned only in setPresenter; loading, refreshing, paging and the row click handlers all
     * call through it.
     */
    private HomeLiveDoubleItemContract.Presenter _presenter;

    private SwipeRefreshLayout _refreshLayout;
    private RecyclerView _recyclerView;
    private BannerHelper<IBarBind> _banner;
    private AdapterLiveList _adapter;

    /**
     * Passed to the presenter as the page size and compared with each response in initList, so a
     * full page of exactly 20 means more may follow.
     */
    private final int mPageSize = 20;
    /**
     * Registered through addListenerAppFront in init and removed in onDestroy; when it fires it
     * reloads the list as a refresh, but only while a presenter exists and the fragment is not
     * detached.
     */
    private MemoryLifecycleManager.IObserver observer = () -> {
        if (_presenter != null && !isDetached()) {
            getList(LoadType.TYPE_REFRESH);

        }
    };
    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private int tagId = 0;
    //是否有数据
    private boolean hasMore = true;
    /**
     * Set by initRecommendList: true after a non-empty recommendation response, false after an
     * empty one.
     */
    private boolean hasMoreRecommend = true;
    /**
     * Set to true when a recommendation load of type NONE or REFRESH succeeds and then overwritten
     * by the response size; the scroll listener only asks for more recommendations while this and
     * hasMoreRecommend are both false.
     */
    private boolean isRecommendRefresh = false;

    /**
     * Backs beginInit, isInit and endInit; the scroll listener does no paging while it reports
     * that initialisation is in progress.
     */
    private ISupportInitialize mInitializer;

    /**
     * Set on the first resume with an account and never cleared in this class.
     */
    private boolean isResume;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_item;
    }

    /**
     * Registering the presenter as a lifecycle observer lets it receive this fragment's lifecycle
     * events; _presenter stays null until this runs.
     */
    @Override
    public void setPresenter(HomeLiveDoubleItemContract.Presenter presenter) {
        _presenter = presenter;
        getLifecycle().addObserver(_presenter);
    }

    /**
     * Unregisters the app-front observer so later callbacks no longer refresh this fragment, then
     * releases the banner; _banner is created in initControls, so this relies on that having run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ContextHelper.getApplication().removeListenerAppFront(observer);
        _banner.release();
    }

    /**
     * Banner page holder: initView finds the cover image once, and updateUI loads each banner
     * entry's image into it.
     */
    public class BarImageHolderView extends Holder<IBarBind> {
        private ImageView ivCover;

        public BarImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);
        }

        @Override
        public void updateUI(IBarBind data) {
            // Shows a solid colour while loading and the live placeholder drawable on failure,
            // with Glide caching both the fetched data and the decoded result on disk.
            Glide.with(ivCover.getContext())
                    .load(data.getImage())
                    .placeholder(R.color.white_smoke)
                    .error(R.drawable.ic_live_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new DrawableImageViewTarget(ivCover));
        }
    }

    /**
     * Keeps the tag id in the fragment arguments, which the framework keeps when it recreates the
     * fragment, so initControls can read it again.
     */
    public static FragmentLiveDoubleItem newInstance(int tagId, boolean isMulti) {
        Bundle args = new Bundle();
        args.putInt(TAG_ID, tagId);
        args.putBoolean(IS_MULTI, isMulti);
        FragmentLiveDoubleItem fragment = new FragmentLiveDoubleItem();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initControls(View view) {
        //init refresh view
        _refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_view);
        //init recycler view
        _recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        // Banner that loops and turns pages automatically, with right-aligned indicator dots drawn
        // from the normal and focused drawables.
        BannerHelper.Config config=BannerHelper.Config.builder()
                .context(getContext())
                .canLoop(true)
                .pageIndicator(new int[]{R.drawable.bg_banner_page_indicator, R.drawable.bg_banner_page_indicator_focused})
                .pageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .pointViewVisible(true)
                .autoTurning(true)
                .builder();
        // Supplies the page holder and the item and banner layouts that BannerHelper inflates.
        _banner = new BannerHelper<IBarBind>(config, new BannerHelper.IBindUI() {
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
        // A banner tap passes that entry's parameters to LinkParseUtils.parseUri together with the
        // hosting activity.
        _banner.setOnItemClickListener((bind, position) -> {
            LinkParseUtils.parseUri(getActivity(), bind.getParameters());
        });
        _refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh is requested even when this network check shows its toast; the spinner
                // is stopped later by initList or loadError.
                NetErrorViewUtils.toastOnNetNotAvaliable(getContext());
                getList(LoadType.TYPE_REFRESH);
            }
        });

        if (getArguments() != null) {
            tagId = getArguments().getInt(TAG_ID);
        }

        // The instance is not kept here; _presenter is filled in only through setPresenter.
        new HomeLiveDoubleItemPresenter(getAccount(), this, tagId, mPageSize);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // Runs only when the grid lays out rows, by which time _adapter has been assigned below; a
        // returned span of 2 takes the full row and 1 takes one of the two columns.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // these view types fill the whole row, the rest take one of two columns
                return (_adapter.getItemViewType(position) == 0) || _adapter.getItemViewType(position) == 4
                        || _adapter.getItemViewType(position) == 32 || _adapter.getItemViewType(position) == 64
                        || _adapter.getItemViewType(position) == 128 ? 2 : 1;
            }
        });
        _recyclerView.setLayoutManager(layoutManager);
        _adapter = new AdapterLiveList();
        _recyclerView.setAdapter(_adapter);
        _adapter.setClickObserver(this);
        // Drives paging of both the main list and the recommendations as the user scrolls down.
        _recyclerView.addOnScrollListener(scrollListener);

        mInitializer = new SimpleInitializer();
    }

    @Override
    protected void init() {
        // First load uses TYPE_NONE, which initList handles like a refresh; the app-front observer
        // is registered only after this request.
        _presenter.loadList(LoadType.TYPE_NONE);
        ContextHelper.getApplication().addListenerAppFront(observer);
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment account) {
        // Marks the fragment as resumed; nothing in this class sets it back to false.
        super.onResumeWithAccount(account);
        isResume = true;
    }


    /**
     * Stops the refresh spinner first, whether or not the response succeeded; a failed status
     * changes nothing else.
     */
    @Override
    public <T extends BaseModule> void initList(T t, LoadType loadType, List<LiveListData> data) {
        _refreshLayout.setRefreshing(false);
        if (HttpStatusHelp.isSuccess(t)) {
            try {

                HomeSingleModule obj = (HomeSingleModule) t;
                // Converts the response's live_list into LiveSingleList entries, whose count
                // drives the hasMore check below.
                List<HomeSubModule.LiveSingleList> liveSingleLists = LiveListModel.changeToLiveSingleList(obj.getInfo().getLive_list());

                //INIT TYPE
                if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
                    //停止播放视频
                    int current = _adapter.getLiveItem();
                    // Before the list is replaced, a row recorded as playing is switched back to
                    // its stopped state and playback is stopped, but only if that row holds a
                    // multi item; the marker is then reset to -1 either way.
                    if(current!=-1){
                        LiveListModel model = _adapter.getData().get(current);
                        if(model.getMultiItem()!=null){
                            stopLive(current);
                        }
                    }
                    _adapter.setLiveItem(-1);

                    // The banner is rebound only on refresh or first load, not when appending
                    // pages.
                    _banner.bindData(obj.getBar_list(), LoadType.TYPE_NONE);
                    List<LiveListModel> models = LiveListModel.formatItem(liveSingleLists, false);
                    // An empty first page still gets one row flagged setFollowEmpty, so the list
                    // is never left empty after a refresh.
                    if (liveSingleLists.size() == 0) {
                        LiveListModel model = new LiveListModel();
                        model.setFollowEmpty(true);
                        models.add(model);
                    }

                    // Jumps back to the top before swapping in fresh data, skipped when there are
                    // no rows yet.
                    if(_adapter.getItemCount()>0){
                        _recyclerView.scrollToPosition(0);
                    }
                    _adapter.setNewData(models);
                } else {
                    // Appends the next page to the existing rows.
                    _adapter.addAll(LiveListModel.formatItem(liveSingleLists, false), false, false);
                }

                // Only a full page sets hasMore; for example 20 entries keep paging on, while 13
                // end it and request recommendations.
                if (liveSingleLists.size() == mPageSize) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }

                if (!hasMore) {
                    // Requests the first recommendation page each time a short page arrives,
                    // whether it came from a refresh or from paging.
                    needRecommend();
                }

            } catch (Exception e) {

            }
        }
    }

    @Override
    public void loadError() {
        // Guards against an error arriving before initControls has found the refresh view.
        if (_refreshLayout != null) {
            _refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void getList(LoadType loadType) {
        _presenter.loadList(loadType);
    }

    /**
     * Stores the whole adapter list and the tapped index in the LiveSwipeHelper singleton, then
     * opens the player with the stream URL, uid and cover read from the entry; adapters of other
     * types only get the list stored.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LiveSwipeHelper.getInstance().saveLives(adapter.getData());
        LiveSwipeHelper.getInstance().mPosition = position;
        if(adapter instanceof AdapterLiveMultiItem){
            String uri = ((HomeMultiModule.LiveMultiList)adapter.getData().get(position)).getData().getPlay_flv();
            int uid = ((HomeMultiModule.LiveMultiList)adapter.getData().get(position)).getData().getUid();
            String cover = ((HomeMultiModule.LiveMultiList)adapter.getData().get(position)).getData().getCover();
            startActivityWithTransition(activity ->
                    ActivityLivePlay.createIntent(getContext(), uri, uid, cover));
        }else if(adapter instanceof AdapterLiveItem){
            String uri = ((LiveListData)adapter.getData().get(position)).getPlay_flv();
            int uid = ((LiveListData)adapter.getData().get(position)).getUid();
            String cover = ((LiveListData)adapter.getData().get(position)).getCover();
            startActivityWithTransition(activity ->
                    ActivityLivePlay.createIntent(getContext(), uri, uid, cover));
        }
    }

    @Override
    public void onClick(View view, LiveListModel model) {
        // The presenter builds the list to store from the adapter rows and the tapped model, and
        // indexOf finds the model in it; the bounds check below covers an index of -1 or one past
        // the end.
        List modelList = _presenter.format(_adapter.getData(), model);
        LiveSwipeHelper.getInstance().saveLives(modelList);
        int position = _presenter.indexOf(modelList, model);
        LiveSwipeHelper.getInstance().mPosition = position;

        if(modelList.size()>position && position>=0) {
            Object item = modelList.get(position);
            if(item instanceof HomeSubModule.LiveSingleList) {
                String uri = ((HomeSubModule.LiveSingleList) modelList.get(position)).getData().getPlay_flv();
                int uid = ((HomeSubModule.LiveSingleList) modelList.get(position)).getData().getUid();
                String cover = ((HomeSubModule.LiveSingleList) modelList.get(position)).getData().getCover();
                boolean play = ((HomeSubModule.LiveSingleList) modelList.get(position)).getData().isIs_play();
                // When the entry's uid matches the current IM user id, a LiveEnterPushEvent is
                // posted instead of opening the player; otherwise the player also receives the
                // entry's is_play flag.
                if(String.valueOf(uid).equals(IMHelp.getInstance().getUserId())){
                    EventBus.getDefault().post(new LiveEnterPushEvent());
                }else {
                    startActivityWithTransition(activity ->
                            ActivityLivePlay.createIntent(getContext(), uri, uid, cover, false, false, play));
                }
            }else if(item instanceof HomeSingleModule.LiveSingleList) {
                String uri = ((HomeSingleModule.LiveSingleList) modelList.get(position)).getData().getPlay_flv();
                int uid = ((HomeSingleModule.LiveSingleList) modelList.get(position)).getData().getUid();
                String cover = ((HomeSingleModule.LiveSingleList) modelList.get(position)).getData().getCover();
                startActivityWithTransition(activity ->
                        ActivityLivePlay.createIntent(getContext(), uri, uid, cover));
            }
        }
    }

    @Override
    public void onLongClick(View view, LiveListModel model) {
    }

    private void startLive(int position) {

        LogUtils.d("MediaHelper","startLiveView");

        LiveListModel model = _adapter.getData().get(position);

        LiveListModel hisItem = new LiveListModel();
        hisItem.setState(2);
        hisItem.setTag(model.getTag());
        hisItem.setMultiItem(model.getMultiItem());
        hisItem.setBarItem(model.getBarItem());
        hisItem.setSingleItem(model.getSingleItem());
        _adapter.updateItem(position, hisItem);
    }

    /**
     * Replaces the row with a copy that keeps its tag, multi, bar and single items but has state
     * 1, so the adapter rebinds that row; then the shared LiveMediaHelper stops playback.
     */
    private void stopLive(int position) {

        LogUtils.d("MediaHelper","stopLiveView");

        LiveListModel model = _adapter.getData().get(position);

        LiveListModel hisItem = new LiveListModel();
        hisItem.setState(1);
        hisItem.setTag(model.getTag());
        hisItem.setMultiItem(model.getMultiItem());
        hisItem.setBarItem(model.getBarItem());
        hisItem.setSingleItem(model.getSingleItem());
        _adapter.updateItem(position, hisItem);

        LiveMediaHelper.getInstance().liveStop();
    }

    /**
     * beginInit, isInit and endInit all hand off to the SimpleInitializer created in initControls,
     * so calling them before initControls fails.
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

    private void playMedia(RecyclerView view) {
        if(!isResume) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
        if (layoutManager == null) return;
        //第一条可见的 item position
        int first = layoutManager.findFirstVisibleItemPosition();
        //第最后一条可见的 item position
        int end = layoutManager.findLastCompletelyVisibleItemPosition();

        int currentLive = _adapter.getLiveItem();
        LogUtils.d("videoTest","first:"+first+"end:"+end+"currentLive:"+currentLive );
        if(_adapter.getItemCount()<=0){
            //list列表为空
            return;
        }
        if(first<0){
            first = 0;
        }

        if(end<0) {
            end = first;
        }

        boolean isPlaying = false;
        for(int i = end;i>=first;i--){
            if(i < _adapter.getData().size()) {
                LiveListModel model = _adapter.getData().get(i);
                if (model.getMultiItem() != null && model.getMultiItem().getData().isIs_play()) {
                    //直播
                    if(i == currentLive){
                        //已经播放过 不需要再播放
                        isPlaying = true;
                        return;
                    }else {
                        //播放
                        if(currentLive!=-1){
                            stopLive(currentLive);
                        }

                        startLive(i);
                        _adapter.setLiveItem(i);
                        isPlaying = true;
                    }
                    break;
                }
            }
        }

        if(!isPlaying){
            if(currentLive!=-1){
                if(currentLive<first || currentLive>end){
                    LogUtils.d("videoTest","stopVideo:first:"+first+"end:"+end+"current:"+currentLive);
                    _adapter.setLiveItem(-1);
                    stopLive(currentLive);
                }
            }


        }

    }

    /**
     * Starts recommendations from their first page using TYPE_NONE.
     */
    public void needRecommend() {
        _presenter.loadRecommendList(LoadType.TYPE_NONE);
    }

    /**
     * The presenter's format builds the entries to add from the response and the current adapter
     * rows; a failed status changes nothing.
     */
    @Override
    public <T extends BaseModule> void initRecommendList(T t, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(t)) {
            try {
                HomeSubModule obj = (HomeSubModule) t;

                List<HomeSingleModule.LiveSingleList> liveSingleLists = _presenter.format(obj.getInfo().getLive_list(), _adapter.getData());
                //INIT TYPE
                if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                    isRecommendRefresh = true;
                }

                // Adds the "recommended" title row only if the presenter finds no left title among
                // the current rows, so later pages do not repeat it.
                if (!_presenter.hasLeftTitle(_adapter.getData())) {
                    LiveListModel recommendTitle = new LiveListModel();
                    recommendTitle.setLeftTitle(ContextHelper.getString(R.string.recommended));
                    _adapter.addItem(recommendTitle, false);
                }
                // Recommendation rows are formatted with the recommend flag set and appended after
                // the existing rows.
                _adapter.addAll(LiveListModel.formatItem(liveSingleLists, true), false, false);

                // Both flags follow the size of the raw response, not of the list the presenter
                // built from it, so only an empty response clears them.
                if (obj.getInfo().getLive_list().size() > 0) {
                    hasMoreRecommend = true;
                    isRecommendRefresh = true;
                } else {
                    hasMoreRecommend = false;
                    isRecommendRefresh = false;
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Ignores upward scrolls and scrolls while initialising; near the end it loads the next main
     * page, or more recommendations once the main list is done and an empty recommendation
     * response has cleared both recommendation flags.
     */
    private RecyclerScrollListener scrollListener = new RecyclerScrollListener() {
        @Override
        protected void onScroll(RecyclerView recycler, int first, int end) {
            if (isScrollingUp()) {
                return;
            }
            boolean isInit = FragmentLiveDoubleItem.this.isInit();
            if (isInit) return;
            int count = recycler.getLayoutManager().getItemCount();
            int index = count - 1;
            // Fires when the last visible position is within 8 of the last index; for example with
            // 30 items the last index is 29 and loading starts once end reaches 21, and lists of
            // fewer than 2 items never trigger it.
            if (index > 0 && end >= index - 8 && hasMore) {
                getList(LoadType.TYPE_LOAD);
            } else if (index > 0 && end >= index - 8) {
                if (!hasMoreRecommend && !isRecommendRefresh) {
                    if (!hasMore) {
                        _presenter.loadRecommendList(LoadType.TYPE_LOAD);
                    }
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int state) {
            super.onScrollStateChanged(recyclerView, state);
        }

    };

}
