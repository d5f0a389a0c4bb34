/*
 * Plain-chat variant of the chat factory. It binds the FREE_CHAT channel, notification id 2 and
 * delete-broadcast piece type 1. It also creates its system channel with a localized chat name at
 * high importance. Building and cancelling notifications are inherited from
 * FactoryChatBaseChannel.
 */
package com.daltador.alive.servers.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.servers.IAppServices;

public class FactoryFreeChatChannel extends FactoryChatBaseChannel {
    private static final int NEW_MESSAGES_NOTIFICATION_ID = 2;

    FactoryFreeChatChannel(Context context, IAppServices services) {
        super(context, services, ENotificationChannel.FREE_CHAT);
    }

    @Override
    protected int getNotificationId() {
        return NEW_MESSAGES_NOTIFICATION_ID;
    }

    @Override
    int getIntentPieceType() {
        // Sent as the "Tag" extra of the delete broadcast built in the base class. The game chat
        // factory uses 7, so the two kinds carry different values.
        return 1;
    }

    @Override
    int getChatIntentType() {
        return 0;
    }

    @Override
    public NotificationChannel createNotificationChannel(NotificationBundle bundle) {
        String name = ContextHelper.getString(R.string.chat_notification_channel_name);
        int importance = NotificationManager.IMPORTANCE_HIGH;
        return new NotificationChannel(this.getChannelId(), name, importance);
    }
}
