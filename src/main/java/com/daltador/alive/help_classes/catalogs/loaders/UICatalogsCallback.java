/*
 * Wraps a load callback in a weak reference and forwards successful results to it on the UI
 * handler, so a pending load does not keep the receiver alive.
 */
package com.daltador.alive.help_classes.catalogs.loaders;

import com.daltador.alive.hellpal.IProcessActionCallback;
import com.daltador.alive.servers.AppServices;

import java.lang.ref.WeakReference;

public class UICatalogsCallback implements IProcessActionCallback<IModelCatalogs> {

    private final WeakReference<IProcessActionCallback<IModelCatalogs>> _callbackRef;

    public UICatalogsCallback(final IProcessActionCallback<IModelCatalogs> callback) {
        _callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void onLoadSuccess(final IModelCatalogs result) {
        IProcessActionCallback<IModelCatalogs> callback = _callbackRef.get();
        // If the receiver was already collected, the result is dropped silently.
        if (callback == null) {
            return;
        }
        AppServices.getInstance().getUIHandler().post(() -> callback.onLoadSuccess(result));
    }
}
