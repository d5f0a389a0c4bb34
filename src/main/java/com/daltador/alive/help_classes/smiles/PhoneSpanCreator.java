/*
 * Keeps the matched text as it is and attaches a PhoneSpan built from that same text, so the
 * number becomes clickable.
 */
package com.daltador.alive.help_classes.smiles;

import com.daltador.alive.common.help_classes.spannable.ISpannableReplacer;
import com.daltador.alive.common.help_classes.spannable.TextEntry;

public class PhoneSpanCreator implements ISpannableReplacer{

    @Override
    public int getGroupId() {
        return 0;
    }

    @Override
    public TextEntry replace(String mask) {
        return new TextEntry(mask, new PhoneSpan(mask));
    }

}
