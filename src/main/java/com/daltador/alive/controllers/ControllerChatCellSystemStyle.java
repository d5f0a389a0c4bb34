/*
 * Renders a message as styled system text and turns a tap on the whole cell into a deep-link
 * request to the chat callback. Only text models supply text, and any other model type binds as an
 * empty string. The same type check guards the click path, so tapping a non-text model does
 * nothing.
 */
package com.daltador.alive.controllers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.Common;
import com.daltador.alive.models.ModelMessageBase;
import com.daltador.alive.models.ModelMessageText;
import com.daltador.alive.ui.view_controller.view_factories.IChatItemCallback;

public class ControllerChatCellSystemStyle extends ControllerChatCellBase<ModelMessageBase> implements View.OnClickListener{
    private TextView _txt;
    public ControllerChatCellSystemStyle(ViewGroup parent, Common.EChatCellLayout cellLayout, IChatItemCallback callback) {
        super(parent, cellLayout, callback);
        loadControls();
        initControls();
    }

    private void initControls() {
        getView().setOnClickListener(this);
    }

    private void loadControls() {
        _txt = getView().findViewById(R.id.txt);
    }

    @Override
    protected void onDialogueStateChanged(ModelMessageBase model) {
    }

    @Override
    protected void showMessage(final ModelMessageBase model) {
        // The SPANNABLE buffer type makes the TextView store the text as a Spannable, so the spans
        // in the model's text are kept.
        _txt.setText(getMessageText(model), TextView.BufferType.SPANNABLE);
    }

    private CharSequence getMessageText(ModelMessageBase model) {
        if (model instanceof ModelMessageText)
            return ((ModelMessageText) model).getMessageText();
        return "";
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == getView().getId()){
            // Only a bound ModelMessageText can carry a deep link; any other model type is ignored
            // on click.
            if (!(getModel() instanceof ModelMessageText))
                return;
            ModelMessageText model = (ModelMessageText)getModel();
            // A text model without a deep link makes the tap a no-op.
            if (model.hasDeepLink()){
                getCallback().onOpenDeepLink(model.getDeepLink());
            }
        }
    }
}
