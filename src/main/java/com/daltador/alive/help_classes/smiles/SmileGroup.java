/*
 * Describes one smile: its mask, drawable resource id, resource string, text aliases in Smiles,
 * and a Unicode string. Drawables come from SmilesHolder. By default they use the application
 * context and a chat text pixel size that is read once and kept in a static field.
 */
package com.daltador.alive.help_classes.smiles;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

public class SmileGroup {

    private static int _defaultSize = -1;
    public final String[] Smiles;
    public final int ResourceId;
    public final String Mask;
    public final String ResourceString;
    public final String Unicode;

    public SmileGroup(String mask, int resourceId, String resourceString, int codePoint, String... smiles) {
        Smiles = smiles;
        Mask = mask;
        ResourceId = resourceId;
        ResourceString = resourceString;

        // A code point of -1 means none, so Unicode falls back to the first alias, or to an empty
        // string when there are no aliases. A code point above 0xFFFF becomes a two-char surrogate
        // pair.
        if(codePoint != -1) {
            Unicode = new String(Character.toChars(codePoint));
        } else {
            Unicode = (smiles.length > 0) ? smiles[0] : "";
        }
    }

    private static int getDefaultSize() {
        // -1 marks the size as not yet read from resources.
        if(_defaultSize == -1) {
            _defaultSize = ContextHelper.getApplicationContext().getResources()
                    .getDimensionPixelSize(R.dimen.chat_cell_text);
        }
        return _defaultSize;
    }

    public Drawable getDrawable() {
        return getDrawable(ContextHelper.getApplicationContext());
    }

    public Drawable getDrawable(Context context) {
        return getDrawable(context, getDefaultSize());
    }

    public Drawable getDrawable(Context context, int size) {
        return SmilesHolder.INSTANCE.getDrawableResource(context, this, size);
    }

}
