/*
 * Shows a grid of preset gift quantities, five per row, plus an entry for typing a custom amount,
 * and reports each choice over the default EventBus. Tapping a preset posts its quantity and then
 * asks to return to the gift panel. Tapping the custom entry asks to show the number input panel,
 * and the cancel view returns to the gift panel without sending a quantity. The item list comes
 * from the presenter, which must be set before init runs.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterNumFix;
import com.daltador.alive.entities.event.LiveGiftNumEvent;
import com.daltador.alive.entities.event.LiveGiftPanelEvent;
import com.daltador.alive.mvp.contract.NumFixContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

import org.greenrobot.eventbus.EventBus;

public class FragmentNumFix extends HPLifecycleFragment implements NumFixContract.View,
        BaseQuickAdapter.OnItemClickListener,
        View.OnClickListener {

    public static final int SPAN_COUNT = 5;
    private RecyclerView mRecyclerView;
    private NumFixContract.Presenter mPresenter;

    private View mCancel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_num_fix;
    }

    public static FragmentNumFix newInstance() {
        Bundle args = new Bundle();
        FragmentNumFix fragment = new FragmentNumFix();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initControls(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mCancel = view.findViewById(R.id.viewCancel);
        mCancel.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
    }

    @Override
    public void init() {
        // The adapter is held only by the RecyclerView; clicks get it back through the adapter
        // parameter of onItemClick.
        AdapterNumFix adapterNumInput = new AdapterNumFix(mPresenter.getData());
        adapterNumInput.setOnItemClickListener(this);
        adapterNumInput.bindToRecyclerView(mRecyclerView);
    }

    @Override
    public void setPresenter(NumFixContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's view type picks the action; view types other than 1 and 2 do nothing.
        int itemType = adapter.getItemViewType(position);
        switch (itemType) {
            // fixed amount item
            case 1:
                // Position indexes getData() directly because this adapter has no header view. The
                // quantity event is posted before the panel event.
                AdapterNumFix adapterNumInputGift = (AdapterNumFix) adapter;
                EventBus.getDefault().post(new LiveGiftNumEvent(adapterNumInputGift.getData().get(position).getNum()));
                EventBus.getDefault().post(new LiveGiftPanelEvent("gift_panel"));
                break;
            // custom input item
            case 2:
                EventBus.getDefault().post(new LiveGiftPanelEvent("num_input_panel"));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewCancel) {
            // Cancel switches panels without posting a LiveGiftNumEvent, so no new quantity is
            // sent.
            EventBus.getDefault().post(new LiveGiftPanelEvent("gift_panel"));
        }
    }
}
