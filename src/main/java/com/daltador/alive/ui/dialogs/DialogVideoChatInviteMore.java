/*
 * Bottom-sheet dialog for inviting users to a video chat, built on the MVP contract. The dialog
 * can show a recent-contacts list with pull-to-refresh or a paged keyword search, and only one of
 * the two is visible at a time. init constructs VideoChatInviteMorePresenter with this view, and
 * mPresenter is filled only through setPresenter, so the dialog closes itself if that never
 * happens. Results come back through bindList, addList, bindSearch and bindInvite. The invite type
 * 1 or 2 marks which list a tap came from and travels through the presenter back into bindInvite.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterVideoChatInviteList;
import com.daltador.alive.common.help_classes.IMUserManager;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.mvp.contract.VideoChatInviteMoreContract;
import com.daltador.alive.mvp.presenter.VideoChatInviteMorePresenter;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;
import java.util.List;

public class DialogVideoChatInviteMore extends BaseLifecycleDialog implements VideoChatInviteMoreContract.View,
        BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    public final static String TAG = "dialog_video_chat_invite_more";
    private EditText mEdWord;
    private RecyclerView mRecyclerView, mRecyclerViewSearch;
    private SwipeRefreshLayout mRefreshLayout;
    private VideoChatInviteMoreContract.Presenter mPresenter;
    /**
     * mAdapter backs the recent list inside mRefreshLayout, and mAdapterSearch backs the search
     * results.
     */
    private AdapterVideoChatInviteList mAdapter, mAdapterSearch;
    private TextView mTvInviteText;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_chat_invite_more;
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
        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
        tvTitle.setText(ContextHelper.getString(R.string.invite_friends_2));
        View ivBack = rootView.findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // Without arguments the presenter gets an empty user id and a live uid of 0.
        String userId = "";
        int liveUid = 0;
        if (getArguments() != null) {
            userId = getArguments().getString("UserId");
            liveUid = getArguments().getInt("LiveUid");
        }
        // The instance is not kept here; the null check below depends on it having called
        // setPresenter.
        new VideoChatInviteMorePresenter(this, userId, liveUid);
        mAdapterSearch = new AdapterVideoChatInviteList(new ArrayList<>());
        mAdapterSearch.bindToRecyclerView(mRecyclerViewSearch);
        mAdapterSearch.setEmptyView(R.layout.layout_search_result_empty, mRecyclerViewSearch);
        mAdapter = new AdapterVideoChatInviteList(new ArrayList<>());
        // Only the recent list turns gender display off; the search list keeps the adapter
        // default.
        mAdapter.setNeedGender(false);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.layout_invite_more_empty, mRecyclerView);
        mAdapter.setOnItemChildClickListener(this);
        mAdapterSearch.setOnItemChildClickListener(this);
        // Each load-more page re-reads the current text, so text edited since the last Enter is
        // used for the next page.
        mAdapterSearch.setOnLoadMoreListener(() -> mPresenter.search(mEdWord.getText().toString(), LoadType.TYPE_LOAD), mRecyclerViewSearch);
        mRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is cleared in bindList when the presenter delivers the new list.
            mRefreshLayout.setRefreshing(true);
            mPresenter.list();
        });
        if (mPresenter == null) {
            // Closes without throwing if the fragment state has already been saved.
            dismissAllowingStateLoss();
        } else {
            IMUserManager.getInstance().initManager();
            mPresenter.list();
        }
        setTitle(1);
        mEdWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box switches back to the recent list and its header; the old search
                // results stay in mAdapterSearch.
                if (TextUtils.isEmpty(editable)) {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mRecyclerViewSearch.setVisibility(View.GONE);
                    setTitle(1);
                }
            }
        });
        mEdWord.setOnKeyListener((view, keyCode, keyEvent) -> {
            // Matching only ACTION_DOWN keeps one Enter press from starting two searches.
            if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN && getActivity() != null) {
                //hide keyboard
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null && getActivity().getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // An empty query still hides the keyboard but starts no search.
                if (!TextUtils.isEmpty(mEdWord.getText())) {
                    mRefreshLayout.setVisibility(View.GONE);
                    mRecyclerViewSearch.setVisibility(View.VISIBLE);
                    setTitle(2);
                    // TYPE_NONE makes bindSearch replace the search list instead of appending.
                    mPresenter.search(mEdWord.getText().toString(), LoadType.TYPE_NONE);
                }
            }
            // Returning false leaves the key to the EditText's own handling.
            return false;
        });
    }

    /**
     * Type 1 shows the recent header, and any other value shows the search-results header.
     */
    private void setTitle(int type) {
        if (type == 1) {
            mTvInviteText.setText(ContextHelper.getString(R.string.recently_interacted_with));
        } else {
            mTvInviteText.setText(ContextHelper.getString(R.string.search_results));
        }
    }

    /**
     * The bundle keys must match the ones read in init.
     */
    public static DialogVideoChatInviteMore newInstance(String userId, int liveUid) {
        Bundle args = new Bundle();
        args.putInt("LiveUid", liveUid);
        args.putString("UserId", userId);
        DialogVideoChatInviteMore fragment = new DialogVideoChatInviteMore();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LifecycleObserver getPresenter() {
        // Null until setPresenter runs.
        return mPresenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        //get window of dialog
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
        // With ADJUST_RESIZE, the window shrinks when the keyboard opens instead of being covered
        // by it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.0f;//set background color alpha of the dialog
        window.setAttributes(windowParams);
        //set width and height
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (My.Device.getDisplayHeightPx() * 0.75f));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogEditNothing);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ivBack) {
            dismiss();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on a row's tvAction view start an invite.
        if (view.getId() == R.id.tvAction) {
            // The adapter reference picks the list, and invites from it carry type 1, while the
            // search list uses type 2.
            if (adapter == mAdapter) {
                VideoChatInfo.UserBean userBean = mAdapter.getItem(position);
                // Status 1 sends an invite, and status 4 shows the no-repeat toast; any other
                // status does nothing. After bindInvite sets 4, a second tap on the same row shows
                // the toast instead of inviting again.
                if (userBean != null && userBean.getStatus() == 1) {
                    mPresenter.invite(1, userBean.getUid(), position);
                } else if (userBean != null && userBean.getStatus() == 4) {
                    ContextHelper.showToast(R.string.invite_not_repeat, Toast.LENGTH_SHORT);
                }

            } else if (adapter == mAdapterSearch) {
                VideoChatInfo.UserBean userBean = mAdapterSearch.getItem(position);
                if (userBean != null && userBean.getStatus() == 1) {
                    mPresenter.invite(2, userBean.getUid(), position);
                } else if (userBean != null && userBean.getStatus() == 4) {
                    ContextHelper.showToast(R.string.invite_not_repeat, Toast.LENGTH_SHORT);
                }
            }
        }
    }

    @Override
    public void setPresenter(VideoChatInviteMoreContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void bindList(List<VideoChatInfo.UserBean> userBeans) {
        // Ends the pull-to-refresh spinner and replaces the whole recent list.
        mRefreshLayout.setRefreshing(false);
        mAdapter.setNewData(userBeans);
    }

    @Override
    public void addList(VideoChatInfo.UserBean userBeans) {
        // Appends a single user to the end of the recent list.
        mAdapter.addData(userBeans);
    }

    @Override
    public void bindSearch(List<VideoChatInfo.UserBean> userBeans, LoadType loadType) {
        // A first search or a refresh replaces the results, and any other load type such as
        // TYPE_LOAD appends a page.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            mAdapterSearch.setNewData(userBeans);
        } else {
            mAdapterSearch.addData(userBeans);
        }
        // A non-empty page keeps load-more enabled, while an empty page ends it; for example, a
        // load-more that returns 0 users stops further paging.
        if (userBeans.size() > 0) {
            mAdapterSearch.loadMoreComplete();
        } else {
            mAdapterSearch.loadMoreEnd();
        }
    }

    @Override
    public void bindInvite(int type, int position) {
        if (type == 1) {
            // An out-of-range position is dropped with no toast and no change.
            if (position < 0 || position >= mAdapter.getData().size()) {
                return;
            }
            ContextHelper.showToast(R.string.invite_sent, Toast.LENGTH_SHORT);
            // Marking the row 4 and redrawing it changes its next tap from invite to the no-repeat
            // toast.
            mAdapter.getItem(position).setStatus(4);
            mAdapter.notifyItemChanged(position);
        } else if (type == 2) {
            if (position < 0 || position >= mAdapterSearch.getData().size()) {
                return;
            }
            ContextHelper.showToast(R.string.invite_sent, Toast.LENGTH_SHORT);
            mAdapterSearch.getItem(position).setStatus(4);
            mAdapterSearch.notifyItemChanged(position);
        }
    }
}
