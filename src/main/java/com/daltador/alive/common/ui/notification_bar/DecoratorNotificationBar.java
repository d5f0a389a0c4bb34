/*
 * Static helpers that color or extend a window's status bar. The coloring path needs an Activity
 * context and swallows any exception thrown while changing window flags or color.
 */
package com.daltador.alive.common.ui.notification_bar;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class DecoratorNotificationBar {
    public DecoratorNotificationBar() {
    }

    /**
     * Does nothing unless the context is an Activity and the window is non-null; otherwise it
     * applies the white color resource.
     */
    public static void updateNotificationBar(Context context, Window window) {
        if (context != null && window != null && context instanceof Activity)
            updateNotificationBar((Activity) context, window,
                    ContextHelper.getColor(R.color.lrp_white));
    }

    public static void updateNotificationBar(Activity activity, Window window,
                                             int color) {
        try {
            // Translucent status must be cleared and system bar background drawing enabled, or
            // setStatusBarColor has no visible effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        } catch (Exception ex) {
        }
    }

    public static void setTransparentNotificationBar(Activity activity, Window window) {
        if (activity != null && window != null) {
            // Lets the window lay out beyond the screen limits, so content can extend under the
            // status bar.
            int flag = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            window.setFlags(flag, flag);
        }
    }
}
