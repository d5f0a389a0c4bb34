/*
 * Shows the account's moment notice history as a paged list with pull-to-refresh. onViewCreated
 * starts the first load and deletes the stored moment pieces. loadItems lets only one request run
 * at a time through isInit and beginInit. Results reach showItems through _momentsCacheListener,
 * and showItems calls endInit in every case. A refresh requests with a null minTime, while
 * scrolling near the end requests with the last item's time. Profile and post previews are passed
 * on to the activity callback.
 */
package com.daltador.alive.ui.fragments;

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
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.models.IFeedEntry;
import com.daltador.alive.models.ModelNotice;
import com.daltador.alive.models.moment.MomentModelFactory;
import com.daltador.alive.module.moments.MomentsService;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.custom.RecyclerScrollListener;
import com.daltador.alive.ui.view_controller.ViewControllerNotice;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryFeedCell;
import com.daltador.moment.EFeedType;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.jemodels.JEMomentHistoryObject;
import com.daltador.moment.tasks.TaskMomentException;

import java.util.List;

public class FragmentNoticeHistory extends FragmentAbstractFeed implements ViewControllerNotice.IViewControllerNoticeCallback {

  private SwipeRefreshLayout _swipeContainer;
  private AttractionsRecyclerView _list;
  private AdapterFeed _adapter;
  /**
   * Updated on every response. Both the scroll listener and its inner check need it to be true
   * before another page is requested.
   */
  private boolean _hasMore = false;
  private TextView _txtInfo;


  /**
   * A failure is reported as an empty result with no more pages, so showItems still runs and
   * releases the load guard.
   */
  private MomentListener<JEMomentHistoryObject> _momentsCacheListener = new MomentListener<JEMomentHistoryObject>() {
    @Override
    public void onReceive(List<JEMomentHistoryObject> notices, boolean hasMore) {
      _hasMore = hasMore;
      showItems(notices, hasMore);
    }

    @Override
    public void onFailure(TaskMomentException e) {
      super.onFailure(e);
      onReceive(null, false);
    }
  };


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_momentsnotice, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    reloadFeed();
    // Runs after the load starts, so deleting pieces does not hold back the first request.
    clearPieces();
  }

  @Override
  protected void initViews(View view) {
    _swipeContainer = view.findViewById(R.id.swipeContainer);
    _list = view.findViewById(R.id.list);
    _txtInfo = view.findViewById(R.id.txtInfo);

    if (_swipeContainer != null) {
      _swipeContainer.setColorSchemeResources(R.color.orange);
      // A null minTime asks for the newest notices, so a pull reloads from the top.
      _swipeContainer.setOnRefreshListener(() -> loadItems(null));
    }

    _adapter = new AdapterFeed(new ViewFactoryFeedCell(getEnvironment(), this));
    LinearLayoutManager layoutManager = new LinearLayoutManager(_list.getContext());
    _list.setLayoutManager(layoutManager);
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(_list.getContext(), layoutManager.getOrientation());
    dividerItemDecoration.setDrawable(ContextHelper.getDrawable(com.daltador.alive.common.R.drawable.divider_momentnotice));
    _list.addItemDecoration(dividerItemDecoration);
    _list.setEmptyView(_txtInfo);
    _list.setAdapter(_adapter);
    _list.addOnScrollListener(_scrollListener);
    _list.setItemViewCacheSize(4);
  }

  private void clearPieces() {
    IHPAccountEnvironment environment = getEnvironment();
    if (environment != null) {
      environment.getProcessors().pieces().deleteMomentPieces();
    }
  }

  private void showItems(List<JEMomentHistoryObject> items, boolean hasMore) {
    try {
      _txtInfo.setText(getEmptyListItemText());
      // The spinner state tells a full reload from a page append. reloadFeed and a swipe set it
      // before loading, and scroll-triggered loads do not.
      boolean fullInit = _swipeContainer.isRefreshing();
      if (fullInit) {
        _swipeContainer.setRefreshing(false);
      }

      List<IFeedEntry> viewModels = MomentModelFactory.noticesModels(getEnvironment(), items);

      int addPos = _adapter.addItems(fullInit, viewModels, hasMore);
      // After a full reload, the list scrolls to the position that addItems returns, unless that
      // position is negative.
      if (fullInit && addPos >= 0) {
        _list.scrollToPosition(addPos);
      }

    } catch (Exception ex) {
      // Any failure while building or adding models is only logged. The finally block still clears
      // the load guard, so later loads are not blocked.
      LogWriter.e(ex);
    } finally {
      endInit();
    }
  }

  protected String getEmptyListItemText() {
    return ContextHelper.getString(R.string.no_notifications);
  }

  @Override
  public EFeedType getFeedType() {
    return null;
  }

  private void loadItems(String minTime) {
    // While a request is running, new triggers from swipe, scroll or reload are dropped rather
    // than queued.
    if (isInit()) {
      return;
    }
    beginInit();
    loadNotice(minTime, _momentsCacheListener);
  }

  protected void loadNotice(String minTime, MomentListener<JEMomentHistoryObject> callBack) {
    MomentsService.getNoticesHistory(getEnvironment(), minTime, callBack);
  }

  private String getLastItemTime() {
    // With no entry, the time is an empty string. The cast expects every feed entry here to be a
    // ModelNotice.
    IFeedEntry item = _adapter.lastOrDefault(3);
    return item == null ? "" : ((ModelNotice) item).getItemTime();
  }


  // Loads the next page when scrolling down close to the end of the list
  private RecyclerScrollListener _scrollListener = new RecyclerScrollListener() {
    @Override
    protected void onScroll(RecyclerView recyclerView, int firstVisibleItemIndex, int lastVisibleItemIndex) {
      // A page is requested only when scrolling down, hasMore is set and at least two items exist.
      // Example: with 20 items, count becomes 16, so a last visible index from 16 to 19 triggers
      // the load.
      if (!isScrollingUp() && _hasMore) {
        int count = recyclerView.getLayoutManager().getItemCount();
        if (count - 1 > 0) {
          int dis = 4;
          count -= dis;
          if (lastVisibleItemIndex >= count && _hasMore) {
            loadItems(getLastItemTime());
          }
        }
      }
    }
  };

  public void reloadFeed() {
    // The spinner is turned on first, so showItems treats the response as a full reload.
    _swipeContainer.setRefreshing(true);
    loadItems(null);
  }

  @Override
  public void onPreviewProfile(IUserProfileProxy env) {
    getActivityCallback().onPreviewProfile(env);
  }

  @Override
  public void onPreviewPost(ModelNotice post) {
    getActivityCallback().onPreviewPost(post);
  }

  @Override
  public RecyclerView getList() {
    return _list;
  }

  /**
   * The host activity must implement this interface to receive the preview clicks.
   */
  public interface IFragmentNoticesCallback extends HPFragment.IHPAccountActivityCallback {
    void onPreviewProfile(IUserProfileProxy account);

    void onPreviewPost(ModelNotice post);
  }

  @Override
  public IFragmentNoticesCallback getActivityCallback() {
    // Throws ClassCastException if the host's callback does not implement
    // IFragmentNoticesCallback.
    return (IFragmentNoticesCallback) super.getActivityCallback();
  }
}
