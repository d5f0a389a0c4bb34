// Stand-in for the animation player com.opensource.svgaplayer (not served): written from this app's calls; it decodes and draws nothing.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.opensource.svgaplayer.utils.SVGARange;

/**
 * Plays the {@link SVGADrawable} it shows. With no frames to play, a started animation finishes
 * at once: the callback's onFinished arrives on the next main-loop turn unless it is stopped first.
 */
public class SVGAImageView extends ImageView {

    public enum FillMode {
        Clear
    }

    private SVGACallback mCallback;
    private FillMode mFillMode;
    private final Runnable mFinish = new Runnable() {
        @Override
        public void run() {
            if (mFillMode == FillMode.Clear) {
                setImageDrawable(null);
            }
            if (mCallback != null) {
                mCallback.onFinished();
            }
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SVGACallback callback) {
        mCallback = callback;
    }

    public void setFillMode(FillMode fillMode) {
        mFillMode = fillMode;
    }

    public void startAnimation() {
        startAnimation(null, false);
    }

    public void startAnimation(SVGARange range, boolean reverse) {
        stopAnimation();
        if (!(getDrawable() instanceof SVGADrawable)) {
            return;
        }
        post(mFinish);
    }

    public void stopAnimation() {
        removeCallbacks(mFinish);
    }

    public void clear() {
        stopAnimation();
        setImageDrawable(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
