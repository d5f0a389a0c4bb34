/*
 * Supplies the wallet channel: a high-importance channel, and a notification with the shared
 * greeting title and empty body text. Apart from passing the bundle to applyChannelSettings,
 * create reads no payload from it. cancel produces no list of ids to remove.
 */
package com.daltador.alive.servers.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.servers.IAppServices;

import java.util.List;

public class FactoryWalletChannel extends FactoryNotificationChannelBase {
    /**
     * Fixed id, so each wallet notification posted replaces the previous one.
     */
    private final static int NOTIFICATION_ID = 6;
    FactoryWalletChannel(Context context, IAppServices appServices){
        super(context, appServices, ENotificationChannel.WALLET);
    }

    @Override
    List<HPNotification> create(NotificationBundle bundle) {
        NotificationCompat.Builder builder = newDefaultBuilder()
                .setContentTitle(getResource(R.string.hello_pal))
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setContentText("");

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle(builder);

        style.bigText("");
        style.setBigContentTitle(getResource(R.string.hello_pal));
        builder.setStyle(style);

        applyChannelSettings(builder, bundle);
        return Functions.toArrayList(new HPNotification(builder.build(), getNotificationId()));
    }

    @Override
    public NotificationChannel createNotificationChannel(NotificationBundle bundle) {
        String name = ContextHelper.getString(R.string.wallet_notification_channel_name);
        // HIGH importance, matching PRIORITY_HIGH from getPriority, lets these notifications
        // appear as heads-up alerts.
        int importance = NotificationManager.IMPORTANCE_HIGH;

        return new NotificationChannel(getChannelId(), name, importance);
    }

    @Override
    public List<HPNotification> cancel(NotificationBundle bundle) {
        return null;
    }

    @Override
    protected int getNotificationId() {
        return NOTIFICATION_ID;
    }

    @Override
    int getPriority() {
        return NotificationCompat.PRIORITY_HIGH;
    }
}
