/*
 * Swipe-to-refresh layout whose spinner uses the app's sp_primary color, applied by init, which
 * both constructors reach.
 */
package com.daltador.alive.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class LiveSwipeRefreshLayout extends SwipeRefreshLayout {

    public LiveSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public LiveSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    init();
    }

    private void init(){
        setColorSchemeColors(ContextHelper.getColor(R.color.sp_primary));
    }
}
