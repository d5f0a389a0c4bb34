/*
 * Shows the gifts of one category in a four-column grid and forwards taps as events. initControls
 * reads the gift list and tag id from the arguments and creates a LiveGiftItemPresenter with this
 * view. init then builds an AdapterLiveGift from the presenter's data, so setPresenter must have
 * run between the two calls. A tapped gift is posted on the default EventBus. giftNotify and
 * giftDiscountOverNotify refresh rows when gift state changes elsewhere.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveGift;
import com.daltador.alive.common.retrofit.IListCreateUtils;
import com.daltador.alive.common.retrofit.entities.ChatRoomGiftInfo;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.mvp.contract.LiveGiftItemContract;
import com.daltador.alive.mvp.presenter.LiveGiftItemPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FragmentLiveGiftItem extends HPLifecycleFragment implements LiveGiftItemContract.View, BaseQuickAdapter.OnItemClickListener {

    private AdapterLiveGift mAdapter;
    private RecyclerView mRecyclerView;

    private LiveGiftItemContract.Presenter mPresenter;

    /**
     * Read from the TagId argument; stays 0 when there are no arguments.
     */
    private int mTagId;
    /**
     * Held only in a field, set by newInstance, and passed on to the adapter.
     */
    private LiveModule mLiveModule;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_gift_item;
    }

    public static FragmentLiveGiftItem newInstance(ArrayList<ChatRoomGiftInfo> giftList, LiveModule liveModule, int tagId) {
        Bundle args = new Bundle();
        FragmentLiveGiftItem fragment = new FragmentLiveGiftItem();
        args.putParcelableArrayList("Extra", giftList);
        args.putInt("TagId", tagId);
        fragment.setArguments(args);
        fragment.setLiveModule(liveModule);
        return fragment;
    }

    public void setLiveModule(LiveModule liveModule) {
        this.mLiveModule = liveModule;
    }

    @Override
    public void initControls(View rootView) {
        ArrayList<ChatRoomGiftInfo> giftList;
        if (getArguments() != null) {
            giftList = getArguments().getParcelableArrayList("Extra");
            mTagId = getArguments().getInt("TagId");
        } else {
            giftList = new ArrayList<>();
        }

        // The presenter is not stored here; init reads it back through mPresenter, whose only
        // assignment is in setPresenter.
        new LiveGiftItemPresenter(IListCreateUtils.createList(giftList), this);

        mRecyclerView = rootView.findViewById(R.id.recycler_view);

        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    @Override
    public void init() {
        mAdapter = new AdapterLiveGift(mPresenter.getGiftData(), mLiveModule, mTagId);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The adapter shows this layout whenever the presenter's list has no gifts.
        mAdapter.setEmptyView(R.layout.layout_gift_pack_empty, mRecyclerView);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void setPresenter(LiveGiftItemContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows are cast to ILiveGift, so every item in the adapter's data must implement it.
        ILiveGift info = (ILiveGift) adapter.getData().get(position);
        EventBus.getDefault().post(info);
    }

    @Override
    public void giftNotify(int giftId) {
        if (mAdapter != null) {
            // A positive id refreshes only the first row with that id and then stops; if no row
            // matches, nothing is redrawn. Zero or a negative id, as in giftNotify(0), redraws the
            // whole grid.
            if (giftId > 0) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).getId() == giftId) {
                        mAdapter.notifyItemChanged(i);
                        return;
                    }
                }
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void giftDiscountOverNotify() {
        // Redraws every row; does nothing before init has created the adapter.
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }
}
