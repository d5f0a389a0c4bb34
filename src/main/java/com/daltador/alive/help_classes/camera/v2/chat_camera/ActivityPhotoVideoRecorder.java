/*
 * Hosts a capture tab and a preview tab for taking a photo or video, switching between them with
 * the base activity's selectTab. Media limits come from remote config, chosen by the "Settings"
 * intent extra, and reach the fragments through the settings getters. A captured item travels to
 * the preview tab as JSON. On completion, its path and type return as the result intent's data;
 * cancel or a missing camera finishes the activity.
 */
package com.daltador.alive.help_classes.camera.v2.chat_camera;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LinkVariablesHelper;
import com.daltador.alive.hp_interfaces.IImageSettings;
import com.daltador.alive.hp_interfaces.IVideoSettings;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.IAppRemoteConfigService;
import com.daltador.alive.ui.activities.HPActivityBase;

public class ActivityPhotoVideoRecorder extends HPActivityBase
        implements FragmentPhotoVideoCapture.IFragmentPhotoVideoCaptureCallback,
        FragmentPhotoVideoPreview.IFragmentPhotoVideoPreviewCallback {
    // region Constants
    public static final String          TAB_FRAGMENT_CAPTURE = "tab_fragment_capture",
                                        TAB_FRAGMENT_PREVIEW = "tab_fragment_preview";
    /**
     * Values for the "Settings" extra written by createIntent; each one picks the remote config
     * section that supplies the media settings.
     */
    public static final int SettingsChat                     = 0,
                            SettingsMoment                   = 1,
                            SettingsAvatar                   = 2;

    // endregion

    // region Members
    private IVideoSettings _videoSettings;
    private IImageSettings _imageSettings;
    // endregion

    // region Activity OnEvents
    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment hpAccountEnvironment) {
        setContentView(R.layout.activity_photovideorecorder);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        initMediaSettings();

        // Tabs are chosen only on a fresh start, and a recreated activity keeps its restored
        // state. When openTabByArguments opens nothing from the intent, the capture tab is shown.
        if (savedInstanceState == null)
            if (null != getIntent() && !openTabByArguments(getIntent()))
                showFragment(TAB_FRAGMENT_CAPTURE, null);
    }
    // endregion

    private void initMediaSettings() {
        // A missing extra defaults to 0, which is SettingsChat.
        int source = getIntent().getIntExtra("Settings", 0);
        IAppRemoteConfigService remoteConfig = AppServices.getRemoteConfigService();
        LinkVariablesHelper.LinkVariables.Values.MediaSettings mediaSettings = null;
        if (SettingsChat == source)
            mediaSettings = remoteConfig.getChatSettings().getMediaSettings();
        else if (SettingsMoment == source)
            mediaSettings = remoteConfig.getPostSettings().getMediaSettings();
        else if (SettingsAvatar == source)
            mediaSettings = remoteConfig.getAvatarSettings().getMediaSettings();
        _videoSettings = mediaSettings.getVideo();
        _imageSettings = mediaSettings.getImage();
    }

    private void showFragment(String fragmentTag, DataActivityPhotoVideoRecorder data) {
        Bundle bundle = null;
        if (null != data) {
            bundle = new Bundle();
            // Data reaches the fragment as a JSON string under "Data"; when data is null, the tab
            // is selected with no arguments.
            bundle.putString("Data", DataActivityPhotoVideoRecorder.toJSON(data));
        }
        selectTab(fragmentTag, bundle);
        // The screen is kept on only while the capture tab is shown.
        if (TAB_FRAGMENT_CAPTURE.equals(fragmentTag))
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected TabFragmentAdapterPhotoVideoRecorder createTabAdapter() {
        return new TabFragmentAdapterPhotoVideoRecorder(getSupportFragmentManager());
    }

    /**
     * The "Settings" extra set here is read back by initMediaSettings; settings should be
     * SettingsChat, SettingsMoment or SettingsAvatar.
     */
    public static Intent createIntent(Context context, int settings) {
        Intent intent = new Intent(context, ActivityPhotoVideoRecorder.class);
        intent.putExtra("Settings", settings);
        return intent;
    }

    // region Interface calls
    @Override
    public IVideoSettings getVideoSettings() {
        return _videoSettings;
    }

    @Override
    public IImageSettings getImageSettings() {
        return _imageSettings;
    }

    @Override
    public void onShowPreview(DataActivityPhotoVideoRecorder data) {
        showFragment(TAB_FRAGMENT_PREVIEW, data);
    }

    @Override
    public void cantFindCamera() {
        // finish runs right after the toast without setting a result, so the caller receives
        // RESULT_CANCELED.
        ContextHelper.makeToast(this, "Can't find device's camera", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onRepeat() {
        // Returns to the capture tab without passing any arguments.
        showFragment(TAB_FRAGMENT_CAPTURE, null);
    }

    @Override
    public void onComplete(DataActivityPhotoVideoRecorder data) {
        Intent intent = new Intent();
        // The file path is parsed as a URI and paired with the data's type string, then returned
        // with RESULT_OK.
        intent.setDataAndType(Uri.parse(data.getPath()), data.getType());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
    // endregion
}
