/*
 * Shows a refreshable list of users for a live room, with the list chosen by the integer type
 * argument. The presenter is created in init and assigned through setPresenter. On refresh and on
 * resume, type 1 calls getList and types 2 and 3 call getSelf, and results arrive in the two
 * bindList overloads. Each bindList caps the matching group at the server's top value, appends a
 * marker row or an empty-state row, replaces the adapter data, and posts the first three group
 * counts on the EventBus. Row taps post a ShowUserInfoEvent, and child taps in type 3 open the
 * noble center.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveUserListItem;
import com.daltador.alive.common.retrofit.module.LiveUserListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.event.LiveUserListSyncEvent;
import com.daltador.alive.entities.event.ShowUserInfoEvent;
import com.daltador.alive.entities.event.UpdateLiveUserTitleEvent;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.LiveUserListItemContract;
import com.daltador.alive.mvp.presenter.LiveUserListItemPresenter;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ActivityNobleCenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentLiveUserListItem extends HPLifecycleFragment implements LiveUserListItemContract.View {

    private SwipeRefreshLayout mRefreshView;
    private RecyclerView mRecyclerView;
    private AdapterLiveUserListItem mAdapter;
    private LiveUserListItemContract.Presenter mPresenter;
    /**
     * Holds the last group matched by type and is never cleared between responses, so a response
     * with no matching group shows the previous list again.
     */
    private List<LiveUserListModule.ListBean.ListSubBean> mData;
    private int type;
    /**
     * Maximum number of real rows shown, taken from list.getTop() in each bindList.
     */
    private int limit;
    private int liveUid;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_user_list_item;
    }

    @Override
    protected void initControls(@NonNull View root) {
        mRefreshView = root.findViewById(R.id.refreshView);
        mRecyclerView = root.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            type = getArguments().getInt("Type");
            // Without arguments, type and liveUid stay 0, so neither refresh nor resume issues a
            // request.
            liveUid = getArguments().getInt("LiveUid");
        }

        // The new presenter is not kept here. mPresenter is assigned only in setPresenter, and
        // both the refresh listener and onResumeWithAccount dereference it.
        new LiveUserListItemPresenter(this,getAccount(),liveUid);

        mRefreshView.setOnRefreshListener(() -> {
            switch (type) {
                case 2:
                case 3:
                    mPresenter.getSelf();
                    break;
                case 1:
                    mPresenter.getList();
                    break;
                default:
                    break;
            }
        });
        mAdapter = new AdapterLiveUserListItem(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(((adapter, view, position) -> {
            LiveUserListModule.ListBean.ListSubBean item = mAdapter.getItem(position);
            // Rows built locally have uid -4, -2 or -8, so the uid > 0 test keeps them from
            // opening a profile. A null setting counts as not mysterious.
            if (item != null && item.getUid() > 0 &&
                    (item.getSetting() == null || !item.getSetting().isIs_mysterious())){
                EventBus.getDefault()
                        .post(new ShowUserInfoEvent(String.valueOf(item.getUid())));
            }
        }));
        // Only type 3 reacts to child-view clicks; every other type ignores them.
        mAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            //前往贵族中心
            if (type == 3) {
                startActivityWithTransition(activity -> ActivityNobleCenter.createIntent(activity,liveUid));
            }
        }));
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment accountEnv) {
        super.onResumeWithAccount(accountEnv);
        // Uses the same dispatch as the refresh listener, so each resume reloads the data; an
        // unrecognised type loads nothing.
        switch (type) {
            case 2:
            case 3:
                mPresenter.getSelf();
                break;
            case 1:
                mPresenter.getList();
                break;
            default:
                break;
        }
    }
    
    public static FragmentLiveUserListItem newInstance(int type,int liveUid) {
        Bundle bundle = new Bundle();
        FragmentLiveUserListItem fragment = new FragmentLiveUserListItem();
        bundle.putInt("Type",type);
        bundle.putInt("LiveUid",liveUid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setPresenter(@NonNull LiveUserListItemContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }


    @Override
    public void bindList(LiveUserListModule list) {
        mRefreshView.setRefreshing(false);
        List<LiveUserListModule.ListBean.ListSubBean> dataList = new ArrayList<>();
        // Holds the counts of the first three groups in response order. With fewer groups the
        // remaining slots stay 0, and for any type other than 1 the array is posted all zero.
        int[] counts = new int[3];
        switch (type) {
            case 1:
                limit = list.getTop();
                if (list.getList() != null) {
                    int index = 0;
                    for (LiveUserListModule.ListBean bean : list.getList()) {
                        if (index < 3) {
                            counts[index] = bean.getCount();
                            index+=1;
                        }
                        // If several groups match this fragment's type, the last one wins.
                        if (bean.getType() == type) {
                            mData = bean.getList();
                        }
                    }
                }

                if (mData != null && !mData.isEmpty()) {
                    // Only this overload broadcasts the full, uncapped list through
                    // LiveUserListSyncEvent.
                    EventBus.getDefault().post(new LiveUserListSyncEvent(mData));
                    // Example: with top 50 and 60 users, the first 50 are shown plus a marker
                    // whose nickname is max_limit_format filled with 50. With 10 users, all 10 are
                    // shown plus a load-end marker. Exactly 50 users also takes the capped branch.
                    if (mData.size() >= limit) {
                        dataList.addAll(mData.subList(0,limit));
                        LiveUserListModule.ListBean.ListSubBean endItem =
                                new LiveUserListModule.ListBean.ListSubBean();
                        endItem.setUid(-4);
                        endItem.setNickname(String.format(ContextHelper.getString(R.string.max_limit_format),limit));
                        dataList.add(endItem);
                    } else {
                        dataList.addAll(mData);
                        LiveUserListModule.ListBean.ListSubBean endItem =
                                new LiveUserListModule.ListBean.ListSubBean();
                        endItem.setUid(-4);
                        endItem.setNickname(ContextHelper.getString(R.string.brvah_load_end));
                        dataList.add(endItem);
                    }
                } else {
                    LiveUserListModule.ListBean.ListSubBean emptyItem =
                            new LiveUserListModule.ListBean.ListSubBean();
                    // An empty or missing group becomes a single row with uid -2.
                    emptyItem.setUid(-2);
                    dataList.add(emptyItem);
                }
                break;
            // For any type other than 1, dataList stays empty, so the adapter is cleared.
            default:
                break;
        }

        mAdapter.setNewData(dataList);
        EventBus.getDefault().post(new UpdateLiveUserTitleEvent(counts));
    }

    @Override
    public void bindList(UserSelfModule self, LiveUserListModule list) {
        // Stops the refresh spinner whatever the response holds; onError stops it too.
        mRefreshView.setRefreshing(false);
        List<LiveUserListModule.ListBean.ListSubBean> dataList = new ArrayList<>();

        UserSelfModule.SelfBean selfBean = self.getSelf();
        int[] counts = new int[3];
        switch (type) {
            case 3:
                // For type 3 inside ActivityLivePlay, a user without a noble of positive id gets a
                // leading row with uid -8 before the list.
                if (getContext() instanceof ActivityLivePlay && (selfBean.getUser_noble() == null ||
                        selfBean.getUser_noble().getNoble() == null ||
                        selfBean.getUser_noble().getNoble().getId() <= 0)) {
                    LiveUserListModule.ListBean.ListSubBean item =
                            new LiveUserListModule.ListBean.ListSubBean();
                    item.setUid(-8);
                    dataList.add(item);
                }
                break;
            default:
                break;
        }

        // Unlike the other overload, the grouping, cap and marker steps below run for every type,
        // not only type 1.
        limit = list.getTop();
        if (list.getList() != null) {
            int index = 0;
            for (LiveUserListModule.ListBean bean : list.getList()) {
                if (index < 3) {
                    counts[index] = bean.getCount();
                    index+=1;
                }
                if (bean.getType() == type) {
                    mData = bean.getList();
                }
            }
        }

        if (mData != null && !mData.isEmpty()) {
            if (mData.size() >= limit) {
                dataList.addAll(mData.subList(0,limit));
                LiveUserListModule.ListBean.ListSubBean endItem =
                        new LiveUserListModule.ListBean.ListSubBean();
                endItem.setUid(-4);
                endItem.setNickname(String.format(ContextHelper.getString(R.string.max_limit_format),limit));
                dataList.add(endItem);
            } else {
                dataList.addAll(mData);
                LiveUserListModule.ListBean.ListSubBean endItem =
                        new LiveUserListModule.ListBean.ListSubBean();
                endItem.setUid(-4);
                endItem.setNickname(ContextHelper.getString(R.string.brvah_load_end));
                dataList.add(endItem);
            }
        } else {
            LiveUserListModule.ListBean.ListSubBean emptyItem =
                    new LiveUserListModule.ListBean.ListSubBean();
            emptyItem.setUid(-2);
            dataList.add(emptyItem);
        }

        // setNewData replaces the previous rows rather than appending to them.
        mAdapter.setNewData(dataList);
        EventBus.getDefault().post(new UpdateLiveUserTitleEvent(counts));
    }

    @Override
    public void bindSelf(UserSelfModule module) {

    }

    @Override
    public void onError() {
        mRefreshView.setRefreshing(false);
    }
}
