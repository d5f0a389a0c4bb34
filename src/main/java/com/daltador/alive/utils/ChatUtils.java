/*
 * Tests whether a touch has moved far enough off a view's screen bounds to count as cancelled.
 */
package com.daltador.alive.utils;

import android.view.MotionEvent;
import android.view.View;

public class ChatUtils {


    public static boolean isCancelled(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // The touch cancels when raw X is outside the view's width or raw Y is more than 40 px
        // above its top. With the top at 500, Y 459 cancels and 460 does not; moving below the
        // view never cancels.
        if (event.getRawX() < x || event.getRawX() > x + view.getWidth()
                || event.getRawY() < y - 40) {
            return true;
        }
        return false;

    }
}
