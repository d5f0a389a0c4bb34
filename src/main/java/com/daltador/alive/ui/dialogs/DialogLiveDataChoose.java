/*
 * Bottom sheet with a single wheel that lets the user pick one entry from the live_data_array
 * string resource. newInstance stores the starting index, and init fills the wheel and selects
 * that index. The confirm button reports the chosen text to IDataChooseListener before closing.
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

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.view.live.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DialogLiveDataChoose extends BaseLifecycleDialog implements View.OnClickListener {
    public static final String TAG = "live_data_choose_dialog";
    private IDataChooseListener mListener;
    private WheelView mWheelView;

    public static DialogLiveDataChoose newInstance(int position) {
        Bundle args = new Bundle();
        DialogLiveDataChoose fragment = new DialogLiveDataChoose();
        args.putInt("Position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
                // The transparent background together with dimAmount 0 leaves the content behind
                // visible and undimmed. The sheet spans the full width and slides in with the
                // sheet animation.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams windowAttrs = window.getAttributes();
                windowAttrs.dimAmount = 0;
                window.setAttributes(windowAttrs);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_data_choose;
    }

    @Override
    protected void initControls(View view) {
        mWheelView = view.findViewById(R.id.wheelView);
        view.findViewById(R.id.tvCancel).setOnClickListener(this);
        view.findViewById(R.id.tvSure).setOnClickListener(this);

    }

    @Override
    protected void init() {
        // Defaults to the first item when no arguments were given.
        int position = 0;
        if (getArguments() != null) {
            position = getArguments().getInt("Position");
        }
        String[] array = ContextHelper.getStringArray(R.array.live_data_array);
        // Copied into a resizable ArrayList rather than passing on the fixed-size list that
        // Arrays.asList returns.
        List<String> data = new ArrayList<>(Arrays.asList(array));
        mWheelView.setItems(data);
        // The saved index is applied only after the items are set, since the wheel needs items
        // before a selection can point at one.
        mWheelView.setSelection(position);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tvCancel) {
            dismiss();
        } else if (viewId == R.id.tvSure) {
            if (mListener != null) {
                // The listener receives the selected item's text rather than its index.
                mListener.onChoose(mWheelView.getSelection());
            }
            dismiss();
        }
    }

    public void setListener(IDataChooseListener mListener) {
        this.mListener = mListener;
    }

    public interface IDataChooseListener {
        void onChoose(String selection);
    }
}
