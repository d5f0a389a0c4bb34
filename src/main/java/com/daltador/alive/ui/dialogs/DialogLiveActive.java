/*
 * Lists live-room ad items of type 2 in a bottom sheet and passes taps on them to an outside
 * observer. setData must run before init, because init builds the adapter from mList. The close
 * icon dismisses the sheet.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveActive;
import com.daltador.alive.common.retrofit.module_interface.ILiveAdBind;

import java.util.ArrayList;
import java.util.List;

public class DialogLiveActive extends BaseLifecycleDialog implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    public static final String TAG = "dialog_live_active";

    private int type;

    private AdapterLiveActive mAdapter;

    private RecyclerView mRecyclerView;

    private List<ILiveAdBind> mList;


    protected int getLayoutId() {
        return R.layout.dialog_live_active;
    }

    protected void initControls(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        view.findViewById(R.id.ivClose).setOnClickListener(this);
    }

    protected void init() {
        if (getArguments() != null) {
            type = getArguments().getInt("Type", 1);
        }

        // mList should already hold the list filtered by setData at this point, since the adapter
        // is created from it here.
        mAdapter = new AdapterLiveActive(mList);
        mAdapter.bindToRecyclerView(mRecyclerView);

        mAdapter.setOnItemClickListener(this);
    }

    public static DialogLiveActive newInstance(int type) {
        Bundle args = new Bundle();
        DialogLiveActive fragment = new DialogLiveActive();
        args.putInt("Type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same bottom sheet window as the action sheet: slide animation, transparent background,
        // no dim, full width and content height.
        if (getDialog() != null && getDialog().getWindow() != null) {
            final Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.0f;
            window.setAttributes(attributes);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Keeps only entries whose getType() is 2, in their original order, and replaces mList with
     * the result. For example, input types 1, 2, 2 leave two entries.
     */
    public void setData(List<ILiveAdBind> lives) {
        List<ILiveAdBind> messageList = new ArrayList<>();
        for (ILiveAdBind messageTypes : lives) {
            if (messageTypes.getType() == 2) {
                messageList.add(messageTypes);
            }
        }
        mList = messageList;
    }

    /**
     * Callback for a tapped item, given with its adapter position.
     */
    public interface IObserver {
        void onItemClick(ILiveAdBind data, int position);
    }

    private IObserver mListener;

    public void setItemClickListener(IObserver listener) {
        mListener = listener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Forwards the adapter item at the tapped position together with that position; with no
        // listener set, the tap is ignored.
        if (mListener != null) mListener.onItemClick(mAdapter.getItem(position), position);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivClose) dismiss();
    }
}
