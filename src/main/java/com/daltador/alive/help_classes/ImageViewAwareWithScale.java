/*
 * Wraps an ImageView for Universal Image Loader while reporting the fixed scale type and target
 * size given at construction. These replace the scale type and dimensions the base ImageViewAware
 * would otherwise report.
 */
package com.daltador.alive.help_classes;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * ImageViewAware с логикой сохранения ScaleType.
 * Размеры просто задаются по аналогии с {@link com.nostra13.universalimageloader.core.imageaware.ImageViewAware}
 */
public class ImageViewAwareWithScale extends ImageViewAware {

    private final ViewScaleType _scaleType;
    private final ImageSize _size;

    /**
     * imageSize must not be null, because getWidth and getHeight read from it on every call. The
     * scale type is returned exactly as passed, including null.
     */
    public ImageViewAwareWithScale(ImageView imageView, ImageSize imageSize, ViewScaleType scaleType) {
        super(imageView);
        this._scaleType = scaleType;
        this._size = imageSize;
    }

    @Override
    public ViewScaleType getScaleType() {
        return _scaleType;
    }

    @Override
    public int getHeight() {
        return _size.getHeight();
    }

    @Override
    public int getWidth() {
        return _size.getWidth();
    }
}
