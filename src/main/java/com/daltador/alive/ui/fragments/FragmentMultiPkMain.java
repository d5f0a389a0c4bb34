/*
 * Shows a list of multi-PK candidates and routes taps on each row to a presenter, which reports
 * back through the contract callbacks. initControls creates the presenter and the list view, and
 * init then builds the adapter and requests the first page, so init relies on mRecyclerView
 * already being set. mPresenter is assigned only in setPresenter, so that call must happen before
 * init makes its first list request. Results arrive in bindItem. A successful invite or apply
 * changes that row's status field in place and redraws only that row.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMultiPkInviteList;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.LiveMultiPKMainContract;
import com.daltador.alive.mvp.presenter.LiveMultiPKMainPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentMultiPkMain extends HPLifecycleFragment
        implements LiveMultiPKMainContract.View {

    private RecyclerView mRecyclerView;

    private AdapterMultiPkInviteList mAdapter;

    private LiveMultiPKMainContract.Presenter mPresenter;

    public static final String TAG = "dialog_pk_main";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_multi_pk_main;
    }

    @Override
    protected void initControls(View view) {
        // The presenter instance is not kept here; mPresenter is filled only when setPresenter is
        // called with a presenter.
        new LiveMultiPKMainPresenter(this, getAccount().getProfile().getUserID());
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void init() {
        mAdapter = new AdapterMultiPkInviteList(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            final int id = view.getId();
            if (id == R.id.ivRefresh) {
                mPresenter.list();
            } else if (id == R.id.tvInvite) {
                final MultiPkInfo item = mAdapter.getItem(position);
                // Row status chooses the action: 0 sends an invite and 2 sends an apply. Any other
                // value, or a row with no user, ignores the tap.
                if (item != null && item.getUser() != null && item.getUser().getStatus() == 0) {
                    mPresenter.invite(item.getUser().getUid(), position);
                } else if (item != null && item.getUser() != null && item.getUser().getStatus() == 2){
                    // An apply is sent only when the user's online count is below 4 (so 0 to 3)
                    // and HPMicStatusHelper.isMultiPK() is false.
                    if(item.getUser().getOnline() < 4 && !HPMicStatusHelper.getInstance().isMultiPK()) {
                        mPresenter.apply(item.getUser().getUid(), position);
                    }
                }
            }
        });
        mPresenter.list();
    }

    public static FragmentMultiPkMain newInstance(String uid, String avatar, String name) {
        final Bundle bundle = new Bundle();
        final FragmentMultiPkMain multiPkMainFragment = new FragmentMultiPkMain();
        bundle.putString("UserId", uid);
        bundle.putString("avatar", avatar);
        bundle.putString("UserName", name);
        multiPkMainFragment.setArguments(bundle);
        return multiPkMainFragment;
    }

    @Override
    public void setPresenter(LiveMultiPKMainContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void inviteSuccess(int position) {
        ContextHelper.showToast(R.string.invite_sent, Toast.LENGTH_SHORT);
        final MultiPkInfo item = mAdapter.getItem(position);
        if (item != null) {
            // After the status becomes 4, a further tap on tvInvite matches neither 0 nor 2, so no
            // second invite is sent.
            item.getUser().setStatus(4);
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void bindItem(List<MultiPkInfo> tList, boolean isRefresh) {
        // A refresh replaces every row; any other page is appended after the current rows.
        if (isRefresh) {
            mAdapter.setNewData(tList);
        } else {
            mAdapter.addData(tList);
        }
    }

    @Override
    public void bindItem(MultiPkInfo t) {
        mAdapter.addData(t);
    }

    @Override
    public void applySuccess(int position) {
        ContextHelper.showToast(R.string.applyed, Toast.LENGTH_SHORT);
        final MultiPkInfo item = mAdapter.getItem(position);
        if (item != null) {
            // Status 3 likewise matches neither branch in the click handler, so the same row
            // cannot send a second apply.
            item.getUser().setStatus(3);
            mAdapter.notifyItemChanged(position);
        }
    }
}
