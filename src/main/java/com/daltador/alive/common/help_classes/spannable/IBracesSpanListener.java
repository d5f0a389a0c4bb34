/*
 * Callback that BracesSpan invokes when its text range is clicked.
 */
package com.daltador.alive.common.help_classes.spannable;

public interface IBracesSpanListener {
    void onBracesClick();
}
