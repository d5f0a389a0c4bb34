/*
 * Inflates layout_moment_unsupported and shows it unchanged for any model, since showModel ignores
 * the data. The base class is used raw, without a model type argument.
 */
package com.daltador.alive.controllers.moments;

import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.models.moment.IModelMomentContent;
import com.daltador.alive.ui.view_controller.moment.IViewMomentContent;

public class ControllerMomentUnsupportedContent extends ControllerMomentDataBase implements IViewMomentContent {
    public ControllerMomentUnsupportedContent(ViewGroup parentContainer) {
        super(parentContainer, R.layout.layout_moment_unsupported);
    }

    @Override
    protected void showModel(IModelMomentContent data) {

    }
}
