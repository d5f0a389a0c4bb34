/*
 * Shows one tab of a room's user list, chosen by the "Type" argument, with the room id given to
 * RoomUserListItemPresenter. Type 1 loads through getList, and types 2 and 3 through getSelf, on
 * refresh and on every resume. Both bindList replies trim the list to the server's top limit, end
 * it with a marker row, and post the first three group counts as UpdateLiveUserTitleEvent. Rows
 * with negative uids are placeholders for the adapter: -2 for an empty list, -4 for the footer,
 * and -8 or -16 for header rows before the users.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRoomUserListItem;
import com.daltador.alive.common.retrofit.module.LiveUserListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.event.ShowRoomUserInfoEvent;
import com.daltador.alive.entities.event.UpdateLiveUserTitleEvent;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.RoomUserListItemContract;
import com.daltador.alive.mvp.presenter.RoomUserListItemPresenter;
import com.daltador.alive.ui.activities.ActivityNobleCenter;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentRoomUserListItem extends HPLifecycleFragment implements RoomUserListItemContract.View {
    /**
     * Tab kind from the "Type" argument. It picks the loading call and the matching group in each
     * reply.
     */
    private int type;
    private RecyclerView mRecyclerView;
    /**
     * List of the group whose type matches this tab. It is only replaced when a reply contains
     * that group, so a reply without it reuses the previous list.
     */
    private List<LiveUserListModule.ListBean.ListSubBean> mData;
    private RoomUserListItemContract.Presenter mPresenter;
    private SwipeRefreshLayout mRefreshView;
    /**
     * Maximum number of users shown, taken from module.getTop() on each reply.
     */
    private int limit;
    private AdapterRoomUserListItem mAdapter;
    private int partyId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_user_list_item;
    }

    @Override
    protected void initControls(View parentView) {
        mRefreshView = parentView.findViewById(R.id.refreshView);
        mRecyclerView = parentView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            type = getArguments().getInt("Type");
            partyId = getArguments().getInt("Id");
        }

        // The new presenter is not stored here. mPresenter is assigned only in setPresenter, so
        // the refresh and resume handlers rely on it having been passed back there.
        new RoomUserListItemPresenter(this, getAccount(), partyId);

        // For any type other than 1, 2 or 3 the refresh starts no request.
        mRefreshView.setOnRefreshListener(() -> {
            if (type == 1) {
                mPresenter.getList();
            } else if (type == 2 || type == 3) {
                mPresenter.getSelf();
            }
        });
        mAdapter = new AdapterRoomUserListItem(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            LiveUserListModule.ListBean.ListSubBean item = mAdapter.getItem(position);
            // Only real users open the info card: placeholder rows have uid 0 or below, and users
            // whose setting marks them mysterious are skipped.
            if (item != null && item.getUid() > 0 && (item.getSetting() == null || !item.getSetting().isIs_mysterious())) {
                EventBus.getDefault().post(new ShowRoomUserInfoEvent(String.valueOf(item.getUid())));
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Child clicks act only in the type 3 tab, which passes the room id negated to the
            // noble center.
            if (type == 3) {
                startActivityWithTransition(activity -> ActivityNobleCenter.createIntent(
                        activity, -partyId));
            }
        });
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment account) {
        super.onResumeWithAccount(account);
        if (type == 2 || type == 3) {
            mPresenter.getSelf();
        } else if (type == 1) {
            mPresenter.getList();
        }
    }

    /**
     * Stores type and partyId under the "Type" and "Id" keys that init reads back.
     */
    public static FragmentRoomUserListItem newInstance(int type, int partyId) {
        Bundle args = new Bundle();
        FragmentRoomUserListItem fragment = new FragmentRoomUserListItem();
        args.putInt("Type", type);
        args.putInt("Id", partyId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(RoomUserListItemContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }


    @Override
    public void bindList(LiveUserListModule module) {
        mRefreshView.setRefreshing(false);
        List<LiveUserListModule.ListBean.ListSubBean> data = new ArrayList<>();
        // Filled from the first three groups in list order; fewer groups leave zeros in the
        // remaining slots.
        int[] userCount = new int[3];
        if (type == 1) {
            limit = module.getTop();
            if (module.getList() != null) {
                int i = 0;
                for (LiveUserListModule.ListBean bean : module.getList()) {
                    if (i < 3) {
                        userCount[i] = bean.getCount();
                        i++;
                    }
                    if (bean.getType() == type) {
                        mData = bean.getList();
                    }
                }
            }

            if (mData == null || mData.isEmpty()) {
                LiveUserListModule.ListBean.ListSubBean mListBean = new LiveUserListModule.ListBean.ListSubBean();
                mListBean.setUid(-2);
                data.add(mListBean);
            } else {
                // At or above the limit, the first limit users are shown plus a footer naming the
                // limit, e.g. 120 users with top 100 gives 100 rows and the limit text. Below the
                // limit, all users are shown plus the end-of-list footer.
                if (mData.size() >= limit) {
                    data.addAll(mData.subList(0, limit));
                    LiveUserListModule.ListBean.ListSubBean mListBean = new LiveUserListModule.ListBean.ListSubBean();
                    mListBean.setUid(-4);
                    mListBean.setNickname(String.format(ContextHelper.getString(R.string.max_limit_format), limit));
                    data.add(mListBean);
                } else {
                    data.addAll(mData);
                    LiveUserListModule.ListBean.ListSubBean mListBean = new LiveUserListModule.ListBean.ListSubBean();
                    mListBean.setUid(-4);
                    mListBean.setNickname(ContextHelper.getString(R.string.brvah_load_end));
                    data.add(mListBean);
                }
            }
        }
        mAdapter.setNewData(data);
        EventBus.getDefault().post(new UpdateLiveUserTitleEvent(userCount));
    }

    @Override
    public void bindList(UserSelfModule moduleBean, LiveUserListModule module) {
        mRefreshView.setRefreshing(false);
        List<LiveUserListModule.ListBean.ListSubBean> data = new ArrayList<>();
        UserSelfModule.SelfBean selfBean = moduleBean.getSelf();
        int[] userCount = new int[3];
        // Adds a -8 header in the type 3 tab when the user has no noble entry or a noble id of
        // zero or below.
        if (type == 3 && getContext() instanceof ActivityRoom && (selfBean.getUser_noble() == null || selfBean.getUser_noble().getNoble() == null || selfBean.getUser_noble().getNoble().getId() <= 0)) {
            //非贵族
            LiveUserListModule.ListBean.ListSubBean mListBean = new LiveUserListModule.ListBean.ListSubBean();
            mListBean.setUid(-8);
            data.add(mListBean);
        }
        // Adds a -16 header in the type 2 tab when the user role or its role is missing, or the
        // role id is not 2.
        if (type == 2 && getContext() instanceof ActivityRoom && (selfBean.getUser_role() == null || selfBean.getUser_role().getRole() == null || selfBean.getUser_role().getRole_id()
                != 2)) {
            LiveUserListModule.ListBean.ListSubBean mListBean = new LiveUserListModule.ListBean.ListSubBean();
            mListBean.setUid(-16);
            data.add(mListBean);
        }
        limit = module.getTop();
        if (module.getList() != null) {
            int i = 0;
            for (LiveUserListModule.ListBean bean : module.getList()) {
                if (i < 3) {
                    userCount[i] = bean.getCount();
                    i++;
                }
                if (bean.getType() == type) {
                    mData = bean.getList();
                }
            }
        }
        if (mData == null || mData.isEmpty()) {
            LiveUserListModule.ListBean.ListSubBean mListBean = new LiveUserListModule.ListBean.ListSubBean();
            mListBean.setUid(-2);
            data.add(mListBean);
        } else {
            if (mData.size() >= limit) {
                data.addAll(mData.subList(0, limit));
                LiveUserListModule.ListBean.ListSubBean mListBean = new LiveUserListModule.ListBean.ListSubBean();
                mListBean.setUid(-4);
                mListBean.setNickname(String.format(ContextHelper.getString(R.string.max_limit_format), limit));
                data.add(mListBean);
            } else {
                data.addAll(mData);
                LiveUserListModule.ListBean.ListSubBean mListBean = new LiveUserListModule.ListBean.ListSubBean();
                mListBean.setUid(-4);
                mListBean.setNickname(ContextHelper.getString(R.string.brvah_load_end));
                data.add(mListBean);
            }
        }

        mAdapter.setNewData(data);
        EventBus.getDefault().post(new UpdateLiveUserTitleEvent(userCount));
    }

    @Override
    public void onError() {
        mRefreshView.setRefreshing(false);
    }

   @Override
    public void bindSelf(UserSelfModule module) {
    }
}
