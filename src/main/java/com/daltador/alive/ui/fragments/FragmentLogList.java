/*
 * Shows the lines held by ELogCache as a scrolling list and scrolls to the end of that list.
 * `init` loads the list once when the fragment starts. `bindList` reloads it only after a
 * successful response. The back button closes the fragment through the injected listener, or hides
 * it when there is no listener.
 */
package com.daltador.alive.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLogList;
import com.daltador.alive.common.log.ELogCache;
import com.daltador.alive.common.models.OnCloseFragmentListener;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BlockListModule;
import com.daltador.alive.mvp.contract.BlockListContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

public class FragmentLogList extends HPLifecycleFragment implements BlockListContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener
{
    private AdapterLogList mAdapter;
    private OnCloseFragmentListener mListener;
    private RecyclerView mRecyclerView;

    public FragmentLogList()
    {
    }

    /**
     * With a listener, back calls `onClose`; with the no-arg constructor `mListener` stays null
     * and back hides the fragment instead.
     */
    public FragmentLogList(OnCloseFragmentListener listener)
    {
        mListener = listener;
    }

    protected int getLayoutId()
    {
        return R.layout.fragment_log_list;
    }

    protected void initControls(View view)
    {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter starts empty and is filled by `refreshList` from `init`, so `init` must run
        // after `initControls` has created both `mAdapter` and `mRecyclerView`.
        mAdapter = new AdapterLogList(new ArrayList<>());
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);

        view.findViewById(R.id.ivBack).setOnClickListener(this);
    }

    protected void init()
    {
        refreshList();
    }

    public void setPresenter(BlockListContract.Presenter presenter)
    {
    }

    /**
     * The module's contents are never read: on success the list is rebuilt from ELogCache, and on
     * failure nothing changes.
     */
    public void bindList(BlockListModule module, LoadType type)
    {
        if (HttpStatusHelp.isSuccess(module))
        {
            refreshList();
        }
    }

    public void bindDel(int position)
    {
        // The position is handed straight to the adapter, so it must be a valid index in the
        // adapter's current data.
        mAdapter.remove(position);
    }

    public void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
    {
    }

    /**
     * Every registered click leads to back handling; `ivBack` is the only view that registers this
     * listener.
     */
    public void onClick(View view)
    {
        onBackClick();
    }

    private void onBackClick()
    {
        if (mListener != null)
        {
            mListener.onClose();
        }
        else
        {
            // `hide` keeps the fragment in the parent manager, so it can be shown again later.
            getParentFragmentManager().beginTransaction().hide(this).commit();
        }
    }

    public void refreshList()
    {
        ArrayList<String> list = ELogCache.newInstance().getStringList();
        // A blank row is appended to the returned list, so there is always at least one row. With
        // 3 cached lines the list has 4 entries and the scroll target is index 3, the trailing
        // blank row.
        list.add("");
        mAdapter.setNewData(list);
        mRecyclerView.scrollToPosition(list.size() - 1);
    }
}
