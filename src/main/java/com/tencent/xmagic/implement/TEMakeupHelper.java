/*
 * Applies a makeup preset, described by makeup.json in a directory, to an XmagicEffectProcessor,
 * and can switch the known makeup effects off. applyMakeup parses the file's SDKParam list once
 * per path and caches it. It then sets each effect with a strength scaled by the caller's
 * intensity: lutIntensity for the lut entry, makeIntensity for the rest. An entry with no resource
 * path, or whose scaled strength is 0, is set to 0 with no resource, which is how effects are
 * switched off here. resetMakeup sends that same zero call for a fixed list of names and lut.
 */
package com.tencent.xmagic.implement;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.xmagic.util.FileUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEMakeupHelper {

    /**
     * Keyed by the full makeup.json path. Whatever Gson returned is kept for the life of the
     * helper, so later edits to the file are not seen.
     */
    private final Map<String, List<SDKParam>> makeupCache = new ArrayMap<>();

    public static class SDKParam {
        public String effectName;
        /**
         * Multiplier for the caller's intensity; when the JSON omits it, it stays 0 and the entry
         * is switched off.
         */
        public float alpha = 0;
        public float glossStrength = 0;
        public String resourcePath;
        public Map<String, String> extraInfo;

        @Override
        public String toString() {
            return "TEParam{" +
                    "effectName='" + effectName + '\'' +
                    ", alpha=" + alpha +
                    ", glossStrength=" + glossStrength +
                    ", resourcePath='" + resourcePath + '\'' +
                    ", extraInfo=" + extraInfo +
                    '}';
        }
    }


    public void applyMakeup(XmagicEffectProcessor processor, String makeupDir, int makeIntensity, int lutIntensity) {
        if (processor == null || makeupDir == null) {
            return;
        }
        String params = makeupDir + File.separator + "makeup.json";
        File file = new File(params);
        // A directory without makeup.json is ignored, leaving current effects as they are.
        if (!file.exists()) {
            return;
        }
        List<SDKParam> makeUps;
        if (makeupCache.containsKey(params)) {
            makeUps = makeupCache.get(params);
        } else {
            String makeUpString = FileUtil.readFile(params);
            Type listType = new TypeToken<List<SDKParam>>() {
            }.getType();
            makeUps = new Gson().fromJson(makeUpString.trim(), listType);
            makeupCache.put(params, makeUps);
        }
        if (makeUps == null) {
            return;
        }
        for (SDKParam param : makeUps) {
            if (param == null) {
                continue;
            }
            if ("lut".equals(param.effectName)) {  //单独设置lut;
                if (!TextUtils.isEmpty(param.resourcePath)) {
                    // Cast truncates toward zero: lutIntensity 80 with alpha 0.5 gives 40, while
                    // alpha 0.01 gives 0 and switches the lut off.
                    int realAlpha = (int) (lutIntensity * param.alpha);
                    if (realAlpha != 0) {
                        processor.setEffect("lut", realAlpha,
                                makeupDir + File.separator + param.resourcePath,
                                param.extraInfo);
                        continue;
                    }
                }
                processor.setEffect("lut", 0, null, null);
            } else {
                if ("beauty.faceFeatureLipsLut".equals(param.effectName)) {
                    // Replaces any extraInfo from the JSON with one gloss entry, for example
                    // glossStrength 0.3 gives "0.3". The param object sits in the cache, so the
                    // replacement remains for later calls.
                    param.extraInfo = new HashMap<>();
                    param.extraInfo.put("beauty.makeupLip.glossStrength", "" + param.glossStrength);
                }
                if (!TextUtils.isEmpty(param.resourcePath)) {
                    // Same rule as the lut branch: makeIntensity 60 with alpha 0.5 gives 30, and
                    // the resource path is taken relative to makeupDir.
                    int realAlpha = (int) (makeIntensity * param.alpha);
                    if (realAlpha != 0) {
                        processor.setEffect(param.effectName, realAlpha,
                                makeupDir + File.separator + param.resourcePath,
                                param.extraInfo);
                        continue;
                    }
                }
                processor.setEffect(param.effectName, 0, null, null);
            }
        }
    }

    /**
     * Effects that makeup.json sets under names not listed here stay as they are.
     */
    public void resetMakeup(XmagicEffectProcessor processor) {
        //关闭所有美妆效果;

        processor.setEffect("beauty.faceFeatureLipsLut", 0, null, null);
        processor.setEffect("beauty.faceFeatureRedCheek", 0, null, null);
        processor.setEffect("beauty.faceFeatureSoftlight", 0, null, null);

        processor.setEffect("beauty.faceFeatureEyesMakeup.eyeShadow", 0, null, null);
        processor.setEffect("beauty.faceFeatureEyesMakeup.eyeLiner", 0, null, null);
        processor.setEffect("beauty.faceFeatureEyesMakeup.eyelash", 0, null, null);
        processor.setEffect("beauty.faceFeatureEyesMakeup.eyeSequins", 0, null, null);
        processor.setEffect("beauty.faceFeatureEyesMakeup.eyebrow", 0, null, null);
        processor.setEffect("beauty.faceFeatureEyesMakeup.eyeball", 0, null, null);
        processor.setEffect("beauty.faceFeatureEyesMakeup.eyelids", 0, null, null);
        processor.setEffect("beauty.faceFeatureEyesMakeup.eyewocan", 0, null, null);

        processor.setEffect("lut", 0, null, null);
    }

}
