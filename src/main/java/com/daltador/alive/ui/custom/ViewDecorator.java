/*
 * Static helpers that restyle framework widgets; decorateProgress multiplies the indeterminate
 * spinner's drawable by the orange colour resource.
 */
package com.daltador.alive.ui.custom;

import android.graphics.PorterDuff;
import android.widget.ProgressBar;
import android.widget.Switch;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

public class ViewDecorator {

    public static void decorateProgress(ProgressBar progressBar) {
        progressBar.getIndeterminateDrawable().setColorFilter(ContextHelper.getColor(R.color.orange), PorterDuff.Mode.MULTIPLY);
    }

    public static void decorateSwitch(Switch switchView) {
    }
}
