/*
 * Shows a paged list of user search results and sends taps either to a profile screen or to a
 * follow toggle. The search term comes as the "Extra" string, first from the fragment arguments
 * and later from onTabActivated. Each source stores the term in extra and asks the presenter for a
 * fresh page, while load-more reuses the last stored term. The presenter answers through dealList
 * and dealAddFollow, which update the adapter. Back presses are consumed and announced over
 * EventBus as a UserFindChangeEvent.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterUserFind;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSearchModule;
import com.daltador.alive.entities.event.UserFindChangeEvent;
import com.daltador.alive.mvp.contract.UserFindResultContract;
import com.daltador.alive.mvp.presenter.UserFindResultPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FragmentUserFindResult extends HPLifecycleFragment implements
    UserFindResultContract.View,
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener{

  public static final String TAG = "user_find_result_fragment";

  /**
   * Set only through setPresenter; initControls builds a presenter but keeps no reference to it.
   */
  private UserFindResultContract.Presenter mPresenter;
  private AdapterUserFind mAdapter;
  private RecyclerView mRecyclerView;
  /**
   * Last search term used, so the load-more callback queries the same term as the page it extends.
   */
  private String extra;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_user_find_result;
  }

  @Override
  protected void initControls(View root) {
    new UserFindResultPresenter(this, getAccount());
    mRecyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
  }

  public static FragmentUserFindResult newInstance(Bundle bundle) {
    FragmentUserFindResult fragment = new FragmentUserFindResult();
    fragment.setArguments(bundle);

    return fragment;
  }

  @Override
  protected void init() {
    // init reads mPresenter and mRecyclerView here and in the load-more lambda, so both must
    // already be set when it runs.
    getLifecycle().addObserver(mPresenter);
    mAdapter = new AdapterUserFind(new ArrayList<>());
    mAdapter.bindToRecyclerView(mRecyclerView);
    mAdapter.setOnItemClickListener(this);
    // With null arguments, extra stays null and the first request below is skipped, so the list
    // stays empty until onTabActivated supplies a bundle.
    extra = getArguments() != null ? getArguments().getString("Extra") : null;
    mAdapter.setOnLoadMoreListener(
        () -> mPresenter.getList(extra, LoadType.TYPE_LOAD), mRecyclerView);
    if (getArguments() != null) {
      mPresenter.getList(extra, LoadType.TYPE_NONE);
    }
    mAdapter.setOnItemChildClickListener(this);
  }

  @Override
  protected void onTabActivated(Bundle bundle) {
    super.onTabActivated(bundle);
    // A null bundle keeps the previous term and triggers no reload.
    if (bundle != null) {
      extra = bundle.getString("Extra");
      mPresenter.getList(extra, LoadType.TYPE_NONE);
    }
  }

  @Override
  public <T extends BaseModule> void dealList(T t, LoadType loadType) {
    if (HttpStatusHelp.isSuccess(t)) {
      UserSearchModule module = (UserSearchModule) t;
      // TYPE_NONE and TYPE_REFRESH replace the rows, and any other type, such as TYPE_LOAD,
      // appends them.
      if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
        mAdapter.setNewData(module.getList());
        if (module.getList().isEmpty()) {
          mAdapter.setEmptyView(R.layout.layout_search_result_empty, mRecyclerView);
        }
      } else {
        mAdapter.addData(module.getList());
      }
      // An empty page ends paging. For example, a load-more that returns 0 users calls
      // loadMoreEnd, while one that returns 20 users calls loadMoreComplete so another page can be
      // requested.
      if (module.getList().size() > 0) {
        mAdapter.loadMoreComplete();
      } else {
        mAdapter.loadMoreEnd();
      }
    } else if (loadType == LoadType.TYPE_LOAD) {
      mAdapter.loadMoreFail();
    }
  }

  @Override
  public void dealAddFollow(boolean isFollow, int position) {
    // position is the row index that onItemChildClick passed to addFollow, so it points at the
    // intended user only while the list has not been replaced in between.
    mAdapter.getItem(position).setIs_follow(isFollow);
    mAdapter.notifyItemChanged(position);
  }

  @Override
  public void setPresenter(UserFindResultContract.Presenter presenter) {
    mPresenter = presenter;
  }

  @Override
  public boolean onBackPressed() {
    // Returning true marks the back press as handled here.
    EventBus.getDefault().post(new UserFindChangeEvent("user_find_fragment"));
    return true;

  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    if(adapter == mAdapter){
      // The uid is compared as a string with the account's user ID; with no environment, the tap
      // always opens the other-user profile.
      if (getEnvironment() != null && String
          .valueOf(mAdapter.getItem(position).getUid())
          .equals(getEnvironment().getAccount().getUserID())) {
        startActivityWithTransition(ActivityProfile::createOpenPersonalProfileIntent);
      } else {
        startActivityWithTransition(
            activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(
                activity,
                String
                    .valueOf(mAdapter.getItem(position).getUid())));
      }
    }

  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // Every child click in a row, whichever view was tapped, sends that row's current follow flag,
    // uid and index.
    mPresenter.addFollow(mAdapter.getItem(position).isIs_follow(),
        mAdapter.getItem(position).getUid(), position);
  }
}
