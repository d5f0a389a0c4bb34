/*
 * Lets the user pick one of three API environments from a centered dialog. Each button stores a
 * pair of flags through SaveGlobalHelper.setApiMode, dismisses the dialog, calls
 * RetrofitNetwork.applyApi, shows a long toast and finishes the host activity.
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
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.help_classes.ContextHelper;

public class DialogApiSelect extends BaseLifecycleDialog implements View.OnClickListener {
    public static final String TAG = "dialog_api_select";

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_api_select;
    }

    @Override
    protected void initControls(View root) {
        // In onClick each id maps to a fixed flag pair: tvDebug to (true, false), tvPreview to
        // (true, true) and tvOnline to (false, false).
        root.findViewById(R.id.tvDebug).setOnClickListener(this);
        root.findViewById(R.id.tvPreview).setOnClickListener(this);
        root.findViewById(R.id.tvOnline).setOnClickListener(this);
    }

    @Override
    protected void init() {
    }

    /**
     * The Bundle stays empty; this dialog takes no parameters.
     */
    public static DialogApiSelect newInstance() {
        Bundle bundle = new Bundle();
        DialogApiSelect dialogApiSelect = new DialogApiSelect();
        dialogApiSelect.setArguments(bundle);
        return dialogApiSelect;
    }

    /**
     * Transparent background, centered, full screen width, with a height that wraps the content.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.CENTER;
            window.setAttributes(windowParams);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * In every branch the mode is stored before applyApi runs and before the activity is finished.
     * Any other view id does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvDebug) {
            SaveGlobalHelper.getInstance().setApiMode(true, false);
            dismiss();
            RetrofitNetwork.applyApi();
            ContextHelper.showToast("，", Toast.LENGTH_LONG);
            getActivity().finish();
        }else if (id == R.id.tvPreview) {
            SaveGlobalHelper.getInstance().setApiMode(true, true);
            dismiss();
            RetrofitNetwork.applyApi();
            ContextHelper.showToast("，", Toast.LENGTH_LONG);
            getActivity().finish();
        }else if (id == R.id.tvOnline) {
            SaveGlobalHelper.getInstance().setApiMode(false, false);
            dismiss();
            RetrofitNetwork.applyApi();
            ContextHelper.showToast("，", Toast.LENGTH_LONG);
            getActivity().finish();
        }
    }
}
