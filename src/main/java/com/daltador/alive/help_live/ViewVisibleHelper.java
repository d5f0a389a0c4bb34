/*
 * Keeps a bit mask of visibility statuses in each view's tag and shows the view only while the
 * mask is at least its initial value; ImageViews are skipped.
 */
package com.daltador.alive.help_live;

import android.view.View;
import android.widget.ImageView;

public class ViewVisibleHelper {
    public static void setVisible(View v, int status, int initial, boolean visible) {
        if (v instanceof ImageView) {
            return;
        }

        if (v.getTag() == null) {
            v.setTag(initial);
        }

        if (!(v.getTag() instanceof Integer)) {
            return;
        }

        if (visible) {
            v.setTag((Integer) v.getTag() | status);
        } else {
            v.setTag((Integer) v.getTag() & (~status));
        }

        // Example: with initial 1, setting status 2 gives 3, so the view is visible; clearing
        // statuses 2 and 1 gives 0, so it is gone.
        v.setVisibility((int) v.getTag() >= initial ? View.VISIBLE : View.GONE);
    }

    public static void clearVisibleStatus(View v) {
        v.setTag(null);
    }
}
