/*
 * Mention replacer with a null listener whose replace turns every mask into empty text with no
 * span; it inherits the pattern and group id 0.
 */
package com.daltador.alive.help_classes.smiles;

import com.daltador.alive.common.help_classes.spannable.ISpannableReplacer;
import com.daltador.alive.common.help_classes.spannable.TextEntry;

public class MentionSpanCleaner extends MentionSpanReplacer implements ISpannableReplacer {
    public MentionSpanCleaner() {
        super(null);
    }

    @Override
    public TextEntry replace(String mask) {
        return new TextEntry("", null);
    }
}
