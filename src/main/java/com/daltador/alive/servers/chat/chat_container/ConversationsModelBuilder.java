/*
 * Splits a user's conversations into the groups of the conversation list model. add sends each
 * inactive conversation to the archived or ignored group, or drops it if it is neither. Active
 * ones go to the new group, the trash group or the main list. build sorts each group by descending
 * sort key and sets the groups on a ModelConversations, so every add call belongs before build.
 */
package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ConversationsModelBuilder implements IConversationsModelBuilder
{
    private final List<IConversationListEntry> _chats;

    private final GroupConversationNewChats _newConversations;
    private final GroupConversationTrashChats _trashConversations;
    /**
     * The archived and ignored chats share one group type but use separate instances, so the two
     * lists stay apart.
     */
    private final GroupConversationBlocked _archivedChats;
    private final GroupConversationBlocked _ignoredChats;

    private ConversationsModelBuilder(IHPAccountEnvironment environment, int capacity)
    {
        _chats = new ArrayList<>(capacity);
        _newConversations = new GroupConversationNewChats(environment);
        _trashConversations = new GroupConversationTrashChats(environment);
        _archivedChats = new GroupConversationBlocked(environment);
        _ignoredChats = new GroupConversationBlocked(environment);
    }

    ConversationsModelBuilder(IHPAccountEnvironment environment)
    {
        this(environment, 256);
    }

    @Override
    public void add(ConversationContainer container)
    {
        SingleUserConversation conversation = container.toConversation();

        if (conversation == null) return;

        // Archived is checked before ignored, so a conversation flagged both ways lands only in
        // the archived group.
        if (!isAllow(conversation))
        {
            if (conversation.isArchived())
            {
                _archivedChats.addConversation(conversation);
            }
            else if (conversation.isIgnored())
            {
                _ignoredChats.addConversation(conversation);
            }

            return;
        }

        // For active conversations, new takes precedence over trash.
        if (conversation.isNewConversation())
        {
            _newConversations.addConversation(conversation);
        }
        else if (conversation.isConversationInTrash())
        {
            _trashConversations.addConversation(conversation);
        }
        else
        {
            _chats.add(conversation);
        }
    }

    @Override
    public ModelConversations build()
    {
        ModelConversations modelMessagesList = new ModelConversations();

        Comparator<IConversationListEntry> comparator = getComparator();

        if (!_newConversations.isEmpty())
        {
            _newConversations.sort(comparator);

            // The whole new-chats group goes into the main list as a single entry before the sort,
            // so it is placed among the chats by its own sort key.
            _chats.add(_newConversations);

            modelMessagesList.setNewChats(_newConversations);
        }

        Collections.sort(_chats, comparator);

        modelMessagesList.setChats(_chats);

        if (!_trashConversations.isEmpty())
        {
            _trashConversations.sort(comparator);

            // The trash group is added after the sort, so it sits at the end of _chats whatever
            // its sort key is.
            _chats.add(_trashConversations);

            modelMessagesList.setTrashChats(_trashConversations);
        }

        // The archived and ignored groups never enter _chats; they reach the model only through
        // their own setters.
        if (!_archivedChats.isEmpty())
        {
            _archivedChats.sort(comparator);
            modelMessagesList.setArchivedChats(_archivedChats);
        }

        if (!_ignoredChats.isEmpty())
        {
            _ignoredChats.sort(comparator);
            modelMessagesList.setIgnoredChats(_ignoredChats);
        }

        return modelMessagesList;
    }

    private Comparator<IConversationListEntry> getComparator()
    {
        return (p0, p1) ->
        {
            long ts0 = p0.getSortKey(),
                    ts1 = p1.getSortKey();

            // Swapping the arguments orders larger keys first, and Long.compare avoids the
            // overflow that subtracting two longs could cause.
            return Long.compare(ts1, ts0);
        };
    }

    private boolean isAllow(SingleUserConversation conversation)
    {
        return conversation.isActive();
    }
}
