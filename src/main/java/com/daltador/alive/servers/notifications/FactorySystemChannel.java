/*
 * Builds the plain-text system notification. create puts the bundle's raw text into both the
 * content text and the ticker of a default builder, opens the text's deep link through
 * DeepLinksBuilder, then applies the shared new-message sound settings. It sets no title or
 * expanded style, and cancel returns null.
 */
package com.daltador.alive.servers.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.servers.IAppServices;
import com.daltador.alive.servers.push.ITextNotification;

import java.util.List;

public class FactorySystemChannel extends FactoryNotificationChannelBase {

    private final static int TEXT_NOTIFICATION_ID = 4;

    @Override
    protected int getNotificationId() {
        return TEXT_NOTIFICATION_ID;
    }

    FactorySystemChannel(Context context, IAppServices appServices) {
        super(context, appServices, ENotificationChannel.SYSTEM);
    }

    @Override
    int getPriority() {
        return NotificationCompat.PRIORITY_DEFAULT;
    }

    @Override
    List<HPNotification> create(NotificationBundle bundle) {
        DeepLinksBuilder builder = new DeepLinksBuilder(bundle.getAccountContext());
        // The bundle must carry a raw text notification; unlike the other factories, nothing
        // checks for a missing one before the getText calls below.
        ITextNotification item = bundle.getRawTextNotification();

        // The two branches differ only in the pending-intent flag: FLAG_IMMUTABLE from Android 12
        // (S), which requires a mutability flag, and FLAG_CANCEL_CURRENT before it.
        NotificationCompat.Builder notificationBuilder

                = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                ? newDefaultBuilder()
                .setContentText(item.getText())
                .setTicker(item.getText())
                .setContentIntent(builder.getPendingIntent(getContext(), item.getDlink(), PendingIntent.FLAG_IMMUTABLE))
                .setCategory(NotificationCompat.CATEGORY_SOCIAL)

                : newDefaultBuilder()
                .setContentText(item.getText())
                .setTicker(item.getText())
                .setContentIntent(builder.getPendingIntent(getContext(), item.getDlink(), PendingIntent.FLAG_CANCEL_CURRENT))
                .setCategory(NotificationCompat.CATEGORY_SOCIAL);

        applyChannelSettings(notificationBuilder, bundle);

        return Functions.toArrayList(new HPNotification(notificationBuilder.build(), getNotificationId()));
    }

    @Override
    public NotificationChannel createNotificationChannel(NotificationBundle bundle) {
        String channelName = ContextHelper.getString(R.string.system_notification_channel_name);
        // Importance is fixed at default and doesn't depend on any profile setting.
        int importance = NotificationManager.IMPORTANCE_DEFAULT;

        return new NotificationChannel(getChannelId(), channelName, importance);
    }

    @Override
    public List<HPNotification> cancel(NotificationBundle bundle) {
        return null;
    }

}
