/*
 * Buffers avatar changes and passes them to an AvatarRenderer on request. playAnimation sends an
 * animation at once when the avatar is ready and otherwise holds it. updateAvatars drops entries
 * the loader reports as invalid and queues the rest. updateConfig sends all queued avatars as one
 * config string, then plays any held animation. flushTransform re-sends the stored transform.
 * loadAvatarConfig merges the avatar data found under a resource path with a custom config.
 */
package com.tencent.xmagic.implement;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.xmagic.avatar.AnimationPlayConfig;
import com.tencent.xmagic.avatar.AvatarAnimationLoader;
import com.tencent.xmagic.avatar.AvatarConfigIo;
import com.tencent.xmagic.avatar.AvatarData;
import com.tencent.xmagic.listener.UpdateAvatarListener;
import com.tencent.xmagic.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.draletro.utils.LightLogUtil;

public class AvatarController {
    public static final String logTag = "b";

    /**
     * Copy-on-write list, so addAll in updateAvatars and the read in updateConfig may run on
     * different threads without a ConcurrentModificationException.
     */
    private List<AvatarData> pendingAvatars = new CopyOnWriteArrayList<>(); // 还没update的AvatarData
    private AvatarRenderer engine;
    /**
     * Holds only the latest config; a second call before the avatar is ready replaces the first.
     */
    private AnimationPlayConfig pendingAnimation = null; // 还没执行的play animation
    private float[] pendingTransform = null; // 还没绘制的 animate transform


    public AvatarController(AvatarRenderer mEngine) {
        this.engine = mEngine;
    }

    public void playAnimation(AnimationPlayConfig config) {
        if (config == null) {
            return;
        }
        if (engine.isAvatarReady()) {
            String configStr = new Gson().toJson(config);
            LightLogUtil.d(logTag, "playAvatarAnimation,configStr=" + configStr);
            engine.playAvatarAnimation(configStr);
        } else {
            pendingAnimation = config;
        }
    }

    public void flushTransform() {
        // The array is not cleared after sending, so each call re-applies it until setTransform
        // replaces it.
        if (pendingTransform != null) {
            engine.setAnimateTransform(pendingTransform);
        }
    }

    public void updateConfig() {
        if (!pendingAvatars.isEmpty()) {
            String configStr = AvatarConfigIo.toConfigString(pendingAvatars);
            LightLogUtil.d(logTag, "updateAvatarConfig: configStr = " + configStr);
            engine.updateAvatarConfig(configStr);
            pendingAvatars.clear();
        }
        // Runs even when no avatars were queued, so a held animation plays on the next
        // updateConfig.
        flushPendingAnimation();
    }


    public void updateAvatars(List<AvatarData> newConfigs, UpdateAvatarListener listener) {

        if (newConfigs == null || newConfigs.isEmpty()) {
            return;
        }

        // 注意, 拿到的是失效的配置
        List<AvatarData> invalidConfigs = AvatarAnimationLoader.findInvalidAvatarData(newConfigs, engine.getAvatarResPath());
        // Removal relies on AvatarData equality: newConfigs [A, B, C] with invalid [B] queues [A,
        // C] and hands [B] to the listener. The listener is called only when at least one entry is
        // invalid.
        if (invalidConfigs != null && invalidConfigs.size() > 0) {
            List<AvatarData> validConfigs = new ArrayList<>();
            for (AvatarData avatarData : newConfigs) {
                if (!invalidConfigs.contains(avatarData)) {
                    validConfigs.add(avatarData);
                }
            }
            if (listener != null) {
                listener.onAvatarDataInvalid(invalidConfigs);
            }
            newConfigs = validConfigs;
        }

        Log.e("updateAvatar",new Gson().toJson(invalidConfigs));
        Log.e("updateAvatar",new Gson().toJson(newConfigs));

        pendingAvatars.addAll(newConfigs);
    }

    public void setTransform(float[] transform) {
        this.pendingTransform = transform;
    }


    private void flushPendingAnimation() {
        if (pendingAnimation != null) {
            Gson gson = new Gson();
            String configStr = gson.toJson(pendingAnimation);
            engine.playAvatarAnimation(configStr);
            pendingAnimation = null;
        }
    }

    /**
     * Reads the custom config from defaultConfig or, when that is null or empty, from
     * default_avatar_custom_config_file.json under resPath. It merges that into the loaded map and
     * returns the map.
     */
    public static Map<String, List<AvatarData>> loadAvatarConfig(String resPath, String defaultConfig) {

        Map<String, List<AvatarData>> allAvatars = AvatarAnimationLoader.loadAllAvatarData(resPath);
        Map<String, List<AvatarData>> customAvatars = AvatarConfigIo.parseConfig(TextUtils.isEmpty(defaultConfig) ? FileUtil.readFile(resPath + File.separator + "default_avatar_custom_config_file.json") : defaultConfig);
        AvatarConfigIo.mergeConfig(allAvatars, customAvatars);
        return allAvatars;
    }

}
