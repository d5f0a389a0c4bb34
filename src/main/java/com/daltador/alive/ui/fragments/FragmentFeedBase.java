/*
 * Shows a paged feed of moments in a pull-to-refresh list and loads further pages as the user
 * scrolls down. reloadFeed and pull-to-refresh request the first page, and the scroll listener
 * requests later pages after the id of a recent item. Each request goes through loadItems, which
 * starts the init guard, and the listener's result goes to showItems, which ends it, so only one
 * request runs at a time. After six hours without a reload, the feed is reloaded on the next
 * resume with an account. Deleted posts are removed from the adapter by id.
 */
package com.daltador.alive.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterFeed;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.UpgradeRuleHelper;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.models.IFeedEntry;
import com.daltador.alive.models.moment.ModelFeedCell;
import com.daltador.alive.models.moment.MomentModelFactory;
import com.daltador.alive.module.moments.MomentsService;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.custom.ListUtil;
import com.daltador.alive.ui.custom.RecyclerScrollListener;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryFeedCell;
import com.daltador.moment.EFeedType;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.jemodels.JEMomentObject;
import com.daltador.moment.tasks.TaskMomentException;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class FragmentFeedBase extends FragmentAbstractFeed implements FragmentAbstractFeed.IFragmentFeedCallback {
    /**
     * Number of hours a loaded feed stays current before a resume triggers a full reload.
     */
    private static final int INACTIVE_TTL = 6;
    private boolean _hasMore = false;
    private SwipeRefreshLayout _swipeContainer;
    private AttractionsRecyclerView _list;
    private TextView _txtInfo;
    private AdapterFeed _adapter;
    /**
     * Deadline as a System.nanoTime value, not a duration; it is compared directly with nanoTime
     * in onResumeWithAccount.
     */
    private long _inactiveTtl;
    /**
     * Receives each page from MomentsService and stores whether more pages exist, which the scroll
     * listener checks before paging.
     */
    private MomentListener<JEMomentObject> _momentsCacheListener = new MomentListener<JEMomentObject>() {
        @Override
        public void onReceive(List<JEMomentObject> list, boolean isHasMore) {
            _hasMore = isHasMore;
            showItems(list, isHasMore);
        }

        @Override
        public void onFailure(TaskMomentException error) {
            super.onFailure(error);
            // A failure goes through the same path as an empty final page, so the refresh spinner
            // stops and the init guard is released.
            onReceive(null, false);
        }
    };

    private RecyclerScrollListener _scrollListener = new RecyclerScrollListener() {
        @Override
        protected void onScroll(RecyclerView view, int firstVisibleItem, int lastVisibleItem) {
            // Paging is only considered while scrolling down, more items exist and no request is
            // running.
            if (isScrollingUp())
                return;
            if (!_hasMore) {
                return;
            }
            if (isInit()) {
                return;
            }
            int visibleItemCount = view.getLayoutManager().getItemCount();
            if (visibleItemCount > 1) {
                // Loads the next page once the last visible index is within nine of the item
                // count, e.g. with 30 items when index 21 or later is visible.
                if (lastVisibleItem >= visibleItemCount - 9) {
                    if (!_hasMore) {
                        return;
                    }
                    loadItems(getLastItemId());
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_moment_feeds, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The six-hour window restarts when the view is created, right before the first load.
        _inactiveTtl = getInactiveTtl();

        reloadFeed();
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment environment) {
        super.onResumeWithAccount(environment);

        // Example: a view created at time T reloads on the first resume after T plus six hours,
        // and that reload starts a new window.
        if (System.nanoTime() > _inactiveTtl) {
            _inactiveTtl = getInactiveTtl();
            reloadFeed();
        }
    }

    private static long getInactiveTtl() {
        // nanoTime is monotonic, so changes to the wall clock do not move the deadline.
        return System.nanoTime() + TimeUnit.HOURS.toNanos(INACTIVE_TTL);
    }

    @Override
    protected void initViews(View view) {
        _swipeContainer = view.findViewById(R.id.swipeContainer);
        _list = view.findViewById(R.id.list);
        _txtInfo = view.findViewById(R.id.txtInfo);

        if (_swipeContainer != null) {
            _swipeContainer.setColorSchemeResources(R.color.orange);
            // Pull-to-refresh passes a null id so the first page is requested again.
            _swipeContainer.setOnRefreshListener(() -> loadItems(null));
        }

        _adapter = new AdapterFeed(new ViewFactoryFeedCell(getEnvironment(), this));

        LinearLayoutManager lm = new LinearLayoutManager(_list.getContext());
        _list.setLayoutManager(lm);

        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(_list.getContext(), lm.getOrientation());
        dividerItemDecoration.setDrawable(ContextHelper.getDrawable(R.drawable.divider_moments));

        _list.addItemDecoration(dividerItemDecoration);
        // The info text is shown in place of the list while the adapter has no items; showItems
        // sets its text.
        _list.setEmptyView(_txtInfo);
        _list.setAdapter(_adapter);
        _list.addOnScrollListener(_scrollListener);

        _list.setItemViewCacheSize(20);
        _list.setDrawingCacheEnabled(true);
    }

    /**
     * Single sink for every load result, including failures and the disabled-feed path, so that
     * the spinner and init guard end in one place.
     */
    private void showItems(List<JEMomentObject> items, boolean isHasMore) {
        try {
            _txtInfo.setText(getEmptyListItemText());
            // Whether a refresh was in progress is read before the spinner is stopped below; the
            // adapter receives it, and it decides whether the list scrolls to the returned
            // position.
            boolean refreshContainer = _swipeContainer.isRefreshing();

            if (items != null) {
                // A non-null list stops the spinner only if it was running, while a null list
                // always stops it.
                if (refreshContainer) {
                    _swipeContainer.setRefreshing(false);
                }
            } else {
                _swipeContainer.setRefreshing(false);
            }

            List<IFeedEntry> models = MomentModelFactory.feedModels(getEnvironment(), items);
            // A negative start position means there is nowhere to scroll, so the scroll below is
            // skipped.
            int startPosition = _adapter.addItems(refreshContainer, models, isHasMore);
            if (refreshContainer && startPosition >= 0) {
                _list.scrollToPosition(startPosition);
            }
        } finally {
            // Placed in finally so the init guard is released even if building models or updating
            // the adapter throws; otherwise every later load would return early.
            endInit();
        }
    }

    protected String getEmptyListItemText() {
        if (isFeedsDisabled(getFeedType()))
            return ContextHelper.getString(R.string.this_feed_is_temporarily_unavailable_please_update_your_app);
        return ContextHelper.getString(R.string.there_no_posts);
    }

    private void loadItems(String lastItemId) {
        // Drops the request while another one is running; the guard is released in showItems.
        if (isInit()) {
            return;
        }
        beginInit();

        loadMoments(lastItemId, _momentsCacheListener);
    }

    /**
     * Overridable source of pages; results must reach the given callback so that showItems runs
     * and the guard ends.
     */
    protected void loadMoments(String lastItemId, MomentListener<JEMomentObject> callback) {
        MomentsService.getFeedContent(getEnvironment(), getFeedType(), lastItemId, callback);
    }

    private String getLastItemId() {
        // The entry is fetched with a limit argument of 10 and cast to ModelFeedCell to get its
        // item id; with no entry, an empty string is sent.
        IFeedEntry item = _adapter.lastOrDefault(10);
        return item == null ? "" : ((ModelFeedCell) (Object) item).getItemID();
    }

    public void reloadFeed() {
        if (isFeedsDisabled(getFeedType())) {
            if (_swipeContainer != null)
                _swipeContainer.setEnabled(false);
            // A disabled feed skips the network, turns off pull-to-refresh and goes straight to
            // showItems with no items, so the empty text explains why.
            showItems(null, false);
        } else {
            if (_swipeContainer == null)
                return;
            _swipeContainer.setRefreshing(true);
            loadItems(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ACTIVITY_REQUEST_ITEM_DETAILS) {
            if (resultCode == ACTIVITY_RESULT_ITEM_DELETED) {
                Bundle result = data.getBundleExtra("Result");
                if (result != null) {
                    // The deleted item's id arrives in the "Result" bundle; the default of -1
                    // keeps a missing id from removing anything.
                    long itemId = result.getLong("Id", -1);
                    if (itemId >= 0) {
                        _adapter.removeById(itemId);
                    }
                }
            }
        }
    }

    public boolean isFeedsDisabled(EFeedType feedType) {
        // Only the ALL feed type can be disabled, and only when the upgrade rules say so.
        return feedType == EFeedType.ALL && UpgradeRuleHelper.disableAllFeeds();
    }

    @Override
    public RecyclerView getList() {
        return _list;
    }

    @Override
    public boolean onTabNavigation() {
        RecyclerView list = getList();

        if (list != null) {
            ListUtil.smoothScrollToPosition(list, 0, 10);
        }

        return super.onTabNavigation();
    }

    @Override
    protected void onPostDeleted(ModelFeedCell item) {
        super.onPostDeleted(item);
        // Removes the deleted post locally so the list updates without a reload.
        _adapter.removeById(item.getEntryId());
    }
}
