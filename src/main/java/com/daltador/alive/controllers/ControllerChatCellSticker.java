/*
 * Binds a sticker message model to a chat cell whose side comes from the cell layout.
 * STICKER_RIGHT turns on the outgoing feedback controls, and STICKER_LEFT marks the state
 * indicator as incoming. The constructor finds the views first and wires them second. Each bind
 * then fills the info text, emotion, asset state and dialogue state from the model. The model and
 * this controller are linked by setView on bind and compareAndResetView on rebind, and a secret
 * overlay inflated from a stub on first use can replace the image panel.
 */
package com.daltador.alive.controllers;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.Common;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IViewMessage;
import com.daltador.alive.models.ModelMessageSticker;
import com.daltador.alive.ui.custom.ChatCellState;
import com.daltador.alive.ui.view_controller.view_factories.IChatItemCallback;

public class ControllerChatCellSticker extends ControllerChatFeedback<ModelMessageSticker> implements View.OnClickListener, IViewMessage {
    private View _pnlMessageContainer, _pnlMessageContent, _pnlMessageImage, _viewSecret, _pnlMessageInfo;
    private ImageView _imgMessageAva, _imgSticker;
    private TextView _txtMessageInfo;
    private ViewStub _viewStubSecret;
    private ChatCellState _chatCellState;


    /**
     * loadControls must run before initControls, because initControls dereferences the views that
     * loadControls finds.
     */
    public ControllerChatCellSticker(ViewGroup view, Common.EChatCellLayout cellLayout, IChatItemCallback callback) {
        super(view, cellLayout, callback);
        loadControls();
        initControls();
    }

    private void initControls() {
        _chatCellState.setIncoming(CellLayout == Common.EChatCellLayout.STICKER_LEFT);
        _imgMessageAva.setOnClickListener(this);
    }

    private void loadControls() {
        View root = getView();

        super.loadFeedbackControls(root, CellLayout == Common.EChatCellLayout.STICKER_RIGHT);
        _viewStubSecret = root.findViewById(R.id.viewStubSecret);
        _pnlMessageContainer = root.findViewById(R.id.pnlMessageContainer);
        _imgMessageAva = root.findViewById(R.id.imgAvatar);
        _imgSticker = root.findViewById(R.id.img);

        _txtMessageInfo = root.findViewById(R.id.txtMessageInfo);

        _pnlMessageContent = root.findViewById(R.id.pnlMessageContent);
        _pnlMessageImage = root.findViewById(R.id.pnlMessageImage);
        _pnlMessageInfo = root.findViewById(R.id.pnlMessageInfo);
        _chatCellState = root.findViewById(R.id.chatCellState);
    }

    /**
     * Always returns true, after handing this controller to the previous model's
     * compareAndResetView so it can compare against it before the cell shows a new model.
     */
    @Override
    public boolean beforeModelChanged(ModelMessageSticker oldModel, ModelMessageSticker newModel) {
        super.beforeModelChanged(oldModel, newModel);
        if (oldModel != null) {
            oldModel.compareAndResetView(this);
        }
        return true;
    }

    /**
     * Emotion is applied before the asset state, and the dialogue state is refreshed last, on top
     * of what the base showMessage drew.
     */
    @Override
    protected void showMessage(final ModelMessageSticker model) {
        super.showMessage(model);
        model.setView(this);
        _txtMessageInfo.setText(model.getMessageInfo());
        EAssetState assetState = model.getAssetState();
        setEmotionType(model.getEmotion());
        setAssetState(assetState);
        _chatCellState.setState(model);
    }

    @Override
    protected void onDialogueStateChanged(ModelMessageSticker model) {
        _chatCellState.setState(model);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == _imgMessageAva.getId())
            getCallback().onPreviewProfile(getModel());
    }

    /**
     * The stub is inflated once and its view kept. Hiding before it was ever shown changes
     * nothing, since the image panel was never hidden.
     */
    @Override
    protected void showSecret(boolean doShow) {
        if (doShow){
            if (_viewSecret == null)
                _viewSecret = _viewStubSecret.inflate();

            _pnlMessageImage.setVisibility(View.GONE);
            _viewSecret.setVisibility(View.VISIBLE);
        } else if (_viewSecret != null){
            _viewSecret.setVisibility(View.GONE);
            _pnlMessageImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ImageView getImageView() {
        return _imgMessageAva;
    }
}
