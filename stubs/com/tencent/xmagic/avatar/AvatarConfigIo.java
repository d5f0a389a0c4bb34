// Stand-in for the absent part of the Tencent Xmagic SDK (com.tencent.xmagic), which drives a native
// effect engine that is not rebuilt here. This plain stand-in lets the present wrapper classes run.
// Avatar configurations are JSON; adding avatar packages needs the absent engine and is refused.
package com.tencent.xmagic.avatar;

import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AvatarConfigIo {

    static final int ADD_AVATAR_RES_INVALID_PARAMS = 1000;
    static final int ADD_AVATAR_RES_ROOT_RESOURCE_NOT_EXIST = 1001;
    static final int ADD_AVATAR_RES_ZIP_FILE_NOT_EXIST = 1002;
    static final int ADD_AVATAR_RES_UNZIP_FILE_FAILED = 1003;

    public static Pair<Integer, List<AvatarAnimation>> addAvatarAnimation(String avatarResPath, String zipFilePath) {
        return new Pair<>(check(avatarResPath, zipFilePath), new ArrayList<>());
    }

    public static Pair<Integer, List<AvatarData>> addAvatarResource(String resourceRootPath, String avatarClass,
                                                                    String zipFilePath) {
        return new Pair<>(check(resourceRootPath, zipFilePath), new ArrayList<>());
    }

    private static int check(String root, String zip) {
        if (TextUtils.isEmpty(root) || TextUtils.isEmpty(zip)) {
            return ADD_AVATAR_RES_INVALID_PARAMS;
        }
        if (!new File(root).exists()) {
            return ADD_AVATAR_RES_ROOT_RESOURCE_NOT_EXIST;
        }
        if (!new File(zip).exists()) {
            return ADD_AVATAR_RES_ZIP_FILE_NOT_EXIST;
        }
        return ADD_AVATAR_RES_UNZIP_FILE_FAILED;
    }

    public static String exportAvatar(List<AvatarData> avatarData) {
        return toConfigString(avatarData);
    }

    public static String toConfigString(List<AvatarData> avatarData) {
        return new Gson().toJson(avatarData);
    }

    /** Avatar lists by preset name; an empty or unreadable text gives an empty map. */
    public static Map<String, List<AvatarData>> parseConfig(String json) {
        if (TextUtils.isEmpty(json)) {
            return new HashMap<>();
        }
        try {
            Map<String, List<AvatarData>> map = new Gson().fromJson(json,
                    new TypeToken<Map<String, List<AvatarData>>>() { }.getType());
            return map == null ? new HashMap<>() : map;
        } catch (JsonParseException e) {
            return new HashMap<>();
        }
    }

    public static void mergeConfig(Map<String, List<AvatarData>> target, Map<String, List<AvatarData>> custom) {
        if (target != null && custom != null) {
            target.putAll(custom);
        }
    }
}
