/*
 * Turns a matched mask such as "<I#123>" into an ImageSpanCentered that shows that group's
 * drawable at a fixed pixel size. The one-argument constructor reads the size from a dimension
 * resource. Text for which the holder has no group yields null.
 */
package com.daltador.alive.common.help_classes.spannable;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import java.util.regex.Pattern;

public class ImageTextSpanCreator implements ISpannableCreator {

    private final IImageTextHolder _imagesTextHolder;
    /**
     * Matches "<I#", exactly three digits, then ">", ignoring case, so "<i#007>" matches but
     * "<I#12>" does not.
     */
    public final static Pattern MASK_PATTERN = Pattern.compile("\\<I\\#\\d{3}\\>", Pattern.CASE_INSENSITIVE);
    private final int _smileSize;

    public ImageTextSpanCreator(IImageTextHolder holder) {
        this(ContextHelper.getApplicationContext().getResources().getDimensionPixelOffset(R.dimen.text_18), holder);
    }

    public ImageTextSpanCreator(int smileSize, IImageTextHolder holder) {
        _smileSize = smileSize;
        _imagesTextHolder = holder;
    }

    @Override
    public Object create(String text) {
        ImageTextGroup emotion = _imagesTextHolder.getGroupByMask(text);
        if (emotion != null) {
            return new ImageSpanCentered(emotion.getDrawable(ContextHelper.getApplicationContext(), _smileSize));
        }
        return null;
    }

    @Override
    public int getGroupId() {
        return DEFAULT_GROUP;
    }
}
