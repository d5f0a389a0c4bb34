// Stand-in for the Xmagic SDK's processor base (com.tencent.xmagic.implement): the calls of the public API
// mapped onto the present DeviceLevelDetector, whose engine node is the plain AvatarRenderer stand-in.
package com.tencent.xmagic.implement;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.text.TextUtils;

import com.tencent.xmagic.XmagicApi;
import com.tencent.xmagic.XmagicConstant;
import com.tencent.xmagic.XmagicProperty;
import com.tencent.xmagic.avatar.AnimationPlayConfig;
import com.tencent.xmagic.avatar.AvatarData;
import com.tencent.xmagic.listener.AddBundleToLightAssetsListener;
import com.tencent.xmagic.listener.UpdateAvatarListener;
import com.tencent.xmagic.listener.UpdatePropertyListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.draletro.BeautyController;

public class SessionLogger extends DeviceLevelDetector {

    /** Agent type of background segmentation in setAiFeatureEnabled. */
    private static final int AI_FEATURE_SEGMENTATION = 3;

    private boolean audioMute;
    private int streamType = XmagicApi.PROCESS_TYPE_CAMERA_STREAM;

    public SessionLogger(Context context, XmagicConstant.EffectMode effectMode, String resPath,
                         XmagicApi.OnXmagicPropertyErrorListener errorListener) {
        super(context, effectMode, resPath, errorListener);
        EffectSdkBridge.attach(lightSdk);
    }

    /** Runs before each frame is processed. */
    protected void onPreProcess() {
    }

    public int process(int textureId, int width, int height) {
        onPreProcess();
        return processFrame(textureId, width, height);
    }

    public Bitmap process(Bitmap bitmap, boolean configChanged) {
        onPreProcess();
        return processBitmap(bitmap, configChanged);
    }

    /** The engine's name for an effect: the legacy key mapping of the present detector. */
    protected String resolveEffectName(String effectName) {
        return mapLegacyKey(effectName);
    }

    public void updateProperty(XmagicProperty<?> property) {
        addPendingProperty(property);
    }

    public void updateProperties(List<XmagicProperty<?>> properties) {
        addPendingProperties(properties);
    }

    public void updateProperties(List<XmagicProperty<?>> properties, UpdatePropertyListener listener) {
        addProperties(properties, listener);
    }

    public void updateAvatar(List<AvatarData> avatarData, UpdateAvatarListener listener) {
        setAvatarData(avatarData, listener);
    }

    public void updateAvatarByExpression(float[] expressions) {
        setAvatarFloats(expressions);
    }

    public void playAvatarAnimation(AnimationPlayConfig config) {
        setAnimationConfig(config);
    }

    public AvatarRenderer getEngine() {
        return lightSdk;
    }

    public void enableEnhancedMode() {
        enableHighValueRange();
    }

    public Map<String, Boolean> getDeviceAbilities() {
        return getSupportMap();
    }

    public Map<XmagicProperty<?>, ArrayList<String>> getPropertyRequiredAbilities(List<XmagicProperty<?>> properties) {
        return mapRequiredAbilities(properties);
    }

    public void isDeviceSupport(List<XmagicProperty<?>> properties) {
        checkDeviceSupport(properties);
    }

    /** Supported unless the asset needs an ability the device lacks. */
    public boolean isDeviceSupport(String motionResPath) {
        ArrayList<String> abilities = getRequiredAbilities(motionResPath);
        if (abilities == null) {
            return true;
        }
        Map<String, Boolean> support = getSupportMap();
        for (String ability : abilities) {
            if (support != null && support.containsKey(ability) && !Boolean.TRUE.equals(support.get(ability))) {
                return false;
            }
        }
        return true;
    }

    public boolean isSupportBeauty() {
        return isBeautySupported();
    }

    public void isBeautyAuthorized(List<XmagicProperty<?>> properties) {
        checkAuthorization(properties);
    }

    public void onPauseAudio() {
        pauseAudio();
    }

    public void onResume() {
        resume();
    }

    public void onDestroy() {
        destroy();
    }

    public void setAudioMute(boolean mute) {
        audioMute = mute;
    }

    public void setBundleToLightEngine(Map<String, String> bundleMap, String rootDir,
                                       AddBundleToLightAssetsListener listener) {
        addBundles(bundleMap == null ? new HashMap<>() : bundleMap, rootDir, listener);
    }

    public void sensorChanged(SensorEvent event, Sensor sensor) {
        onSensorChanged(event, sensor);
    }

    public void setSyncMode(boolean sync, int processDataType) {
        setSyncFlag(sync);
    }

    public void setXmagicStreamType(int type) {
        streamType = type;
    }

    public void exportCurrentTexture(XmagicApi.ExportTextureCallback callback) {
        exportTexture(callback);
    }

    public void setFeatureEnableDisable(String featureName, boolean enable) {
        setBoolParam(featureName, enable);
    }

    protected void setFeatureEnabled(String featureName, boolean enable) {
        setBoolParam(featureName, enable);
    }

    protected void setAiFeatureEnabled(boolean enable, int type) {
        if (enable && type == AI_FEATURE_SEGMENTATION) {
            ensureBgSegmentation();
        }
    }

    protected void prepareSegmentation() {
        ensureBgSegmentation();
    }

    protected BeautyController getAuthChecker() {
        return getBeautyController();
    }

    protected boolean setBackground(String path, int type) {
        return !TextUtils.isEmpty(path) && loadSegmentBg(path, type);
    }

    /** Features an effect needs, as the engine would tell; without it none are known. */
    protected ArrayList<String> getDependentFeatures(String effectName) {
        return new ArrayList<>();
    }

    /** Authorisation of each feature from the licence; with no licence none is granted. */
    protected Map<String, Boolean> getFeatureAuthStates() {
        return new HashMap<>();
    }
}
