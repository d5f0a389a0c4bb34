/*
 * Pinch-zooms an ImageView by multiplying up the detector's per-event scale factor and applying it
 * to both axes. It turns parent paging off while scaling and back on when the gesture ends.
 */
package com.daltador.alive.ui.fragments.previewer;

import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    /**
     * The accumulated zoom persists across gestures, so a new pinch continues from the last scale.
     */
    private float _scaleFactor = 1.f;
    private ImageView _imageView;
    private final FragmentMediaHolder.IFragmentImageHolderCallback _callback;

    ScaleListener(ImageView imageView, FragmentMediaHolder.IFragmentImageHolderCallback callback) {
        _imageView = imageView;
        this._callback = callback;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        _scaleFactor *= detector.getScaleFactor();
        // Don't let the object get too small or too large.
        _scaleFactor = Math.max(0.1f, Math.min(_scaleFactor, 10.0f));
        _imageView.setScaleX(_scaleFactor);
        _imageView.setScaleY(_scaleFactor);
        // Turned off on each scale step so a pager swipe does not compete with the pinch.
        if (_callback != null) _callback.setPaging(false);
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        super.onScaleEnd(detector);
        if (_callback != null) _callback.setPaging(true);
    }
}
