/*
 * Wraps a conversation so it can be used as an entry in the receiver list. Display members (id,
 * view type, sort key, header, binding) delegate straight to the wrapped conversation. The
 * new-message count is fixed at zero and content comparison always fails. isChecked compares the
 * friend's user id with the current user id from the controller, and the row view uses it to
 * decide whether to show its check mark.
 */
package com.daltador.alive.wallet.transfer;

import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.servers.chat.chat_container.IConversationListEntry;
import com.daltador.alive.servers.chat.chat_container.IConversationModel;
import com.daltador.alive.servers.chat.chat_container.IViewChatListEntry;

public class ModelReceiver implements IConversationListEntry {

    private final IViewControllerContacts _context;
    private final IConversationModel _conversation;

    public ModelReceiver(IViewControllerContacts context, IConversationModel conversation) {
        _context = context;
        _conversation = conversation;
    }

    @Override
    public boolean isConversation() {
        return true;
    }

    @Override
    public long getEntryId() {
        return _conversation.getEntryId();
    }


    @Override
    public int getViewType() {
        return _conversation.getViewType();
    }

    @Override
    public long getSortKey() {
        return _conversation.getSortKey();
    }

    @Override
    public void bindView(IViewChatListEntry view) {
        _conversation.bindView(view);
    }

    @Override
    public void compareAndResetView(IViewChatListEntry view) {
        _conversation.compareAndResetView(view);
    }

    @Override
    public CharSequence getHeader() {
        return _conversation.getHeader();
    }

    @Override
    public int getNewMessagesCount() {
        // Fixed at zero whatever count the wrapped conversation holds.
        return 0;
    }

    @Override
    public boolean areContentsTheSame(IConversationListEntry item) {
        // Always false, even for the same instance, so any caller comparing entries sees them as
        // differing.
        return false;
    }

    public String getUserId() {
        // Relies on getFriendProfile returning a profile; a null profile throws
        // NullPointerException here and in isChecked.
        return _conversation.getFriendProfile().getUserID();
    }

    public boolean isChecked() {
        // equals is called on the current user id, so a null current id throws. Example: current
        // id "u1" and friend id "u1" gives true.
        return _context.getCurrentUserId().equals(getUserId());
    }

    public ModelReceiver copy() {
        // The new wrapper shares the same controller and conversation instances rather than copies
        // of them.
        return new ModelReceiver(_context, _conversation);
    }

    public IPublicProfile getOpponentProfile() {
        return _conversation.getFriendProfile();
    }
}
