package com.daltador.alive.help_live;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Helpers for content drawn under a transparent status bar.
 */
public class SystemBarHelper {

    private SystemBarHelper() {
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Moves the content of each view down by the status bar height: its top padding grows by it,
     * and a fixed height grows with it. Call it once per view.
     */
    public static void setPadding(Context context, View... views) {
        int height = getStatusBarHeight(context);
        for (View view : views) {
            if (view == null) continue;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null && params.height > 0) {
                params.height += height;
                view.setLayoutParams(params);
            }
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
        }
    }
}
