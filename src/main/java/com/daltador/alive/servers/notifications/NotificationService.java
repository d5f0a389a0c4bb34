/*
 * Routes each NotificationBundle to the first registered channel factory that accepts it. It then
 * posts, returns or cancels what that factory builds through the system NotificationManager. On
 * Android O and later the chosen factory's channel is initialised before use. Posting and
 * getNotification are skipped inside the account's do-not-disturb window, while
 * getNotificationForeground ignores it. A NotificationResetException turns into cancelling its
 * ids; other exceptions inside the try blocks are logged.
 */
package com.daltador.alive.servers.notifications;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.servers.IAppServices;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NotificationService implements INotificationService {

    /**
     * Order matters: getFactory returns the first factory whose isSupport accepts the bundle, so
     * an earlier factory wins if two would accept it.
     */
    private List<FactoryNotificationChannelBase> _factories = new ArrayList<>();
    private Context _context;
    private IAppServices _appServices;

    public NotificationService(Context context, IAppServices appServices){
        _context = context;
        _appServices = appServices;

        _factories.add(new FactoryFreeChatChannel(context, appServices));
        _factories.add(new FactoryGameChatChannel(context, appServices));
        _factories.add(new FactoryCallChannel(context, appServices));
        _factories.add(new FactoryMomentChannel(context, appServices));
        _factories.add(new FactorySystemChannel(context, appServices));
        _factories.add(new FactoryRewardsChannel(context, appServices));
        _factories.add(new FactoryWalletChannel(context, appServices));
        _factories.add(new FactoryLiveChannel(context, appServices));
        _factories.add(new FactoryUpdateChannel(context, appServices));
    }

    private NotificationManager getManager()
    {
        return (NotificationManager)
                _context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
    private NotificationManagerCompat getManagerCompat()
    {
        return NotificationManagerCompat.from(_context);
    }

    @Override
    public void cancelAll(){
        try {
            NotificationManager manager = getManager();
            // getSystemService can return null, and then there is nothing to cancel.
            if (manager == null)
                return;
            manager.cancelAll();
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    /**
     * Used for reset ids. A null array or a missing manager makes it a no-op. These cancels pass
     * no tag, so only untagged notifications with those ids are removed.
     */
    private void cancel(int... ids){
        try {
            NotificationManager manager = getManager();
            if (manager == null || ids == null)
                return;
            for (int id : ids) {
                manager.cancel(id);
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    private FactoryNotificationChannelBase getFactory(NotificationBundle bundle) throws NotificationChannelNotFoundException {
        for (FactoryNotificationChannelBase factory : _factories) {
            if(factory.isSupport(bundle)){
                // Notification channels exist only from API 26, so on such devices the chosen
                // factory sets up its channel before anything is posted to it.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    factory.initNotificationChannel(bundle);
                return factory;}
        }
        // Reached when no factory accepts the bundle. Each caller's generic catch logs it.
        throw new NotificationChannelNotFoundException();
    }

    @Override
    public void notify(NotificationBundle bundle){
        if(bundle == null)
            return;

        // Inside the do-not-disturb window the request is dropped, not queued for later.
        if(isDisturbTime(bundle))
            return;

        try {
            List<HPNotification> notifications = getFactory(bundle).create(bundle);
            NotificationManager manager = getManager();
            if(manager == null)
                return;
            for (HPNotification notification : notifications) {
                // Tag plus id identifies each notification, so posting again with the same pair
                // replaces the earlier one.
                manager.notify(notification.getTag(), notification.getId(), notification.getNotification());
            }
        } catch (NotificationResetException e) {
            // A factory that cannot build, such as the update channel with no data, gets its stale
            // notification removed here.
            cancel(e.getIds());
        } catch (Exception e) {
            LogWriter.eL(e);
        }
    }

    @Override
    public void cancel(NotificationBundle bundle) {
        try {
            List<HPNotification> notifications = getFactory(bundle).cancel(bundle);
            NotificationManager manager = getManager();
            if (manager == null)
                return;
            for (HPNotification notification : notifications) {
                // Cancels by the same tag and id pair that notify posts with.
                manager.cancel(notification.getTag(), notification.getId());
            }
        } catch (Exception e) {
            LogWriter.eL(e);
        }
    }

    @Override
    public HPNotification getNotification(NotificationBundle bundle){
        if(bundle == null)
            return null;

        if(isDisturbTime(bundle))
            return null;

        try {
            // Only the first built notification is returned and the rest are discarded; an empty
            // list falls through to null.
            for(HPNotification notification : getFactory(bundle).create(bundle)){
                return notification;
            }
        } catch (NotificationResetException e) {
            cancel(e.getIds());
        } catch (Exception e){
            LogWriter.eL(e);
        }
        return null;
    }

    @Override
    public HPNotification getNotificationForeground(NotificationBundle bundle){
        if(bundle == null)
            return null;

        try {
            for(HPNotification notification : getFactory(bundle).create(bundle)){
                return notification;
            }
        } catch (NotificationResetException e) {
            cancel(e.getIds());
        } catch (Exception e){
            LogWriter.eL(e);
        }
        return null;
    }

    /**
     * Times are minutes since midnight in local time. Returns true only when the account has
     * do-not-disturb on and now falls inside its window; with no account it returns false.
     */
    private boolean isDisturbTime(NotificationBundle bundle){
        IPrivateProfile user = bundle.getAccountContext().getAccount();
        if(user == null )
            return false;
        if(user.getNotDisturbMode() != 0) {
            int disturbFrom = user.getNotDisturbStampFrom();
            int disturbTo = user.getNotDisturbStampTo();

            Calendar cal = Calendar.getInstance();
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            int now = hour * 60 + minute;

            // Same-day window: from 1320 to 1380 (22:00 to 23:00), now 1350 is quiet but 1380 is
            // not. Equal from and to never counts as quiet.
            if (disturbFrom <= disturbTo) {
                if (now >= disturbFrom && now < disturbTo)
                    return true;
            } else {
                if (now <= disturbTo || now > disturbFrom)
                    return true;
            }
        }
        return false;
    }
}
