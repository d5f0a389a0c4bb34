/*
 * Lists users who can be invited to a video chat for the live uid passed in the arguments, driven
 * by an MVP presenter. initControls creates the presenter with this view. mPresenter is assigned
 * only in setPresenter, so init's getList call relies on setPresenter having run first. The
 * presenter delivers the list through bindList and invite results through bindInvite, which
 * updates one row.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterVideoChatInviteList;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.VideoChatInviteListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.VideoChatInviteContract;
import com.daltador.alive.mvp.presenter.VideoChatInvitePresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogVideoChatInviteMore;

import java.util.ArrayList;

public class FragmentVideoChatInvite extends HPLifecycleFragment implements VideoChatInviteContract.View {


    private RecyclerView mRecyclerView;
    private VideoChatInviteContract.Presenter mPresenter;
    private AdapterVideoChatInviteList mAdapter;
    /**
     * Read from the "LiveUid" argument and left at 0 when there are no arguments.
     */
    private int liveUid;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_chat_invite_list;
    }

    @Override
    protected void initControls(View contentView) {
        liveUid = 0;
        if (getArguments() != null) {
            liveUid = getArguments().getInt("LiveUid");
        }
        // The new presenter is not kept here; the field is filled only through setPresenter.
        new VideoChatInvitePresenter(this, getAccount(), liveUid);
        mRecyclerView = contentView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter = new AdapterVideoChatInviteList(new ArrayList<>());
        mAdapter.setNeedGender(true);
        mAdapter.setEmptyView(R.layout.layout_invite_more_empty, mRecyclerView);
        mAdapter.bindToRecyclerView(mRecyclerView);

        // Status 1 rows send an invite, and the position is passed so bindInvite can update that
        // row. Status 4 rows show a no-repeat toast. Any other status is ignored.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            VideoChatInfo.UserBean item = mAdapter.getItem(position);
            if (item != null && item.getStatus() == 1) {
                mPresenter.invite(item.getUid(), position);
            } else if (item != null && item.getStatus() == 4) {
                ContextHelper.showToast(R.string.invite_not_repeat, Toast.LENGTH_SHORT);
            }
        });

        contentView.findViewById(R.id.viewInvite).setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            // Looking up the tag first stops a second "invite more" dialog from being stacked on
            // an open one.
            DialogVideoChatInviteMore fragment = (DialogVideoChatInviteMore) FragmentAddUtils.findFragmentByTag(activity.getSupportFragmentManager(), "dialog_video_chat_invite_more");
            if (fragment != null) {
                return;
            }
            DialogVideoChatInviteMore dialog = DialogVideoChatInviteMore.newInstance(getAccount().getProfile().getUserID(), liveUid);
            FragmentAddUtils.addFragmentDialog(activity.getSupportFragmentManager(), dialog, "dialog_video_chat_invite_more");
        });

    }

    /**
     * Stores the uid under "LiveUid", the same key that initControls reads.
     */
    public static FragmentVideoChatInvite newInstance(int liveUid) {
        Bundle args = new Bundle();
        FragmentVideoChatInvite fragment = new FragmentVideoChatInvite();
        args.putInt("LiveUid", liveUid);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void init() {
        mPresenter.getList();
    }

    @Override
    public void setPresenter(VideoChatInviteContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void bindList(VideoChatInviteListModule module) {
        mAdapter.setNewData(module.getList());
    }

    @Override
    public void bindInvite(int position) {
        // The position is checked against the current data size, because the list may have been
        // replaced since the invite was sent.
        if (position < 0 || position >= mAdapter.getData().size()) {
            return;
        }
        ContextHelper.showToast(R.string.invite_sent, Toast.LENGTH_SHORT);
        // Setting status 4 marks the row as invited, so later taps on it show the no-repeat toast
        // instead of inviting again.
        mAdapter.getItem(position).setStatus(4);
        mAdapter.notifyItemChanged(position);
    }
}
