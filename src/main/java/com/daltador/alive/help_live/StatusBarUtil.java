package com.daltador.alive.help_live;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Sets up the status bar of an activity: StatusBarUtil.from(activity).setLightStatusBar(true)
 * .setTransparentStatusbar(true).process().
 */
public class StatusBarUtil {

    private final Activity _activity;
    private boolean _lightStatusBar;
    private boolean _transparentStatusBar;

    private StatusBarUtil(Activity activity) {
        _activity = activity;
    }

    public static StatusBarUtil from(Activity activity) {
        return new StatusBarUtil(activity);
    }

    /**
     * Dark status bar icons, for a light background.
     */
    public StatusBarUtil setLightStatusBar(boolean light) {
        _lightStatusBar = light;
        return this;
    }

    /**
     * Lets the content draw under a transparent status bar.
     */
    public StatusBarUtil setTransparentStatusbar(boolean transparent) {
        _transparentStatusBar = transparent;
        return this;
    }

    public void process() {
        if (_activity == null) return;
        Window window = _activity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (_transparentStatusBar) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (_lightStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
