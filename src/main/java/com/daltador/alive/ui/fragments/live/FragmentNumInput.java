/*
 * Provides a keypad for entering a custom gift quantity: a three-column grid of digit, delete and
 * clear keys, with a label showing the amount typed so far. The typed number is held by the
 * presenter. Each key press calls addNum, delete or clear on it, and the label is rebuilt from the
 * send_amount text plus the value the presenter returns. The send view posts the presenter's
 * number and then a switch back to the gift panel over the default EventBus. A "Type" argument of
 * 2 selects a different layout, and the type is also passed to the adapter.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterNumInput;
import com.daltador.alive.entities.event.LiveGiftNumEvent;
import com.daltador.alive.entities.event.LiveGiftPanelEvent;
import com.daltador.alive.mvp.contract.NumInputContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

import org.greenrobot.eventbus.EventBus;

public class FragmentNumInput extends HPLifecycleFragment implements NumInputContract.View,
        BaseQuickAdapter.OnItemClickListener,
        View.OnClickListener {

    public static final int SPAN_COUNT = 3;
    private RecyclerView mRecyclerView;
    private NumInputContract.Presenter mPresenter;
    private TextView mTvNum;
    private View mViewSend;

    /**
     * Set in getLayoutId. It stays 0 if there are no arguments and defaults to 1 when the Type key
     * is missing.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        if (getArguments() != null) {
            type = getArguments().getInt("Type", 1);
        }
        // For example, newInstance(2) gives the chat layout. newInstance() stores no Type, so
        // getInt returns 1 and the standard layout is used.
        if (type == 2) {
            return R.layout.fragment_chat_gift_num_input;
        }
        return R.layout.fragment_num_input;
    }

    public static FragmentNumInput newInstance() {
        Bundle args = new Bundle();
        FragmentNumInput fragment = new FragmentNumInput();
        fragment.setArguments(args);
        return fragment;
    }

    public static FragmentNumInput newInstance(int type) {
        Bundle args = new Bundle();
        FragmentNumInput fragment = new FragmentNumInput();
        args.putInt("Type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initControls(View view) {
        mTvNum = view.findViewById(R.id.tvNum);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mViewSend = view.findViewById(R.id.viewSend);
        mViewSend.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
    }

    @Override
    public void init() {
        // The label starts with only the send_amount text, which matches an empty entry.
        mTvNum.setText(getResources().getString(R.string.send_amount));
        AdapterNumInput adapterNumInput = new AdapterNumInput(mPresenter.getData(), type);
        adapterNumInput.setOnItemClickListener(this);
        adapterNumInput.bindToRecyclerView(mRecyclerView);
    }

    @Override
    public void setPresenter(NumInputContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int itemType = adapter.getItemViewType(position);
        switch (itemType) {
            // digit key
            case 1:
                AdapterNumInput adapterNumInputGift = (AdapterNumInput) adapter;
                // The label shows addNum's return value after the prefix, so it reflects the
                // presenter's number rather than a local copy.
                mTvNum.setText(getResources().getString(R.string.send_amount) + mPresenter.addNum(adapterNumInputGift.getData().get(position).getNum()));
                break;
            // delete key
            case -2:
                mTvNum.setText(getResources().getString(R.string.send_amount) + mPresenter.delete());
                break;
            // clear key
            case -1:
                // Clear resets the presenter and leaves the keypad without posting any quantity,
                // unlike the send view.
                mPresenter.clear();
                mTvNum.setText(getResources().getString(R.string.send_amount));
                EventBus.getDefault().post(new LiveGiftPanelEvent("gift_panel"));
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewSend) {
            // The number is posted before the panel event, and the presenter is not cleared here.
            EventBus.getDefault().post(new LiveGiftNumEvent(mPresenter.getNum()));
            EventBus.getDefault().post(new LiveGiftPanelEvent("gift_panel"));
        }
    }
}
