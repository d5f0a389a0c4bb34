/*
 * Collects the conversations that can be offered for sharing and returns them with the largest
 * sort key first. add converts each container and keeps an entry only if it is active, neither new
 * nor in trash, and its friend's user ID is not in the exclude set. build then sorts the kept
 * entries and sets them as the model's chats.
 */
package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class ConversationsForShareModelBuilder implements IConversationsModelBuilder
{
    private List<IConversationListEntry> _chats;

    private final Set<String> _filter;

    private ConversationsForShareModelBuilder(IHPAccountEnvironment environment, Set<String> exclude, int capacity)
    {
        _chats = new ArrayList<>(capacity);
        _filter = exclude;
    }

    ConversationsForShareModelBuilder(IHPAccountEnvironment environment, Set<String> exclude)
    {
        this(environment, exclude, 256);
    }

    @Override
    public void add(ConversationContainer container)
    {
        SingleUserConversation conversation = container.toConversation();

        // Null conversations are skipped here, before the filter lookup calls getFriendProfile on
        // them.
        if (conversation == null || !isAllow(conversation)) return;

        if (_filter.contains(conversation.getFriendProfile().getUserID())) return;

        _chats.add(conversation);
    }

    @Override
    public ModelConversations build()
    {
        ModelConversations modelMessagesList = new ModelConversations();

        Comparator<IConversationListEntry> comparator = getComparator();

        Collections.sort(_chats, comparator);

        modelMessagesList.setChats(_chats);

        return modelMessagesList;
    }

    private Comparator<IConversationListEntry> getComparator()
    {
        return (p0, p1) ->
        {
            long ts0 = p0.getSortKey(),
                    ts1 = p1.getSortKey();

            // The arguments are swapped, so for keys 5 and 9 the entry with 9 comes first.
            return Long.compare(ts1, ts0);
        };
    }

    private boolean isAllow(SingleUserConversation conversation)
    {
        return conversation.isActive() && !conversation.isNewConversation() && !conversation.isConversationInTrash();
    }
}
