/*
 * Lifecycle dialog that holds an optional IDialogShowObserver, set from outside, which subclasses
 * can notify.
 */
package com.daltador.alive.ui.dialogs;

import com.daltador.alive.observer.IDialogShowObserver;

public abstract class BaseObserverDialog extends BaseLifecycleDialog {
    protected IDialogShowObserver observer;

    public void setObserver(IDialogShowObserver observer) {
        this.observer = observer;
    }
}
