/*
 * Shows a sticker moment: the view is inflated by the base class, the model is registered with
 * this view when shown, and any previous model gets compareAndResetView with this view before a
 * new one replaces it.
 */
package com.daltador.alive.controllers.moments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.models.IViewMessage;
import com.daltador.alive.models.ModelMessageSticker;
import com.daltador.alive.ui.view_controller.moment.IViewMomentContent;

public class ControllerMessageMomentDataSticker extends ControllerMomentDataBase<ModelMessageSticker> implements  IViewMessage, IViewMomentContent {

    private ImageView _imgSticker;

    public ControllerMessageMomentDataSticker(ViewGroup parent) {
        super(parent, R.layout.control_message_momentdatasticker);

        loadControls();
        initControls();
    }

    private void loadControls() {
        View view = getView();
        _imgSticker = view.findViewById(R.id.img);

    }

    private void initControls() {

    }

    @Override
    public boolean beforeModelChanged(ModelMessageSticker oldModel, ModelMessageSticker newModel) {
        super.beforeModelChanged(oldModel, newModel);

        // Called before the base class stores the new model; returning true always lets the switch
        // go ahead.
        if (oldModel != null)
            oldModel.compareAndResetView(this);

        return true;
    }

    @Override
    protected void showModel(ModelMessageSticker model) {
        // The sticker image is not set here; showing only hands this view to the model.
        model.setView(this);
    }

    @Override
    public ImageView getImageView() {
        return null;
    }
}
