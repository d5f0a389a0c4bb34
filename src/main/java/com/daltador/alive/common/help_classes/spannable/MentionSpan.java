/*
 * Clickable span for a user mention that keeps the span marker, shown text, user id and user name.
 * It draws in a shared color and bold typeface without underline. Clicks report the user id to an
 * optional listener. isSpanCrop lets callers tell whether the span's current range no longer
 * covers the whole mention text.
 */
package com.daltador.alive.common.help_classes.spannable;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class MentionSpan extends ClickableSpan {

    private final static int Color = ContextHelper.getColor(R.color.lrp_blue2);
    private final static Typeface TypeFace = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);

    private final IMentionSpanListener _spanListener;
    private final String _text;
    private final String _userId;
    private final String _userName;
    private final String _span;

    public MentionSpan(String span, String text, String userId, String userName, IMentionSpanListener spanListener) {
        this._span = span;
        this._text = text;
        this._userId = userId;
        this._userName = userName;
        _spanListener = spanListener;
    }

    public boolean isSpanCrop(int controlStart, int controlEnd) {
        // Compares only lengths, not content. For text "@abc" (4 chars), a range of 0..3 returns
        // true and 2..6 returns false.
        return (controlEnd - controlStart) != _text.length();
    }


    @Override
    public void onClick(View widget) {
        // With no listener the click does nothing.
        if (_spanListener != null)
            _spanListener.onClickMention(_userId);
    }

    public String getSpan() {
        return _span;
    }

    public String getUserId() {
        return _userId;
    }

    public String getUserName() {
        return _userName;
    }

    public String getText() {
        return _text;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Does not call super, so the link color and underline from ClickableSpan are replaced.
        ds.setColor(Color);
        ds.setUnderlineText(false);
        ds.setTypeface(TypeFace);
    }
}
