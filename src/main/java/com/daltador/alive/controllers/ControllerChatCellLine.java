/*
 * Binds a separator line in the chat list and also serves as the view a ModelSeparator talks back
 * to. On each bind the model receives this cell through setView. Before the cell is reused, the
 * outgoing model gets compareAndResetView, which undoes that binding. The model can then toggle
 * the cell's visibility through onVisibleChanged.
 */
package com.daltador.alive.controllers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.Common;
import com.daltador.alive.models.IViewChatSeparator;
import com.daltador.alive.models.ModelSeparator;
import com.daltador.alive.ui.view_controller.view_factories.IChatItemCallback;

public class ControllerChatCellLine extends ControllerChatCellBase<ModelSeparator> implements IViewChatSeparator
{
    private TextView _txt;

    public ControllerChatCellLine(ViewGroup viewGroup, Common.EChatCellLayout cellLayout, IChatItemCallback callback)
    {
        super(viewGroup, cellLayout, callback);

        loadControls();
        initControls();
    }

    private void loadControls()
    {
        View view = getView();
        _txt = (TextView) view.findViewById(R.id.txt);
    }

    @Override
    public boolean beforeModelChanged(ModelSeparator oldModel, ModelSeparator newModel)
    {
        super.beforeModelChanged(oldModel, newModel);
        // The first bind has no old model, so there is nothing to unlink.
        if (oldModel != null)
        {
            oldModel.compareAndResetView(this);
        }

        return true;
    }

    @Override
    protected void onDialogueStateChanged(ModelSeparator model)
    {

    }

    @Override
    protected void showMessage(ModelSeparator model)
    {
        // The model is linked before the deleted check, so even a deleted separator can still
        // drive this cell's visibility. Its text is left as whatever the previous bind wrote.
        model.setView(this);
        if (!model.isDeleted())
        {
            _txt.setText(model.getText());
        }
    }


    @Override
    public void onVisibleChanged(int visibility)
    {
        // Passes the visibility the model asks for straight to the cell's own setVisibility.
        setVisibility(visibility);
    }

    private void initControls()
    {

    }
}
