/*
 * Shows one page of emoji effects as a four-column grid. The list travels in the "Extra"
 * parcelable argument written by newInstance, and tapping an item posts a SendEmojiEffectEvent
 * carrying that item on EventBus instead of handling it here.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterEmojiEffect;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.entities.event.SendEmojiEffectEvent;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FragmentEmojiEffectItem extends HPLifecycleFragment implements BaseQuickAdapter.OnItemClickListener {

    private RecyclerView mRecyclerView;
    private AdapterEmojiEffect mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_emoji_effect_item;
    }

    public static FragmentEmojiEffectItem newInstance(ArrayList<RoomModule.EmoticonListBean> list) {
        Bundle args = new Bundle();
        FragmentEmojiEffectItem fragment = new FragmentEmojiEffectItem();
        args.putParcelableArrayList("Extra", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initControls(View parent) {
        // Without arguments the grid starts from an empty list.
        ArrayList<RoomModule.EmoticonListBean> list = getArguments() != null ?
                getArguments().getParcelableArrayList("Extra") : new ArrayList<>();

        mRecyclerView = parent.findViewById(R.id.recycler_view);

        // The adapter is created here, so init, which sets its click listener, relies on
        // initControls having run first.
        mAdapter = new AdapterEmojiEffect(list);
        mAdapter.bindToRecyclerView(mRecyclerView);

        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    @Override
    public void init() {
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data, which is the list read from the arguments.
        RoomModule.EmoticonListBean bean = mAdapter.getItem(position);
        EventBus.getDefault().post(new SendEmojiEffectEvent(bean));
    }
}
