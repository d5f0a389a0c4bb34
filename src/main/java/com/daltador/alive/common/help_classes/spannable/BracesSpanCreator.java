/*
 * Replacer for text matched by PATTERN. It wraps the text unchanged in a BracesSpan with a shared
 * color and reports group 1.
 */
package com.daltador.alive.common.help_classes.spannable;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import java.util.regex.Pattern;

public class BracesSpanCreator implements ISpannableReplacer {

    /**
     * Non-greedy, so "{a} and {b}" gives two matches, "{a}" and "{b}", and group 1 holds the text
     * inside the braces.
     */
    public final static Pattern PATTERN = Pattern.compile("\\{(.*?)\\}");
    private final static int DEFAULT_COLOR = ContextHelper.getColor(R.color.lrp_blue2);

    private IBracesSpanListener _spanListener;

    public BracesSpanCreator(IBracesSpanListener spanListener) {
        this._spanListener = spanListener;
    }

    @Override
    public TextEntry replace(String text) {
        // The braces are not stripped here; the text goes into the entry as given.
        return new TextEntry(text, new BracesSpan(DEFAULT_COLOR, _spanListener));
    }

    @Override
    public int getGroupId() {
        return 1;
    }
}
