/*
 * Shows one page of the gift pager as a 4-column grid of gifts, taken from the "Extra" parcelable
 * list in its arguments. initControls builds a ChatGiftItemPresenter over that list. init then
 * reads mPresenter to create the adapter, so init depends on initControls having run first. A
 * tapped gift is published on EventBus rather than handled here.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterChatGift;
import com.daltador.alive.common.retrofit.IListCreateUtils;
import com.daltador.alive.common.retrofit.entities.ChatRoomGiftInfo;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.entities.event.ShowGiftVipEvent;
import com.daltador.alive.mvp.contract.ChatGiftItemContract;
import com.daltador.alive.mvp.presenter.ChatGiftItemPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FragmentChatGiftItem extends HPLifecycleFragment implements ChatGiftItemContract.View, BaseQuickAdapter.OnItemClickListener {

    private RecyclerView mRecyclerView;
    private AdapterChatGift mAdapter;

    private ChatGiftItemContract.Presenter mPresenter;

    public static FragmentChatGiftItem newInstance(ArrayList<ChatRoomGiftInfo> data) {
        Bundle args = new Bundle();
        FragmentChatGiftItem fragment = new FragmentChatGiftItem();
        // The gift list travels under the "Extra" key, which is the key initControls reads it back
        // from.
        args.putParcelableArrayList("Extra", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_gift_item;
    }

    @Override
    public void initControls(View v) {
        // Without arguments an empty list is used, and the grid then shows layout_gift_pack_empty
        // through the adapter's empty view.
        ArrayList<ChatRoomGiftInfo> data = getArguments() != null ? getArguments().getParcelableArrayList("Extra") : new ArrayList<>();
        // the presenter registers itself through setPresenter
        new ChatGiftItemPresenter(IListCreateUtils.createList(data), this);

        mRecyclerView = v.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    @Override
    public void init() {
        mAdapter = new AdapterChatGift(mPresenter.getGiftData());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.layout_gift_pack_empty, mRecyclerView);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void setPresenter(ChatGiftItemContract.Presenter presenter) {
        this.mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ILiveGift gift = (ILiveGift) adapter.getData().get(position);
        // A gift whose mode is 6 posts a ShowGiftVipEvent. Any other gift posts the ILiveGift
        // object itself, so subscribers to that type receive the selection.
        if (gift.getMode() == 6) {
            EventBus.getDefault().post(new ShowGiftVipEvent());
        } else {
            EventBus.getDefault().post(gift);
        }
    }

    @Override
    public void giftNotify() {
        // The null check covers calls that arrive before init has created the adapter.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }
}
