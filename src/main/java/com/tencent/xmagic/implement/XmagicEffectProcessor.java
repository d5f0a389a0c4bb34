/*
 * Queues beauty, filter, makeup, motion and segmentation requests made through setEffect and
 * pushes them to the effect SDK bridge on the next pre-process pass. setEffect checks the name and
 * applies "light.makeup" at once through the makeup helper. Every other accepted request is stored
 * as a PendingEffect, and onPreProcess drains that queue, with dispatchEffect routing each entry
 * by name to one apply method. Most apply methods divide the integer strength by 100, turn it into
 * a string, and send config maps or script events to the bridge. Two flags keep skin segmentation
 * and skin retouch from being switched on more than once by this class.
 */
package com.tencent.xmagic.implement;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.tencent.xmagic.XmagicApi;
import com.tencent.xmagic.XmagicConstant;
import com.tencent.xmagic.util.ParamChecker;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.draletro.BeautyController;
import org.draletro.utils.LightLogUtil;

/**
 * 美效设置和处理集合
 */
public class XmagicEffectProcessor extends SessionLogger{
    /**
     * Requests waiting for the next onPreProcess. PendingEffect does not override equals, so each
     * setEffect call adds its own entry, even for a repeated name. The copy-on-write set keeps
     * insertion order, so a later request for the same name is applied after the earlier one.
     */
    private final Set<PendingEffect> pendingEffects =
        new CopyOnWriteArraySet<>();
    /**
     * Used only for "light.makeup", which bypasses the queue.
     */
    private TEMakeupHelper makeupHelper = new TEMakeupHelper();
    /**
     * Becomes true on the first applied lutBlackAlpha1 or lutBlackAlpha2 request with positive
     * strength. Nothing in this class sets it back, so this class enables skin segmentation at
     * most once per instance.
     */
    private boolean skinSegmentationEnabled = false;
    /**
     * Same one-way guard for the skin retouch feature.
     */
    private boolean skinRetouchEnabled = false;

    public XmagicEffectProcessor(Context context, XmagicConstant.EffectMode effectMode,
        String licPath, XmagicApi.OnXmagicPropertyErrorListener errorListener) {
        super(context, effectMode, licPath, errorListener);
    }

    /**
     * A non-empty path applies the makeup with the given strength and an optional integer
     * "makeupLutStrength" from params. That value stays 0 when it is absent or not a number, so
     * "abc" leaves 0. An empty or null path resets the makeup instead, which is how callers remove
     * it.
     */
    private void applyMakeupOverlay(int strength, String makeupPath, Map<String, String> params) {
        if (!TextUtils.isEmpty(makeupPath)) {
            int lutStrength = 0;
            if (params != null) {
                String lutStrengthText = params.get("makeupLutStrength");
                if (!TextUtils.isEmpty(lutStrengthText)) {
                    try {
                        lutStrength = Integer.parseInt(lutStrengthText);
                    } catch (Exception e) {
                    }
                }
            }
            makeupHelper.applyMakeup(this, makeupPath, strength, lutStrength);
        } else {
            makeupHelper.resetMakeup(this);
        }
    }

    /**
     * strengthValue is strength / 100 as text, so 60 gives "0.6" and 0 gives "0.0". enable is true
     * only for a strength above zero. Items sent through updateBasicBeauty with a numeric slot add
     * nothing to configMap, so applyConfig receives an empty map for them.
     */
    private void applyBeauty(PendingEffect pendingEffect) {
        BeautyController beautyController = EffectSdkBridge.getBeautyController();
        Map<String, String> configMap = new HashMap<>();
        // The switch uses the resolved name, while the skin feature checks below test the raw
        // effectName.
        String name = resolveEffectName(pendingEffect.effectName);
        boolean enable = pendingEffect.strength > 0;
        String strengthValue = Float.toString(pendingEffect.strength / 100.0f);

        switch (name) {

            // The four smooth names share the "smooth.smooth" key and differ only in the external
            // smooth type they select.
            case "smooth.smooth3":
                configMap.put("smooth_type_from_external", "v5");
                configMap.put("smooth.smooth", strengthValue);
                break;
            case "smooth.smooth2":
                configMap.put("smooth_type_from_external", "v6");
                configMap.put("smooth.smooth", strengthValue);
                break;
            case "smooth.smooth":
                configMap.put("smooth_type_from_external", "v7");
                configMap.put("smooth.smooth", strengthValue);
                break;
            case "smooth.smooth4":
                configMap.put("smooth_type_from_external", "fallback");
                configMap.put("smooth.smooth", strengthValue);
                break;
            case "beauty.faceFeatureLipsLut":
                beautyController.updateBasicBeauty(1,
                    pendingEffect.path, enable, strengthValue);
                break;

            case "beauty.lutFoundationAlpha":
            case "beauty.lutFoundationAlpha0":
            case "beauty.lutFoundationAlpha2":
            case "beauty.lutFoundationAlpha3":
                String presetLutPath = pendingEffect.path;
                // An empty path falls back to a bundled LUT image chosen by the item name; a
                // non-empty path is used as given.
                if (TextUtils.isEmpty(presetLutPath) &&
                    name.equals("beauty.lutFoundationAlpha0")) {
                    presetLutPath = "images/beauty/lut0.jpg";
                } else if (TextUtils.isEmpty(presetLutPath) &&
                        name.equals("beauty.lutFoundationAlpha")) {
                    presetLutPath = "images/beauty/lut2.jpg";
                } else if (TextUtils.isEmpty(presetLutPath) &&
                        name.equals("beauty.lutFoundationAlpha2")) {
                    presetLutPath = "images/beauty/baixi_lf.png";
                } else if (TextUtils.isEmpty(presetLutPath) &&
                        name.equals("beauty.lutFoundationAlpha3")) {
                    presetLutPath = "images/beauty/whiten_3.jpg";
                }
                configMap.put("beauty.lutFoundation.customPath",
                    (presetLutPath == null) ? "" : presetLutPath);
                configMap.put("beauty.lutFoundationAlpha",
                    strengthValue);
                break;

            case "beauty.faceFeatureEyesMakeup.eyeShadow":
                beautyController.updateBasicBeauty(4,
                    pendingEffect.path, enable, strengthValue);
                break;
            case "beauty.faceFeatureEyesMakeup.eyeLiner":
                beautyController.updateBasicBeauty(5,
                    pendingEffect.path, enable, strengthValue);
                break;
            case "beauty.faceFeatureEyesMakeup.eyelash":
                beautyController.updateBasicBeauty(6,
                    pendingEffect.path, enable, strengthValue);
                break;
            case "beauty.faceFeatureEyesMakeup.eyeSequins":
                beautyController.updateBasicBeauty(7,
                    pendingEffect.path, enable, strengthValue);
                break;
            case "beauty.faceFeatureEyesMakeup.eyewocan":
                beautyController.updateBasicBeauty(11,
                    pendingEffect.path, enable, strengthValue);
                break;
            case "beauty.faceFeatureEyesMakeup.eyelids":
                beautyController.updateBasicBeauty(10,
                    pendingEffect.path, enable, strengthValue);
                break;
            case "beauty.faceFeatureEyesMakeup.eyeball":
                beautyController.updateBasicBeauty(9,
                    pendingEffect.path, enable, strengthValue);
                break;
            case "beauty.faceFeatureEyesMakeup.eyebrow":
                beautyController.updateBasicBeauty(8,
                    pendingEffect.path, enable, strengthValue);
                break;

            case "beauty.faceFeatureRedCheek":
                beautyController.updateBasicBeauty(3,
                    pendingEffect.path, enable, strengthValue);
                break;

            case "beauty.faceFeatureSoftlight":
                beautyController.updateBasicBeauty(2,
                    pendingEffect.path, enable, strengthValue);
                break;

            case "beauty.hairColorLut":
                // An empty path or a strength of zero or below clears the hair color with an empty
                // LUT path and "0.0". This also stops a negative strength such as -20 from being
                // sent as "-0.2".
                if (TextUtils.isEmpty(pendingEffect.path) || pendingEffect.strength <= 0) {
                    configMap.put("beauty.hairColor.lutPath","");
                    configMap.put("beauty.hairColor.strength","0.0");
                } else {
                    configMap.put("beauty.hairColor.lutPath", pendingEffect.path);
                    configMap.put("beauty.hairColor.strength", strengthValue);
                }
                break;

            case "basicV7.maleGodFace":
                // Each face preset sends its subtype as a key with a null value, names it again in
                // "reshape.basicFaceSubType", and sets its own strength key.
                configMap.put("maleGod", null);
                configMap.put("reshape.basicFaceSubType", "maleGod");
                configMap.put(name, strengthValue);
                break;
            case "basicV7.godnessFace":
                configMap.put("femaleGod", null);
                configMap.put("reshape.basicFaceSubType", "femaleGod");
                configMap.put(name, strengthValue);
                break;
            case "basicV7.natureFace":
                configMap.put("nature", null);
                configMap.put("reshape.basicFaceSubType", "nature");
                configMap.put(name, strengthValue);
                break;
            default:
                // Any other name is passed through as its own config key, so name "x" with
                // strength 30 sends {x=0.3}.
                configMap.put(name, strengthValue);
                break;
        }

        EffectSdkBridge.applyConfig(configMap);
        // Only a positive strength switches the feature on; a later zero-strength request leaves
        // it on.
        if (!skinSegmentationEnabled && (pendingEffect.effectName.equals("beauty.lutBlackAlpha1") ||
                pendingEffect.effectName.equals("beauty.lutBlackAlpha2")) &&
                pendingEffect.strength > 0) {
            setFeatureEnabled("ai.segmentation.skin.enable", true);
            skinSegmentationEnabled = true;
        }
        if (!skinRetouchEnabled && pendingEffect.effectName.equals("beauty.skinRetouch") &&
                pendingEffect.strength > 0) {
            setFeatureEnabled("ai.skin.retouch.enable", true);
            skinRetouchEnabled = true;
        }
        LightLogUtil.d("XmagicApi-Inner","setEffectBeauty:" + configMap);
    }

    /**
     * Zero strength or an empty path both clear the filter. The entry itself is rewritten to
     * strength 0 and path "", so the bridge gets lut.src "" and lut.intensity "0.0". With a path,
     * strength 75 sends "0.75".
     */
    private void applyLut(PendingEffect pendingEffect) {
        Map<String, String> data = new HashMap<>();
        if (pendingEffect.strength == 0 || TextUtils.isEmpty(pendingEffect.path)) {
            pendingEffect.strength = 0;
            pendingEffect.path = "";
        }
        data.put("lut.src", pendingEffect.path);
        data.put("lut.intensity", Float.toString(pendingEffect.strength / 100.0f));
        EffectSdkBridge.applyConfig(data);
        LightLogUtil.d("XmagicApi-Inner","setEffectLut:" + data);
    }

    /**
     * The makeup package is loaded first, and then its strengths are set. lutStrength keeps -1
     * when "makeupLutStrength" is absent or not a number, and then no LUT strength is sent. A
     * parsed "50" sends "0.5".
     */
    private void applyMakeupEffect(PendingEffect pendingEffect) {
        boolean mergeWithCurrent = false;
        int lutStrength = -1;

        if (pendingEffect.params != null) {
            // Merging happens only when the param is exactly "true"; any other text, or a missing
            // key, replaces the current effect.
            mergeWithCurrent = "true".equals(pendingEffect.params.get("mergeWithCurrentMotion"));

            String lutStrengthText = pendingEffect.params.get("makeupLutStrength");
            if (!TextUtils.isEmpty(lutStrengthText)) {
                try {
                    lutStrength = Integer.parseInt(lutStrengthText);
                } catch (Exception e) {
                }
            }
        }

        EffectSdkBridge.setMakeupEffect(pendingEffect.effectName, pendingEffect.strength, pendingEffect.path, pendingEffect.params,
                mergeWithCurrent);

        // makeup.strength is set only when a package path was given, so strength 80 sends "0.8".
        if (!TextUtils.isEmpty(pendingEffect.path)) {
            EffectSdkBridge.setConfig("makeup.strength", Float.toString(pendingEffect.strength / 100.0f));
        }

        if (lutStrength != -1) {
            EffectSdkBridge.setConfig("makeup.lutStrength", Float.toString(lutStrength / 100.0f));
        }
    }

    private void applyMotion(PendingEffect pendingEffect) {
        boolean mergeWithCurrent = pendingEffect.params != null &&
                "true".equals(pendingEffect.params.get("mergeWithCurrentMotion"));
        EffectSdkBridge.setMotionEffect(pendingEffect.path, mergeWithCurrent);
        // makeup.strength goes back to "1.0" after every motion, except a merged one whose path
        // contains "video_camera_move_". That case keeps the current makeup strength.
        if (!(pendingEffect.path != null &&
                pendingEffect.path.contains("video_camera_move_") && mergeWithCurrent)) {
            EffectSdkBridge.setConfig("makeup.strength", "1.0");
        }
    }

    /**
     * Returns the bridge's result code, or 1 when validation fails; dispatchEffect ignores this
     * value, so a failure shows only in the log. Green and custom backgrounds need a non-empty
     * path and a segType. Blur has its own branch, and every other case loads the path as a plain
     * motion.
     */
    private int applySegmentation(PendingEffect pendingEffect) {
        // Runs before any checks, so it happens even when the request is later rejected.
        prepareSegmentation();

        String segType = null;
        String bgType = null;
        String bgPath = null;
        String keyColor = null;
        String greenParams = null;
        String protectRect = null;
        String greenParamsV2 = null;
        boolean mergeWithCurrent = false;

        if (pendingEffect.params != null) {
            mergeWithCurrent = "true".equals(pendingEffect.params.get("mergeWithCurrentMotion"));
            segType = pendingEffect.params.get("segType");
            bgType = pendingEffect.params.get("bgType");
            bgPath = pendingEffect.params.get("bgPath");
            keyColor = pendingEffect.params.get("keyColor");
            greenParams = pendingEffect.params.get("green_params");
            protectRect = pendingEffect.params.get("tex_protect_rect");
            greenParamsV2 = ParamChecker.checkGSParamsV2(pendingEffect.params.get("green_params_v2"));
        }

        if (!TextUtils.isEmpty(pendingEffect.path) && segType != null) {

            if (segType.equals("green_background") || segType.equals("custom_background") ||
                segType.equals("green_background_v2")) {

                if (segType.equals("custom_background") && TextUtils.isEmpty(bgPath)) {
                    LightLogUtil.e("XmagicApi-Inner","setEffectSegmentation custom background path empty");
                    return 1;
                }
                if (segType.equals("green_background") ||
                        segType.equals("green_background_v2")) {
                    // Both green screen types need the "sticker_segment_body" authorization; the
                    // custom background is not checked for it here.
                    if (!getAuthChecker().isBeautyAuthorized("sticker_segment_body")) {
                        LightLogUtil.e("XmagicApi-Inner","setEffectSegmentation green background not authorized");
                        return 1;
                    }
                }

                // A lowercase path ending in "pag" counts as type 0. Otherwise the content type
                // guessed from the file name decides: an image gives "0" and a video gives "1".
                if (TextUtils.isEmpty(bgType) && !TextUtils.isEmpty(bgPath)) {
                    String contentType;
                    // The type is guessed only when a path is given. With no bgType and no bgPath
                    // the bgType stays empty and the check below returns 1.
                    if (bgPath.toLowerCase().endsWith("pag")) {
                        LightLogUtil.d("XmagicApi-Inner","pag background");
                        bgType = "0";
                    } else if ((contentType = URLConnection.getFileNameMap().getContentTypeFor(bgPath)) != null
                            && contentType.contains("image")) {
                        LightLogUtil.d("XmagicApi-Inner","image background");
                        bgType = "0";
                    } else if (contentType != null && contentType.contains("video")) {
                        LightLogUtil.d("XmagicApi-Inner","video background");
                        bgType = "1";
                    } else {
                        LightLogUtil.e("XmagicApi-Inner","invalid bg type");
                    }
                }
                // A caller-supplied bgType can be any string, but only "0" or "1" get past the
                // next check.
                if (TextUtils.isEmpty(bgType)) {
                    return 1;
                }

                int backgroundType;

                // "0" is an image background, "1" a video background
                if (bgType.equals("0")) {
                    backgroundType = 0;
                } else if (bgType.equals("1")) {
                    backgroundType = 1;
                } else {
                    return 1;
                }

                // The background is set before the segmentation package is loaded.
                setBackground(bgPath, backgroundType);

                // The green screen script events below are sent whatever resultCode this returns.
                int resultCode = EffectSdkBridge.setSegmentationEffect(pendingEffect.path, null, mergeWithCurrent, true,
                    bgPath);

                if (segType.equals("green_background")) {
                    if (!TextUtils.isEmpty(keyColor)) {
                        int color = Color.parseColor(keyColor);
                        // The key color is sent as 0–1 channels, e.g. "#00FF00" gives [0, 1, 0].
                        // It is formatted with a fixed locale so the JSON always uses decimal
                        // points.
                        String script = String.format(Locale.US,
                            "{\"key_color\":[%f, %f, %f]}",
                            (float) Color.red(color) / 255.0,
                            (float) Color.green(color) / 255.0,
                            (float) Color.blue(color) / 255.0);
                        EffectSdkBridge.setConfig("event.script.lightsdk.GreenScreenSetKeyColor", script);
                    }
                    // greenParams and protectRect are inserted unquoted into the JSON, so they
                    // must already be valid JSON values.
                    if (!TextUtils.isEmpty(greenParams)) {
                        String script = String.format(Locale.getDefault(),
                            "{\"green_params\":%s}", greenParams);
                        EffectSdkBridge.setConfig("event.script.lightsdk.GreenScreenSetGreenParams", script);
                    }
                    if (!TextUtils.isEmpty(protectRect)) {
                        String script = String.format(Locale.getDefault(),
                            "{\"tex_protect_rect\":%s}", protectRect);
                        EffectSdkBridge.setConfig("event.script.lightsdk.GreenScreenSetProtectRect", script);
                    }
                }
                // The v2 type sends the value returned by ParamChecker; an empty result skips that
                // event, while the protect rect is still sent.
                if (segType.equals("green_background_v2")) {
                    if (!TextUtils.isEmpty(greenParamsV2)) {
                        String script = String.format(Locale.getDefault(),
                            "{\"green_params_v2\":%s}", greenParamsV2);
                        EffectSdkBridge.setConfig("event.script.lightsdk.GreenScreenSetGreenParamsV2",
                            script);
                    }
                    if (!TextUtils.isEmpty(protectRect)) {
                        String script = String.format(Locale.getDefault(),
                            "{\"tex_protect_rect\":%s}", protectRect);
                        EffectSdkBridge.setConfig("event.script.lightsdk.GreenScreenSetProtectRect", script);
                    }
                }

                return resultCode;
            } else if (segType.equals("blur_background")) {
                // Blur loads the package as a plain motion. seg_blur.strength then gets the raw
                // strength without dividing by 100, so 50 sends "50.0".
                int result = EffectSdkBridge.setMotionEffect(pendingEffect.path, mergeWithCurrent);
                EffectSdkBridge.setConfig("seg_blur.strength", Float.toString(pendingEffect.strength));
                return result;
            }
        }

        // Reached when the path is empty, segType is missing, or segType names none of the types
        // above.
        return EffectSdkBridge.setMotionEffect(pendingEffect.path, mergeWithCurrent);
    }

    @Override
    protected void onPreProcess() {
        // The superclass step runs first; queued effects are applied only afterwards.
        super.onPreProcess();
        if (pendingEffects.isEmpty()) {
            return;
        }
        // Copying before clearing lets the loop run over a fixed list. Requests added after the
        // clear wait for the next pass.
        List<PendingEffect> effects = new ArrayList<>(pendingEffects);
        pendingEffects.clear();
        for (PendingEffect pendingEffect : effects) {
            dispatchEffect(pendingEffect);
        }
    }

    /**
     * true means the request was accepted, not applied; queued effects take hold on the next
     * onPreProcess. It returns false for an empty name, and for skin retouch in NORMAL mode.
     */
    public boolean setEffect(String effectName, int strength, String path, Map<String, String> params) {
        if (TextUtils.isEmpty(effectName)) {
            LightLogUtil.e("XmagicApi-Inner","setEffect empty effect name");
            return false;
        }

        if (effectName.equals("light.makeup")) {
            applyMakeupOverlay(strength, path, params);
            return true;
        }

        if (effectName.equals("segmentation")) {
            // Segmentation switches on the AI feature with argument 3 at request time, before the
            // effect itself is queued.
            setAiFeatureEnabled(true, 3);
        } else if (EffectSdkBridge.getEffectMode() == XmagicConstant.EffectMode.NORMAL &&
                "beauty.skinRetouch".equals(effectName)) {
            LightLogUtil.e("XmagicApi-Inner","Normal mode does not allow BEAUTY_FACE_SKIN_RETOUCH to be set");
            return false;
        }

        PendingEffect pendingEffect = new PendingEffect(effectName, strength, path, params);
        pendingEffects.add(pendingEffect);
        return true;
    }

    /**
     * Returns true only when the effect has at least one dependent feature and none of them is
     * marked unauthorized. Features that are empty or missing from the auth map are allowed. For
     * example, features [a, b] with states {a=true} give true, and {b=false} gives false.
     */
    public boolean isEffectAvailable(String effectName) {
        ArrayList<String> features = getDependentFeatures(effectName);
        if (features == null || features.size() == 0) {
            return false;
        }

        for (String feature : features) {
            if (!TextUtils.isEmpty(feature) && getFeatureAuthStates().containsKey(feature)
                    && !Boolean.TRUE.equals(getFeatureAuthStates().get(feature))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Names are matched exactly; every other name, including unknown ones, goes to applyBeauty and
     * ends up as a config key.
     */
    private void dispatchEffect(PendingEffect pendingEffect) {
        if (pendingEffect.effectName.equals("motion")) {
            applyMotion(pendingEffect);
        } else if (pendingEffect.effectName.equals("makeup")) {
            applyMakeupEffect(pendingEffect);
        } else if (pendingEffect.effectName.equals("segmentation")) {
            applySegmentation(pendingEffect);
        } else if (pendingEffect.effectName.equals("lut")) {
            applyLut(pendingEffect);
        } else {
            applyBeauty(pendingEffect);
        }
    }

    /**
     * Mutable holder: applyLut rewrites strength and path in place. params holds the caller's map
     * object, not a copy.
     */
    private class PendingEffect {
        private String effectName;
        private int strength;
        private String path;
        private Map<String, String> params;

        public PendingEffect(String effectName, int strength, String path, Map<String, String> params) {
            this.effectName = effectName;
            this.strength = strength;
            this.path = path;
            this.params = params;
        }
    }
}
