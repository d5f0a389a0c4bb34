/*
 * Asks the user to confirm cancelling a club application, showing the club name and id passed in
 * through the arguments. Close and Cancel only dismiss. OK dismisses and then calls applyCancel on
 * the observer registered through setObserver, if there is one.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

/**
 * 关闭申请
 */
public class DialogClubCancelApplication extends BaseLifecycleDialog implements View.OnClickListener {

    private ImageView ivClose;
    private TextView btnCancel;
    private TextView btnOk;
    public static final String TAG = "DialogClubCancelApplication";
    private TextView tvTipInfo;
    private TextView tvClubId;
    private String name;
    private String clubId;
    /**
     * Receives the OK choice; it is held only in this field, not in the arguments, so it must be
     * set on the instance that is shown.
     */
    private IObserver observer;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cancel_application;
    }

    @Override
    protected void initControls(@NonNull View view) {
        ivClose = view.findViewById(R.id.ivClose);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnOk = view.findViewById(R.id.btnOk);
        tvTipInfo = view.findViewById(R.id.tvTipInfo);
        tvClubId = view.findViewById(R.id.tvClubId);

        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // Fills the tip and club id from the "Name" and "Id" arguments that newInstance stores.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            name = bundle.getString("Name");
            clubId = bundle.getString("Id");
            tvTipInfo.setText(String.format(ContextHelper.getString(R.string.club_cancel_title), name));
            tvClubId.setText("" + clubId);
        }
    }

    public static DialogClubCancelApplication newInstance(String name, String Id) {
        Bundle args = new Bundle();
        final DialogClubCancelApplication dialog = new DialogClubCancelApplication();
        args.putString("Name", name);
        args.putString("Id", Id);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Set this before the user can tap OK, or the confirmation is dropped.
     */
    public void setObserver(IObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            final Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);

            // Full width and as tall as its content, centered over a transparent background.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivClose || id == R.id.btnCancel) {
            dismiss();
        } else if (id == R.id.btnOk) {
            // The dialog is dismissed before the observer is told, so the observer runs with the
            // dialog already closing.
            dismiss();
            if (observer != null) {
                observer.applyCancel();
            }
        }
    }


    public interface IObserver {
        void applyCancel();
    }
}
