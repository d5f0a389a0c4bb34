/*
 * Contract for a view that receives a moment content model and exposes its View.
 */
package com.daltador.alive.ui.view_controller.moment;

import android.view.View;

import com.daltador.alive.models.moment.IModelMomentContent;

public interface IViewMomentContent {

    void setModel(IModelMomentContent model);

    View getView();

}
