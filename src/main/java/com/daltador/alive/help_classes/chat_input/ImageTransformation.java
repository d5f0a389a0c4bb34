/*
 * Holds the source size of an image and the maximum width and landscape/portrait heights it may
 * take, and derives clamped limits and scale ratios from them. Setters return this so calls can be
 * chained; the source size must be set before the limits and ratios are read. The out-offset point
 * is a mutable holder that callers fill through setOutOffsetX and setOutOffsetY.
 */
package com.daltador.alive.help_classes.chat_input;

import android.graphics.Point;

public class ImageTransformation {

    /**
     * Default limit of 3, meaning the long side may be at most three times the short one.
     */
    private int _maxAspectRatio = 3;
    private int _sourceWidth;
    private int _sourceHeight;
    private int _maxWidth;
    private int _maxLandscapeHeight;
    private int _maxPortraitHeight;
    private Point _outOffset = new Point();

    /**
     * соотношение сторон картинки должно быть не более 3:1
     */
    public int getMaxAspectRatio() {
        return _maxAspectRatio;
    }

    public ImageTransformation setMaxAspectRatio(int maxAspectRatio) {
        this._maxAspectRatio = maxAspectRatio;
        return this;
    }

    public int sourceWidth() {
        return _sourceWidth;
    }

    public ImageTransformation setSourceWidth(int sourceWidth) {
        this._sourceWidth = sourceWidth;
        return this;
    }

    public int sourceHeight() {
        return _sourceHeight;
    }

    public ImageTransformation setSourceHeight(int sourceHeight) {
        this._sourceHeight = sourceHeight;
        return this;
    }

    public int maxWidth() {
        // A limit larger than the source is clamped to the source, so the image is never upscaled:
        // max 800 on a 600-wide source gives 600.
        return this._maxWidth > this.sourceWidth() ? this.sourceWidth() : this._maxWidth;
    }

    public float widthRatio() {
        // Example: max 800 on a 1600-wide source gives 0.5; on a 600-wide source it gives 1. The
        // height ratios below follow the same rule.
        return this._maxWidth > this.sourceWidth() ? 1 : (float) this._maxWidth / (float) this.sourceWidth();
    }

    public float heightLandscapeRatio() {
        return this._maxLandscapeHeight > this.sourceHeight() ? 1 : (float) this._maxLandscapeHeight / (float) this.sourceHeight();
    }

    public float heightPortraitRatio() {
        return this._maxPortraitHeight > this.sourceHeight() ? 1 : (float) this._maxPortraitHeight / (float) this.sourceHeight();
    }

    public ImageTransformation setMaxWidth(int maxWidth) {
        this._maxWidth = maxWidth;
        return this;
    }

    public int maxLandscapeHeight() {
        return this._maxLandscapeHeight > this.sourceHeight() ? this.sourceHeight() : this._maxLandscapeHeight;
    }

    public int maxPortraitHeight() {
        return this._maxPortraitHeight > this.sourceHeight() ? this.sourceHeight() : this._maxPortraitHeight;
    }

    public ImageTransformation setMaxLandscapeHeight(int maxLandscapeHeight) {
        this._maxLandscapeHeight = maxLandscapeHeight;
        return this;
    }

    public ImageTransformation setMaxPortraitHeight(int maxPortraitHeight) {
        this._maxPortraitHeight = maxPortraitHeight;
        return this;
    }

    /**
     * стороны изображения
     */
    public int getSourceAspectRatio() {
        int horizontal, vertical;

        if (this.sourceWidth() > this.sourceHeight()) {
            horizontal = this.sourceWidth();
            vertical = this.sourceHeight();
        } else {
            horizontal = this.sourceHeight();
            vertical = this.sourceWidth();
        }

        // Integer division truncates: 1000x300 gives 3, not 3.33. A zero side throws
        // ArithmeticException.
        return (horizontal / vertical);
    }

    /**
     * величина вырезанной области
     */
    public Point outOffset() {
        // Returns the held Point itself, so later setOutOffsetX/Y calls are visible through it.
        return this._outOffset;
    }

    public void setOutOffsetX(int x) {
        _outOffset.x = x;
    }

    public void setOutOffsetY(int y) {
        _outOffset.y = y;
    }

    public boolean isLandscape() {
        // Square images count as landscape.
        return sourceWidth() >= sourceHeight();
    }
}
