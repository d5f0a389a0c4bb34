/*
 * Callback that receives, as an int, the item picked in a dialog.
 */
package com.daltador.alive.observer;

public interface IDialogSelectObserver {
    void onSelected(int selectedItem);
}
