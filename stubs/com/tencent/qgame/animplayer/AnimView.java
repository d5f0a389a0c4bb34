// Stand-in for the video animation player com.tencent.qgame.animplayer (VAP, not served): written from this app's calls; it decodes and draws nothing.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.inter.OnResourceClickListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;
import java.io.IOException;

/**
 * Video animation view. The stand-in plays no video: when the file or asset can be opened, it
 * reports config ready, start, complete and destroy on the next main-loop turn; otherwise it
 * reports onFailed. It asks the fetcher for no slot contents, as nothing is drawn.
 */
public class AnimView extends FrameLayout {

    /** Error type reported when the animation source cannot be opened. */
    public static final int ERROR_SOURCE = 1;

    private IAnimListener mAnimListener;
    private IFetchResource mFetchResource;
    private OnResourceClickListener mOnResourceClickListener;
    private ScaleType mScaleType = ScaleType.FIT_CENTER;
    private int mLoop = 1;
    private boolean mMute;
    private boolean mRunning;
    private Runnable mPending;

    public AnimView(Context context) {
        super(context);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimListener(IAnimListener animListener) {
        mAnimListener = animListener;
    }

    public void setFetchResource(IFetchResource fetchResource) {
        mFetchResource = fetchResource;
    }

    public void setOnResourceClickListener(OnResourceClickListener listener) {
        mOnResourceClickListener = listener;
    }

    public void setScaleType(ScaleType scaleType) {
        mScaleType = scaleType;
    }

    public void setLoop(int loop) {
        mLoop = loop;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public boolean isRunning() {
        return mRunning;
    }

    public void startPlay(File file) {
        play(file != null && file.isFile() && file.canRead(), "file cannot be read: " + file);
    }

    public void startPlay(AssetManager assetManager, String assetsPath) {
        boolean found;
        try {
            assetManager.open(assetsPath).close();
            found = true;
        } catch (IOException e) {
            found = false;
        }
        play(found, "asset cannot be opened: " + assetsPath);
    }

    public void stopPlay() {
        if (mPending != null) {
            removeCallbacks(mPending);
            mPending = null;
        }
        if (mRunning) {
            mRunning = false;
            if (mAnimListener != null) {
                mAnimListener.onVideoDestroy();
            }
        }
    }

    private void play(boolean found, String error) {
        stopPlay();
        mRunning = found;
        mPending = () -> {
            mPending = null;
            IAnimListener listener = mAnimListener;
            if (!found) {
                if (listener != null) {
                    listener.onFailed(ERROR_SOURCE, error);
                }
                return;
            }
            AnimConfig config = new AnimConfig();
            if (listener != null && !listener.onVideoConfigReady(config)) {
                mRunning = false;
                return;
            }
            if (listener != null) {
                listener.onVideoStart();
            }
            mRunning = false;
            if (listener != null) {
                listener.onVideoComplete();
                listener.onVideoDestroy();
            }
        };
        post(mPending);
    }
}
