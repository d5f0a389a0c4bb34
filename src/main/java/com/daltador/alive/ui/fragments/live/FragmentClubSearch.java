/*
 * Club search screen: while the text field is empty a panel of recommended clubs is shown, and
 * typed text hides it and shows search results instead. init binds one adapter to each list and
 * attaches key and text listeners that send the current text to the presenter with
 * LoadType.TYPE_NONE; results come back through dealList and recommendations through
 * dealRecommend. Follow buttons on recommended rows go to the presenter's followClub, and the
 * outcome returns through dealFollow, which flips that row's flag. Tapping a row in either list
 * starts an activity via IntentUtils with that club's ids.
 */
package com.daltador.alive.ui.fragments.live;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubList;
import com.daltador.alive.adapters.AdapterClubRecommend;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ClubRecommendModule;
import com.daltador.alive.common.retrofit.module.ClubSearchModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.mvp.contract.ClubSearchContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.utils.IntentUtils;

import java.util.ArrayList;

public class FragmentClubSearch extends HPLifecycleFragment implements ClubSearchContract.View,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnTouchListener {

    /**
     * Set only through setPresenter; both text listeners and the follow click call it without a
     * null check, so it must be set before the user can type or tap.
     */
    private ClubSearchContract.Presenter mPresenter;
    /**
     * Search results shown in mRecyclerView; dealList replaces or extends them, and clearing the
     * search field empties them.
     */
    private AdapterClubList mAdapter;
    /**
     * Recommended clubs shown inside mViewRecommend; this is the only adapter given a child-click
     * listener, so follow toggles always refer to its rows.
     */
    private AdapterClubRecommend mAdapterRecommend;

    private EditText mEdWord;
    private View mViewRecommend;
    private RecyclerView mRecyclerView, mRecyclerViewRecommend;

    /**
     * =============================================================================================
     * ==================================Base
     * =============================================================================================
     */

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_club_search;
    }

    @Override
    protected void initControls(View parent) {
        // Layout managers are attached here so that init can bind adapters to both lists; init
        // dereferences every view looked up in this method.
        mRecyclerView = parent.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mEdWord = parent.findViewById(R.id.edWord);

        mRecyclerViewRecommend = parent.findViewById(R.id.recycler_view_recommend);
        mRecyclerViewRecommend.setLayoutManager(new LinearLayoutManager(getContext()));

        mViewRecommend = parent.findViewById(R.id.viewRecommend);
    }

    /**
     * =============================================================================================
     * ==================================Init
     * =============================================================================================
     */

    public static FragmentClubSearch newInstance() {
        // The argument bundle stays empty because this fragment takes no parameters.
        Bundle args = new Bundle();
        FragmentClubSearch fragment = new FragmentClubSearch();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // Both adapters start with empty lists and share this fragment as item-click listener;
        // onItemClick tells them apart by identity.
        mAdapter = new AdapterClubList(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(this);

        mAdapterRecommend = new AdapterClubRecommend(new ArrayList<>());
        mAdapterRecommend.bindToRecyclerView(mRecyclerViewRecommend);
        mAdapterRecommend.setOnItemClickListener(this);
        mAdapterRecommend.setOnItemChildClickListener(this);

        // On Enter key-down this hides the soft keyboard and, for non-empty text, sends the same
        // query the text watcher has already sent; this path does not switch the panel.
        mEdWord.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN && getActivity() != null) {
                InputMethodManager inputMgr = (InputMethodManager) getActivity()
                        .getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (inputMgr != null && getActivity().getCurrentFocus() != null) {
                    inputMgr.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                if (!TextUtils.isEmpty(mEdWord.getText())) {
                    // The empty-result layout is attached on the first Enter search only; after
                    // that getEmptyViewCount is non-zero, so it is not added again.
                    if (mAdapter.getEmptyViewCount() == 0) {
                        mAdapter.setEmptyView(R.layout.layout_search_result_empty,
                                mRecyclerView);
                    }

                    mPresenter.getList(
                            LoadType.TYPE_NONE,
                            mEdWord.getText().toString());
                }
            }
            // Returning false leaves the key event unconsumed, so the EditText still gets its
            // normal Enter handling.
            return false;
        });
        // Every edit re-queries with the whole current text, so typing "abc" sends three requests;
        // each new request cancels the one before, so only the latest query's results are shown.
        mEdWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text hides the recommend panel and queries with TYPE_NONE, so dealList
                // replaces the results. For example, deleting the last character of "a" shows the
                // recommendations again and empties the result list.
                if (!TextUtils.isEmpty(mEdWord.getText())) {

                    setPanelStatus(false);

                    mPresenter.getList(
                            LoadType.TYPE_NONE,
                            mEdWord.getText().toString());
                } else {
                    setPanelStatus(true);

                    // Clearing the backing list and notifying directly empties the results without
                    // going through the presenter.
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Keeps exactly one of the two panels visible: recommendations for an empty field, results
     * otherwise.
     */
    private void setPanelStatus(boolean isShowRecommend) {
        if (isShowRecommend) {
            mViewRecommend.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mViewRecommend.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * =============================================================================================
     * ==================================CallBack
     * =============================================================================================
     */

    @Override
    public <T extends BaseModule> void dealList(T t, LoadType type) {
        if (HttpStatusHelp.isSuccess(t) && !TextUtils.isEmpty(mEdWord.getText())) {
            // The cast assumes that a successful response here is a ClubSearchModule.
            ClubSearchModule module = (ClubSearchModule) t;
            // TYPE_NONE and TYPE_REFRESH replace the list, and any other load type appends to it.
            // Failed responses, and results arriving after the field was cleared, leave the
            // current list unchanged.
            if (type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH)
                mAdapter.setNewData(module.getList());
            else
                mAdapter.addData(module.getList());
        }
    }

    @Override
    public <T extends BaseModule> void dealRecommend(T t) {
        // Failed responses leave the recommend list unchanged; a success replaces it completely.
        if (HttpStatusHelp.isSuccess(t)) {
            ClubRecommendModule module = (ClubRecommendModule) t;
            mAdapterRecommend.setNewData(module.getList());
        }
    }

    @Override
    public <T extends BaseModule> void dealFollow(T t, int position) {
        // The toast is chosen from the flag before it is flipped: an item with is_follow true
        // shows follow_cancel and then becomes false, and the reverse. position must still index
        // the same row of mAdapterRecommend as when the follow was requested.
        if (HttpStatusHelp.isSuccess(t)) {
            ContextHelper.showToast(
                    mAdapterRecommend.getItem(position).isIs_follow() ? R.string.follow_cancel : R.string.follow_success
                    , Toast.LENGTH_LONG);

            mAdapterRecommend.getItem(position).setIs_follow(!mAdapterRecommend.getItem(position).isIs_follow());
            mAdapterRecommend.notifyDataSetChanged();
        }
    }

    /**
     * =============================================================================================
     * ==================================Data
     * =============================================================================================
     */

    @Override
    public void setPresenter(ClubSearchContract.Presenter presenter) {
        mPresenter = presenter;
        // Registering the presenter as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }

    /**
     * =============================================================================================
     * ==================================Listener
     * =============================================================================================
     */

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both branches start the same activity with the clicked club's uid and id, the signed-in
        // user's id and the family id from PowerConfig; only the list the row comes from differs.
        if (adapter == mAdapter) {
            IntentUtils.startActivity(
                    getContext(),
                    mAdapter.getData().get(position).getUid(),
                    getAccount().getProfile().getUserID(),
                    mAdapter.getData().get(position).getId(),
                    PowerConfig.getInstance().getFamilyId()
            );
        } else if (adapter == mAdapterRecommend) {
            IntentUtils.startActivity(
                    getContext(),
                    mAdapterRecommend.getItem(position).getUid(),
                    getAccount().getProfile().getUserID(),
                    mAdapterRecommend.getItem(position).getId(),
                    PowerConfig.getInstance().getFamilyId()
            );
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the row's current follow flag, the club id and the row position; dealFollow later
        // reads and toggles the row at a position in mAdapterRecommend.
        mPresenter.followClub(
                mAdapterRecommend.getItem(position).isIs_follow(),
                mAdapterRecommend.getItem(position).getId(),
                position
        );
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Hides the soft keyboard on the first touch of a gesture and returns false, so the touch
        // is not consumed and the touched view still handles it.
        if (event.getAction() == MotionEvent.ACTION_DOWN && getActivity() != null) {
            InputMethodManager inputMgr = (InputMethodManager) getActivity()
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputMgr != null && getActivity().getCurrentFocus() != null) {
                inputMgr.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return false;
    }

}
