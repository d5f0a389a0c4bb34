/*
 * Shared base for the channel factories. It holds the context, the app services and the channel
 * entry, and each subclass supplies the id, priority, platform channel and create and cancel
 * logic. Subclasses start from newDefaultBuilder, set their content, then call
 * applyChannelSettings to add sound, vibration and lights for new messages.
 * initNotificationChannel registers a subclass's channel with the system after setting its lights,
 * badge, sound and vibration. For update pushes it turns sound and vibration off instead.
 * isSupport matches a bundle to a factory by channel.
 */
package com.daltador.alive.servers.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.daltador.alive.ProgramController;
import com.daltador.alive.R;
import com.daltador.alive.common.media.VoiceRecorder;
import com.daltador.alive.common.servers.central.remote_files.RemoteImageArgs;
import com.daltador.alive.data_access_layer.providers.remote.ProviderFiles;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPStaticContent;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.NotificationSoundHelper;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.servers.IAppServices;
import com.daltador.alive.servers.push.ENotificationReason;

import java.util.List;
import java.util.Locale;

public abstract class FactoryNotificationChannelBase {

    private Context _context;
    private IAppServices _appServices;
    protected abstract int getNotificationId();

    /**
     * Supplies the channel id used by every builder and by the registered channel, and is what
     * isSupport compares against.
     */
    private ENotificationChannel _channel;

    FactoryNotificationChannelBase(Context context, IAppServices appServices, ENotificationChannel channel) {
        _channel = channel;
        _context = context;
        _appServices = appServices;
    }

    public IAppServices getAppServices() {
        return _appServices;
    }

    public Context getContext() {
        return _context;
    }

    protected String getChannelId() {
        return _channel.Id;
    }

    private String getChannelName() {
        return _channel.Name;
    }

    boolean isSupport(NotificationBundle bundle) {
        // Compares by reference with this factory's channel entry.
        return bundle.getChannel() == _channel;
    }

    abstract int getPriority();

    abstract List<HPNotification> create(NotificationBundle bundle) throws NotificationResetException;

    public abstract List<HPNotification> cancel(NotificationBundle bundle) throws NotificationResetException;

    /**
     * Every notification cancels itself when tapped, uses the app's small icon, is timestamped at
     * build time and takes the subclass's priority.
     */
    NotificationCompat.Builder newDefaultBuilder() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getContext(), getChannelId())
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setWhen(System.currentTimeMillis())
                .setPriority(getPriority());

        return builder;
    }

    String getResource(int resId) {
        return _context.getString(resId);
    }

    /*
    Apply the settings only for notification
    NotificationBundle.Reason = ENotificationReason.MESSAGE_NEW. It's new message.
     */
    void applyChannelSettings(NotificationCompat.Builder builder, NotificationBundle bundle) {
        // Any exception here, for example from the cast to ProgramController, is logged and
        // swallowed, so the caller still builds the notification, just without these extras.
        try {
            // Bundles with any other reason return at once and get no lights either.
            if (bundle.getReason() != ENotificationReason.MESSAGE_NEW) return;

            Context context = getContext();
            // The context must be the ProgramController application; its current activity decides
            // the audio stream below.
            ProgramController pController = (ProgramController) getContext();
            IPrivateProfile profile = bundle.getAccountContext().getAccount();

            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Any recorder state other than IDLE counts as recording, which skips sound and
            // vibration in both normal and vibrate mode.
            boolean isRecording = VoiceRecorder.getState() != VoiceRecorder.EState.IDLE;

            switch (audioManager.getRingerMode()) {

                case AudioManager.RINGER_MODE_NORMAL: {
                    if (isRecording) break;

                    // With no profile loaded, defaults apply: the default melody plus a 500 ms
                    // vibration that starts at once.
                    if (profile == null) {
                        // With an activity in front the sound plays on STREAM_MUSIC, otherwise on
                        // STREAM_NOTIFICATION.
                        int streamType = (pController.getCurrentActivity() != null) ? AudioManager.STREAM_MUSIC: AudioManager.STREAM_NOTIFICATION;
                        builder.setSound(getDefaultSound(), streamType);
                        builder.setVibrate(new long[]{0, 500});
                    } else {
                        int notificationForApp = notifyWithSound(profile);


                        // Only the lowest bit of the sound and vibration settings is tested, so
                        // values 1 and 3 enable them while 0 and 2 don't.
                        if ((notificationForApp & 1) != 0) {
                            int streamType = (pController.getCurrentActivity() != null) ? AudioManager.STREAM_MUSIC: AudioManager.STREAM_NOTIFICATION;
                            builder.setSound(getSoundMessage(profile), streamType);
                        }

                        if ((profile.notifyWithVibration() & 1) != 0) {
                            builder.setVibrate(new long[]{0, 500});
                        }
                    }
                    break;
                }

                case AudioManager.RINGER_MODE_VIBRATE: {
                    if (isRecording) break;

                    // In vibrate mode a missing profile vibrates by default; silent mode adds
                    // nothing.
                    if (profile == null || (profile.notifyWithVibration() & 1) != 0) {
                        builder.setVibrate(new long[]{0, 500});
                    }
                    break;
                }

                case AudioManager.RINGER_MODE_SILENT:
                    break;
            }

            // Reached after every ringer mode, including silent and the recording case, since
            // those cases only break out of the switch. The lights are blue, 3000 ms on and 1000
            // ms off.
            builder.setLights(Color.BLUE, 3000, 1000);

        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    private static int notifyWithSound(IPrivateProfile profile) {
        return profile.notifyWithSound();
    }

    private Uri getSoundMessage(IPrivateProfile profile) {
        String profileSoundKey = profile != null ? profile.getNotifySoundMelody() : null;
        NotificationSoundHelper handlerSound = NotificationSoundHelper.INSTANCE;
        NotificationSoundHelper.NotificationSoundEntry entry = handlerSound.getEntryByKeyOrDefault(profileSoundKey);

        return Uri.parse(String.format(Locale.ENGLISH,"android.resource://%s/%d",
                    getContext().getPackageName(), entry.getResourceId()));
    }

    /**
     * Same lookup as getSoundMessage, always with a null key.
     */
    private Uri getDefaultSound() {
        String profileSoundKey = null;
        NotificationSoundHelper handlerSound = NotificationSoundHelper.INSTANCE;
        NotificationSoundHelper.NotificationSoundEntry entry = handlerSound.getEntryByKeyOrDefault(profileSoundKey);

        return Uri.parse(String.format(Locale.ENGLISH,"android.resource://%s/%d",
                getContext().getPackageName(), entry.getResourceId()));
    }

    private NotificationManager getManager() {
        return (NotificationManager) _context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Tries the avatar thumbnail's local file first, then fetches it remotely and retries, then
     * falls back to the placeholder. An empty key or any exception leaves the result null.
     */
    protected Bitmap getAvatar(IAccountContext accountContext, String avatarKey) {
        Bitmap avatar = null;

        if (!TextUtils.isEmpty(avatarKey)) {
            try {
                RemoteImageArgs args = new RemoteImageArgs(accountContext.getters().avatarThumb(avatarKey));

                if (args.isValidFile()) avatar = UILHelper.loadImage(args.getFile());

                if (avatar == null) {
                    ProviderFiles.fetchFile(args);
                    if (args.isValidFile())
                        avatar = UILHelper.loadImage(args.getFile());

                    if (avatar == null)
                        avatar = UILHelper.loadImage(HPStaticContent.Avatars.AVATAR_PLACEHOLDER);
                }
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        }

        return avatar;
    }


    public abstract NotificationChannel createNotificationChannel(NotificationBundle bundle);

    void initNotificationChannel(NotificationBundle bundle) {

        IPrivateProfile profile = bundle.getAccountContext().getAccount();

        // The subclass builds the channel with its own name and importance; this method then adds
        // the settings shared by all channels.
        NotificationChannel channel = createNotificationChannel(bundle);
        channel.setLightColor(ContextHelper.getColor(R.color.sp_primary));
        channel.enableLights(true);
        channel.setShowBadge(true);

        // Update-push channels are created silent and without vibration; all others get a 500 ms
        // pattern and a sound. Vibration is enabled only when the profile value equals exactly 1,
        // unlike applyChannelSettings, which tests the lowest bit.
        if (bundle.getUpdatePush() == null) {

            channel.setVibrationPattern(new long[]{0, 500});

            if (profile != null) {
                channel.setSound(getSoundMessage(profile), getNotificationSoundAttributes());
                channel.enableVibration(profile.notifyWithVibration() == 1);
            } else {
                channel.setSound(getDefaultSound(), getNotificationSoundAttributes());
                channel.enableVibration(true);
            }

        } else {
            channel.setSound(null, null);
            channel.enableVibration(false);
        }

        NotificationManager manager = getManager();
        // Android keeps a channel's sound, vibration and lights once a channel with that id
        // exists, so these settings take effect only on the first creation. A null manager skips
        // registration.
        if (manager != null) manager.createNotificationChannel(channel);
    }

    private int getNotificationImportance() {
        return NotificationManagerCompat.IMPORTANCE_HIGH;
    }

    /**
     * USAGE_NOTIFICATION makes the system treat the channel sound as a notification sound.
     */
    private AudioAttributes getNotificationSoundAttributes() {
        return new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
    }

}
