/*
 * Lets the user pick a room tag from a refreshable list. The current tag id arrives as an
 * argument, and its row is marked when the list loads. Choosing a row posts an UpdateRoomEditEvent
 * with the chosen tag through EventBus, marks that row, and then closes the host activity.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRoomTagList;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.TagModule;
import com.daltador.alive.entities.event.UpdateRoomEditEvent;
import com.daltador.alive.mvp.contract.RoomTagListContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FragmentRoomTagList extends HPLifecycleFragment implements RoomTagListContract.View, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    private AdapterRoomTagList mAdapter;
    /**
     * Nothing here creates a presenter; this field is filled only by setPresenter, which must run
     * before init or any refresh.
     */
    private RoomTagListContract.Presenter mPresenter;
    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Id of the tag to mark as selected; it stays 0 when no arguments are given.
     */
    private int mTag;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initControls(View rootView) {

        if (getArguments() != null) {
            mTag = getArguments().getInt("Tag");
        }
        mRefreshLayout = rootView.findViewById(R.id.refreshView);
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AdapterRoomTagList(new ArrayList<>());
        mAdapter.setOnItemClickListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mRefreshLayout.setOnRefreshListener(() -> mPresenter.getList(LoadType.TYPE_REFRESH));
    }

    @Override
    protected void init() {
        mPresenter.getList(LoadType.TYPE_NONE);
    }

    @Override
    public void bindList(TagModule module, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(module)) {
            // Marks the first row whose id equals mTag; if no row matches, the adapter's earlier
            // selection is kept.
            for (int i = 0; i < module.getList().size(); i++) {
                TagModule.ListBean listBean = module.getList().get(i);
                if (listBean.getId() == mTag) {
                    // The selection is set before setNewData, so the new rows are drawn with the
                    // mark already in place.
                    mAdapter.setSelectPosition(i);
                    break;
                }
            }
            // Success and failure both stop the refresh spinner; only success replaces the rows.
            mRefreshLayout.setRefreshing(false);
            mAdapter.setNewData(module.getList());
        } else {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError() {
        mRefreshLayout.setRefreshing(false);
    }

    public static FragmentRoomTagList newInstance(int tag) {
        Bundle args = new Bundle();
        FragmentRoomTagList fragment = new FragmentRoomTagList();
        args.putInt("Tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(RoomTagListContract.Presenter presenter) {
        this.mPresenter = presenter;
        getLifecycle().addObserver(this.mPresenter);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The event carries the code 1 and the chosen tag, and it is posted before the activity
        // closes.
        EventBus.getDefault().post(new UpdateRoomEditEvent(1, mAdapter.getItem(position)));
        mAdapter.setSelectPosition(position);
        mAdapter.notifyDataSetChanged();
        // getActivity() is null once the fragment is detached, so the activity is only closed
        // while it is still attached.
        if (getActivity() != null) {
            ActivityCompat.finishAfterTransition(getActivity());
        }
    }
}
