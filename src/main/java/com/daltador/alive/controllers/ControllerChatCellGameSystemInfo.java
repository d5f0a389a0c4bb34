/*
 * Binds a system-info row in a game chat. It looks up the text and bubble views once, then on each
 * bind puts the model's text into the label as a spannable buffer. The rest of the cell lifecycle
 * goes to the base class unchanged.
 */
package com.daltador.alive.controllers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.Common;
import com.daltador.alive.models.ModelMessageSystemInfo;
import com.daltador.alive.ui.view_controller.view_factories.IChatItemCallback;

public class ControllerChatCellGameSystemInfo extends ControllerChatCellBase<ModelMessageSystemInfo>
{
    private TextView _txt;
    private View _pnlBubble;


    public ControllerChatCellGameSystemInfo(ViewGroup viewGroup, Common.EChatCellLayout cellLayout, IChatItemCallback callback)
    {
        super(viewGroup, cellLayout, callback);

        loadControls();
        initControls();
    }

    private void loadControls()
    {
        View view = getView();

        _txt = (TextView) view.findViewById(R.id.txt);
        _pnlBubble = view.findViewById(R.id.pnlBubble);
    }

    private void initControls()
    {

    }

    @Override
    public boolean beforeModelChanged(ModelMessageSystemInfo oldModel, ModelMessageSystemInfo newModel)
    {
        // Runs the base handling and then reports true for every model pair, with no extra work of
        // its own.
        super.beforeModelChanged(oldModel, newModel);

        return true;
    }

    @Override
    protected void showMessage(ModelMessageSystemInfo model)
    {
        // SPANNABLE lets the label keep and later change any styling spans that the model's text
        // carries.
        _txt.setText(model.getText(), TextView.BufferType.SPANNABLE);
    }



    @Override
    protected void onDialogueStateChanged(ModelMessageSystemInfo model)
    {
    }

}
