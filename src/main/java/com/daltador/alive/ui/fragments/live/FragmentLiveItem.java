/*
 * Shows one tag's list of live rooms in a RecyclerView, with an optional image banner as its
 * header, in one of two modes chosen by the fragment arguments. initControls builds the views, the
 * banner and the refresh listener, then creates the presenter. _presenter is set only by
 * setPresenter, so that call must have happened before init asks for the first load. Results
 * arrive in initList, which builds or reuses the grid and adapter and then replaces or appends
 * rows, while loadError only stops the progress indicators. Tapping a row stores the whole list
 * and position in LiveSwipeHelper and opens ActivityLivePlay.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.daltador.alive.adapters.AdapterLiveMultiItem;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.HomeMultiModule;
import com.daltador.alive.common.retrofit.module.HomeSingleModule;
import com.daltador.alive.common.retrofit.module_interface.IBarBind;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.LinkParseUtils;
import com.daltador.alive.help_live.LiveSwipeHelper;
import com.daltador.alive.mvp.contract.HomeLiveItemContract;
import com.daltador.alive.mvp.presenter.HomeLiveItemPresenter;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.BannerHelper;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.utils.NetErrorViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds two adapters, but each instance uses only one, because the mode is read once from the
 * arguments and never changes.
 */
public class FragmentLiveItem extends HPLifecycleFragment implements HomeLiveItemContract.View,
        BaseQuickAdapter.OnItemClickListener {
    /**
     * tagId
     */
    private static final String TAG_ID = "TAG_ID";
    /**
     * 是否是多态布局
     */
    private static final String IS_MULTI = "IS_MULTI";
    /**
     * Stays null until setPresenter runs. The foreground observer checks for null, but init and
     * the refresh listener do not.
     */
    private HomeLiveItemContract.Presenter _presenter;
    private RecyclerView _recyclerView;
    /**
     * Used only in single mode, and replaced whenever the server's column count changes.
     * _multiAdapter is used only in multi mode and is created once.
     */
    private AdapterLiveItem _adapter;
    private AdapterLiveMultiItem _multiAdapter;
    private SwipeRefreshLayout _refreshLayout;
    /**
     * A single banner view that is reused across adapter rebuilds. In single mode it is moved as a
     * header from the old adapter to the new one.
     */
    private BannerHelper<IBarBind> _banner;
    private LinearLayout _llEmpty;
    /**
     * Registered in init and removed in onDestroy. When the app-front listener fires, it reloads
     * the list as a refresh, skipping the reload if no presenter is set yet or the fragment is
     * detached.
     */
    private final MemoryLifecycleManager.IObserver observer = () -> {
        if (_presenter != null && !isDetached()) {
            _presenter.loadList(LoadType.TYPE_REFRESH);
        }
    };
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int tagId = 0;
    /**
     * Both values are read back in initControls. isMulti is not kept in a field; it is only passed
     * on to the presenter.
     */
    public static FragmentLiveItem newInstance(int tagId, boolean isMulti) {
        Bundle bundle = new Bundle();
        bundle.putInt(TAG_ID, tagId);
        bundle.putBoolean(IS_MULTI, isMulti);
        FragmentLiveItem fragment = new FragmentLiveItem();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_item;
    }

    @Override
    protected void initControls(View root) {
        _refreshLayout = root.findViewById(R.id.refresh_view);
        _recyclerView = root.findViewById(R.id.recycler_view);
        _llEmpty = root.findViewById(R.id.llEmpty);

        // Builds a looping, auto-turning banner with a right-aligned page indicator that uses a
        // normal and a focused drawable.
        BannerHelper.Config config = BannerHelper.Config.builder()
                .context(getContext())
                .canLoop(true)
                .pageIndicator(new int[]{R.drawable.bg_banner_page_indicator,
                        R.drawable.bg_banner_page_indicator_focused})
                .pageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .pointViewVisible(true)
                .autoTurning(true)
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
        // A banner tap hands the item's parameters, together with the host activity, to
        // LinkParseUtils.
        _banner.setOnItemClickListener((data, position) -> {
            LinkParseUtils.parseUri(getActivity(), data.getParameters());
        });

        /* 设置下拉刷新监听 */
        _refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // This only warns when the network is down; the refresh request is still sent, and
                // initList or loadError turns the spinner off.
                NetErrorViewUtils.toastOnNetNotAvaliable(getContext());
                _presenter.loadList(LoadType.TYPE_REFRESH);
            }
        });

        // Without arguments, the fragment falls back to single mode with tag 0.
        boolean isMulti = false;
        if (getArguments() != null) {
            tagId = getArguments().getInt(TAG_ID);
            isMulti = getArguments().getBoolean(IS_MULTI);
        }
        // The presenter is not kept here; this fragment receives it only through setPresenter.
        new HomeLiveItemPresenter(this.getAccount(), this, tagId, isMulti);
    }

    @Override
    protected void init() {
        // The first load uses TYPE_NONE, which initList handles like a refresh: it may build the
        // layout and it replaces all rows.
        _presenter.loadList(LoadType.TYPE_NONE);
        ContextHelper.getApplication().addListenerAppFront(observer);
    }

    @Override
    public <T extends BaseModule> void initList(T data, boolean isMulti, final LoadType loadType) {
        // Stopped first, so the spinner clears on both success and failure.
        _refreshLayout.setRefreshing(false);
        // On a failed response nothing is changed, except that a failed next page in single mode
        // is reported to the adapter's load-more footer.
        if (!HttpStatusHelp.isSuccess(data)) {
            if (loadType == LoadType.TYPE_LOAD && _adapter != null) {
                _adapter.loadMoreFail();
            }
            return;
        }
        if (isMulti) {//多态注入
            HomeMultiModule module = (HomeMultiModule) data;
            // A missing layout manager marks the first successful multi-mode load. The two-column
            // grid, adapter and listeners are set up once here and reused by later refreshes.
            if (_recyclerView.getLayoutManager() == null) {
                GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
                _recyclerView.setLayoutManager(manager);
                _multiAdapter = new AdapterLiveMultiItem(new ArrayList<HomeMultiModule.LiveMultiList>(),
                        getAccount());
                _multiAdapter.bindToRecyclerView(_recyclerView);
                /* 添加item的点击事件监听 */
                _multiAdapter.setOnItemClickListener(this);

                /* 添加多态判断 */
                _multiAdapter.setSpanSizeLookup((gridLayoutManager
                        , position) -> {
                    // A row whose line is 1 takes both spans and fills the width; any other value
                    // takes one span, so two such rows sit side by side. The position indexes
                    // getData() directly.
                    HomeMultiModule.LiveMultiList itemData = _multiAdapter.getData().get(position);

                    if (itemData.getLine() == 1) {
                        return 2;
                    } else {
                        return 1;
                    }
                });
                /*关闭底部过度加载*/
                _multiAdapter.disableLoadMoreIfNotFullPage();

                /*设置头布局显示*/
                _multiAdapter.setHeaderAndEmpty(true);
            }

            //添加banner条
            if (_multiAdapter.getHeaderLayoutCount() == 0 && module.getBar_list().size() > 0) {
                // The header count serves as the test for whether the banner is present. The
                // banner is added when there is no header and bar items exist, and removed when a
                // header exists but the bar list is empty.
                _multiAdapter.addHeaderView(_banner.getView());
            }
            else if (_multiAdapter.getHeaderLayoutCount() > 0 && module.getBar_list().size() == 0) {
                _multiAdapter.removeHeaderView(_banner.getView());
            }
            // The banner pages are rebound on every load with TYPE_NONE, whether or not the header
            // is shown.
            _banner.bindData(module.getBar_list(), LoadType.TYPE_NONE);

            // format() flattens the module into rows. Multi mode has no load-more listener, so
            // every result replaces the whole list.
            List<HomeMultiModule.LiveMultiList> dataList = module.format();
            if (dataList.size() == 0) {
                _llEmpty.setVisibility(View.VISIBLE);
            } else {
                _llEmpty.setVisibility(View.GONE);
            }
            _multiAdapter.setNewData(dataList);
        } else {//单态注入
            HomeSingleModule module = (HomeSingleModule) data;
            // Refresh and first load rebuild or reuse the grid and replace the rows. Any other
            // type is treated as a next page and appended.
            if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
                if (_recyclerView.getLayoutManager() == null ||
                        module.getInfo().getLine() != ((GridLayoutManager) _recyclerView.getLayoutManager()).getSpanCount()) {
                    if (_adapter != null) {
                        // Detaches the shared banner view from the old adapter so it has no parent
                        // when it is added to the new one, since Android rejects adding a view
                        // that already has a parent.
                        _adapter.removeHeaderView(_banner.getView());
                    }
                    GridLayoutManager manager = new GridLayoutManager(getContext(), module.getInfo().getLine());
                    _recyclerView.setLayoutManager(manager);
                    _adapter = new AdapterLiveItem(new ArrayList<LiveListData>(), module.getInfo().getLine(),
                            getAccount());
                    _adapter.bindToRecyclerView(_recyclerView);
                    // Scrolling to the end requests the next page as TYPE_LOAD, which lands in the
                    // append branch below.
                    _adapter.setOnLoadMoreListener(() -> _presenter.loadList(LoadType.TYPE_LOAD), _recyclerView);
                    /* 添加item的点击事件监听 */
                    _adapter.setOnItemClickListener(this);
                    /*关闭底部过度加载*/
                    _adapter.disableLoadMoreIfNotFullPage();
                    _adapter.setHeaderAndEmpty(true);
                }

                //添加banner条
                if (_adapter.getHeaderLayoutCount() == 0 && module.getBar_list().size() > 0) {
                    _adapter.addHeaderView(_banner.getView());
                }
                else if (_adapter.getHeaderLayoutCount() > 0 && module.getBar_list().size() == 0) {
                    _adapter.removeHeaderView(_banner.getView());
                }

                // The ratios are set on every full load, even when the adapter is reused.
                _adapter.setHRatio(module.getInfo().getH_ratio());
                _adapter.setWRatio(module.getInfo().getW_ratio());
                _banner.bindData(module.getBar_list(), LoadType.TYPE_NONE);

                List<LiveListData> dataList = module.getInfo().getLive_list();
                if (dataList.size() == 0) {
                    _llEmpty.setVisibility(View.VISIBLE);
                } else {
                    _llEmpty.setVisibility(View.GONE);
                }
                _adapter.setNewData(dataList);
            } else {
                List<LiveListData> data_list = module.getInfo().getLive_list();
                if (data_list.isEmpty()) {
                    // An empty page ends paging instead of appending anything.
                    _adapter.loadMoreEnd(true);
                } else {
                    _adapter.addData(data_list);
                    // Marks the page as done so the adapter can request another one.
                    _adapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void loadError() {
        // The null checks let this run before initControls, and in multi mode, where _adapter is
        // never created.
        if (_refreshLayout != null) {
            _refreshLayout.setRefreshing(false);
        }
        if (_adapter != null) {
            _adapter.loadMoreFail();
        }
    }

    @Override
    public void setPresenter(HomeLiveItemContract.Presenter presenter) {
        _presenter = presenter;
        // From this point the presenter observes this fragment's lifecycle.
        getLifecycle().addObserver(_presenter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here so the application listener no longer holds this fragment; the banner
        // is released afterwards.
        ContextHelper.getApplication().removeListenerAppFront(observer);
        _banner.release();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The full list and the tapped index are stored in the LiveSwipeHelper singleton before
        // the room opens, so code reading LiveSwipeHelper knows the list and the starting
        // position.
        LiveSwipeHelper.getInstance().saveLives(adapter.getData()); /*保存数据*/
        LiveSwipeHelper.getInstance().mPosition = position; /*保存进入房间的“原始位置”*/
        // The two adapters hold different row types: multi rows wrap the room in getData(), while
        // single rows are the room data itself.
        if (adapter instanceof AdapterLiveMultiItem) {
            String playUrl = ((HomeMultiModule.LiveMultiList) adapter.getData().get(position)).getData().getPlay_flv();
            int uid = ((HomeMultiModule.LiveMultiList) adapter.getData().get(position)).getData().getUid();
            String coverUrl = ((HomeMultiModule.LiveMultiList) adapter.getData().get(position)).getData()
                    .getCover();

            startActivityWithTransition(activity -> ActivityLivePlay.createIntent(getContext(), playUrl, uid, coverUrl));
        }
        else if (adapter instanceof AdapterLiveItem) {
            String playUrl = ((LiveListData) adapter.getData().get(position)).getPlay_flv();
            int uid = ((LiveListData) adapter.getData().get(position)).getUid();
            String coverUrl = ((LiveListData) adapter.getData().get(position)).getCover();

            startActivityWithTransition(activity -> ActivityLivePlay.createIntent(getContext(), playUrl, uid, coverUrl));
        }
    }

    /**
     * Holder for banner pages. initView finds the cover image, and updateUI loads the item's image
     * with a white-smoke placeholder while loading, a live placeholder on error, and both the
     * source and the transformed image cached on disk.
     */
    public class BarImageHolderView extends Holder<IBarBind> {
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
            Glide.with(ivCover.getContext())
                    .load(data.getImage())
                    .placeholder(R.color.white_smoke)
                    .error(R.drawable.ic_live_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new DrawableImageViewTarget(ivCover));
        }
    }
}
