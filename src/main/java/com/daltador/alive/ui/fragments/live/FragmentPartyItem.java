/*
 * Shows the live rooms of one party tag, chosen by the type and title arguments, as a paged list
 * with pull-to-refresh and load-more. Pages are fetched through the activity-scoped
 * PartyCenterViewModel, which calls back into initList or loadError. The first page is requested
 * again on every resume and whenever the app returns to the foreground. When the type-0 list has
 * rooms it posts ReadyPopupCardEvent(3), and FragmentPartyCenter later asks the first page for a
 * random pick through getRecommendData. Tapping a room stores the list for swiping and opens the
 * player, or runs the shared live check when the room is the user's own.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.MemoryLifecycleManager;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterPartyItem;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.LiveCloseOverallEvent;
import com.daltador.alive.common.entities.event.ReadyPopupCardEvent;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.HomeSingleModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.LiveSwipeHelper;
import com.daltador.alive.mvvm.PartyCenterViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.utils.NetErrorViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentPartyItem extends HPLifecycleFragment implements BaseQuickAdapter.OnItemClickListener {
    private static final String TYPE = "TYPE";
    private static final String TITLE = "TITLE";
    private RecyclerView _recyclerView;
    private SwipeRefreshLayout _refreshLayout;
    private LinearLayout _llEmpty;
    private PartyCenterViewModel _viewModel;
    private AdapterPartyItem _adapter;
    private String title = "";


    private int type = 0;
    /**
     * 1-based page number of the latest request. It is reset to 1 for first loads and refreshes,
     * increased for load-more, and rolled back when a load-more fails.
     */
    private int mPageIndex = 0;//首页 pageindex

    /**
     * Registered with the application in init and removed in onDestroy. The checks skip the
     * request before init has set the view model and after the fragment is detached.
     */
    private final MemoryLifecycleManager.IObserver observer = () -> {
        //切到前台时刷新
        if (_viewModel != null && !isDetached()) {
            requestList(LoadType.TYPE_REFRESH);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_party_item;
    }

    @Override
    protected void initControls(View view) {
        _refreshLayout = view.findViewById(R.id.refresh_view);
        _recyclerView = view.findViewById(R.id.recycler_view);
        _llEmpty = view.findViewById(R.id.llEmpty);
    }

    @Override
    protected void init() {
        ContextHelper.getApplication().addListenerAppFront(observer);
        _viewModel = ViewModelHelper.getInstance().get(PartyCenterViewModel.class, requireActivity());
        initObserver();
        // The toast only warns when offline; the refresh request is still sent.
        _refreshLayout.setOnRefreshListener(() -> {
            NetErrorViewUtils.toastOnNetNotAvaliable(getContext());
            requestList(LoadType.TYPE_REFRESH);
        });
        // Without arguments the page keeps type 0 and an empty title.
        if (getArguments() != null){
            type = getArguments().getInt(TYPE);
            title = getArguments().getString(TITLE);
        }
    }

    private void initObserver() {
    }

    private void requestList(LoadType loadType) {

        // Example: NONE or REFRESH requests page 1, then two LOADs request pages 2 and 3. If the
        // page-3 load fails, loadError drops the index back to 2, so the next LOAD asks for page 3
        // again.
        if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH) {
            mPageIndex++;
        } else {
            mPageIndex = 1;
        }
        _viewModel.loadList(loadType, type, mPageIndex, this::initList, () -> loadError(loadType));
    }


    public void initList(HomeSingleModule item, LoadType loadType) {
        // The spinner stops before the status check, so a failed response also ends refreshing
        // while leaving the list untouched.
        _refreshLayout.setRefreshing(false);
        if (HttpStatusHelp.isSuccess(item)) {

            if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
                // A null layout manager marks the first successful first-page load. The adapter,
                // load-more, click and empty-view wiring are done once here and reused by later
                // refreshes, so _adapter stays null until then.
                if (_recyclerView.getLayoutManager() == null) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    _recyclerView.setLayoutManager(layoutManager);
                    _adapter = new AdapterPartyItem(new ArrayList<>(), title);
                    _adapter.bindToRecyclerView(_recyclerView);
                    _adapter.setOnLoadMoreListener(() -> requestList(LoadType.TYPE_LOAD), _recyclerView);
                    _adapter.setOnItemClickListener(this);
                    _adapter.disableLoadMoreIfNotFullPage();
                    _adapter.setHeaderAndEmpty(true);
                    _adapter.setCustomEmptyView(_llEmpty);
                }
                _adapter.setHRatio(item.getInfo().getH_ratio());
                _adapter.setWRatio(item.getInfo().getW_ratio());

                List<LiveListData> lives = item.getInfo().getLive_list();
                // An empty first page shows the empty view and posts no popup event.
                if (lives.isEmpty()) {
                    _llEmpty.setVisibility(View.VISIBLE);
                } else {
                    // Only the type-0 page with rooms posts the event that arms
                    // FragmentPartyCenter's recommendation timer, and each such refresh posts it
                    // again.
                    if (type == 0) {
                        EventBus.getDefault().post(new ReadyPopupCardEvent(3));
                    }
                    _llEmpty.setVisibility(View.GONE);
                }
                // setNewData replaces the rows, so a refresh discards any pages loaded before.
                _adapter.setNewData(lives);

            } else {
                // Load-more result: an empty page ends paging; otherwise the rows are appended and
                // load-more is re-armed.
                List<LiveListData> lives = item.getInfo().getLive_list();
                if (lives.isEmpty()) {
                    _adapter.loadMoreEnd(true);
                } else {
                    _adapter.addData(lives);
                    _adapter.loadMoreComplete();
                }
            }

        }
    }

    public void loadError(LoadType loadType) {
        if (_refreshLayout != null) {
            _refreshLayout.setRefreshing(false);
        }
        // Only a failed load-more with an existing adapter rolls back the page index. Failed first
        // loads and refreshes need no rollback, because requestList resets them to page 1.
        if (loadType == LoadType.TYPE_LOAD && _adapter != null) {
            mPageIndex--;
            _adapter.loadMoreFail();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment accountWrapper) {
        super.onResumeWithAccount(accountWrapper);
        // Each resume restarts from page 1 with TYPE_NONE, which replaces any pages loaded
        // earlier.
        requestList(LoadType.TYPE_NONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ContextHelper.getApplication().removeListenerAppFront(observer);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveClose(LiveCloseOverallEvent event) {
        ChatRoomData data = event.getData();
        // Close events that arrive before the first successful load are ignored, because no
        // adapter exists yet.
        if (data != null && _adapter != null){
            _adapter.onLiveClose(data);
        }
    }

    public static FragmentPartyItem newInstance(int type, String title) {
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        args.putString(TITLE, title);
        FragmentPartyItem fragment = new FragmentPartyItem();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof AdapterPartyItem) {
            // The whole list and the tapped position are kept in LiveSwipeHelper for swiping
            // between rooms.
            LiveSwipeHelper.getInstance().saveLives(adapter.getData());
            LiveSwipeHelper.getInstance().mPosition = position;

            String playflv = ((LiveListData) adapter.getData().get(position)).getPlay_flv();
            int uid = ((LiveListData) adapter.getData().get(position)).getUid();
            String cover = ((LiveListData) adapter.getData().get(position)).getCover();
            // The uid is compared as a string with the IM user id. For the user's own room, the
            // live-check result reaches FragmentPartyCenter's observer through the shared view
            // model, which opens the push screen instead of the player.
            if (String.valueOf(uid).equals(IMHelp.getInstance().getUserId())) {
                _viewModel.liveCheck();
                return;
            }
            startActivityWithTransition(activity -> {
                return ActivityLivePlay.createIntent(getContext(), playflv, uid, cover);
            });

        }
    }


    public LiveListData getRecommendData() {
        // Picks uniformly among the first four rows. With 10 rows, min is 4 and the index is 0 to
        // 3; with 2 rows it is 0 or 1; with 0 rows it returns null. Expects _adapter to exist,
        // which means a first page has loaded.
        int min = Math.min(4, _adapter.getData().size());
        if (min == 0) {
            return null;
        }
        Random r = new Random();
        int index = r.nextInt(min);
        if (index < _adapter.getData().size()) {
            return _adapter.getItem(index);
        }
        return null;
    }
}
