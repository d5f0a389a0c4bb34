/*
 * Lists users matching a search query that an enclosing search screen pushes in through find. The
 * presenter loads the pages, and dealList either replaces or appends the results depending on the
 * LoadType. The adapter's load-more callback reuses the last query, which is kept in extra. Follow
 * taps go to the presenter with the row position, and dealAddFollow updates that one row when the
 * result returns.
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
import com.daltador.alive.mvp.contract.RoomUserFindResultContract;
import com.daltador.alive.mvp.presenter.RoomUserFindResultPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.fragments.FragmentRoomFind;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

public class FragmentRoomUserFindResult extends HPLifecycleFragment implements FragmentRoomFind.IFindObserver,
        RoomUserFindResultContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener{
    public static final String TAG = "user_find_result_fragment";
    private AdapterUserFind mAdapter;
    private RecyclerView mRecyclerView;
    private RoomUserFindResultContract.Presenter mPresenter;
    private String extra;
    private boolean isStart;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_user_find_result;
    }

    @Override
    protected void initControls(View view) {
        // The constructed presenter is not stored here; mPresenter is assigned only through
        // setPresenter.
        new RoomUserFindResultPresenter(this,getAccount());
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public static FragmentRoomUserFindResult newInstance() {
        Bundle bundle = new Bundle();
        FragmentRoomUserFindResult fragment = new FragmentRoomUserFindResult();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        // The adapter is created here rather than in initControls, so nothing may touch mAdapter
        // before init. find is gated on isStart for this reason.
        mAdapter = new AdapterUserFind(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(this);
        // Load-more pages reuse the last query kept in extra, so they continue the current search.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getList(extra,LoadType.TYPE_LOAD), mRecyclerView);
        // isStart is set before the first request. Because find only stores a query once isStart
        // is true, extra is still null on the first pass through here.
        isStart = true;
        mPresenter.getList(extra,LoadType.TYPE_NONE);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public <T extends BaseModule> void dealList(T module,LoadType type) {
        if(HttpStatusHelp.isSuccess(module)){
            UserSearchModule searchModule = (UserSearchModule) module;
            // TYPE_NONE and TYPE_REFRESH replace the whole list, and an empty replacement shows
            // the empty-result layout. Every other type appends the page to the existing rows.
            if(type==LoadType.TYPE_NONE
            ||type==LoadType.TYPE_REFRESH){
                mAdapter.setNewData(searchModule.getList());
                if(searchModule.getList().isEmpty())
                    mAdapter.setEmptyView(R.layout.layout_search_result_empty,mRecyclerView);
            }else{
                mAdapter.addData(searchModule.getList());
            }
            // A non-empty page keeps load-more available, and an empty page ends it. Failures are
            // only reported to the adapter for TYPE_LOAD, so a failed first load or refresh leaves
            // the current rows untouched.
            if(searchModule.getList().size()>0)
                mAdapter.loadMoreComplete();
            else
                mAdapter.loadMoreEnd();
        }else if(type==LoadType.TYPE_LOAD){
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void dealAddFollow(boolean isFollow, int position) {
        // The position is the one onItemChildClick passed to the presenter. Only that row's follow
        // flag changes, and only that row is redrawn.
        mAdapter.getItem(position).setIs_follow(isFollow);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void setPresenter(RoomUserFindResultContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(adapter == mAdapter){
            // When getEnvironment() returns null, the row is always treated as another user's
            // profile.
            if(getEnvironment()!=null&&String.valueOf(mAdapter.getItem(position).getUid()).equals(getEnvironment().getAccount().getUserID()))
                startActivityWithTransition(ActivityProfile::createOpenPersonalProfileIntent);
            else
                startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(activity,String.valueOf(mAdapter.getItem(position).getUid())));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's current follow state is sent along, so the presenter can tell a follow from an
        // unfollow.
        mPresenter.addFollow(mAdapter.getItem(position).isIs_follow(),mAdapter.getItem(position).getUid(),position);
    }

    @Override
    public void find(String name) {
        // Queries are dropped until the presenter is set and init has run. Each accepted query is
        // remembered for load-more and requested as TYPE_NONE, so its results replace the list.
        if(mPresenter!=null&&isStart){
            extra = name;
            mPresenter.getList(name,LoadType.TYPE_NONE);
        }
    }
}
