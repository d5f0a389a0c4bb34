// Stand-in for the Xmagic SDK's engine node (com.tencent.xmagic.implement), which wraps the native
// light-sdk renderer. The engine is not rebuilt here: this plain stand-in keeps the parameters it is
// given and hands every frame back unchanged, with no effect applied and no AI data reported.
package com.tencent.xmagic.implement;

import android.content.Context;

import com.tencent.xmagic.XmagicApi;
import com.tencent.xmagic.XmagicConstant;
import com.tencent.xmagic.XmagicProperty;

import java.util.HashMap;
import java.util.Map;

import org.draletro.BeautyController;
import org.draletro.DeviceCameraConfig;
import org.draletro.LightAsset;
import org.draletro.listener.OnAIDataListener;
import org.draletro.listener.OnTipsStatusListener;

public class AvatarRenderer {

    /** Returned by updateAsset: the asset could not be loaded. */
    static final int ASSET_LOAD_FAILED = 1;

    public interface ErrorCallback {
        void onError(int code);
    }

    private final String assetsPath;
    private final BeautyController beautyController = new BeautyController();
    private final Map<String, String> params = new HashMap<>();
    private XmagicConstant.EffectMode effectMode = XmagicConstant.EffectMode.PRO;
    private ErrorCallback errorCallback;
    private OnAIDataListener aiDataListener;
    private OnTipsStatusListener tipsListener;
    private DeviceCameraConfig cameraConfig;
    private boolean initialized;
    private int width;
    private int height;

    public AvatarRenderer(Context context, String assetsPath, String templatePath) {
        this.assetsPath = assetsPath;
    }

    public void setErrorCallback(ErrorCallback callback) {
        errorCallback = callback;
    }

    public void updateParams(Map<String, String> map) {
        if (map != null) {
            params.putAll(map);
        }
    }

    public void setFeatureParam(String key, String value) {
        params.put(key, value);
    }

    public void sendCustomEvent(String event, String value) {
        params.put(event, value);
    }

    public void addBundles(Map<String, String> bundles) {
        updateParams(bundles);
    }

    public void addAgents(String[] agents) {
    }

    public BeautyController getBeautyController() {
        return beautyController;
    }

    public XmagicConstant.EffectMode getEffectMode() {
        return effectMode;
    }

    public void setEffectMode(XmagicConstant.EffectMode mode) {
        effectMode = mode;
    }

    /** The engine would test the device; without it nothing is reported as supported. */
    public Map<String, Boolean> getDeviceSupportMap() {
        return new HashMap<>();
    }

    public LightAsset getLightAsset(String path) {
        return new LightAsset();
    }

    /** No engine can load the asset. */
    public int updateAsset(XmagicProperty<?> property, boolean isSegmentationBackground) {
        return ASSET_LOAD_FAILED;
    }

    public void setSegmentBackground(String path, int type, int duration) {
    }

    public void setAIDataListener(OnAIDataListener listener) {
        aiDataListener = listener;
    }

    public void setTipsListener(OnTipsStatusListener listener) {
        tipsListener = listener;
    }

    public void setSyncFlag(boolean sync) {
    }

    public void setSyncAtFirstFrame(boolean sync) {
    }

    public void setDeviceCameraConfig(DeviceCameraConfig config) {
        cameraConfig = config;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void initPreviewSize(int width, int height) {
        this.width = width;
        this.height = height;
        initialized = true;
    }

    public void updatePreviewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void start() {
    }

    /** The frame comes back as it went in. */
    public int render(int textureId, int width, int height) {
        return textureId;
    }

    /** The engine gathers no usage data here. */
    public String getReportData() {
        return "";
    }

    /** No rendered output is kept, so there is nothing to export. */
    public void exportTexture(XmagicApi.ExportTextureCallback callback) {
        callback.onCallback(null);
    }

    public void pauseAudio() {
    }

    public void resume() {
    }

    public void release() {
        initialized = false;
        params.clear();
    }

    public boolean isAvatarReady() {
        return false;
    }

    public void playAvatarAnimation(String config) {
    }

    public void setAnimateTransform(float[] transform) {
    }

    public void updateAvatarConfig(String config) {
    }

    public String getAvatarResPath() {
        return assetsPath;
    }
}
