package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMultiPkInviteList;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.databinding.DialogLiveMultiPkInviteBinding;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.LiveMultiPKMainContract;
import com.daltador.alive.mvp.presenter.LiveMultiPKMainPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet the streamer opens from an empty multi-PK seat: the list of streamers who can be
 * invited into (or, for a streamer already in one, applied to) a multi-PK, the same list as
 * FragmentMultiPkMain, served by LiveMultiPKMainPresenter.
 */
public class DialogMultiPkInvite extends BaseLifecycleDialog implements LiveMultiPKMainContract.View {

    private DialogLiveMultiPkInviteBinding mBinding;
    private AdapterMultiPkInviteList mAdapter;
    private LiveMultiPKMainContract.Presenter mPresenter;

    /**
     * Arguments are stored under "UserId", "avatar" and "UserName" like FragmentMultiPkMain's.
     */
    public static DialogMultiPkInvite newInstance(String uid, String avatar, String name) {
        Bundle args = new Bundle();
        DialogMultiPkInvite fragment = new DialogMultiPkInvite();
        args.putString("UserId", uid);
        args.putString("avatar", avatar);
        args.putString("UserName", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_multi_pk_invite;
    }

    @Override
    protected void initControls(View view) {
        mBinding = DialogLiveMultiPkInviteBinding.bind(view);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        new LiveMultiPKMainPresenter(this, getAccount().getProfile().getUserID());
    }

    @Override
    protected void init() {
        mAdapter = new AdapterMultiPkInviteList(new ArrayList<>());
        mAdapter.bindToRecyclerView(mBinding.recyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.ivRefresh) {
                mPresenter.list();
            } else if (id == R.id.tvInvite) {
                MultiPkInfo item = mAdapter.getItem(position);
                if (item == null || item.getUser() == null) {
                    return;
                }
                // Status 0 can be invited; status 2 is in a multi-PK with room left, which can be
                // applied to while this side is not in one.
                if (item.getUser().getStatus() == 0) {
                    mPresenter.invite(item.getUser().getUid(), position);
                } else if (item.getUser().getStatus() == 2 && item.getUser().getOnline() < 4
                        && !HPMicStatusHelper.getInstance().isMultiPK()) {
                    mPresenter.apply(item.getUser().getUid(), position);
                }
            }
        });
        mPresenter.list();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void bindItem(List<MultiPkInfo> data, boolean isRefresh) {
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
    }

    @Override
    public void bindItem(MultiPkInfo data) {
        mAdapter.addData(data);
    }

    @Override
    public void applySuccess(int position) {
        ContextHelper.showToast(R.string.applyed, Toast.LENGTH_SHORT);
        MultiPkInfo item = mAdapter.getItem(position);
        if (item != null && item.getUser() != null) {
            item.getUser().setStatus(3);
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void inviteSuccess(int position) {
        ContextHelper.showToast(R.string.invite_sent, Toast.LENGTH_SHORT);
        MultiPkInfo item = mAdapter.getItem(position);
        if (item != null && item.getUser() != null) {
            item.getUser().setStatus(4);
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    @Override
    public void setPresenter(LiveMultiPKMainContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    protected boolean needAccount() {
        return true;
    }
}
