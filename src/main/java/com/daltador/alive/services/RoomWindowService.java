/*
 * Shows a DialogRoomWindows view through the WindowManager, built from the user, room and display
 * values carried on the start intent. On Android O and later it first enters the foreground, and
 * if no notification can be built it returns without showing the window.
 */
package com.daltador.alive.services;

import android.content.Intent;
import android.os.Build;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleService;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.notifications.ENotificationChannel;
import com.daltador.alive.servers.notifications.HPNotification;
import com.daltador.alive.servers.notifications.NotificationBundle;
import com.daltador.alive.servers.push.TextNotification;
import com.daltador.alive.ui.dialogs.DialogRoomWindows;

public class RoomWindowService extends LifecycleService {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {

            // Read on every API level because the dialog needs it, not only the notification.
            String uid = intent.getStringExtra("UserId");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationBundle bundle = NotificationBundle.newMessages(HPAccountManager.getAccountContext(uid), ENotificationChannel.SYSTEM)
                        .setRawTextNotification(new TextNotification(ContextHelper.getString(R.string.open_floating_window)));

                HPNotification hpNotification = AppServices.getInstance().getNotificationService().getNotificationForeground(bundle);
                // Without a notification the service cannot enter the foreground, so this start
                // ends early and no window is shown.
                if (hpNotification == null) {
                    return super.onStartCommand(intent, flags, startId);
                }
                startForeground(hpNotification.getId(), hpNotification.getNotification());
            }
            // Missing extras fall back to 0 and 0L, and a missing "Image" extra gives a null
            // title.
            int rsId = intent.getIntExtra("Id", 0);
            long roomId = intent.getLongExtra("RoomId", 0L);
            String title = intent.getStringExtra("Image");
            // The service itself is passed as the context, so the window is tied to this service
            // rather than to an activity.
            DialogRoomWindows dialogRoomWindows = new DialogRoomWindows(this, uid, rsId, roomId, title);
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            dialogRoomWindows.show(windowManager);
        }

        return super.onStartCommand(intent, flags, startId);
    }
}
