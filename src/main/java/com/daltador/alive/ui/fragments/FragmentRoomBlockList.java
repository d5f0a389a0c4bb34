/*
 * Shows a paged list of entries, each carrying a uid and an optional setting, and lets the user
 * remove entries or open profiles. Data arrives from a RoomBlockListContract presenter through
 * bindList. The load type decides whether a page replaces or extends the list, and the page size
 * decides how the load-more footer ends. A child-view tap asks for confirmation before calling
 * del, and bindDel then removes the row by index. A row tap opens the profile unless the entry is
 * marked mysterious.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRoomBlockList;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BlockListModule;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.RoomBlockListContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

public class FragmentRoomBlockList extends HPLifecycleFragment implements RoomBlockListContract.View,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    private RoomBlockListContract.Presenter mPresenter;

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private AdapterRoomBlockList mAdapter;

    /**
     * Holds the alert currently shown, or null. The dismiss listener resets it so that a later
     * alert can appear.
     */
    private DialogContainer _dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initControls(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRefreshLayout = view.findViewById(R.id.refreshView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter = new AdapterRoomBlockList(new ArrayList<>());
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);

        mAdapter.bindToRecyclerView(mRecyclerView);

        // Reaching the end of the list requests the next page with TYPE_LOAD, and bindList appends
        // it.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getList(LoadType.TYPE_LOAD), mRecyclerView);
        mRefreshLayout.setOnRefreshListener(() -> mPresenter.getList(LoadType.TYPE_REFRESH));
    }

    @Override
    protected void init() {
        mPresenter.getList(LoadType.TYPE_NONE);
    }

    @Override
    public void bindList(BlockListModule debts, LoadType type) {
        if (HttpStatusHelp.isSuccess(debts)) {
            // TYPE_LOAD appends its items. TYPE_NONE and TYPE_REFRESH replace the rows and stop
            // the spinner.
            if (type != LoadType.TYPE_NONE && type != LoadType.TYPE_REFRESH) {
                mAdapter.addData(debts.getList());
            } else {
                mRefreshLayout.setRefreshing(false);
                mAdapter.setNewData(debts.getList());
            }

            // A non-empty page completes loading so that more can be requested. An empty page ends
            // load-more, so a refresh that returns 0 rows shows an empty list with the footer
            // ended.
            if (debts.getList().size() > 0) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else if (type == LoadType.TYPE_LOAD) {
            // A failed load-more page marks the footer failed. A failed first load or refresh only
            // stops the spinner and keeps the current rows.
            mAdapter.loadMoreFail();
        } else {
            mRefreshLayout.setRefreshing(false);
        }
    }

    public static FragmentRoomBlockList newInstance() {
        Bundle bundle = new Bundle();
        FragmentRoomBlockList fragment = new FragmentRoomBlockList();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void bindDel(int index) {
        // Removes the row at the given index without refetching the list.
        mAdapter.remove(index);
    }

    @Override
    public void setPresenter(RoomBlockListContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    // Shows at most one alert at a time on the current activity.
    private void showDialog(String title, String message, String positive, DialogInterface.OnClickListener positiveListener, String negative, DialogInterface.OnClickListener negativeListener) {
        Activity activity = ContextHelper.getApplication().getCurrentActivity();
        // When no activity is current, or an alert is already open, the request is dropped with no
        // feedback.
        if (_dialog == null && activity != null) {
            _dialog = Dialogs.showAlertDialog(activity,
                    title,
                    message,
                    positive,
                    positiveListener,
                    null,
                    null,
                    negative,
                    negativeListener);
            _dialog.setOnDismissListener(v -> _dialog = null);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position captured here goes to del along with the row's uid. Only the yes button has
        // a listener, so no just closes the alert.
        showDialog(ContextHelper.getString(R.string.tip), ContextHelper.getString(R.string.sure_unblock_room), ContextHelper.getString(R.string.yes), (dialog, which) -> mPresenter.del(mAdapter.getItem(position).getUid(), position), ContextHelper.getString(R.string.no), null);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A null setting counts as not mysterious, so such rows open the profile; mysterious rows
        // ignore the tap. The uid is passed on as a string.
        if (mAdapter.getItem(position).getSetting() == null || !mAdapter.getItem(position).getSetting().isIs_mysterious()) {
            startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(activity, String.valueOf(mAdapter.getItem(position).getUid())));
        }
    }

    @Override
    public void onClick(View view) {

    }
}
