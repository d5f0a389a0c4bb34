/*
 * Keeps the matched text as it is and attaches an EmailSpan built from that same text, so the
 * address becomes clickable.
 */
package com.daltador.alive.help_classes.smiles;

import com.daltador.alive.common.help_classes.spannable.ISpannableReplacer;
import com.daltador.alive.common.help_classes.spannable.TextEntry;

public class EmailSpanCreator implements ISpannableReplacer {
    @Override
    public int getGroupId() {
        return 0;
    }

    @Override
    public TextEntry replace(final String mask) {
        return new TextEntry(mask, new EmailSpan(mask));
    }
}
