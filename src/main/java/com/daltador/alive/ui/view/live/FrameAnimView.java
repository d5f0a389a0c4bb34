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

/**
 * Plays a gift's frame animation from its downloaded asset folder (gifts path / gift id), caching
 * each parsed config by gift id. The precious-gift info is shown while the animation runs.
 */
public class FrameAnimView extends AppCompatImageView {
    public Map<String, FrameAnimationUtils.AnimConfig> mAnimConfigMap = new HashMap<>();

    public FrameAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
    }

    public FrameAnimView(Context context) {
        this(context, null);
    }

    public FrameAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Returns false only while an animation is already visible, so the caller can offer the gift
     * again later. A missing asset folder, a config without frames or an error count as handled.
     */
    public boolean startAnim(ChatRoomData data, Handler handler) {
        if (getVisibility() != GONE) {
            return false;
        }
        if (data == null || data.getGift() == null) {
            return true;
        }

        String key = String.valueOf(data.getGift().getId());
        String path = FilenameUtils.concat(PathHelper.getGiftsPath(), key) + "/";
        if (!new File(path).exists()) {
            return true;
        }
        try {
            if (mAnimConfigMap.get(key) == null) {
                String configStr = FileUtil.readSdcardFile(path + "config.txt");
                FrameAnimationUtils.AnimFrameConfig animFrameConfig = new Gson().fromJson(configStr, FrameAnimationUtils.AnimFrameConfig.class);
                mAnimConfigMap.put(key, animFrameConfig);
            }
            FrameAnimationUtils.AnimConfig animConfig = mAnimConfigMap.get(key);
            if (animConfig instanceof FrameAnimationUtils.AnimFrameConfig) {
                FrameAnimationUtils.AnimFrameConfig.AnimFrame[] animFrames = ((FrameAnimationUtils.AnimFrameConfig) animConfig).getFrames();
                if (animFrames != null && animFrames.length > 0) {
                    setVisibility(VISIBLE);
                    EventBus.getDefault().post(new EffectAdditionalEvent(EffectAdditionalEvent.AdditionalType.SHOW_PRECIOUS, data));
                    FrameAnimationUtils.animFromFrame(animFrames, path, FrameAnimView.this, handler, () -> {}, () -> {
                        EventBus.getDefault().post(new EffectAdditionalEvent(EffectAdditionalEvent.AdditionalType.HIDE_PRECIOUS, data));
                        setImageDrawable(null);
                        setVisibility(GONE);
                    });
                }
            }
        } catch (Throwable ignored) {
        }
        return true;
    }

    public void reset() {
        setVisibility(GONE);
    }
}
