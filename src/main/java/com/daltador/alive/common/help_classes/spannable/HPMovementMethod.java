/*
 * Link movement method, shared as a lazily created singleton, that consumes the finger-up event
 * ending a long press, so a link under the finger is not also clicked. It must also be set as the
 * TextView's long-click listener: onLongClick sets the flag, and the next ACTION_UP clears it and
 * returns true.
 */
package com.daltador.alive.common.help_classes.spannable;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class HPMovementMethod extends LinkMovementMethod implements View.OnLongClickListener {

    public static HPMovementMethod getInstance() {
        if (sInstance == null)
            sInstance = new HPMovementMethod();
        return sInstance;
    }

    private static HPMovementMethod sInstance;
    /**
     * One flag for the single instance, so every TextView using this movement method shares it.
     */
    private boolean _longClicked;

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

        // Returning false leaves the long press unconsumed, so other long-press handling on the
        // view still runs.
        return false;
    }
}
