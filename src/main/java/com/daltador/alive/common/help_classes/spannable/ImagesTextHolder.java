/*
 * IImageTextHolder backed by protected maps keyed by mask; this class only reads them and adds no
 * groups itself. Drawables are cached per mask and pixel size behind soft references. The garbage
 * collector may clear them under memory pressure, and they are rebuilt on the next request.
 */
package com.daltador.alive.common.help_classes.spannable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.daltador.alive.common.help_classes.ContextHelper;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class ImagesTextHolder implements IImageTextHolder {

    protected final Map<String, ImageTextGroup> _linkByMask = new HashMap<>();
    protected final Map<String, ImageTextGroup> _linkBySmile = new HashMap<>();

    /**
     * Outer key is the group mask and inner key the pixel size, so one mask can hold drawables at
     * several sizes.
     */
    protected Map<String, Map<Integer, SoftReference<Drawable>>> ImageDrawable = new HashMap<String, Map<Integer, SoftReference<Drawable>>>();

    @Override
    public Drawable getDrawableResource(Context theContext, ImageTextGroup group, int dimen) {

        Map<Integer, SoftReference<Drawable>> drawables = ImageDrawable.get(group.Mask);
        if (drawables == null) {
            drawables = new HashMap<>();
            ImageDrawable.put(group.Mask, drawables);
        }

        Drawable drawable = null;
        SoftReference<Drawable> drawableSoft = drawables.get(dimen);
        if (drawableSoft != null) {
            drawable = drawableSoft.get();
        }

        // Null here means the drawable was never built or its soft reference was cleared.
        if (drawable != null)
            return drawable;

        // The cached instance is shared, so every span for this mask and size draws the same
        // Drawable with the same bounds.
        drawable = instantiateDrawable(theContext, group.ResourceId, dimen);

        drawables.put(dimen, new SoftReference<>(drawable));

        return drawable;
    }

    private Drawable instantiateDrawable(Context c, int resourceId, int size) {
        Drawable d = ContextHelper.getDrawable(resourceId);
        // A size-by-size square; ImageSpanCentered reads these bounds for width and height.
        d.setBounds(0, 0, size, size);
        return d;
    }

    @Override
    public ImageTextGroup getGroupByMask(String smile) {
        return _linkByMask.get(smile);
    }
}
