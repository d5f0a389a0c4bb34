/*
 * Builds the single notification for a live-stream push. create reads the live push from the
 * bundle and picks a tap target by push type. It then fills the title and text and lets the base
 * class add sound, vibration and lights before wrapping the result with this factory's fixed id.
 * cancel returns that same id. createNotificationChannel supplies the platform channel, whose
 * importance drops to none when the account's getNotifyMoments value is 0.
 */
package com.daltador.alive.servers.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.live.ILivePushData;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.servers.IAppServices;
import com.daltador.alive.ui.activities.ActivitySplash;

import java.util.List;

public class FactoryLiveChannel extends FactoryNotificationChannelBase {

    /**
     * Fixed id carried by every notification this factory builds and by the cancel request.
     */
    private final static int NOTIFICATION_ID = 1001;

    @Override
    protected int getNotificationId() {
        return NOTIFICATION_ID;
    }

    FactoryLiveChannel(Context context, IAppServices appServices) {
        super(context, appServices, ENotificationChannel.LIVES);
    }

    @Override
    List<HPNotification> create(NotificationBundle bundle) throws NotificationResetException {
        ILivePushData item = bundle.getLivePush();
        // A bundle without live push data can't be rendered, so it throws instead; the exception
        // carries this factory's id.
        if (item == null) throw new NotificationResetException(getNotificationId());

        PendingIntent intent;
        // The tap target depends on the push type: 1 opens the live stream, 101 to 105 open the
        // helper screen, and 2 and every other type open the splash activity with a lives deep
        // link built from the type.
        if (item.getType() == 2) {
            String deepLink = DeepLinksBuilder.livesDeepLink(item.getType());
            intent = createNoticeIntent(deepLink);

        } else if (item.getType() == 1) {
            intent = createLiveIntent(bundle);
        } else if (item.getType() == 101 || item.getType() == 102 || item.getType() == 103 || item.getType() == 104 || item.getType() == 105) {
            intent = createHelperIntent(bundle);
        } else {
            String deepLink = DeepLinksBuilder.livesDeepLink(item.getType());
            intent = createNoticeIntent(deepLink);
        }

        // For a type liveTextBuilder doesn't handle, the text is an empty string, and the
        // notification is still built with it.
        String liveNotification = liveTextBuilder(item);
        NotificationCompat.Builder builder = newDefaultBuilder()
                .setContentIntent(intent)
                .setContentTitle(getResource(R.string.hello_pal))
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setContentText(liveNotification);

        // BigTextStyle repeats the same text and title so the expanded notification shows the
        // whole message rather than one truncated line.
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle(builder);

        style.bigText(liveNotification);
        style.setBigContentTitle(getResource(R.string.hello_pal));

        builder.setStyle(style);

        // Runs after the content is set; it adds sound, vibration and lights only when the
        // bundle's reason is a new message, and otherwise leaves the builder as it is.
        applyChannelSettings(builder, bundle);

        HPNotification element = new HPNotification(builder.build(), getNotificationId());
        return Functions.toArrayList(element);
    }

    @Override
    public NotificationChannel createNotificationChannel(NotificationBundle bundle) {
        String channelName = ContextHelper.getString(R.string.lives_notification_channel_name);
        IPrivateProfile profile = bundle.getAccountContext().getAccount();
        // Only an account whose getNotifyMoments is 0 gets IMPORTANCE_NONE; with no account loaded
        // the channel uses IMPORTANCE_DEFAULT.
        int importance = profile != null && profile.getNotifyMoments() == 0 ? NotificationManager.IMPORTANCE_NONE
                : NotificationManager.IMPORTANCE_DEFAULT;

        return new NotificationChannel(getChannelId(), channelName, importance);
    }

    @Override
    public List<HPNotification> cancel(NotificationBundle bundle) {
        return Functions.toArrayList(new HPNotification(getNotificationId()));
    }

    /**
     * Uses the current activity as the context when one is in front, and falls back to the
     * application context otherwise.
     */
    private PendingIntent createNoticeIntent(String dlink) {
        Context context = ContextHelper.getApplication().getCurrentActivity();
        if (context == null) context = ContextHelper.getApplicationContext();

        Intent i = new Intent(context, ActivitySplash.class);
        // A non-empty link launches the splash activity with ACTION_VIEW and the link as data; an
        // empty link gives a plain ACTION_MAIN launch.
        if (!StringHelper.isEmpty(dlink)) {
            i.setAction(Intent.ACTION_VIEW);
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            i.setData(Uri.parse(dlink));
        } else {
            i.setAction(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_LAUNCHER);
        }

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(i);
        // From Android 12 (S) a pending intent must declare its mutability, so FLAG_IMMUTABLE is
        // used there; older versions use FLAG_CANCEL_CURRENT, which replaces an existing matching
        // pending intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE);
        } else {
            return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_CANCEL_CURRENT);
        }
    }

    /**
     * Passes the live's play address, uid and avatar from the push; getLive() has to be non-null
     * for this to work.
     */
    private PendingIntent createLiveIntent(NotificationBundle bundle) {
        DeepLinksBuilder builder = new DeepLinksBuilder(bundle.getAccountContext());
        ILivePushData livePushData = bundle.getLivePush();
        return builder.getLivePendingIntent(
                getContext(),
                livePushData.getLive().getPlay_rtmp(),
                livePushData.getLive().getUid(),
                livePushData.getLive().getAvatar()
        );
    }

    private PendingIntent createMomentIntent(NotificationBundle bundle) {
        DeepLinksBuilder builder = new DeepLinksBuilder(bundle.getAccountContext());
        ILivePushData livePushData = bundle.getLivePush();
        return builder.getMomentPendingIntent(
                getContext(),
                livePushData.getMoment().getId(),
                livePushData.getMoment().getUser().getNickname()
        );
    }

    /**
     * The helper pending intent needs only the context; nothing from the push is passed to it.
     */
    private PendingIntent createHelperIntent(NotificationBundle bundle) {
        DeepLinksBuilder builder = new DeepLinksBuilder(bundle.getAccountContext());
        ILivePushData livePushData = bundle.getLivePush();
        return builder.getHelperPendingIntent(getContext());
    }

    /**
     * Type 1 inserts the message body into the start-notice format string, while types 2, 101, 102
     * and 103 use the body as is. Any other type gives "".
     */
    private static String liveTextBuilder(ILivePushData item) {
        String str = "";
        switch (item.getType()) {
            case 1:
                str = String.format(ContextHelper.getString(R.string.live_push_start_notice), item.getMsg().getBody());
                break;
            case 2:
                str = item.getMsg().getBody();
                break;
            case 101:
            case 102:
            case 103: {
                str = item.getMsg().getBody();
                break;
            }
            default:
                break;
        }

        return str;
    }

    @Override
    int getPriority() {
        return NotificationCompat.PRIORITY_DEFAULT;
    }
}
