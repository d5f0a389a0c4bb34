/*
 * Shows an aggregator chat item as two text views, the text and the message info, which
 * loadControls looks up once in the constructor. Unlike the advertisement cell, it wires no
 * clicks, ignores dialogue-state changes and does not call super.showMessage.
 */
package com.daltador.alive.controllers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.Common;
import com.daltador.alive.models.ModelAggregator;
import com.daltador.alive.ui.view_controller.view_factories.IChatItemCallback;

public class ControllerChatCellAggregator extends ControllerChatCellBase<ModelAggregator> {

    private TextView _txt;
    private TextView _txtMessageInfo;

    public ControllerChatCellAggregator(ViewGroup container, Common.EChatCellLayout cellLayout, IChatItemCallback callback) {
        super(container, cellLayout, callback);
        loadControls();
        initControls();
    }

    @Override
    protected void onDialogueStateChanged(ModelAggregator model) {

    }

    private void initControls() {

    }

    private void loadControls() {
        View view = getView();

        _txt = (TextView) view.findViewById(R.id.txt);
        _txtMessageInfo = (TextView) view.findViewById(R.id.txtMessageInfo);
    }

    @Override
    protected void showMessage(ModelAggregator message) {
        // Each bind overwrites both texts, so a recycled cell keeps nothing from its previous
        // model.
        _txt.setText(message.getText());
        _txtMessageInfo.setText(message.getMessageInfo());
    }
}
