/*
 * Common contract for rows in the conversation list, whether a single conversation or a group:
 * binding to a view holder, header, sort key, new-message count and content comparison.
 */
package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.models.IModelBase;

public interface IConversationListEntry extends IModelBase {

    void bindView(IViewChatListEntry viewHolder);

    CharSequence getHeader();

    boolean isConversation();

    long getSortKey();

    int getNewMessagesCount();

    boolean areContentsTheSame(IConversationListEntry compare);

    void compareAndResetView(IViewChatListEntry entryViewHolder);
}
