/*
 * Per-instance form of the long-press guard that also passes each long click to a caller's
 * callback. It must be set as the TextView's long-click listener: onLongClick marks the press, and
 * the next ACTION_UP is consumed instead of reaching link handling.
 */
package com.daltador.alive.common.help_classes.spannable;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class HPMovementMethodWithLongClick extends LinkMovementMethod implements View.OnLongClickListener {

    private final View.OnLongClickListener _callback;
    private boolean _longClicked;

    public HPMovementMethodWithLongClick(View.OnLongClickListener callback) {
        super();

        _callback = callback;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP && _longClicked) {
            _longClicked = false;

            return true;
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    @Override
    public boolean onLongClick(View v) {
        _longClicked = true;

        if (_callback != null)
            _callback.onLongClick(v);

        return false;
    }
}
