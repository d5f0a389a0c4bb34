package com.daltador.alive.help_classes;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * LinkMovementMethod whose link taps cannot crash the screen: a link that fails to open (e.g. no
 * app handles its URL) is logged and the tap is treated as handled.
 */
public class ExtendedLinkMovementMethod extends LinkMovementMethod {

    private static ExtendedLinkMovementMethod sInstance;

    public static MovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new ExtendedLinkMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        try {
            return super.onTouchEvent(widget, buffer, event);
        } catch (RuntimeException e) {
            LogWriter.e(e);
            return true;
        }
    }
}
