/*
 * Shows a room's members in a list with pull-to-refresh and load-more, and lets the viewer remove
 * a member or grant and revoke manager status. Removal goes through a popup menu; manager changes
 * also go through a yes/no alert. newInstance stores the room id and an owner flag as arguments,
 * initControls wires the presenter, adapter and listeners, and init asks for the first page. The
 * presenter's answers come back through bindList, bindDel, bindAddAdmin and bindRemoveAdmin. The
 * header count lives in number and is changed locally when a member is deleted, and tapping a row
 * opens that user's profile.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMemberList;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.UserPartyMemberListModule;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.RoomMemberListContract;
import com.daltador.alive.mvp.presenter.RoomMemberListPresenter;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogRoomInfo;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.ui.view_controller.EMenuAction;

import java.util.ArrayList;

public class FragmentRoomMemberList extends HPLifecycleFragment implements RoomMemberListContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private AdapterMemberList mAdapter;
    private RoomMemberListContract.Presenter mPresenter;
    /**
     * Member count shown in the header; it is only set through setMemberNum, so it stays 0 until
     * the caller supplies it, and bindDel lowers it by one.
     */
    private int number;
    private TextView mTvNumber;
    /**
     * Alert currently on screen; while non-null no second alert opens, and the dismiss listener
     * clears it.
     */
    private DialogContainer _dialog;
    private DialogRoomInfo.ObserverMember observer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_member_list;
    }

    @Override
    protected void initControls(View rootView) {
        // Without arguments the room id defaults to 0 and the viewer is treated as not the owner.
        int id = 0;
        boolean isOwn = false;
        if (getArguments() != null) {
            id = getArguments().getInt("Id");
            isOwn = getArguments().getBoolean("Extra");
        }
        // The new instance is not kept here; mPresenter is only assigned in setPresenter, so the
        // refresh and load-more listeners below and init depend on that callback having run.
        new RoomMemberListPresenter(this, getAccount(), id);
        mTvNumber = rootView.findViewById(R.id.tvNumber);
        mRefreshLayout = rootView.findViewById(R.id.refreshView);
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AdapterMemberList(new ArrayList<>());
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOwn(isOwn);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Refresh and load-more both call getList and differ only in LoadType, which bindList uses
        // to replace or append the rows.
        mRefreshLayout.setOnRefreshListener(() -> mPresenter.getList(LoadType.TYPE_REFRESH));
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getList(LoadType.TYPE_LOAD), mRecyclerView);
    }

    @Override
    protected void init() {
        // Uses mTvNumber and mPresenter, so it needs initControls to have run first.
        mTvNumber.setText(String.format(ContextHelper.getString(R.string.member_format), number));
        mPresenter.getList(LoadType.TYPE_NONE);
    }

    @Override
    public void bindList(UserPartyMemberListModule module, LoadType loadType) {
        // A failed response keeps the current data; it only stops the refresh spinner and marks a
        // pending load-more as failed.
        if (HttpStatusHelp.isSuccess(module)) {
            // The first load and a refresh replace all rows; TYPE_LOAD appends the page to the
            // rows already shown.
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                mRefreshLayout.setRefreshing(false);
                mAdapter.setNewData(module.getList());
            } else {
                mAdapter.addData(module.getList());
            }
            // A non-empty page lets the adapter request another page, and an empty page ends
            // paging: a page of 20 calls loadMoreComplete, a page of 0 calls loadMoreEnd.
            if (module.getList().size() > 0) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            mRefreshLayout.setRefreshing(false);
            if (loadType == LoadType.TYPE_LOAD) {
                mAdapter.loadMoreFail();
            }
        }
    }

    /**
     * The keys "Id" and "Extra" must match the ones initControls reads back.
     */
    public static FragmentRoomMemberList newInstance(int id, boolean isOwn) {
        Bundle args = new Bundle();
        FragmentRoomMemberList fragment = new FragmentRoomMemberList();
        args.putInt("Id", id);
        args.putBoolean("Extra", isOwn);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * May run before the view exists; then only number is stored and init shows it later.
     */
    public void setMemberNum(int memberNum) {
        this.number = memberNum;
        if (mTvNumber != null)
            mTvNumber.setText(String.format(ContextHelper.getString(R.string.member_format), number));
    }

    @Override
    public void bindDel(int position) {
        // Lowers the header count before the row goes, e.g. 12 becomes 11; unlike the admin binds,
        // this does not check the position range.
        setMemberNum(number - 1);
        mAdapter.remove(position);
    }

    @Override
    public void bindAddAdmin(int position) {
        // The position was captured when the menu opened and may no longer be valid after a
        // refresh, so out-of-range positions are ignored.
        if (position >= 0 && position < mAdapter.getItemCount()) {
            mAdapter.getItem(position).setIs_manager(true);
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void bindRemoveAdmin(int position) {
        if (position >= 0 && position < mAdapter.getItemCount()) {
            mAdapter.getItem(position).setIs_manager(false);
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void setPresenter(RoomMemberListContract.Presenter presenter) {
        this.mPresenter = presenter;
        getLifecycle().addObserver(this.mPresenter);
    }

    @Override
    public void onClick(View v) {

    }

    private void showDialog(String title, String content, String positiveText, DialogInterface.OnClickListener positiveClickListener,
                            String negativeText, DialogInterface.OnClickListener negativeClickListener) {
        // The alert is attached to the application's current activity, and nothing is shown when
        // there is none.
        Activity activity = ContextHelper.getApplication().getCurrentActivity();
        if (_dialog == null && activity != null) {
            _dialog = Dialogs.showAlertDialog(activity, title, content,
                    positiveText, positiveClickListener,
                    null, null,
                    negativeText, negativeClickListener);
            // Clearing the field on dismiss lets the next alert open.
            _dialog.setOnDismissListener(di -> _dialog = null);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.viewAction) {
            actionManager(position);
        } else if (view.getId() == R.id.ivAdmin) {

        }
    }

    /**
     * The listener captures position, so a menu choice acts on whatever row sits at that index
     * when the item is tapped.
     */
    public void actionManager(int position) {
        View.OnClickListener menuListener = v -> {
            cancelMenuDialog();
            int id = v.getId();
            if (id == R.id.itemRemove) {
                // Removal asks for no confirmation, and the same position is handed to the
                // presenter so bindDel can drop that row.
                mPresenter.del(mAdapter.getItem(position).getUid(), position);
            } else if (id == R.id.itemAdmin) {
                UserPartyMemberListModule.InfoBean infoBean = mAdapter.getItem(position);
                if (infoBean != null) {
                    // The member's current manager flag decides between the grant prompt and the
                    // revoke prompt; only "yes" sends the uid and position to the presenter.
                    if (!infoBean.isIs_manager()) {
                        showDialog(ContextHelper.getString(R.string.grant_access),
                                ContextHelper.getString(R.string.grant_access_tip),
                                ContextHelper.getString(R.string.yes), (dialog, which) -> mPresenter.addAdmin(infoBean.getUid(), position),
                                ContextHelper.getString(R.string.no), null);
                    } else {
                        showDialog(ContextHelper.getString(R.string.revoke_access),
                                ContextHelper.getString(R.string.revoke_access_tip),
                                ContextHelper.getString(R.string.yes),
                                (dialog, which) -> mPresenter.removeAdmin(infoBean.getUid(), position),
                                ContextHelper.getString(R.string.no), null);
                    }
                }
            }
        };
        View layoutMenu = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_member_action_menu, null, false);
        MenuUtil.bindItem(layoutMenu, R.id.itemRemove, EMenuAction.ROOM_MEMBER_REMOVE, R.string.remove_user, menuListener);
        // The menu label uses the same flag, so it matches the prompt the item will open.
        MenuUtil.bindItem(layoutMenu, R.id.itemAdmin, EMenuAction.ROOM_MEMBER_ADMIN,
                !mAdapter.getItem(position).isIs_manager() ? R.string.grant_access : R.string.revoke_access, menuListener);
        showMenuDialog(layoutMenu);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The uid is turned into a String for the profile intent.
        startActivityWithTransition(context ->
                ActivityProfile.createOpenPersonalProfileOtherIntent(context,
                        String.valueOf(mAdapter.getItem(position).getUid())));
    }

    public void setObserver(DialogRoomInfo.ObserverMember observer) {
        this.observer = observer;
    }


}
