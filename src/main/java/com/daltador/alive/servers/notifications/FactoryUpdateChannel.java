/*
 * Builds the update channel's single progress-bar notification from the bundle's update data, and
 * describes that channel to the system. NotificationService selects this factory and calls create
 * to post it. A missing payload turns into a cancel of the same id. createNotificationChannel sets
 * the channel's importance from the account's moments setting. Posting and cancelling use one
 * fixed id, so each new update notification takes the place of the previous one.
 */
package com.daltador.alive.servers.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.live.IUpdateData;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.servers.IAppServices;

import java.util.List;

public class FactoryUpdateChannel extends FactoryNotificationChannelBase {
    /**
     * Fixed id shared by create, cancel and the reset exception, so only one update notification
     * can be on screen at a time.
     */
    private final static int NOTIFICATION_ID = 1002;

    FactoryUpdateChannel(Context context, IAppServices appServices){
        super(context, appServices, ENotificationChannel.UPDATE);
    }

    @Override
    List<HPNotification> create(NotificationBundle bundle) throws NotificationResetException {

        IUpdateData data = bundle.getUpdatePush();
         // With no update data there is nothing to show. Throwing a reset with this id makes
         // NotificationService cancel any update notification already on screen.
         if(data == null)
             throw new NotificationResetException(getNotificationId());
        PendingIntent pendingIntent;
        // From API 31 a PendingIntent must declare its mutability. Older versions also get
        // FLAG_CANCEL_CURRENT, which drops any matching existing intent before a new one is made.
        if(Build.VERSION.SDK_INT >= 31)
            pendingIntent = PendingIntent.getActivity(
                    getContext(),
                    0,
                    new Intent(),
                    PendingIntent.FLAG_IMMUTABLE);
        else pendingIntent = PendingIntent.getActivity(
                getContext(),
                0,
                new Intent(),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);

        String message = data.getText();
        NotificationCompat.Builder builder = newDefaultBuilder()
                .setContentIntent(pendingIntent)
                .setContentTitle(getResource(R.string.hello_pal))
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setProgress(100,data.getProgress(), false)
                .setContentText(message);

        // The big-text style shows the whole message when expanded, where the plain content text
        // is cut to one line.
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle(builder);
        style.bigText(message);
        style.setBigContentTitle(getResource(R.string.hello_pal));
        builder.setStyle(style);

        applyChannelSettings(builder, bundle);
        return Functions.toArrayList(new HPNotification(builder.build(), getNotificationId()));
    }

    @Override
    public NotificationChannel createNotificationChannel(NotificationBundle bundle) {
        String name = ContextHelper.getString(R.string.update_notification_channel_name);
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        IPrivateProfile account = bundle.getAccountContext().getAccount();
        // NONE is chosen only when an account exists and its moments setting is 0, and it blocks
        // the channel. With no account, importance stays DEFAULT.
        if(account != null && account.getNotifyMoments() == 0)
            importance = NotificationManager.IMPORTANCE_NONE;

        return new NotificationChannel(getChannelId(), name, importance);
    }

    @Override
    public List<HPNotification> cancel(NotificationBundle bundle) {
        // Cancelling needs only the id, so this entry carries no Notification and no tag.
        return Functions.toArrayList(new HPNotification(getNotificationId()));
    }

    @Override
    protected int getNotificationId() {
        return NOTIFICATION_ID;
    }

    @Override
    int getPriority() {
        // Matches the DEFAULT importance the channel is normally created with.
        return NotificationCompat.PRIORITY_DEFAULT;
    }
}
