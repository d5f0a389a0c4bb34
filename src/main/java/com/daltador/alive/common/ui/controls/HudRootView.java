/*
 * A relative layout that registers itself as its own touch listener and passes every touch to a
 * listener set later.
 */
package com.daltador.alive.common.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class HudRootView extends RelativeLayout implements View.OnTouchListener {

    private View.OnTouchListener _listener;

    public HudRootView(Context context) {
        this(context, null);
    }

    public HudRootView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HudRootView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnTouchListener(this);
    }

    public void setTouchListener(OnTouchListener listener) {
        _listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // With no listener, or one returning false, the touch is reported unhandled, so the view's
        // normal touch handling goes on.
        return _listener != null && _listener.onTouch(view, motionEvent);
    }
}
