/*
 * Runs a team invite screen with two lists: recently interacted users, which pull-to-refresh
 * reloads, and keyword search results, shown when Enter is pressed with non-empty text. Building
 * the presenter in init registers it through setPresenter. The presenter then calls back into
 * bindList, addList, bindSearch and bindInvite to fill the lists. Tapping an item's action button
 * with status 1 asks the presenter to invite that user, passing list type 1 (recent) or 2 (search)
 * and the row position. bindInvite then sets the row to status 2, so a second tap only shows a
 * toast. Clearing the search text brings the recent list back.
 */
package com.daltador.alive.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterTeamGroupInviteList;
import com.daltador.alive.common.help_classes.IMUserManager;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.TeamGroupInviteContract;
import com.daltador.alive.mvp.presenter.TeamGroupInvitePresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;
import java.util.List;

public class FragmentTeamGroupInvite extends HPLifecycleFragment implements TeamGroupInviteContract.View,
        BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    public static final String TAG = "dialog_video_chat_invite_more";

    /**
     * onItemChildClick and bindInvite tell the two lists apart by comparing the adapter reference,
     * and map it to list type 1 for this one and 2 for the search one.
     */
    private AdapterTeamGroupInviteList mAdapter;
    private AdapterTeamGroupInviteList mAdapterSearch;

    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private RecyclerView mRecyclerViewSearch;
    private EditText mEdWord;
    private TextView mTvInviteText;

    /**
     * Stays null if presenter construction never calls setPresenter; init checks for that.
     */
    private TeamGroupInviteContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_group_invite;
    }

    @Override
    protected void initControls(View rootView) {
        mEdWord = rootView.findViewById(R.id.edWord);
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefreshLayout = rootView.findViewById(R.id.refreshView);
        mRecyclerViewSearch = rootView.findViewById(R.id.recyclerViewSearch);
        mRecyclerViewSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        mTvInviteText = rootView.findViewById(R.id.tvInviteText);
    }

    @Override
    protected void init() {
        // Falls back to 0 when there are no arguments; newInstance stores the id under the same
        // "Id" key.
        int teamId = 0;
        if (getArguments() != null) {
            teamId = getArguments().getInt("Id");
        }

        // mPresenter is only assigned through setPresenter
        new TeamGroupInvitePresenter(this, teamId);
        mAdapterSearch = new AdapterTeamGroupInviteList(new ArrayList<>());
        mAdapterSearch.bindToRecyclerView(mRecyclerViewSearch);
        mAdapterSearch.setEmptyView(R.layout.layout_search_result_empty, mRecyclerViewSearch);

        mAdapter = new AdapterTeamGroupInviteList(new ArrayList<>());
        mAdapter.setNeedGender(false);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.layout_list_empty, mRecyclerView);
        mAdapter.setOnItemChildClickListener(this);
        mAdapterSearch.setOnItemChildClickListener(this);
        // Passes the box's current text with TYPE_LOAD, so bindSearch appends the next page
        // instead of replacing the results.
        mAdapterSearch.setOnLoadMoreListener(() -> mPresenter.search(mEdWord.getText().toString(), LoadType.TYPE_LOAD),
                mRecyclerViewSearch);
        // The spinner turned on here is turned off in bindList when the reloaded list arrives.
        mRefreshLayout.setOnRefreshListener(() -> {
            mRefreshLayout.setRefreshing(true);
            mPresenter.list();
        });

        // The listeners above only use mPresenter when they fire, so they are safe to register
        // first. Without a presenter the host activity is closed, and the initial load and the
        // text listeners are skipped.
        if (mPresenter == null) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }

        IMUserManager.getInstance().initManager();
        mPresenter.list();
        setTitle(1);
        mEdWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only clearing the text switches views; typing non-empty text does not search
                // until Enter is pressed.
                if (TextUtils.isEmpty(s)) {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mRecyclerViewSearch.setVisibility(View.GONE);
                    setTitle(1);
                }
            }
        });
        // Returns false in every case, so the key event still reaches the view's default handling.
        mEdWord.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                //隐藏软键盘
                if (getActivity() == null) {
                    return false;
                }
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && getActivity().getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                if (!TextUtils.isEmpty(mEdWord.getText())) {
                    mRefreshLayout.setVisibility(View.GONE);
                    mRecyclerViewSearch.setVisibility(View.VISIBLE);
                    setTitle(2);
                    mPresenter.search(mEdWord.getText().toString(), LoadType.TYPE_NONE);
                }
                return false;
            }
            return false;
        });
    }

    /**
     * Type 1 shows the recent-interaction heading; any other value shows the search-results
     * heading.
     */
    private void setTitle(int type) {
        if (type == 1) {
            mTvInviteText.setText(ContextHelper.getString(R.string.recently_interacted_with));
        } else {
            mTvInviteText.setText(ContextHelper.getString(R.string.search_results));
        }
    }


    @Override
    public void onClick(View v) {

    }

    public static FragmentTeamGroupInvite newInstance(int teamId) {
        Bundle bundle = new Bundle();
        bundle.putInt("Id", teamId);
        FragmentTeamGroupInvite fragment = new FragmentTeamGroupInvite();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks on the tvAction child are handled; other child views are ignored.
        if (view.getId() == R.id.tvAction) {
            if (adapter == mAdapter) {
                VideoChatInfo.UserBean bean = mAdapter.getItem(position);
                // Status 1 sends an invite. Status 2, the value bindInvite sets after a send,
                // shows a toast instead. Any other status does nothing.
                if (bean != null && bean.getStatus() == 1) {
                    mPresenter.invite(1, bean.getUid(), position);
                } else if (bean != null && bean.getStatus() == 2) {
                    ContextHelper.showToast(R.string.invite_not_repeat, Toast.LENGTH_SHORT);
                }
            } else if (adapter == mAdapterSearch) {
                VideoChatInfo.UserBean bean = mAdapterSearch.getItem(position);
                if (bean != null && bean.getStatus() == 1) {
                    mPresenter.invite(2, bean.getUid(), position);
                } else if (bean != null && bean.getStatus() == 2) {
                    ContextHelper.showToast(R.string.invite_not_repeat, Toast.LENGTH_SHORT);
                }
            }
        }
    }

    @Override
    public void setPresenter(TeamGroupInviteContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void bindList(List<VideoChatInfo.UserBean> list) {
        mRefreshLayout.setRefreshing(false);
        mAdapter.setNewData(list);
    }

    @Override
    public void addList(VideoChatInfo.UserBean userBean) {
        // Appends one user to the end of the recent list without touching existing rows.
        mAdapter.addData(userBean);
    }

    @Override
    public void bindSearch(List<VideoChatInfo.UserBean> list, LoadType loadType) {
        // TYPE_NONE (a new Enter search) and TYPE_REFRESH replace the results; any other type,
        // such as TYPE_LOAD, appends.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            mAdapterSearch.setNewData(list);
        } else {
            mAdapterSearch.addData(list);
        }
        // An empty page calls loadMoreEnd, which stops further load-more requests. For example, if
        // page three returns 0 users, scrolling no longer calls search.
        if (list.size() > 0) {
            mAdapterSearch.loadMoreComplete();
        } else {
            mAdapterSearch.loadMoreEnd();
        }
    }

    @Override
    public void bindInvite(int type, int position) {
        if (type == 1) {
            // The list may have been replaced between the invite request and this reply. For
            // example, an invite at position 5 followed by a refresh that returns 3 users fails
            // this check, so the reply is ignored rather than indexing past the end.
            if (position >= 0 && position < mAdapter.getData().size()) {
                ContextHelper.showToast(R.string.invite_sent, Toast.LENGTH_SHORT);
                mAdapter.getItem(position).setStatus(2);
                mAdapter.notifyItemChanged(position);
            }
        } else if (type == 2) {
            if (position >= 0 && position < mAdapterSearch.getData().size()) {
                ContextHelper.showToast(R.string.invite_sent, Toast.LENGTH_SHORT);
                mAdapterSearch.getItem(position).setStatus(2);
                mAdapterSearch.notifyItemChanged(position);
            }
        }
    }
}
