/*
 * Builds the call notification for the CALL channel under fixed notification id 7 at high
 * priority. create produces one notification with the app-name title, empty body text and the call
 * category. createNotificationChannel gives the system channel a localized name and high
 * importance. The base class supplies the default builder, the channel id and the shared channel
 * settings.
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

public class FactoryCallChannel extends FactoryNotificationChannelBase {
    private static final int NOTIFICATION_ID = 7;

    FactoryCallChannel(Context context, IAppServices services) {
        super(context, services, ENotificationChannel.CALL);
    }

    @Override
    protected int getNotificationId() {
        return NOTIFICATION_ID;
    }

    @Override
    public NotificationChannel createNotificationChannel(NotificationBundle bundle) {
        String name = ContextHelper.getString(R.string.call_notification_channel_name);
        // Channel importance is what governs behaviour on Android 8 and later. getPriority below
        // covers the same intent for older releases.
        int importance = NotificationManager.IMPORTANCE_HIGH;

        return new NotificationChannel(this.getChannelId(), name, importance);
    }

    @Override
    int getPriority() {
        return NotificationCompat.PRIORITY_HIGH;
    }

    @Override
    List<HPNotification> create(NotificationBundle bundle) {
        NotificationCompat.Builder builder = newDefaultBuilder()
                .setContentTitle(getResource(R.string.hello_pal))
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setContentText("");

        // Binding the style to the builder and giving it an empty big text keeps the expanded view
        // consistent with the empty collapsed text.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle(builder);
        bigTextStyle.bigText("");
        bigTextStyle.setBigContentTitle(getResource(R.string.hello_pal));
        builder.setStyle(bigTextStyle);
        // Channel settings are applied after the style is set and right before build, so they act
        // on the finished builder.
        applyChannelSettings(builder, bundle);
        return Functions.toArrayList(new HPNotification(builder.build(), getNotificationId()));
    }

    @Override
    public List<HPNotification> cancel(NotificationBundle bundle) {
        return null;
    }
}
