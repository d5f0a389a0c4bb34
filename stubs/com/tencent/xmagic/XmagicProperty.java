// Stand-in for the absent part of the Tencent Xmagic SDK (com.tencent.xmagic), which drives a native
// effect engine that is not rebuilt here. This plain stand-in lets the present wrapper classes run.
package com.tencent.xmagic;

import java.util.HashMap;

public class XmagicProperty<T> {

    public enum Category {
        BEAUTY,
        BODY_BEAUTY,
        LUT,
        MOTION,
        MAKEUP,
        SEGMENTATION,
        KV
    }

    public Category category;
    public String id;
    public String resPath;
    public String effKey;
    public T effValue;
    public boolean isAuth = true;
    public boolean isSupport = true;

    public XmagicProperty(Category category, String id, String resPath, String effKey, T effValue) {
        this.category = category;
        this.id = id;
        this.resPath = resPath;
        this.effKey = effKey;
        this.effValue = effValue;
    }

    @Override
    public String toString() {
        return "XmagicProperty{category=" + category + ", id='" + id + "', resPath='" + resPath
                + "', effKey='" + effKey + "', effValue=" + effValue + "}";
    }

    /** A value on a display scale (e.g. 0..100) mapped onto the engine's inner scale. */
    public static class XmagicPropertyValues {
        public float displayMinValue;
        public float displayMaxValue;
        public float currentDisplayValue;
        public float innerMinValue;
        public float innerMaxValue;
        public HashMap<String, Object> hashMapProperty;

        public XmagicPropertyValues(float displayMinValue, float displayMaxValue, float currentDisplayValue,
                                    float innerMinValue, float innerMaxValue) {
            this.displayMinValue = displayMinValue;
            this.displayMaxValue = displayMaxValue;
            this.currentDisplayValue = currentDisplayValue;
            this.innerMinValue = innerMinValue;
            this.innerMaxValue = innerMaxValue;
        }

        public float getCurrentDisplayValue() {
            return currentDisplayValue;
        }

        public String getCurrentInnerValueString() {
            float range = displayMaxValue - displayMinValue;
            float fraction = range == 0 ? 0 : (currentDisplayValue - displayMinValue) / range;
            return Float.toString(innerMinValue + fraction * (innerMaxValue - innerMinValue));
        }

        @Override
        public String toString() {
            return "XmagicPropertyValues{display=" + currentDisplayValue + ", inner=" + getCurrentInnerValueString() + "}";
        }
    }
}
