/*
 * Base type describing what a pieces operation depends on: a bit-flag type, an optional chat id
 * and a key that each subclass defines. Static factories build the concrete kinds. Callers test
 * the type with hasType, and postExecute is a hook that does nothing here and that subclasses
 * override.
 */
package com.daltador.alive.servers.web.processors;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.chat.entities.MessageDecorator;

import java.util.ArrayList;
import java.util.List;

public abstract class PiecesDependency
{
    /**
     * The type values are distinct powers of two so they combine with |; e.g. messageAndCalls has
     * type 4 | 1 = 5.
     */
    public static final int DEPENDENCY_MESSAGES = 1;
    public static final int DEPENDENCY_FEEDBACK = 2;
    public static final int DEPENDENCY_CALLS = 4;
    public static final int DEPENDENCY_FEEDBACKS = 8;
    public static final int DEPENDENCY_MOMENT = 16;

    private final int _type;
    private String _chatId;

    PiecesDependency(int type, String chatId)
    {
        _chatId = chatId;
        _type = type;
    }

    /**
     * Leaves the chat id null, so getId returns null for such instances.
     */
    PiecesDependency(int type)
    {
        _type = type;
    }

    public String getId()
    {
        return _chatId;
    }

    public abstract String getKey();

    /**
     * True when any bit of the argument is set in this type. With type 5 (messages and calls),
     * hasType(4) is true, hasType(2) is false and hasType(6) is true because bit 4 overlaps.
     */
    public boolean hasType(int type)
    {
        return (type & _type) != 0;
    }

    public int getType()
    {
        return _type;
    }

    public static PiecesDependency call(String chatId)
    {
        return new DependencyCommon(DEPENDENCY_CALLS, chatId);
    }

    public static PiecesDependency feedback(String chatId, int feedbackId, MessageDecorator ackDecorator)
    {
        return new DependencyFeedback(chatId, feedbackId, ackDecorator);
    }

    public static PiecesDependency message(String chatId)
    {
        return new DependencyCommon(DEPENDENCY_MESSAGES, chatId);
    }

    public static PiecesDependency messageAndCalls(String chatId)
    {
        return new DependencyCommon(DEPENDENCY_CALLS | DEPENDENCY_MESSAGES, chatId);
    }

    public static PiecesDependency feedbacksAll(String chatId)
    {
        return new DependencyCommon(DEPENDENCY_FEEDBACKS, chatId);
    }

    public static PiecesDependency all(String chatId)
    {
        return new DependencyCommon(DEPENDENCY_MESSAGES | DEPENDENCY_CALLS | DEPENDENCY_FEEDBACKS, chatId);
    }

    /**
     * Returns seven dependencies with the same timestamp, one per listed moment type, in the order
     * shown.
     */
    public static List<PiecesDependency> momentAll(String timeStamp)
    {
        List<PiecesDependency> dependencies = new ArrayList<>();

        // One dependency per moment notification type
        dependencies.add(new DependencyMoments(DEPENDENCY_MOMENT, 3, timeStamp));
        dependencies.add(new DependencyMoments(DEPENDENCY_MOMENT, 6, timeStamp));
        dependencies.add(new DependencyMoments(DEPENDENCY_MOMENT, 0, timeStamp));
        dependencies.add(new DependencyMoments(DEPENDENCY_MOMENT, 2, timeStamp));
        dependencies.add(new DependencyMoments(DEPENDENCY_MOMENT, 1, timeStamp));
        dependencies.add(new DependencyMoments(DEPENDENCY_MOMENT, 4, timeStamp));
        dependencies.add(new DependencyMoments(DEPENDENCY_MOMENT, 12, timeStamp));

        return dependencies;
    }

    /**
     * Does nothing here; DependencyFeedback overrides it to queue its acknowledgement.
     */
    public void postExecute(IHPAccountEnvironment target)
    {
    }
}
