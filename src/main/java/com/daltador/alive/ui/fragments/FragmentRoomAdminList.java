/*
 * Shows the room administrators in a paged list with swipe-to-refresh and load-more; tapping a row
 * opens that user's profile, and tapping a child view asks for confirmation before revoking
 * access. As the MVP view, it receives its presenter through setPresenter, which also registers
 * the presenter as a lifecycle observer. init and both list listeners call the presenter without a
 * null check, so setPresenter must run before they fire. Results come back through bindList, which
 * replaces or appends a page, and through bindDel, which removes one row.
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
import com.daltador.alive.adapters.AdapterRoomAdminList;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BlockListModule;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.RoomAdminListContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

public class FragmentRoomAdminList extends HPLifecycleFragment implements RoomAdminListContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    /**
     * Carries an empty argument bundle and no presenter; the caller still has to supply one
     * through setPresenter.
     */
    public static FragmentRoomAdminList newInstance(){
        Bundle args = new Bundle();
        FragmentRoomAdminList fragment = new FragmentRoomAdminList();
        fragment.setArguments(args);
        return fragment;
    }
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private AdapterRoomAdminList mAdapter;
    private RoomAdminListContract.Presenter mPresenter;
    /**
     * Non-null while a confirmation is showing, which blocks a second dialog; it is reset to null
     * on dismiss.
     */
    private DialogContainer _dialog;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initControls(View root) {
        mRecyclerView = root.findViewById(R.id.recyclerView);
        mRefreshLayout = root.findViewById(R.id.refreshView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AdapterRoomAdminList(new ArrayList<>());
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.layout_list_empty, mRecyclerView);
        // Load-more asks for the next page with TYPE_LOAD, and swipe-to-refresh asks with
        // TYPE_REFRESH.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getList(LoadType.TYPE_LOAD),mRecyclerView);
        mRefreshLayout.setOnRefreshListener(() -> mPresenter.getList(LoadType.TYPE_REFRESH));
    }

    @Override
    protected void init() {
        // TYPE_NONE is handled like a refresh in bindList, so the first page replaces the empty
        // list.
        mPresenter.getList(LoadType.TYPE_NONE);
    }

    private void showDialog(String title, String content, String btnConfirm, DialogInterface.OnClickListener mConfirmListener,
                            final String btnDecline, DialogInterface.OnClickListener mDeclineListener) {
        // The dialog is built on the application's current activity; when there is none, or a
        // dialog is already open, the tap does nothing.
        Activity act = ContextHelper.getApplication().getCurrentActivity();
        if (_dialog == null && act != null) {
            _dialog = Dialogs.showAlertDialog(
                    act,
                    title,
                    content,
                    btnConfirm,
                    mConfirmListener,
                    null,
                    null,
                    btnDecline,
                    mDeclineListener);
            _dialog.setOnDismissListener(dialog -> _dialog = null);
        }
    }

    @Override
    public void setPresenter(RoomAdminListContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void bindDel(int position) {
        mAdapter.remove(position);
    }

    @Override
    public void bindList(BlockListModule module, LoadType loadType) {
        // On a failed response the refresh spinner stops, or load-more shows its failed state.
        if(!HttpStatusHelp.isSuccess(module)){
            if(loadType == LoadType.TYPE_LOAD){
                mAdapter.loadMoreFail();
            }else{
                mRefreshLayout.setRefreshing(false);
            }
            return;
        }
        // An initial load or refresh replaces the list; a load-more page is appended.
        if(loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH){
            mRefreshLayout.setRefreshing(false);
            mAdapter.setNewData(module.getList());
        }else{
            mAdapter.addData(module.getList());
        }
        // An empty page ends load-more; for example, a refresh that returns zero rows leaves the
        // empty view showing with paging ended.
        if(module.getList().size() > 0){
            mAdapter.loadMoreComplete();
        }else{
            mAdapter.loadMoreEnd();
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        showDialog(ContextHelper.getString(R.string.revoke_access), ContextHelper.getString(R.string.revoke_access_tip),
                ContextHelper.getString(R.string.yes), (dialog, which) -> {
                    // The row's uid and its position from the tap are sent together, so bindDel
                    // later removes the position captured when the dialog opened.
                    mPresenter.del(mAdapter.getItem(position).getUid(), position);
                }, ContextHelper.getString(R.string.no), null);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The profile screen takes the user id as a string, so the numeric uid is converted first.
        startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(
                activity,
                String.valueOf(mAdapter.getItem(position).getUid())));
    }
}
