/*
 * Group entry for blocked conversations, with view type 11, the group avatar image, an empty
 * header and entry id 101.
 */
package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;

public class GroupConversationBlocked extends GroupConversation<SingleUserConversation> {
    GroupConversationBlocked(IHPAccountEnvironment environment) {
        super(environment, 11);
    }

    @Override
    public void bindView(IViewChatListEntry view) {
        view.getImageView().setImageResource(R.drawable.avatar_group);
    }

    /**
     * Unlike the new-chats and trash groups, this group shows no header text.
     */
    @Override
    public String getHeader() {
        return "";
    }

    @Override
    public long getEntryId() {
        return 101;
    }
}
