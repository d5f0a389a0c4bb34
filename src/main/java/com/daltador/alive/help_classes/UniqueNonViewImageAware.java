/*
 * Wraps the library's view-less image target so that its identity is an int chosen by the caller
 * rather than the id the base class would compute. Both constructors pass the size, the scale type
 * and the optional URI straight to the base and only store the id, which getId returns.
 */
package com.daltador.alive.help_classes;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;

public class UniqueNonViewImageAware extends NonViewAware {
    private final int _id;

    public UniqueNonViewImageAware(int id, ImageSize imageSize, ViewScaleType scaleType) {
        super(imageSize, scaleType);
        _id = id;
    }

    public UniqueNonViewImageAware(int id, String imageUri, ImageSize imageSize, ViewScaleType scaleType) {
        super(imageUri, imageSize, scaleType);
        _id = id;
    }

    @Override
    public int getId() {
        return _id;
    }
}
