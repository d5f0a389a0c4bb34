// Stand-in for the absent part of the Tencent Xmagic SDK (com.tencent.xmagic), which drives a native
// effect engine that is not rebuilt here. This plain stand-in lets the present wrapper classes run.
// Avatar resources are read by the absent engine: none are found here.
package com.tencent.xmagic.avatar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AvatarAnimationLoader {

    public static List<AvatarAnimation> loadAnimations(String avatarResPath) {
        return new ArrayList<>();
    }

    public static Map<String, List<AvatarData>> loadAllAvatarData(String avatarResPath) {
        return new HashMap<>();
    }

    public static List<AvatarData> findInvalidAvatarData(List<AvatarData> avatarData, String avatarResPath) {
        return new ArrayList<>();
    }
}
