/*
 * Clickable text span that draws in a colour given at construction and passes each click to a
 * listener, which receives the span itself and can read its Tag.
 */
package com.daltador.alive.spans;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class LinkSpan extends ClickableSpan {

    //region Interface
    public interface ILinkSpanClick {
        void click(LinkSpan span, View widget);
    }
    //endregion

    //region Members
    public Object Tag;
    private int _linkColor;
    /**
     * Optional; while it is null, clicks do nothing.
     */
    private ILinkSpanClick _clickListener;
    //endregion

    //region Constructor
    public LinkSpan(int linkColor) {
        _linkColor = linkColor;
    }
    //endregion

    //region Public methods
    public void setOnClickListener(ILinkSpanClick linkSpanClick) {
        _clickListener = linkSpanClick;
    }
    //endregion

    //region Base overrides
    @Override
    public void onClick(View widget) {
        ILinkSpanClick linkSpanClick = _clickListener;
        if (linkSpanClick != null) {
            linkSpanClick.click(this, widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Set before the base call, which applies linkColor as the text colour and turns on
        // underlining.
        ds.linkColor = _linkColor;
        super.updateDrawState(ds);
    }
    //endregion
}
