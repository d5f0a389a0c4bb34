package com.daltador.alive.controllers;

import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.entities.Common;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IModelMessageSingle;
import com.daltador.alive.models.ModelMessageBase;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.ui.custom.ChatCellDecor;
import com.daltador.alive.ui.view_controller.view_factories.IChatItemCallback;

/**
 * Feed back message cell which handles multimedia cell actions.
 * It handles click on cell - leads view for show feedbacks and comments
 */
public abstract class ControllerChatFeedback<T extends IModelMessageSingle> extends ControllerChatCellBase<T> implements
        ChatCellDecor.IChatCellDecorListener
{
    private ChatCellDecor _chatCellDecor;
    protected boolean _isOutComing;

    public ControllerChatFeedback(ViewGroup parent, Common.EChatCellLayout cellLayout, IChatItemCallback callback)
    {
        super(parent, cellLayout, callback);
    }

    /**
     * Loads feedback controls
     *
     * @param viewItem    view layout related to the message
     * @param isOutComing false if incoming message, true otherwise
     */
    void loadFeedbackControls(View viewItem, boolean isOutComing)
    {
        // Must run before showMessage and addReadComment, which use _chatCellDecor without a null
        // check. The other setters do nothing until it runs.
        _chatCellDecor = viewItem.findViewById(R.id.chatCellDecor);
        _chatCellDecor.setViewHud(getCallback().viewFactory().getCanvas());
        _isOutComing = isOutComing;
        _chatCellDecor.setOutComing(isOutComing);
        _chatCellDecor.setListener(this);
        _chatCellDecor.setKeyboardHolder(getKeyboardHolder());
        _chatCellDecor.setChatRoomModel(getChat());

        // A click anywhere on the cell opens the feedback view.
        getView().setOnClickListener(view -> cellActionDetected());
    }

    /**
     * Sets state for asset media
     *
     * @param assetState state of the asset
     */
    protected void setAssetState(EAssetState assetState)
    {
        if(_chatCellDecor == null)
            return;

        _chatCellDecor.setAssetState(assetState);
    }

    /**
     * Sets emotion of the users related to the message
     *
     * @param emotionType emotion type
     */
    protected void setEmotionType(int emotionType)
    {
        if(_chatCellDecor == null)
            return;

        _chatCellDecor.setEmotionType(emotionType);
    }

    /**
     * Handles click on cell - leads view for show feedbacks and comments
     */
    public void cellActionDetected()
    {
        // Ignored while the secret content is shown.
        if(_chatCellDecor == null || isShowSecret())
            return;

        _chatCellDecor.cellActionDetected();
    }

    private void showFeedBackForce(boolean isShowFeedBack)
    {
        if(_chatCellDecor == null || isShowSecret())
            return;

        _chatCellDecor.showFeedBackForce(isShowFeedBack);
    }

    @Override
    public void onRepeatClick()
    {
        IModelMessageSingle message = getModel();

        if(message != null)
            message.sendAssetAgain();
    }

    @Override
    public void onDeleteClick()
    {
        IModelMessageSingle message = getModel();

        if(message != null)
            message.deleteAsset();
    }

    @Override
    protected void showMessage(T message)
    {
        _chatCellDecor.setModel(message);
        IChatRoomModel chatRoom = getChat();
        if(chatRoom != null)
            showFeedBackForce(chatRoom.getLastIncomingMessageId() == message.getMessageId() && !message.isNotSupported());
    }

    /**
     * Handles reading feedback
     */
    public void addReadComment()
    {
        _chatCellDecor.addReadComment();
    }

    @Override
    protected boolean onShowActionsMenu()
    {
        IChatItemCallback callback = getCallback();
        // Assumes the model is a ModelMessageBase.
        View viewMenu = callback.viewFactory().createActionsMenu(getContext(), (ModelMessageBase) getModel());
        if(viewMenu != null)
            callback.showMenuDialog(viewMenu);
        // Returns true even when no menu was created.
        return true;
    }
}
