/*
 * Holds a view model only through a weak reference and starts empty, so get returns null after a
 * reset or once the object is collected.
 */
package com.daltador.alive.ui.view_controller.view_context;

import java.lang.ref.WeakReference;

public class ViewModelContext<T> {
    private WeakReference<T> _reference;

    private ViewModelContext(T view) {
        _reference = new WeakReference<>(view);
    }

    public ViewModelContext() {
        this(null);
    }

    public T get() {
        return _reference.get();
    }

    public void compareAndReset(T view) {
       // view must be non-null, and the slot is cleared only if it still holds an equal object.
       if (view.equals(_reference.get())) {
           _reference = new WeakReference<>(null);
       }
    }

    public void set(T view) {
        _reference = new WeakReference<>(view);
    }
}
