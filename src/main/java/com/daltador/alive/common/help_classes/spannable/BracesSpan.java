/*
 * Clickable text span that draws its range in a fixed color with a bold default typeface and no
 * underline. Clicks are passed to an optional IBracesSpanListener.
 */
package com.daltador.alive.common.help_classes.spannable;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class BracesSpan extends ClickableSpan {
    /**
     * Built once in the static block and shared by every instance, so each draw reuses the same
     * bold Typeface.
     */
    private static final Typeface TypeFace;

    private final IBracesSpanListener _spanListener;
    private final int _textColor;

    static {
        Typeface style = Typeface.DEFAULT;
        TypeFace = Typeface.create(style, Typeface.BOLD);
    }

    public BracesSpan(int textColor, IBracesSpanListener spanListener) {
        _textColor = textColor;
        _spanListener = spanListener;
    }

    @Override
    public void onClick(View widget) {
        // A null listener is allowed, and the click is then ignored.
        if (_spanListener != null)
            _spanListener.onBracesClick();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Does not call super, so these settings replace the link color and underline the base
        // class would apply.
        ds.setColor(_textColor);
        ds.setUnderlineText(false);
        ds.setTypeface(TypeFace);
    }
}
