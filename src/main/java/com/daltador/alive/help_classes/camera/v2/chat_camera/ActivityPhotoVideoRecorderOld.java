/*
 * Older host for the same capture-and-preview flow; it swaps FragmentPhotoVideoCaptureOld and
 * FragmentPhotoVideoPreviewOld into R.id.pnlContent itself rather than using tabs. One
 * DataActivityPhotoVideoRecorder is shared: the capture listener fills in its type and path, then
 * passes it to the preview fragment as JSON arguments. The current fragment and the data are saved
 * to and restored from the instance state bundle. Media settings come from remote config by the
 * "SSource" extra that initIntent sets.
 */
package com.daltador.alive.help_classes.camera.v2.chat_camera;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LinkVariablesHelper;
import com.daltador.alive.hp_interfaces.IImageSettings;
import com.daltador.alive.hp_interfaces.IVideoSettings;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.IAppRemoteConfigService;
import com.daltador.alive.ui.activities.HPActivityBase;

@Deprecated
public class ActivityPhotoVideoRecorderOld extends HPActivityBase {
    // region Constants
    public static final int SettingsChat = 0,
                            SettingsMoment = 1;
    // endregion

    // region Keys
    private static final String KEY_FRAGMENT        = "Fragment",
                                KEY_DATA            = "Data",
                                KEY_SETTINGS_SOURCE = "SSource";
    // endregion

    // region Members
    private EFragment _fragment;
    private IVideoSettings _videoSettings;
    private IImageSettings _imageSettings;
    /**
     * Created in the constructor and replaced from saved JSON on recreation; the capture listener
     * writes into this object and passes it on.
     */
    private DataActivityPhotoVideoRecorder _data;
    private FragmentPhotoVideoCaptureOld.IListener _listenerPhotoVideoCapture;
    private FragmentPhotoVideoPreviewOld.IListener _listenerPhotoVideoPreview;
    // endregion

    // region Accessors
    public DataActivityPhotoVideoRecorder getData(){
        return _data;
    }
    public IVideoSettings getVideoSettings() {
        return _videoSettings;
    }
    public IImageSettings getImageSettings() {
        return _imageSettings;
    }
    public FragmentPhotoVideoCaptureOld.IListener getListenerPhotoVideoCapture() {
        // Built once and cached, so every caller receives the same listener instance.
        if (null == _listenerPhotoVideoCapture) {
            _listenerPhotoVideoCapture = new FragmentPhotoVideoCaptureOld.IListener() {
                @Override
                public void onVideoComplete(String path) {
                    // The type is "v" for a video and "p" for a photo; it travels with the path to
                    // the preview fragment and then into the result intent.
                    _data.setType("v");
                    _data.setPath(path);
                    showFragment(EFragment.PREVIEW, _data);
                }

                @Override
                public void onPhotoComplete(String path) {
                    _data.setType("p");
                    _data.setPath(path);
                    showFragment(EFragment.PREVIEW, _data);
                }

                @Override
                public void cantFindCamera() {
                    ContextHelper.makeToast(ActivityPhotoVideoRecorderOld.this, "Can't find device's camera",  Toast.LENGTH_SHORT).show();
                    finish();
                }

                @Override
                public void onCancel() {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            };
        }
        return _listenerPhotoVideoCapture;
    }
    public FragmentPhotoVideoPreviewOld.IListener getListenerPhotoVideoPreview() {
        // Unlike the capture listener, a new instance is created on every call.
        _listenerPhotoVideoPreview = new FragmentPhotoVideoPreviewOld.IListener() {
            @Override
            public void onRepeat(DataActivityPhotoVideoRecorder data) {
                // Goes back to capture with the shared field as arguments, not the data passed in.
                showFragment(EFragment.CAPTURE, _data);
            }

            @Override
            public void onComplete(DataActivityPhotoVideoRecorder data) {
                Intent intent = new Intent();
                // Uses the data handed in by the preview fragment, not the shared field.
                intent.setDataAndType(Uri.parse(data.getPath()), data.getType());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onCancel() {
                setResult(RESULT_CANCELED);
                finish();
            }
        };
        return _listenerPhotoVideoPreview;
    }
    // endregion

    // region Constructor
    public ActivityPhotoVideoRecorderOld() {
        _data = new DataActivityPhotoVideoRecorder();
        _fragment = EFragment.CAPTURE;
    }

    // endregion

    // region Activity Methods
    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment hpAccountEnvironment) {
        setContentView(R.layout.activity_photovideorecorder);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        initVideoSettings();
        // On recreation only the fields are restored and no fragment transaction is made, so
        // showFragment runs only on a fresh start.
        if (null != savedInstanceState) {
            _fragment = EFragment.fromInt(savedInstanceState.getInt(KEY_FRAGMENT));
            _data = DataActivityPhotoVideoRecorder.fromJSON(savedInstanceState.getString(KEY_DATA));
        } else showFragment(_fragment, _data);
    }

    private void initVideoSettings(){
        // A missing extra defaults to 0, which is SettingsChat.
        int source = getIntent().getIntExtra(KEY_SETTINGS_SOURCE, 0);
        IAppRemoteConfigService remoteConfig = AppServices.getRemoteConfigService();
        LinkVariablesHelper.LinkVariables.Values.MediaSettings mediaSettings = null;
        if (SettingsChat == source)
            mediaSettings = remoteConfig.getChatSettings().getMediaSettings();
        else if (SettingsMoment == source)
            mediaSettings = remoteConfig.getPostSettings().getMediaSettings();
        _videoSettings = mediaSettings.getVideo();
        _imageSettings = mediaSettings.getImage();
    }

    private void showFragment(EFragment fragment, DataActivityPhotoVideoRecorder data) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Fragments are tagged with the enum name, so an existing CAPTURE or PREVIEW fragment is
        // reused instead of being created again.
        Fragment instance = fragmentManager.findFragmentByTag(fragment.toString());
        if (null == instance)
            instance = createFragment(fragment);

        if (null != data) {
            Bundle bundle = new Bundle();
            bundle.putString(KEY_DATA, DataActivityPhotoVideoRecorder.toJSON(data));
            // Arguments are set only when data is given; otherwise a reused fragment keeps its
            // earlier arguments.
            instance.setArguments(bundle);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.pnlContent, instance, fragment.toString());
        transaction.attach(instance);
        // Allowing state loss lets the swap run after the state was saved without throwing, but
        // such a swap may not survive recreation.
        transaction.commitAllowingStateLoss();

        _fragment = fragment;
        // The screen is kept on only while capturing.
        if (_fragment == EFragment.CAPTURE)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private Fragment createFragment(EFragment tab) {
        switch (tab) {
            case CAPTURE:
                return new FragmentPhotoVideoCaptureOld();
            case PREVIEW:
                return new FragmentPhotoVideoPreviewOld();
        }
        // Both current constants have a case above, so this is reached only for a constant without
        // one.
        return null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores the ordinal, while fromInt matches on value; the two are equal for both constants
        // (0 and 1).
        outState.putInt(KEY_FRAGMENT, _fragment.ordinal());
        if (null != _data)
            outState.putString(KEY_DATA, DataActivityPhotoVideoRecorder.toJSON(_data));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Repeats the restore from onInitialize; the containsKey check keeps the current data when
        // none was saved.
        _fragment = EFragment.fromInt(savedInstanceState.getInt(KEY_FRAGMENT));
        if (savedInstanceState.containsKey(KEY_DATA))
            _data = DataActivityPhotoVideoRecorder.fromJSON(savedInstanceState.getString(KEY_DATA));
    }
    // endregion

    public static void initIntent(Intent intent, int settings){
        // Writes the extra that initVideoSettings reads; settings should be SettingsChat or
        // SettingsMoment.
        intent.putExtra(KEY_SETTINGS_SOURCE, settings);
    }

    // region Types
    public enum EFragment {
        CAPTURE(0),
        PREVIEW(1);

        public final int value;

        EFragment(int value) {
            this.value = value;
        }

        /**
         * Linear search over the constants by value; a value that matches none throws
         * IllegalArgumentException instead of returning null.
         */
        public static EFragment fromInt(int value) {
            EFragment result = null;
            EFragment[] values = EFragment.values();
            for (EFragment value1 : values)
                if (value1.value == value) {
                    result = value1;
                    break;
                }

            if (null == result)
                throw new IllegalArgumentException("EFragment - fromInt");
            return result;
        }
    }
    // endregion
}
