// Stand-in for the effect engine (org.draletro) that the Xmagic wrapper drives. The native light-sdk engine
// is not rebuilt here; this plain stand-in lets the wrapper run and applies no effect.
package org.draletro;

import java.util.HashMap;
import java.util.Map;

public class BeautyController {

    private final Map<Integer, String> basicBeauty = new HashMap<>();

    /** Keeps the mask of the given type; nothing is drawn. */
    public void updateBasicBeauty(int type, String resPath, boolean enable, String value) {
        if (enable) {
            basicBeauty.put(type, resPath + "|" + value);
        } else {
            basicBeauty.remove(type);
        }
    }

    /** No licence is installed, so no effect is authorised. */
    public boolean isBeautyAuthorized(String effectKey) {
        return false;
    }
}
