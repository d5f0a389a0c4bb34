/*
 * Describes one inline image entry: mask text, drawable resource id, optional Unicode text and
 * extra image names. It fetches its drawable through the holder it was built with. The getDrawable
 * overloads without a size fall back to a pixel size read once from a dimension resource and
 * cached in a static field shared by all groups.
 */
package com.daltador.alive.common.help_classes.spannable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class ImageTextGroup {

    private final static int IMAGE_TEXT_SIZE = R.dimen.chat_cell_text;
    private final IImageTextHolder _imageTextHolder;

    public final String Mask;
    public final int ResourceId;
    public final String Unicode;
    public final String[] Images;
    /**
     * -1 means not loaded yet; the first getDefaultSize call fills it from resources.
     */
    private static int _defaultSize = -1;

    public ImageTextGroup(IImageTextHolder holder, String mask, int resourceId, int unicode, String ... images) {
        _imageTextHolder = holder;
        Images = images;
        Mask = mask;
        ResourceId = resourceId;
        // -1 leaves Unicode empty. Any other code point becomes a one- or two-char string via
        // Character.toChars; for example, 0x1F600 gives a surrogate pair.
        if (unicode != -1)
            Unicode = new String(Character.toChars(unicode));
        else
            Unicode = "";
    }

    private static int getDefaultSize() {
        if (_defaultSize == -1) {
            _defaultSize = ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(IMAGE_TEXT_SIZE);
        }
        return _defaultSize;
    }

    public Drawable getDrawable() {
        return getDrawable(ContextHelper.getApplicationContext());
    }

    public Drawable getDrawable(Context theContext) {
        int size = getDefaultSize();
        return getDrawable(theContext, size);
    }

    public Drawable getDrawable(Context theContext, int size) {
        return _imageTextHolder.getDrawableResource(theContext, this, size);
    }
}
