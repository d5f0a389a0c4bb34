package com.daltador.alive.common.help_classes;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * View helpers: where a view is on the screen, enabling with a dimmed look, detaching.
 */
public class ViewHelper {

    /** The alpha of a disabled view. */
    private static final float DISABLED_ALPHA = 0.5f;

    private ViewHelper() {
    }

    /**
     * The bounds of the view in screen coordinates.
     */
    public static Rect getViewRectOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /**
     * The bounds of the view on the screen, moved up by the status bar height, i.e. relative to
     * the area below the status bar.
     */
    public static Rect getViewRectOnScreenCorrectedByStatusBar(View view, int statusBarHeight) {
        Rect rect = getViewRectOnScreen(view);
        rect.offset(0, -statusBarHeight);
        return rect;
    }

    /**
     * Enables or disables the view; a disabled view is drawn half transparent.
     */
    public static void enableView(View view, boolean enable) {
        if (view == null) return;
        view.setEnabled(enable);
        view.setAlpha(enable ? 1f : DISABLED_ALPHA);
    }

    /**
     * Detaches the view from its parent, if it has one.
     */
    public static void removeFromParent(View view) {
        if (view == null) return;
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
