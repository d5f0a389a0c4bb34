package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.chat.servers.IChatRoom;

public class SingleUserDialog implements IDialogueContext {

    /**
     * Shared instance with no context and no profile: isEmpty() is true and isSupported() is
     * false.
     */
    public static final SingleUserDialog EMPTY = new SingleUserDialog(null, null);
    private final IConversationContext _conversationContext;
    private final IPublicProfile _friendProfile;

    SingleUserDialog(IConversationContext conversationContext, IPublicProfile friendProfile) {
        _conversationContext = conversationContext;
        _friendProfile = friendProfile;
    }

    IConversationContext getContext() {
        return _conversationContext;
    }

    public boolean isEmpty() {
        return getContext() == null || getContext().isEmpty();
    }

    private int getLocalState() {
        return getContext().getLocalState();
    }

    public boolean isActive() {
        if (isEmpty()) return false;
        int state = getLocalState();
        // Active means state 0, or bit 0x4 set with bits 8 and 0x10 clear, so ignored or archived
        // dialogs are never active. For example, 0x5 is active and 0xC is not.
        return state == 0 || (state & 0x1c) == 4;
    }

    @Override
    public boolean isArchived() {
        return !isEmpty() && (getLocalState() & 0x10) != 0;
    }

    @Override
    public boolean isIgnored() {
        return !isEmpty() && (getLocalState() & 8) != 0;
    }

    @Override
    public IChatRoom gameChat() {
        return getContext().gameChat();
    }

    @Override
    public IChatRoom freeChat() {
        return getContext().freeChat();
    }

    @Override
    public boolean isSupported() {
        return _friendProfile != null;
    }

    @Override
    public String getUserId() {
        // Requires isSupported(). With a null profile this throws, and so does containsUser.
        return _friendProfile.getUserID();
    }

    @Override
    public IPublicProfile getFriendProfile() {
        return _friendProfile;
    }

    @Override
    public boolean containsUser(String friendId) {
        return StringHelper.equals(getUserId(), friendId);
    }
}
