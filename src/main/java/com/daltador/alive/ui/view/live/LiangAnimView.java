/*
 * Plays the liang frame animation stored on disk, in the folder named after id 1 under the liangs
 * path. Visibility is the busy flag: any state other than GONE refuses the call with false. The
 * folder's config.txt is parsed with Gson on first use and cached in mAnimConfigMap. When the
 * config lists frames, the view becomes visible, posts a SHOW_LIANG_ANIM_TEXT event with the
 * message, and lets FrameAnimationUtils draw the frames through the given handler. At the end it
 * posts HIDE_LIANG_ANIM_TEXT, clears the image and goes GONE.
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

public class LiangAnimView extends AppCompatImageView {
    /**
     * Parsed configs keyed by folder id; with the fixed id the map holds at most one entry.
     */
    public Map<String, FrameAnimationUtils.AnimConfig> mAnimConfigMap = new HashMap<>();
    private final int mId = 1;

    public LiangAnimView(Context context) {
        this(context, null);
    }

    public LiangAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiangAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
    }

    public boolean startAnim(ChatRoomData data, Handler handler) {
        if (getVisibility() != GONE) {
            return false;
        }

        String animId = String.valueOf(mId);
        // The trailing slash lets config.txt and the frame files be appended directly to this
        // path.
        String parentPath = FilenameUtils.concat(PathHelper.getLiangsPath(), animId) + "/";

        File file = new File(parentPath);
        if (!file.exists()) {
            // True only means the call was not refused as busy: a missing folder, a parse error or
            // an empty frame list also return true with nothing shown.
            return true;
        }

        try {


            // The config is parsed once; later calls reuse the cached copy even if the file
            // changes.
            if (mAnimConfigMap.get(animId) == null) {
                String content = FileUtil.readSdcardFile(parentPath + "config.txt");
                FrameAnimationUtils.AnimFrameConfig config = new Gson().fromJson(content, FrameAnimationUtils.AnimFrameConfig.class);
                mAnimConfigMap.put(animId, config);
            }
            //播放动画
            FrameAnimationUtils.AnimConfig animConfig = mAnimConfigMap.get(animId);
            // This is also false when Gson returned null for empty content, so nothing is played.
            if (animConfig instanceof FrameAnimationUtils.AnimFrameConfig) {
                FrameAnimationUtils.AnimFrameConfig.AnimFrame[] frames = ((FrameAnimationUtils.AnimFrameConfig) animConfig).getFrames();
                if (frames != null && frames.length > 0) {
                    setVisibility(VISIBLE);

                    EventBus.getDefault().post(new EffectAdditionalEvent(EffectAdditionalEvent.AdditionalType.SHOW_LIANG_ANIM_TEXT, data));

                    FrameAnimationUtils.animFromFrame(frames, parentPath, LiangAnimView.this, handler, new FrameAnimationUtils.AnimStartCallback() {
                        @Override
                        public void animStart() {

                        }
                    }, new FrameAnimationUtils.AnimEndCallback() {
                        @Override
                        public void animEnd() {
                            EventBus.getDefault().post(new EffectAdditionalEvent(EffectAdditionalEvent.AdditionalType.HIDE_LIANG_ANIM_TEXT, data));
                            // Dropping the last frame keeps it from appearing at the start of the
                            // next run.
                            setImageDrawable(null);
                            setVisibility(GONE);
                        }
                    });
                }
            }
        } catch (Exception e) {
        }

        return true;
    }


    public void reset() {
        setVisibility(GONE);
    }
}
