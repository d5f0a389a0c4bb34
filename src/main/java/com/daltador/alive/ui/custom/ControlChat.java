/*
 * A LinearLayout container for chat content that adds nothing beyond a horizontal orientation.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ControlChat extends LinearLayout {
    public static ControlChat create(Context context) {
        return new ControlChat(context);
    }
    public ControlChat(Context context) {
        super(context);
    }

    public ControlChat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlChat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        // onFinishInflate runs only for XML inflation, after children are added, so orientation is
        // forced horizontal there; instances made through create() keep LinearLayout's default
        // orientation.
        super.onFinishInflate();

        initControls();
    }

    private void initControls() {
        setOrientation(HORIZONTAL);
    }
}
