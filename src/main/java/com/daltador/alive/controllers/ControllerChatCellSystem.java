/*
 * Shows a release-type message model as a single line of text and ignores dialogue state changes
 * entirely.
 */
package com.daltador.alive.controllers;

import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.Common;
import com.daltador.alive.models.ModelMessageRelease;
import com.daltador.alive.ui.view_controller.view_factories.IChatItemCallback;

public class ControllerChatCellSystem extends ControllerChatCellBase<ModelMessageRelease> {
    private TextView _txt;

    public ControllerChatCellSystem(ViewGroup parent, Common.EChatCellLayout cellLayout, IChatItemCallback callback) {
        super(parent, cellLayout, callback);
        loadControls();
        initControls();
    }

    private void loadControls() {
        _txt = getView().findViewById(R.id.txt);
    }

    @Override
    protected void onDialogueStateChanged(ModelMessageRelease model) {
    }

    /**
     * A deleted message clears the text instead of leaving it untouched, so a reused cell does not
     * keep the text of the model it showed before.
     */
    @Override
    protected void showMessage(final ModelMessageRelease model) {
        if (!model.isDeleted())
            _txt.setText(model.getText());
        else _txt.setText(null);
    }


    private void initControls() {}
}
