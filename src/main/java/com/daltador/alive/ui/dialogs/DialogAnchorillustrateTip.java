/*
 * Shows a centered explanation dialog. Its text comes from the string given to newInstance, or,
 * when that string is empty, it is fetched through AnchorTaskViewModel. initControls creates the
 * view model and either fills tvMsg at once or calls getIllustrate. init then subscribes to
 * taskRule so that a fetched result lands in tvMsg. The close icon dismisses the dialog.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.daltador.alive.R;
import com.daltador.alive.mvvm.AnchorTaskViewModel;

/**
 * 说明Dialog
 */
public class DialogAnchorillustrateTip  extends BaseLifecycleDialog implements View.OnClickListener {
    public static final String TAG = "DialogAnchorillustrateTip";

    private AnchorTaskViewModel model;

    private ImageView ivClose;

    private TextView tvMsg;

    /**
     * Empty by default, so a dialog built without newInstance, or by newInstance with null or an
     * empty string, asks the view model for the text instead of showing one.
     */
    private String msg = "";

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_anchor_illustrate_tip;
    }

    @Override
    protected void initControls(View view) {
        model = new ViewModelProvider(this).get(AnchorTaskViewModel.class);

        ivClose = view.findViewById(R.id.ivClose);
        tvMsg = view.findViewById(R.id.tvMsg);

        // TextUtils.isEmpty treats null and empty alike, so newInstance(null) also takes the fetch
        // branch.
        if(TextUtils.isEmpty(msg)){
            model.getIllustrate();
        }else{
            tvMsg.setText(msg);
        }

        ivClose.setOnClickListener(this);
    }

    @Override
    protected void init() {
        initObserve();
    }

    private void initObserve() {
        // Uses the model created in initControls, so this must run after initControls. A null
        // value from taskRule leaves the current text untouched.
        model.taskRule.observe(this, module -> {
            if(module != null){
                tvMsg.setText(module.getData());
            }
        });
    }

    /**
     * msg is held in a plain field, not in the arguments Bundle, so it is not restored when the
     * system recreates the fragment. The recreated dialog then fetches the text instead.
     */
    public static DialogAnchorillustrateTip newInstance(String msg) {
        DialogAnchorillustrateTip fragment = new DialogAnchorillustrateTip();
        fragment.msg = msg;
        return fragment;
    }


    /**
     * Centers the window on a transparent background at full screen width, with a height that
     * wraps the content, so no default window frame shows around the layout.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null) {
            Window window = getDialog().getWindow();

            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams windowParams = window.getAttributes();
                windowParams.gravity = Gravity.CENTER;
                window.setAttributes(windowParams);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    private IObserver observer;

    public interface IObserver{
        void onPositive();
    }

    public void setObserver(IObserver observer) {
        this.observer = observer;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivClose || id == R.id.viewSure) {
            // Both ids only close the dialog; nothing is reported to the caller.
            dismiss();
        }
    }
}
