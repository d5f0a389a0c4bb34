// Stand-in for the Xmagic SDK's static bridge to the engine (com.tencent.xmagic.implement). Calls go to the
// engine node of the last effect processor made; motion, makeup and segmentation assets can't be loaded
// without the native engine and report failure.
package com.tencent.xmagic.implement;

import com.tencent.xmagic.XmagicConstant;

import java.util.HashMap;
import java.util.Map;

import org.draletro.BeautyController;

public class EffectSdkBridge {

    static final int LOAD_FAILED = 1;

    private static AvatarRenderer sRenderer;

    static void attach(AvatarRenderer renderer) {
        sRenderer = renderer;
    }

    private static AvatarRenderer renderer() {
        if (sRenderer == null) {
            sRenderer = new AvatarRenderer(null, null, null);
        }
        return sRenderer;
    }

    public static BeautyController getBeautyController() {
        return renderer().getBeautyController();
    }

    public static XmagicConstant.EffectMode getEffectMode() {
        return renderer().getEffectMode();
    }

    public static void applyConfig(Map<String, String> config) {
        renderer().updateParams(config);
    }

    public static void setConfig(String key, String value) {
        renderer().setFeatureParam(key, value);
    }

    public static int setMotionEffect(String path, boolean mergeWithCurrent) {
        return LOAD_FAILED;
    }

    public static int setMakeupEffect(String effectName, int strength, String path, Map<String, String> params,
                                      boolean mergeWithCurrent) {
        return LOAD_FAILED;
    }

    public static int setSegmentationEffect(String path, Map<String, String> params, boolean mergeWithCurrent,
                                            boolean withBackground, String backgroundPath) {
        return LOAD_FAILED;
    }
}
