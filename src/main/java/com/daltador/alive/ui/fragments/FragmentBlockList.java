/*
 * Lists blocked users and lets the user unblock one or open a profile. A BlockListPresenter,
 * created in initControls, loads pages through getList and answers through bindList. Unblocking
 * passes through a confirmation dialog, then the presenter's del call, then bindDel, which removes
 * the row. The back button asks the parent callback to close this fragment.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterBlockList;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BlockListModule;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.BlockListContract;
import com.daltador.alive.mvp.presenter.BlockListPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

public class FragmentBlockList extends HPLifecycleFragment implements BlockListContract.View, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    private AdapterBlockList mAdapter;
    private RecyclerView mRecyclerView;
    private BlockListContract.Presenter mPresenter;

    /**
     * The open dialog, or null. showDialog opens a new one only while this is null, and the
     * dismiss listener clears it again.
     */
    private DialogContainer _dialog;
    

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_block_list;
    }

    @Override
    protected void initControls(View view) {
        // The load-more listener and init both use mPresenter, so this constructor must set it
        // through setPresenter.
        new BlockListPresenter(this,getAccount());
        mRecyclerView = view.findViewById(R.id.recyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AdapterBlockList(new ArrayList<>());
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Reaching the end of the list asks for the next page with TYPE_LOAD, and bindList appends
        // that page.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getList(LoadType.TYPE_LOAD), mRecyclerView);
        // Shown whenever the adapter holds no rows, including after the last unblock.
        mAdapter.setEmptyView(R.layout.layout_list_empty,mRecyclerView);

        view.findViewById(R.id.ivBack).setOnClickListener(this);
    }

    @Override
    protected void init() {
        mPresenter.getList(LoadType.TYPE_NONE);
    }

    /**
     * A failed response leaves the list unchanged. TYPE_NONE and TYPE_REFRESH replace the rows and
     * other types append. An empty page calls loadMoreEnd, so no further page is requested.
     */
    @Override
    public void bindList(BlockListModule module, LoadType flag) {
        if (HttpStatusHelp.isSuccess(module)) {
            if (flag == LoadType.TYPE_NONE || flag == LoadType.TYPE_REFRESH) {
                mAdapter.setNewData(module.getList());
            } else {
                mAdapter.addData(module.getList());
            }

            if (module.getList().size() > 0) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void bindDel(int position) {
        // The position is the one passed to del when the user confirmed.
        mAdapter.remove(position);
    }

    @Override
    public void setPresenter(BlockListContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    /**
     * Shows the alert on the application's current activity. Nothing is shown while another dialog
     * from here is open or when no activity is current.
     */
    private void showDialog(String header, String content, String positiveText, DialogInterface.OnClickListener positiveListener,
                            String negativeText, DialogInterface.OnClickListener negativeListener) {
        Activity activity = ContextHelper.getApplication().getCurrentActivity();
        if (_dialog == null && activity != null) {
            _dialog = Dialogs.showAlertDialog(
                    activity,
                    header,
                    content,
                    positiveText,
                    positiveListener,
                    null,
                    null,
                    negativeText,
                    negativeListener
            );
            _dialog.setOnDismissListener((di) -> _dialog = null);
        }
    }


    /**
     * Any child view of a row asks for confirmation. "Yes" calls del with that row's uid and the
     * tapped position; "no" has no listener.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        showDialog(ContextHelper.getString(R.string.tip),
                ContextHelper.getString(R.string.sure_unblock_user),
                ContextHelper.getString(R.string.yes),
                (dialog, which) ->mPresenter.del(mAdapter.getItem(position).getUid(),position),
        ContextHelper.getString(R.string.no),
        null);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the row user's profile, passing the uid as a string.
        startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(activity, String.valueOf(mAdapter.getItem(position).getUid())));
    }

    private void onBackClick() {
        // The parent callback is cast to ITabFragmentBaseCallback; when there is none, nothing
        // closes.
        ITabFragmentBaseCallback callback = (ITabFragmentBaseCallback) getParentCallback();
        if(callback != null)
            callback.onCloseFragment(this);
    }

    @Override
    public void onClick(View v) {
        // Only ivBack registers this listener, so every click here counts as back.
        onBackClick();
    }
}
