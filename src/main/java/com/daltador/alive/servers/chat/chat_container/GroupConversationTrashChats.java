/*
 * Group entry for trashed chats, with view type 3, the trash avatar image, a header from the trash
 * string resource and entry id 101, the same id the blocked group returns.
 */
package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;

public class GroupConversationTrashChats extends GroupConversation<SingleUserConversation> {
    GroupConversationTrashChats(IHPAccountEnvironment environment) {
        super(environment, 3);
    }

    @Override
    public void bindView(IViewChatListEntry view) {
        view.getImageView().setImageResource(R.drawable.avatar_trash);
    }

    @Override
    public String getHeader() {
        return ContextHelper.getString(R.string.trash);
    }

    @Override
    public long getEntryId() {
        return 101;
    }

    /**
     * Reports zero whatever its members hold, instead of the base per-conversation count.
     */
    @Override
    public int getNewMessagesCount() {
        return 0;
    }
}
