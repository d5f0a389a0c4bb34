package com.daltador.alive.help_live;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;

/**
 * Facts about the system navigation bar.
 */
public class NavigationBarHelper {

    private NavigationBarHelper() {
    }

    /**
     * The height of the navigation bar when it takes room at the bottom of the screen (the
     * window is shorter than the display), else 0.
     */
    @SuppressWarnings("deprecation")
    public static int getNavigationBarHeightIfRoom(Context context) {
        if (!(context instanceof Activity)) return 0;
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point real = new Point();
        Point usable = new Point();
        display.getRealSize(real);
        display.getSize(usable);
        if (real.y <= usable.y) return 0;
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
