/*
 * Callback contract for consumers of pieces processing. It has a start signal, badge updates for
 * chats (as a collection or a single string) and for moments (as a count), and notification
 * batches for chat game messages, chat messages and moments, each passed with a count of new calls
 * and the reason for the notification.
 */
package com.daltador.alive.servers.web.processors;

import com.daltador.alive.servers.push.ENotificationReason;
import com.daltador.alive.servers.push.IChatNotification;

import java.util.Collection;
import java.util.List;

public interface IPiecesListener
{
    void onStart();

    void onReceivedChatBadges(Collection<String> newBadges);

    void onReceivedChatBadges(String newBadges);

    void onReceivedMomentBadges(int count);

    <T extends IChatNotification> void onReceivedChatGameMessages(List<T> notifications, int newCalls,
                                                                  ENotificationReason reason);

    <T extends IChatNotification> void onReceivedChatMessages(List<T> notifications, int newCalls,
                                                              ENotificationReason reason);

    <T extends IChatNotification> void onReceivedMomentNotification(List<T> notifications, int newCalls,
                                                                    ENotificationReason reason);
}
