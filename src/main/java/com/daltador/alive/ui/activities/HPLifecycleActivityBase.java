/*
 * Abstract activity base that declares itself a LifecycleOwner and uses the inherited slide-right
 * transition for both entering and returning.
 */
package com.daltador.alive.ui.activities;

import android.transition.Transition;

import androidx.lifecycle.LifecycleOwner;

public abstract class HPLifecycleActivityBase extends HPActivityBase implements LifecycleOwner {

    @Override
    protected Transition createEnterTransition() {
        return transitionSlideRight();
    }

    @Override
    protected Transition createReturnTransition() {
        return transitionSlideRight();
    }
}
