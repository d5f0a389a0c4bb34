/*
 * A bare View whose constructors chain to the three-argument one, which only calls the super
 * constructor, so it draws nothing of its own.
 */
package com.daltador.alive.ui.view.live.anim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WaitingPointView extends View {
    public WaitingPointView(Context context) {
        this(context, null);
    }

    public WaitingPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaitingPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {

    }


}
