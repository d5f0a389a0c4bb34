package com.daltador.alive.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ConstraintLayout used for the personal page's coin and earnings cards. Its size comes from the
 * layout's own constraints: the layouts give it no ratio of its own.
 */
public class RatioConstraintLayout extends ConstraintLayout {

    public RatioConstraintLayout(Context context) {
        super(context);
    }

    public RatioConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
