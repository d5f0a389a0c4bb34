/*
 * Shows a call-history message in a chat cell. The base class inflates the cell and decides
 * whether it is hidden or covered. Here showMessage registers this controller as the model's view
 * and fills the text only for finished calls, hiding the cell otherwise. Taps on the avatar open
 * the sender's profile, and taps on the bubble show the update-the-app dialog when the message is
 * not supported.
 */
package com.daltador.alive.controllers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.spannable.HPMovementMethod;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.models.IViewMessage;
import com.daltador.alive.models.ModelMessageCall;
import com.daltador.alive.ui.view_controller.view_factories.IChatItemCallback;

public class ControllerChatCellCall extends ControllerChatCellBase<ModelMessageCall> implements View.OnClickListener, IViewMessage {
    private View _pnlMessageContainer;
    private ImageView _imgMessageAva;
    private TextView _txtMessageText;
    private TextView _txtMessageInfo;
    private View _pnlMessageContent;
    private View _pnlMessageText;
    private View _pnlMessageInfo;

    //region constructors
    public ControllerChatCellCall(ViewGroup adapter, Common.EChatCellLayout cellLayout, IChatItemCallback callback) {
        super(adapter, cellLayout, callback);

        loadControls();
        initControls();
    }
    //endregion

    //region implement methods
    private void initControls() {
        _txtMessageText.setMinimumWidth(getView().getResources().getDimensionPixelSize(R.dimen.chat_text_min_width));
        _txtMessageText.setMovementMethod(HPMovementMethod.getInstance());
        _txtMessageText.setOnLongClickListener(HPMovementMethod.getInstance());

        _imgMessageAva.setOnClickListener(this);
        // The shared listener returns false, so a long press on the avatar is not consumed.
        _imgMessageAva.setOnLongClickListener(EmptyLongClickListener);

        _pnlMessageContainer.setOnClickListener(this);
        _txtMessageText.setOnClickListener(this);
        getView().setOnClickListener(this);
    }

    private void loadControls() {
        View rootView = getView();
        _pnlMessageContainer = rootView.findViewById(R.id.pnlMessageContainer);
        _imgMessageAva = rootView.findViewById(R.id.imgAvatar);
        _txtMessageText = rootView.findViewById(R.id.txtMessageText);
        _txtMessageInfo = rootView.findViewById(R.id.txtMessageInfo);
        _pnlMessageContent = rootView.findViewById(R.id.pnlMessageContent);
        _pnlMessageText = rootView.findViewById(R.id.pnlMessageText);
        _pnlMessageInfo = rootView.findViewById(R.id.pnlMessageInfo);
    }

    @Override
    public boolean beforeModelChanged(ModelMessageCall oldModel, ModelMessageCall newModel) {
        super.beforeModelChanged(oldModel, newModel);
        if (oldModel != null) {
            // The previous model is handed to compareAndResetView before showMessage sets this
            // cell as the new model's view.
            oldModel.compareAndResetView(this);
        }

        // Always true, so setModel rebinds even when the same model is set again.
        return true; //refresh each time
    }

    @Override
    protected void showMessage(ModelMessageCall model) {
        model.setView(this);
        // Cells the base class hid as deleted are left hidden and untouched.
        if (!isDeleted()) {
            // Unfinished calls are hidden and their texts cleared, so a reused cell shows nothing
            // stale; finished ones are made visible again here.
            if (model.isFinished()) {
                setVisibility(View.VISIBLE);
                // Red text when the model asks for it, black otherwise.
                _txtMessageText.setTextColor(ContextHelper.getColor(model.isRedText() ? R.color.lrp_red2 : R.color.lrp_black1));
                _pnlMessageText.setMinimumWidth(_pnlMessageInfo.getWidth());
                // The SPANNABLE buffer keeps the coloured spans, which the movement method set in
                // initControls works on.
                _txtMessageText.setText(model.getMessageColoredText(), TextView.BufferType.SPANNABLE);
                _txtMessageInfo.setText(model.getMessageInfo());
            } else {
                setVisibility(View.GONE);
                _txtMessageText.setText("");
                _txtMessageInfo.setText("");
            }
        }
    }

    @Override
    protected void onDialogueStateChanged(ModelMessageCall model) {
    }

    @Override
    public void onClick(View v) {
        ModelMessageCall message = getModel();
        // Clicks that arrive with no model bound are ignored.
        if (message == null) {
            return;
        }
        if (v.getId() == _imgMessageAva.getId()) {
            getCallback().onPreviewProfile(message);
        } else if (v.getId() == _pnlMessageContainer.getId() || v.getId() == _txtMessageText.getId()) {
            executeOnClick();
        }
    }

    private void executeOnClick() {
        // A tap on a supported call message does nothing; only unsupported ones show the update
        // dialog.
        if (getModel() != null && getModel().isNotSupported()) {
            sendMessageNotSupported(CellLayout == Common.EChatCellLayout.CALL_RIGHT);
        }
    }

    @Override
    public ImageView getImageView() {
        return _imgMessageAva;
    }

    //endregion
}
