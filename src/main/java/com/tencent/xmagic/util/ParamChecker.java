/*
 * Validates a bracketed, comma-separated list of five numbers. Each field is parsed, clamped to
 * its own range, and replaced by a fixed default when it cannot be parsed. Some fields are then
 * scaled from percent to fractions before the list is rebuilt as a string.
 */
package com.tencent.xmagic.util;

import android.text.TextUtils;

public class ParamChecker {

    /**
     * Per-position fallbacks for fields that fail to parse; the first, second and fourth are
     * percents and are divided by 100 like parsed values.
     */
    private static final float[] defaultParams = new float[]{40.0F, 8.0F, 1.0F, 10.0F, 1.0F};

    // Parses the value and clamps it to [min, max]; returns defaultValue if parsing fails.
    private static float parseAndCheck(String string, float min, float max, float defaultValue) {
        float value;
        try {
            value = Float.parseFloat(string);
        } catch (Exception e) {
            return defaultValue;
        }

        if (value < min) {
            value = min;
        }

        if (value > max) {
            value = max;
        }
        return value;
    }

    public static String checkGSParamsV2(String paramString) {
        if (TextUtils.isEmpty(paramString)) {
            return null;
        }

        // Drops the first and last characters, expected to be the enclosing brackets, before
        // splitting on commas.
        paramString = paramString.substring(1, paramString.length() - 1);
        String[] split = paramString.split(",");
        if (split.length != 5) {
            return null;
        }
        // Example: "150" clamps to 100 and gives 1.0, while "x" falls back to 40 and gives 0.4.
        float maxAngle = parseAndCheck(split[0], 0.0F, 100.0F, defaultParams[0]) / 100.0F;

        float maxSaturation = parseAndCheck(split[1], 1.0F, 100.0F, defaultParams[1]) / 100.0F;

        float postAsBtyScale = parseAndCheck(split[2], 0.0F, 3.0F, defaultParams[2]);

        float mustChgHue = parseAndCheck(split[3], 0.0F, 100.0F, defaultParams[3]) / 100.0F;

        float getPropScale = parseAndCheck(split[4], 0.0F, 5.0F, defaultParams[4]);
        return "[" + maxAngle + "," + maxSaturation + "," + postAsBtyScale + "," + mustChgHue + "," + getPropScale + "]";
    }
}
