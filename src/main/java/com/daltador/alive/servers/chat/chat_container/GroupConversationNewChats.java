/*
 * Group entry for new chats, with view type 10, the group avatar image, a header from the
 * new_chats string resource and entry id 100.
 */
package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;

public class GroupConversationNewChats extends GroupConversation<SingleUserConversation> {

    GroupConversationNewChats(IHPAccountEnvironment environment) {
        super(environment, 10);
    }


    @Override
    public void bindView(IViewChatListEntry view) {
        view.getImageView().setImageResource(R.drawable.avatar_group);
    }

    @Override
    public String getHeader() {
        return ContextHelper.getString(R.string.new_chats);
    }

    /**
     * Keeps the base behaviour: the number of member conversations that have any new messages.
     */
    @Override
    public int getNewMessagesCount() {
        return super.getNewMessagesCount();
    }

    @Override
    public long getEntryId() {
        return 100;
    }
}
