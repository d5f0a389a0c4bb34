/*
 * Holds a display text and an optional span object; the one-argument constructor leaves Span null.
 */
package com.daltador.alive.common.help_classes.spannable;

public class TextEntry {
    public final String Text;
    public final Object Span;

    public TextEntry(String text) {
        this(text, null);
    }

    public TextEntry(String text, Object span) {
        super();
        Text = text;
        Span = span;
    }
}
