/*
 * Offers two ways to supply a video: picking an existing one or recording a new one. Both hand the
 * video to ActivityVideoRecord together with the isBeauty flag read from the arguments. Picking
 * goes through the presenter installed by setPresenter: onClick asks it to select, activity
 * results are forwarded to it, and it reports the chosen path back through bindSelect, which opens
 * the recorder and closes the dialog. Recording closes the dialog at once and runs a chain of
 * camera, audio and storage permission checks on the host activity before opening the recorder.
 */
package com.daltador.alive.ui.dialogs;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.VideoUploadSelectContract;
import com.daltador.alive.ui.activities.ActivityVideoRecord;

public class DialogVideoUploadSelect extends BaseLifecycleDialog implements View.OnClickListener, VideoUploadSelectContract.View {
    public static final String TAG = "dialog_video_upload_select";

    /**
     * Set only through setPresenter, and onClick and onActivityResult use it directly, so it must
     * be installed before the dialog can receive clicks or results.
     */
    private VideoUploadSelectContract.Presenter mPresenter;
    private boolean isBeauty;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_upload_select;
    }

    @Override
    protected void initControls(View v) {
        v.findViewById(R.id.ivClose).setOnClickListener(this);
        v.findViewById(R.id.viewAlbum).setOnClickListener(this);
        v.findViewById(R.id.viewRecord).setOnClickListener(this);
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            // Missing arguments or a missing "Extra" key leave isBeauty false, the same as
            // newInstance(false).
            isBeauty = getArguments().getBoolean("Extra", false);
        }
    }

    public static DialogVideoUploadSelect newInstance(boolean extra) {
        Bundle args = new Bundle();
        DialogVideoUploadSelect dialog = new DialogVideoUploadSelect();
        args.putBoolean("Extra", extra);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // Not cancelable, so back presses and outside touches do not close it; only ivClose, a
            // successful pick or the record button dismiss it.
            getDialog().setCancelable(false);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            // Full screen width with content height, centred over a transparent window background
            // so only the layout's own shape shows.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded unfiltered; the presenter decides which request codes belong
        // to it.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewAlbum) {
            mPresenter.selectVideo();
        } else if (id == R.id.viewRecord) {
            // The dialog is dismissed before the permission chain runs, so the callbacks must not
            // rely on this dialog's views; they use the host captured here.
            final FragmentActivity activity = getActivity();
            dismiss();
            // Each check starts only after the previous permission is granted, in the order
            // camera, audio, storage; a denial at any step ends the chain silently, and
            // shouldShowGoSettingUI is never used.
            ContextHelper.getApplication().getPermissionExecutor().checkPermission(activity, EPermission.CAMERA, (permission, granted, shouldShowGoSettingUI) -> {
                if (permission == EPermission.CAMERA && granted) {
                    ContextHelper.getApplication().getPermissionExecutor().checkPermission(activity, EPermission.RECORD_AUDIO, (permission1, granted1, shouldShowGoSettingUI1) -> {
                        if (permission1 == EPermission.RECORD_AUDIO && granted1) {
                            ContextHelper.getApplication().getPermissionExecutor().checkPermission(activity, EPermission.STORAGE, (permission2, granted2, shouldShowGoSettingUI2) -> {
                                if (permission2 == EPermission.STORAGE && granted2) {
                                    activity.startActivity(ActivityVideoRecord.createIntent(activity, isBeauty));
                                }

                            });
                        }
                    });
                }
            });
        } else if (id == R.id.ivClose) {
            dismiss();
        }
    }

    @Override
    public void setPresenter(VideoUploadSelectContract.Presenter presenter) {
        mPresenter = presenter;
        // Registering the presenter on this dialog's lifecycle lets it receive the dialog's
        // lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void bindSelect(String videoPath) {
        startActivity(ActivityVideoRecord.createIntent(getContext(), isBeauty, videoPath));
        dismiss();
    }
}
