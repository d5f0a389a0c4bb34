/*
 * Plays a frame-by-frame reward animation from files on disk. startAnim looks for a folder named
 * after the asset id under the rewards path. It parses that folder's config.txt with Gson into an
 * AnimFrameConfig, caches the result per asset id, and hands the frames to
 * FrameAnimationUtils.animFromFrame with the caller's Handler. Start and end post
 * SHOW_REWARD_ANIM_TEXT and HIDE_REWARD_ANIM_TEXT events so that a text overlay can follow the
 * playback. GONE also serves as the idle state: only a GONE view accepts a new animation.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.FrameAnimationUtils;
import com.daltador.alive.entities.event.EffectAdditionalEvent;
import com.daltador.alive.help_classes.FileUtil;
import com.daltador.alive.help_classes.PathHelper;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;
import org.greenrobot.eventbus.EventBus;

public class RewardAnimView extends AppCompatImageView {
    /**
     * Parsed configs keyed by the asset id string; entries are only added, never removed, in this
     * class.
     */
    public Map<String, FrameAnimationUtils.AnimConfig> mAnimConfigMap = new HashMap<>();

    public RewardAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
    }

    public RewardAnimView(Context context) {
        this(context, null);
    }

    public RewardAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Returns false only when the view is not GONE. Otherwise it returns true, including when the
     * folder is missing, the config cannot be read, or there are no frames, and in those cases
     * nothing plays.
     */
    public boolean startAnim(ChatRoomData.GiftBean.RewardListBean rewardGiftInfo, Handler handler) {
        boolean isAdded = false;
        if (getVisibility() == GONE) {

            String key = String.valueOf(rewardGiftInfo.getAsset_id());
            String path = FilenameUtils.concat(PathHelper.getRewardsPath(), String.valueOf(rewardGiftInfo.getAsset_id())) + "/";

            if (!new File(path).exists()) {
                return true;
            }
            try {
                // A failed read or parse stores nothing, so the next call for the same asset tries
                // the file again.
                if (mAnimConfigMap.get(key) == null){

                    String configStr = FileUtil.readSdcardFile(path + "config.txt");
                    FrameAnimationUtils.AnimFrameConfig animFrameConfig;
                    animFrameConfig = new Gson().fromJson(configStr, FrameAnimationUtils.AnimFrameConfig.class);
                    mAnimConfigMap.put(key, animFrameConfig);
                }
                FrameAnimationUtils.AnimConfig animConfig = mAnimConfigMap.get(key);
                if (animConfig instanceof FrameAnimationUtils.AnimFrameConfig) {
                    FrameAnimationUtils.AnimFrameConfig.AnimFrame[] animFrames = ((FrameAnimationUtils.AnimFrameConfig) animConfig).getFrames();
                    if (animFrames != null && animFrames.length > 0) {
                        // The view becomes VISIBLE before playback starts, so a second call during
                        // playback sees a busy view and returns false.
                        setVisibility(VISIBLE);
                        EventBus.getDefault().post(new EffectAdditionalEvent(EffectAdditionalEvent.AdditionalType.SHOW_REWARD_ANIM_TEXT, rewardGiftInfo));
                        // The end callback clears the drawable and returns to GONE, which frees
                        // the view for the next reward.
                        FrameAnimationUtils.animFromFrame(animFrames, path, RewardAnimView.this, handler, ()->{},() -> {
                            EventBus.getDefault().post(new EffectAdditionalEvent(EffectAdditionalEvent.AdditionalType.HIDE_REWARD_ANIM_TEXT, rewardGiftInfo));
                            setImageDrawable(null);
                            setVisibility(GONE);
                        });
                    }
                }
            } catch (Throwable ignored) {
            }
            // Any Throwable from reading, parsing or starting playback is swallowed, and the call
            // still reports true.
            isAdded = true;
        }
        return isAdded;
    }

    public void reset() {
        setVisibility(GONE);
    }
}
