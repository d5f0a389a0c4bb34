/*
 * Callback that receives the view and its bound item on a tap or a long press.
 */
package com.daltador.alive.observer;

import android.view.View;

public interface IClickObserver<T> {
    void onClick(View view, T item);
    void onLongClick(View view, T item);
}
