/*
 * Builds the single notification for a moments push. create reads the moment push from the bundle
 * and turns its type into a deep link and into a sentence that includes the push's user name. It
 * styles the result as expandable text and passes it through the base class's new-message sound
 * and vibration settings. Its structure matches the live factory, with its own fixed id and
 * channel. createNotificationChannel lowers the channel to no importance when the account's
 * getNotifyMoments value is 0.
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
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.servers.IAppServices;
import com.daltador.alive.ui.activities.ActivitySplash;
import com.daltador.moment.interfaces.IMomentPushData;

import java.util.List;

public class FactoryMomentChannel extends FactoryNotificationChannelBase {

    /**
     * Fixed id carried by every notification from this factory and by cancel.
     */
    private final static int NOTIFICATION_ID = 101;
    public static final int LIMIT = 5;


    @Override
    protected int getNotificationId() {
        return NOTIFICATION_ID;
    }

    FactoryMomentChannel(Context context, IAppServices appServices) {
        super(context, appServices, ENotificationChannel.MOMENTS);
    }

    @Override
    List<HPNotification> create(NotificationBundle bundle) throws NotificationResetException {

        IMomentPushData item = bundle.getMomentPush();
        // Missing moment data throws with this factory's id rather than posting an empty
        // notification.
        if (item == null) throw new NotificationResetException(getNotificationId());

        // The deep link here comes from the push type alone; no type gets a different kind of
        // pending intent.
        String deepLink = DeepLinksBuilder.momentDeepLink(item.getType());
        PendingIntent intent = createOpenIntent(deepLink);
        // For a type the switch doesn't list, the text is "", and the notification is still built.
        String momentNotification = momentTextBuilder(item);
        NotificationCompat.Builder builder = newDefaultBuilder()
                .setContentIntent(intent)
                .setContentTitle(getResource(R.string.hello_pal))
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setContentText(momentNotification);
        // The expanded view repeats the same text and title so long sentences aren't cut to one
        // line.
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle(builder);

        style.bigText(momentNotification);
        style.setBigContentTitle(getResource(R.string.hello_pal));

        builder.setStyle(style);

        applyChannelSettings(builder, bundle);

        HPNotification element = new HPNotification(builder.build(), getNotificationId());
        return Functions.toArrayList(element);
    }

    @Override
    public NotificationChannel createNotificationChannel(NotificationBundle bundle) {
        String channelName = ContextHelper.getString(R.string.moments_notification_channel_name);
        IPrivateProfile profile = bundle.getAccountContext().getAccount();
        // A null account falls through to IMPORTANCE_DEFAULT; only an explicit 0 turns the channel
        // off.
        int importance = profile != null && profile.getNotifyMoments() == 0 ? NotificationManager.IMPORTANCE_NONE
                : NotificationManager.IMPORTANCE_DEFAULT;

        return new NotificationChannel(getChannelId(), channelName, importance);
    }

    @Override
    public List<HPNotification> cancel(NotificationBundle bundle) {
        return Functions.toArrayList(new HPNotification(getNotificationId()));
    }

    /**
     * Launches the splash activity in a one-intent task stack. A non-empty link is sent as
     * ACTION_VIEW data, and an empty link gives a plain ACTION_MAIN start.
     */
    private PendingIntent createOpenIntent(String dlink) {
        Context context = ContextHelper.getApplication().getCurrentActivity();
        if (context == null) context = ContextHelper.getApplicationContext();

        Intent i = new Intent(context, ActivitySplash.class);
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
        // Android 12 and later require a mutability flag, so FLAG_IMMUTABLE is used there and
        // FLAG_CANCEL_CURRENT before.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE);
        } else {
            return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_CANCEL_CURRENT);
        }
    }


    /**
     * Each listed type fills a format string with the user name; for example, type 1 inserts the
     * name into R.string.liked_your_moment. Type 15 puts the name before the payment string,
     * separated by a space. Any other type, such as 3 or 11, gives "".
     */
    private static String momentTextBuilder(IMomentPushData item) {
        String str;
        switch (item.getType()) {
            case 0:
                str = String.format(ContextHelper.getString(R.string.is_now_following_you), item.getUserName());
                break;
            case 1:
                str = String.format(ContextHelper.getString(R.string.liked_your_moment), item.getUserName());
                break;
            case 2:
                str = String.format(ContextHelper.getString(R.string.commented_on_your_moment), item.getUserName());
                break;
            case 5:
                str = String.format(ContextHelper.getString(R.string.user_mention_in_moment), item.getUserName());
                break;
            case 6:
                str = String.format(ContextHelper.getString(R.string.user_reply_in_comment), item.getUserName());
                break;
            case 10:
                str = String.format(ContextHelper.getString(R.string.user_mention_in_comment), item.getUserName());
                break;
            case 15: {
                str = String.format("%s %s", item.getUserName(), ContextHelper.getString(R.string.moment_payment_notification));
                break;
            }
            default:
                str = "";
                break;
        }

        return str;
    }

    @Override
    int getPriority() {
        return NotificationCompat.PRIORITY_DEFAULT;
    }
}
