/*
 * Callback that reports, with a success flag, that a dialog has finished showing.
 */
package com.daltador.alive.observer;

public interface IDialogShowObserver {
    void onShowOver(boolean success);
}
