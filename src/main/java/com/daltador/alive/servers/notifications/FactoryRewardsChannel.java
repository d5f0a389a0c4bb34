/*
 * Builds the rewards notification. create requires reward data in the bundle, uses a fixed text
 * from resources and opens the bundle's own deep link through DeepLinksBuilderNew. It then applies
 * the shared new-message settings. cancel returns null rather than a list.
 */
package com.daltador.alive.servers.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.servers.IAppServices;

import java.util.List;

public class FactoryRewardsChannel extends FactoryNotificationChannelBase {

    /**
     * Fixed id for every rewards notification this factory builds.
     */
    private final static int NOTIFICATION_ID = 5;

    @Override
    protected int getNotificationId() {
        return NOTIFICATION_ID;
    }

    FactoryRewardsChannel(Context context, IAppServices appServices) {
        super(context, appServices, ENotificationChannel.REWARDS);
    }

    @Override
    int getPriority() {
        return NotificationCompat.PRIORITY_DEFAULT;
    }

    @Override
    List<HPNotification> create(NotificationBundle bundle) throws NotificationResetException {
        // The reward data itself isn't read here; it only has to be present.
        if (bundle.getRewardPush() == null) throw new NotificationResetException(getNotificationId());

        String deepLink = bundle.getDeepLink();
        PendingIntent intent = createOpenIntent(deepLink);
        // Every reward push shows the same resource string, whatever the push contains.
        String rewardsNotification = getResource(R.string.push_message_daily_rewards);
        NotificationCompat.Builder builder = newDefaultBuilder()
                .setContentIntent(intent)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setContentTitle(getResource(R.string.hello_pal))
                .setContentText(rewardsNotification);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle(builder);

        style.bigText(rewardsNotification);
        style.setBigContentTitle(getResource(R.string.hello_pal));

        builder.setStyle(style);

        applyChannelSettings(builder, bundle);

        HPNotification element = new HPNotification(builder.build(), getNotificationId());
        return Functions.toArrayList(element);
    }

    @Override
    public NotificationChannel createNotificationChannel(NotificationBundle bundle) {
        String channelName = ContextHelper.getString(R.string.rewards_notification_channel_name);
        // Importance is fixed here and doesn't depend on any profile setting.
        int importance = NotificationManager.IMPORTANCE_DEFAULT;

        return new NotificationChannel(getChannelId(), channelName, importance);
    }

    @Override
    public List<HPNotification> cancel(NotificationBundle bundle) {
        return null;
    }

    private PendingIntent createOpenIntent(String dlink) {
        Context context = ContextHelper.getApplication().getCurrentActivity();
        if (context == null) context = ContextHelper.getApplicationContext();

        // The bundle's link is expanded into a stack of activity intents. When that yields null,
        // the main pending intent is built with the argument "tabMainMoments" instead.
        List<Intent> intents = DeepLinksBuilderNew.buildIntentsStack(context, dlink);

        if (intents == null) {
            return DeepLinksBuilderNew.getMainPendingIntent(context, "tabMainMoments");
        }

        // All intents are launched together as one back stack, with FLAG_IMMUTABLE on every
        // Android version this code runs on.
        return PendingIntent.getActivities(
                context,
                0,
                intents.toArray(new Intent[0]),
                PendingIntent.FLAG_IMMUTABLE
        );
    }
}
