/*
 * List entry that holds conversations, reached by position or as the whole item list.
 */
package com.daltador.alive.servers.chat.chat_container;

import java.util.List;

public interface IConversationListEntryGroup extends IConversationListEntry {

    int size();

    IConversationModel get(int position);

    <T> List<T> getItems();
}
