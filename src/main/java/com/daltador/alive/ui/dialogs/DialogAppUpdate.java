/*
 * Shows an app update prompt filled from the update data MainViewModel already holds in
 * appUpdateData, taken from the shared ViewModelHelper. The dialog is not cancelable, so the close
 * icon, which is visible only when the update status is 0, is the one dismiss control here. The
 * confirm button opens the store link. When the dialog is destroyed, the inherited observer is
 * told through onShowOver(true).
 */
package com.daltador.alive.ui.dialogs;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.retrofit.module.AppUpdateModule;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;

/**
 * APP更新
 */
public class DialogAppUpdate extends BaseObserverDialog implements View.OnClickListener {
    public static final String TAG = "dialog_app_update";

    private TextView mTvVersion;
    private TextView mTvContent;
    private TextView mTvSure;
    private ImageView mIvClose;

    private AppUpdateModule.DataBean versionData;

    public static DialogAppUpdate newInstance() {
        Bundle bundle = new Bundle();
        DialogAppUpdate dialogAppUpdate = new DialogAppUpdate();
        dialogAppUpdate.setArguments(bundle);
        return dialogAppUpdate;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null && getDialog().getWindow() != null) {
            // Back presses and outside taps cannot close it; dismissal goes through ivClose.
            getDialog().setCancelable(false);

            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.CENTER;
            window.setAttributes(windowParams);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroy() {
        // Runs whether the user closed the dialog or the fragment was torn down another way, so
        // onShowOver(true) fires in both cases.
        super.onDestroy();

        if (observer != null) {
            observer.onShowOver(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_app_update;
    }

    @Override
    protected void initControls(View root) {
        mTvVersion = root.findViewById(R.id.tvVersion);
        mTvContent = root.findViewById(R.id.tvContent);
        mTvSure = root.findViewById(R.id.tvSure);
        mIvClose = root.findViewById(R.id.ivClose);
        mTvSure.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // Reads the current LiveData value once instead of observing it, so data that arrives
        // after the dialog opens is not shown.
        MainViewModel mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class);
        AppUpdateModule appUpdateModule = mainViewModel.appUpdateData.getValue();
        // With no update data nothing is filled in and versionData stays null, so tapping tvSure
        // does nothing.
        if (appUpdateModule != null) {
            versionData = appUpdateModule.getData();
            mTvVersion.setText(versionData.getVersion());
            mTvContent.setText(versionData.getUpdateContent());
            // Status 0 shows the close icon and records the offered version under store_version.
            // Any other status hides the icon, and with cancel disabled this code shows no other
            // way to close the dialog.
            mIvClose.setVisibility(versionData.getStatus() == 0 ? View.VISIBLE : View.GONE);
            if (versionData.getStatus() == 0) {
                SaveGlobalHelper.getInstance().put("store_version", versionData.getVersion());
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivClose) {
            // dismissAllowingStateLoss avoids an exception if the fragment state has already been
            // saved.
            dismissAllowingStateLoss();
        } else if (id == R.id.tvSure) {
            String storeUrl = versionData != null ? versionData.getStoreUrl() : null;
            if (storeUrl != null && !storeUrl.isEmpty()) {
                // The literal "google" selects the app-store opening path; any other non-empty
                // value is handed to the external browser as a link. The dialog stays open after
                // either path.
                if (storeUrl.equals("google")) {
                    My.Application.openAppOnGooglePlay();
                } else {
                    My.Device.openExternalBrowser(getContext(), storeUrl);
                }
            }
        }
    }
}
