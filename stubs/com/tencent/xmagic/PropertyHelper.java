// Stand-in for the absent part of the Tencent Xmagic SDK (com.tencent.xmagic), which drives a native
// effect engine that is not rebuilt here. This plain stand-in lets the present wrapper classes run.
package com.tencent.xmagic;

import com.tencent.xmagic.listener.UpdatePropertyListener;

import java.util.ArrayList;
import java.util.List;

public class PropertyHelper {

    /** A property needs a category; asset categories also need a resource path. */
    public static boolean isValid(XmagicProperty<?> property) {
        if (property == null || property.category == null) {
            return false;
        }
        switch (property.category) {
            case MOTION:
            case MAKEUP:
            case SEGMENTATION:
            case LUT:
                return property.resPath != null || "ID_NONE".equals(property.id);
            default:
                return property.effKey != null && !property.effKey.isEmpty();
        }
    }

    /** The valid ones; an asset that is dropped is reported to the listener as not loaded. */
    public static List<XmagicProperty<?>> filterValid(List<XmagicProperty<?>> properties, UpdatePropertyListener listener) {
        List<XmagicProperty<?>> valid = new ArrayList<>();
        if (properties == null) {
            return valid;
        }
        for (XmagicProperty<?> property : properties) {
            if (isValid(property)) {
                valid.add(property);
            } else if (listener != null && property != null) {
                listener.onAssetLoadFinish(property.resPath, false);
            }
        }
        return valid;
    }
}
