/*
 * Replaces a matched mask with a text entry that keeps the mask text as it is and attaches a
 * UriSpan built from it; its group id is always 0.
 */
package com.daltador.alive.help_classes.smiles;

import com.daltador.alive.common.help_classes.spannable.ISpannableReplacer;
import com.daltador.alive.common.help_classes.spannable.TextEntry;
import com.daltador.alive.spans.UriSpan;

public class UrlSpanCreator implements ISpannableReplacer {
    @Override
    public TextEntry replace(final String mask) {
        return new TextEntry(mask, new UriSpan(mask));
    }

    @Override
    public int getGroupId() {
        return 0;
    }
}
