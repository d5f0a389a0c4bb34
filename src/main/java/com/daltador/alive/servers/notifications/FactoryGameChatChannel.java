/*
 * Game-chat variant of the chat factory. It binds the GAME_CHAT channel, notification id 3 and
 * delete-broadcast piece type 7. It also creates its system channel with a localized game name at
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

public class FactoryGameChatChannel extends FactoryChatBaseChannel {
    private static final int NEW_MESSAGES_GAME_NOTIFICATION_ID = 3;

    FactoryGameChatChannel(Context context, IAppServices services) {
        super(context, services, ENotificationChannel.GAME_CHAT);
    }

    @Override
    protected int getNotificationId() {
        // Differs from the free chat id 2, so the two factories use separate notification ids and
        // reset ids.
        return NEW_MESSAGES_GAME_NOTIFICATION_ID;
    }

    @Override
    int getIntentPieceType() {
        return 7;
    }

    @Override
    int getChatIntentType() {
        return 4;
    }

    @Override
    public NotificationChannel createNotificationChannel(NotificationBundle bundle) {
        String name = ContextHelper.getString(R.string.game_notification_channel_name);
        int importance = NotificationManager.IMPORTANCE_HIGH;
        return new NotificationChannel(this.getChannelId(), name, importance);
    }
}
