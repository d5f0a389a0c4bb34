/*
 * Shows one page of room gifts as a four-column grid and broadcasts the gift a user taps. A list
 * passed to newInstance is carried in the fragment arguments, read back in initControls and
 * handed, with this view, to a new presenter; init then builds the adapter from the data of the
 * presenter that setPresenter stored. A tap posts the tapped item on the default EventBus, and
 * giftNotify redraws the grid when the data changes.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRoomGift;
import com.daltador.alive.common.retrofit.IListCreateUtils;
import com.daltador.alive.common.retrofit.entities.ChatRoomGiftInfo;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.mvp.contract.RoomGiftItemContract;
import com.daltador.alive.mvp.presenter.RoomGiftItemPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FragmentRoomGiftItem extends HPLifecycleFragment implements RoomGiftItemContract.View, BaseQuickAdapter.OnItemClickListener {
    private RoomGiftItemContract.Presenter mPresenter;

    private RecyclerView mRecyclerView;
    private AdapterRoomGift mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_gift_item;
    }

    /**
     * The list goes into the arguments Bundle under the "Extra" key, which initControls reads
     * back.
     */
    public static FragmentRoomGiftItem newInstance(ArrayList<ChatRoomGiftInfo> list) {
        Bundle bundle = new Bundle();
        FragmentRoomGiftItem fragment = new FragmentRoomGiftItem();
        bundle.putParcelableArrayList("Extra", list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initControls(View rootView) {
        ArrayList<ChatRoomGiftInfo> list;
        // With no arguments the grid starts from an empty list, so init's empty-pack layout is
        // what appears.
        if (getArguments() != null) {
            list = getArguments().getParcelableArrayList("Extra");
        } else {
            list = new ArrayList<>();
        }
        // The presenter object is not kept here; mPresenter is filled only when setPresenter is
        // called.
        new RoomGiftItemPresenter(IListCreateUtils.createList(list), this);
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    @Override
    public void init() {
        // mPresenter must already be set here, or this line throws a NullPointerException.
        mAdapter = new AdapterRoomGift(mPresenter.getGiftData());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.layout_gift_pack_empty, mRecyclerView);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void setPresenter(RoomGiftItemContract.Presenter presenter) {
        this.mPresenter = presenter;
        getLifecycle().addObserver(this.mPresenter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The cast assumes every adapter item implements ILiveGift; any other item type throws
        // ClassCastException.
        ILiveGift gift = (ILiveGift) adapter.getData().get(position);

        EventBus.getDefault().post(gift);
    }

    @Override
    public void giftNotify() {
        // Skips the redraw when a data change arrives before init has built the adapter.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

}
