/*
 * Replaces any matched mask with the fixed target string styled bold italic, ignoring the mask's
 * own text, and reports group id 0.
 */
package com.daltador.alive.help_classes.smiles;

import android.graphics.Typeface;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;

import com.daltador.alive.common.help_classes.spannable.ISpannableReplacer;
import com.daltador.alive.common.help_classes.spannable.TextEntry;

public class BoldTextReplacer implements ISpannableReplacer {
    private static final StyleSpan BOLD_ITALIC_SPAN = new StyleSpan(Typeface.BOLD_ITALIC);

    private String _target;

    public BoldTextReplacer(String target) {
        _target = target;
    }

    @Override
    public int getGroupId() {
        return 0;
    }

    @Override
    public TextEntry replace(String mask) {
        return new TextEntry(_target, span());
    }

    /**
     * CharacterStyle.wrap returns a new wrapper on each call, so every entry gets its own span
     * object while sharing one StyleSpan.
     */
    public static CharacterStyle span() {
        return CharacterStyle.wrap(BOLD_ITALIC_SPAN);
    }
}
