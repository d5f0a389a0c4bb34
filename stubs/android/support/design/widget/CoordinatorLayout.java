// Stand-in for the support design library's CoordinatorLayout (com.android.support:design, not served): written from
// the calls of SmartRefreshLayout 2.0.5 (DesignUtil), whose classes name the support library's classes.
package android.support.design.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The parent that SmartRefreshLayout looks for around an {@link AppBarLayout}.
 */
public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
