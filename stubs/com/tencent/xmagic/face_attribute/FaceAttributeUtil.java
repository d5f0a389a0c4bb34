// Stand-in for the absent part of the Tencent Xmagic SDK (com.tencent.xmagic), which drives a native
// effect engine that is not rebuilt here. This plain stand-in lets the present wrapper classes run.
// Face analysis runs in the absent engine: each request ends with an error.
package com.tencent.xmagic.face_attribute;

import android.graphics.Bitmap;

import com.tencent.xmagic.XmagicApi;
import com.tencent.xmagic.implement.AvatarRenderer;

import java.util.List;

public class FaceAttributeUtil {

    static final int ERROR_ENGINE_ABSENT = -1;

    public static void createAvatarByPhoto(AvatarRenderer engine, String bundlePath, List<String> photoPaths,
                                           boolean isMainThread, XmagicApi.FaceAttributeListener listener) {
        if (listener != null) {
            listener.onError(ERROR_ENGINE_ABSENT, "face analysis not available");
        }
    }

    public static void getFaceFeatureFromPhoto(AvatarRenderer engine, Bitmap bitmap,
                                               XmagicApi.FaceFeatureListener listener) {
        if (listener != null) {
            listener.onError(ERROR_ENGINE_ABSENT, "face analysis not available");
        }
    }
}
