/*
 * Wraps a row view that binds either a full model or only change payloads.
 */
package com.daltador.alive.adapters.simpleinterface;

import android.view.View;

import java.util.List;

public interface IView<TModel extends IModel<TModel>> {

    View getView ();

    void bindData(TModel model);

    void bindPayloads(List<Object> args, TModel model);
}
