package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterPkInviteList;
import com.daltador.alive.common.retrofit.module.LivePKInviteListModule;
import com.daltador.alive.databinding.DialogPkInviteListBinding;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.LivePKInviteListContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Streamers the current streamer can invite to a PK (the presenter is attached by the caller,
 * FragmentPkMain). Rows: headers with a refresh button, the random-match button and streamer rows
 * whose invite button opens DialogPKInviteStartPK. Typing in the search box shows the matches in a
 * second list; cancel clears the search.
 */
public class DialogPKInviteList extends BaseLifecycleDialog implements LivePKInviteListContract.View, View.OnClickListener {

    private DialogPkInviteListBinding mBinding;
    private LivePKInviteListContract.Presenter mPresenter;
    private AdapterPkInviteList mAdapter;
    private AdapterPkInviteList mSearchAdapter;

    /**
     * Takes the caller's arguments ("UserId", "avatar", "UserName" of the current streamer).
     */
    public static DialogPKInviteList newInstance(Bundle bundle) {
        DialogPKInviteList dialog = new DialogPKInviteList();
        dialog.setArguments(bundle == null ? new Bundle() : bundle);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pk_invite_list;
    }

    @Override
    protected void initControls(View view) {
        mBinding = DialogPkInviteListBinding.bind(view);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerViewSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerViewSearch.setVisibility(View.GONE);
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.refreshView.setOnRefreshListener(() -> mPresenter.list());
        mBinding.edWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
        mBinding.edWord.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(mBinding.edWord.getText().toString().trim());
                return true;
            }
            return false;
        });
    }

    @Override
    protected void init() {
        mAdapter = new AdapterPkInviteList(new ArrayList<>());
        mAdapter.bindToRecyclerView(mBinding.recyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> onRowChildClick(mAdapter.getItem(position), view));
        mSearchAdapter = new AdapterPkInviteList(new ArrayList<>());
        mSearchAdapter.bindToRecyclerView(mBinding.recyclerViewSearch);
        mSearchAdapter.setOnItemChildClickListener((adapter, view, position) -> onRowChildClick(mSearchAdapter.getItem(position), view));

        mBinding.refreshView.setRefreshing(true);
        mPresenter.list();
    }

    private void onRowChildClick(LivePKInviteListModule.ListBean item, View view) {
        int id = view.getId();
        if (id == R.id.ivRefresh) {
            mPresenter.list();
        } else if (id == R.id.tvRandom) {
            mPresenter.match();
        } else if (id == R.id.tvInvite && item != null && item.getUser() != null && !item.isIs_mike_begin()) {
            showInviteStart(item);
        }
    }

    private void showInviteStart(LivePKInviteListModule.ListBean item) {
        if (FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_pk_invite_start_pk") != null) {
            return;
        }
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        DialogPKInviteStartPK dialog = DialogPKInviteStartPK.newInstance(args.getString("UserId"), args.getString("avatar"),
                args.getString("UserName"), String.valueOf(item.getUid()), item.getUser().getNickname(), item.getUser().getAvatar());
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_pk_invite_start_pk");
    }

    private void search(String text) {
        if (TextUtils.isEmpty(text)) {
            mBinding.recyclerViewSearch.setVisibility(View.GONE);
            mBinding.refreshView.setVisibility(View.VISIBLE);
            return;
        }
        mPresenter.search(text);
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
        if (v.getId() == R.id.tvCancel) {
            mBinding.edWord.setText("");
        }
    }

    @Override
    public void bindList(List<LivePKInviteListModule.ListBean> data) {
        mBinding.refreshView.setRefreshing(false);
        mAdapter.setNewData(data);
    }

    @Override
    public void bindSearch(List<LivePKInviteListModule.ListBean> data) {
        mSearchAdapter.setNewData(data);
        mBinding.recyclerViewSearch.setVisibility(View.VISIBLE);
        mBinding.refreshView.setVisibility(View.GONE);
    }

    @Override
    public void onMatchSuccess() {
        dismissAllowingStateLoss();
    }

    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    @Override
    public void setPresenter(LivePKInviteListContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    protected boolean needAccount() {
        return true;
    }
}
