/*
 * A horizontal scroll container that the user cannot drag: each constructor installs a touch
 * listener that consumes every event.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class NoHorizontalScrollView extends HorizontalScrollView {

    public NoHorizontalScrollView(Context context) {
        super(context);
        initEvents();
    }

    public NoHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEvents();
    }

    public NoHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEvents();
    }

    public void initEvents() {
        // Returning true consumes the event before HorizontalScrollView's own touch handling sees
        // it, so no finger drag or fling scrolls the content.
        this.setOnTouchListener((v, event) -> true);
    }

}
