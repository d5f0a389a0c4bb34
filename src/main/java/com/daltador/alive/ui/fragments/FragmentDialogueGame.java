package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterDialogueGame;
import com.daltador.alive.loaders.messages.ChatUpdates;
import com.daltador.alive.loaders.messages.MessageViewerContext;
import com.daltador.alive.servers.chat.IChatRoomGameModel;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.alive.servers.chat.chat_container.IActiveConversation;
import com.daltador.alive.servers.chat.chat_container.UIDialogueActivityCallback;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.custom.ListUtil;
import com.daltador.alive.ui.view_controller.input_methods.ViewInputGametController;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryChatItem;

/**
 * Game tab of a dialogue (chat type 4): the phrasebook game chat. Same frame as the free chat tab
 * (message list over an input area) but on the conversation's game chat, with the game input
 * controller and the game actions menu.
 */
public class FragmentDialogueGame extends FragmentAbstractDialogue implements ViewInputGametController.IViewInputControllerCallback
{
    private TextView _txtInfo;
    private AttractionsRecyclerView _lvChat;
    private AdapterDialogueGame _adapter;
    private ViewInputGametController _inputController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_dialogue_game, container, false);
    }

    @Override
    public IChatRoomGameModel getChatRoom()
    {
        return getConversation().gameChat();
    }

    @Override
    protected ViewInputGametController getInputController()
    {
        return _inputController;
    }

    @Override
    protected RecyclerView getListOfMessages()
    {
        return _lvChat;
    }

    @Override
    protected void loadControls(View root)
    {
        _lvChat = (AttractionsRecyclerView)root.findViewById(R.id.lvChat);
        _txtInfo = (TextView)root.findViewById(R.id.txtInfo);

        LinearLayoutManager layoutManager = new LinearLayoutManager(root.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Stacking from the end keeps a short game chat next to the input.
        layoutManager.setStackFromEnd(true);
        _lvChat.setLayoutManager(layoutManager);
    }

    @Override
    protected void initControls(View root)
    {
        _adapter = new AdapterDialogueGame(viewFactory());
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setSupportsChangeAnimations(false);
        _lvChat.setItemAnimator(animator);
        _lvChat.setAdapter(_adapter);
    }

    @Override
    protected void onStartDialogue(IActiveConversation conversation, View root)
    {
        final IChatRoomGameModel chat = conversation.gameChat();
        chat.onResume(UIDialogueActivityCallback.wrap(conversation.getEnvironment(), this));
        _lvChat.setEmptyView(_txtInfo);

        _inputController = new ViewInputGametController(root, chat, this);
        _inputController.onStart(null);
        _inputController.onResume();

        chat.setViewerContext(new MessageViewerContext(chat)
        {
        });
    }

    @Override
    protected View createActionsMenu(ViewFactoryChatItem factory)
    {
        return factory.createGameChatActionsMenu(getContext(), getChatRoom());
    }

    @Override
    public void onBeforeSendMessage(IChatRoomModel room, MessageModel message)
    {
        _adapter.putMessage(message.getMessage(), room);
        int size = _adapter.getItemCount();
        if(size > 1)
        {
            ListUtil.smoothScrollToPosition(_lvChat, size - 1);
        }
    }

    @Override
    public void onReceiveDialogueHistory(ChatUpdates updates)
    {
        IChatRoomGameModel chat = getChatRoom();
        chat.getViewerContext().beginInit();
        _adapter.updateChatState(updates, chat);
        chat.getViewerContext().endInit();
        endInit();
    }

    @Override
    public void onReceiveDialogueActivity(ChatUpdates updates)
    {
        // The list follows new messages only when the user was already at the bottom.
        boolean atLastPosition = ListUtil.lastPosition(_lvChat) == _adapter.getLastPosition();
        _adapter.updateChatState(updates, getChatRoom());
        if(updates.hasNewMessages() && atLastPosition && _adapter.getItemCount() > 0)
        {
            _lvChat.scrollToPosition(_adapter.getItemCount() - 1);
        }
    }

    @Override
    public void onReceiveDialogueResumedHistory(ChatUpdates updates)
    {
        IChatRoomGameModel chat = getChatRoom();
        chat.getViewerContext().beginInit();
        _adapter.updateChatState(updates, chat);
        _lvChat.post(() ->
        {
            if(updates.withNewMessages() && _adapter.getItemCount() > 1)
            {
                ListUtil.smoothScrollToPosition(_lvChat, _adapter.getItemCount() - 1);
            }
            chat.getViewerContext().endInit();
        });
        endInit();
    }

    @Override
    public void onChatHistoryDeleted(IChatRoomModel room)
    {
        _adapter.notifyDataSetChanged(true);
    }

    @Override
    public boolean onBackPressed()
    {
        if(_inputController == null)
        {
            return super.onBackPressed();
        }

        return _inputController.onCancel();
    }
}
