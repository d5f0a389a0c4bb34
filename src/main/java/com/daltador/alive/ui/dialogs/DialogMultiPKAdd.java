package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.GridLayoutManager;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveMultiAdd;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.databinding.DialogLiveMultiPkAddBinding;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.MultiPKAddContract;
import com.daltador.alive.mvp.presenter.MultiPKAddPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-PK line-up for the streamer while connected but before the PK runs: the streamers on the
 * link (up to four seats, an empty seat opens the invite list), "agree" starts the PK and "refuse"
 * leaves the link, both through MultiPKAddPresenter. The live UI keeps the list current through
 * setData, setNewData and addItem.
 */
public class DialogMultiPKAdd extends BaseLifecycleDialog implements MultiPKAddContract.View, View.OnClickListener {

    private static final int MAX_SEATS = 4;

    private DialogLiveMultiPkAddBinding mBinding;
    private AdapterLiveMultiAdd mAdapter;
    private MultiPKAddContract.Presenter mPresenter;
    /**
     * Users set before the views exist; applied in init.
     */
    private final List<MultiPkInfo.UserInfo> mUsers = new ArrayList<>();

    public static DialogMultiPKAdd newInstance() {
        Bundle args = new Bundle();
        DialogMultiPKAdd fragment = new DialogMultiPKAdd();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_multi_pk_add;
    }

    @Override
    protected void initControls(View view) {
        mBinding = DialogLiveMultiPkAddBinding.bind(view);
        mBinding.tvAgree.setOnClickListener(this);
        mBinding.tvRefuse.setOnClickListener(this);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), MAX_SEATS));
        new MultiPKAddPresenter(this);
    }

    @Override
    protected void init() {
        mAdapter = new AdapterLiveMultiAdd(new ArrayList<>());
        mAdapter.bindToRecyclerView(mBinding.recyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MultiPkInfo.UserInfo item = mAdapter.getItem(position);
            if (item != null && item.getUid() == 0 && getParentFragmentManager().findFragmentByTag("multi_pk_invite_dialog") == null) {
                FragmentAddUtils.addFragmentDialog(getParentFragmentManager(), DialogMultiPkInvite.newInstance("", "", ""), "multi_pk_invite_dialog");
            }
        });
        showUsers();
    }

    public void setData(List<MultiPkInfo.UserInfo> users) {
        mUsers.clear();
        if (users != null) {
            mUsers.addAll(users);
        }
        showUsers();
    }

    public void setNewData(List<MultiPkInfo.UserInfo> users) {
        setData(users);
    }

    /**
     * Adds a user who joined the link; a user already listed is not added twice.
     */
    public void addItem(MultiPkInfo.UserInfo user) {
        for (MultiPkInfo.UserInfo u : mUsers) {
            if (u.getUid() == user.getUid()) {
                return;
            }
        }
        mUsers.add(user);
        showUsers();
    }

    /**
     * Shows the users with the empty seats after them.
     */
    private void showUsers() {
        if (mAdapter == null) {
            return;
        }
        List<MultiPkInfo.UserInfo> seats = new ArrayList<>();
        for (MultiPkInfo.UserInfo u : mUsers) {
            if (u.getUid() > 0 && seats.size() < MAX_SEATS) {
                seats.add(u);
            }
        }
        while (seats.size() < MAX_SEATS) {
            seats.add(new MultiPkInfo.UserInfo());
        }
        mAdapter.setNewData(seats);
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
    public void onClick(View v) {
        if (v.getId() == R.id.tvAgree) {
            mPresenter.startPVP();
        } else if (v.getId() == R.id.tvRefuse) {
            mPresenter.cancelLink();
        }
    }

    @Override
    public void bindStartPVP() {
        dismissAllowingStateLoss();
    }

    @Override
    public void bindCancelLink() {
        dismissAllowingStateLoss();
    }

    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    @Override
    public void setPresenter(MultiPKAddContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }
}
