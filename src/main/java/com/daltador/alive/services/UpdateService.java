/*
 * Downloads an APK from a URL passed in the start intent, shows download progress in a
 * notification, and then hands the saved file to the system installer. onStartCommand reads the
 * URL and file name, and downloadUpdateFile sets up the notification, the connection and the
 * target file on the calling thread. A background thread then streams the response body into
 * app-specific external storage. When the stream ends, the worker stores the file path in
 * updateFile and signals handler, which runs installAPK or opens the app settings screen. An
 * application-wide updating flag blocks a second download while one is running and is cleared when
 * the worker finishes.
 */
package com.daltador.alive.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleService;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService extends LifecycleService {
    /**
     * Notification id shared by every progress update, the completion notice and the final cancel,
     * so they all replace one another in a single notification entry.
     */
    private final int NEW_MESSAGE_ID = 0;

    private static final String TAG = "UpdateService";
    /**
     * Channel id used both when creating the channel and by the builder; on API 26 and later the
     * channel must exist before notify is called.
     */
    private static final String MESSAGES_CHANNEL = "messages";

    private String appName;
    /**
     * Absolute path of the finished download. The worker thread sets it just before signalling
     * handler, and handler only continues when it is non-empty.
     */
    private String updateFile;
    private String appUrl;

    /**
     * Message code (what) that the worker sends and handler checks for.
     */
    private static int HANDLER_LABEL = 18;

    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    /**
     * Opened on the calling thread in downloadUpdateFile, but connected and read on the worker
     * thread.
     */
    private HttpURLConnection connection;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent carries no extras, so no download is started.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        Bundle extras = intent.getExtras();
        // "FileSrc" is the download URL and "AppName" becomes the base name of the saved file,
        // e.g. "MyApp" is saved as MyApp.apk.
        appUrl = extras.getString("FileSrc");
        appName = extras.getString("AppName");

        downloadUpdateFile(appUrl);

        return super.onStartCommand(intent, flags, startId);
    }

    public boolean isUnknownSourcePermissionGranted() {
        String packageName = ContextHelper.getApplicationContext().getPackageName();
        // Reads the global INSTALL_NON_MARKET_APPS setting and returns true only when it equals 1;
        // a missing setting falls back to 0, which gives false.
        return Settings.Secure.getInt(getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS, 0) == 1;
    }

    private void requestUnknownSourcePermission() {
        String packageName = ContextHelper.getApplicationContext().getPackageName();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + packageName));
        // A service has no activity task of its own, so FLAG_ACTIVITY_NEW_TASK is needed to start
        // the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void downloadUpdateFile(final String appUrl) {
        try {

            // If a download is already running, only a toast is shown and no second connection or
            // file is opened.
            if (com.daltador.alive.help_classes.ContextHelper.getApplication().isUpdating()) {
                ContextHelper.showToast(R.string.update_is_downloading, Toast.LENGTH_SHORT);
            } else {
                createMessageNotificationChannel();
                builder = new NotificationCompat.Builder(this, MESSAGES_CHANNEL);
                builder.setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(ContextHelper.getString(R.string.downloading))
                        .setContentText(ContextHelper.getString(R.string.updating_app))
                        .setAutoCancel(true)
                        .setOnlyAlertOnce(true);

                // Lifts all strict-mode checks for the calling thread before the URL, connection
                // and file objects are set up here.
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);

                URL url = new URL(appUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                // Each blocking read may wait up to 50,000 ms, which is 50 seconds.
                connection.setReadTimeout(50000);
                // Requests an uncompressed body so that getContentLength matches the bytes
                // actually read and the percentage stays accurate.
                connection.setRequestProperty("Accept-Encoding", "identity");

                // App-specific external files directory; it is created if missing so that the APK
                // file can be created inside it.
                File file = new File(ContextHelper.getApplicationContext().getExternalFilesDir(null).getPath());
                if (!file.exists()) {
                    file.mkdirs();
                }

                // resolveApkFile throws for names that resolve outside this directory; the outer
                // catch then ends the method before any download starts.
                final File apkFile = resolveApkFile(file);
                if (!apkFile.exists()) {
                    apkFile.createNewFile();
                }

                // The flag is set before the worker starts, so a repeated start command in the
                // meantime sees it and only shows the toast.
                com.daltador.alive.help_classes.ContextHelper.getApplication().setIsUpdating(true);

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        InputStream input = null;
                        BufferedInputStream bufferedInput = null;

                        FileOutputStream output = null;
                        BufferedOutputStream bufferedOutput = null;

                        try {
                            // The network work happens here on the worker thread, not on the
                            // thread that ran onStartCommand.
                            connection.connect();
                            // Any response other than 200 skips writing and signalling, but the
                            // finally block still clears the updating flag.
                            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                input = connection.getInputStream();
                                bufferedInput = new BufferedInputStream(input);

                                output = new FileOutputStream(apkFile);
                                bufferedOutput = new BufferedOutputStream(output);

                                // 8 KB read buffer; the loop ends when read returns -1 at end of
                                // stream.
                                byte[] data = new byte[8192];
                                int count;
                                // Is -1 when the server sends no Content-Length, and in that case
                                // no progress is posted.
                                long total = connection.getContentLength();
                                int progress = 0;
                                while ((count = bufferedInput.read(data)) != -1) {
                                    bufferedOutput.write(data, 0, count);
                                    progress += count;
                                    if (total > 0) {
                                        // Percentage of bytes so far, e.g. 4,194,304 of 8,388,608
                                        // bytes gives 0.5 × 100 = 50. Float division keeps the
                                        // fraction from truncating to 0 before it is multiplied.
                                        int percent = (int) (((float) progress / (float) total) * 100);
                                        builder.setProgress(100, percent, false);
                                        builder.setContentText(ContextHelper.getString(R.string.download) + percent + "%");
                                        // Posted after every chunk read; setOnlyAlertOnce keeps
                                        // these repeated updates from alerting again.
                                        notificationManager.notify(NEW_MESSAGE_ID, builder.build());
                                    }
                                }

                                builder.setStyle(new NotificationCompat.BigTextStyle()
                                        .bigText(ContextHelper.getString(R.string.download_complete)));
                                notificationManager.notify(NEW_MESSAGE_ID, builder.build());

                                // The path must be set before the message is sent, because handler
                                // reads it on its own thread.
                                updateFile = apkFile.getAbsolutePath();
                                // Passes control to handler's looper thread, and the installer or
                                // settings activity is started from there.
                                handler.sendEmptyMessage(HANDLER_LABEL);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            // Cleared on every exit from the worker, on success or failure, so
                            // that a later start can download again.
                            com.daltador.alive.help_classes.ContextHelper.getApplication().setIsUpdating(false);
                            if (bufferedInput != null) {
                                try {
                                    // Closing the buffered wrappers also closes the underlying
                                    // streams, and closing the output writes its last buffered
                                    // bytes to the file.
                                    bufferedInput.close();
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                }
                            }
                            if (bufferedOutput != null) {
                                try {
                                    bufferedOutput.close();
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }
                }).start();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Created together with the service and bound to that thread's looper, so the install step
     * runs on the thread where the service was created.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == HANDLER_LABEL) {
                if (!TextUtils.isEmpty(updateFile)) {
                    // Installs at once only when the setting is on; otherwise the user is sent to
                    // settings and the install is not retried here.
                    if (isUnknownSourcePermissionGranted()) {
                        installAPK();
                    } else {
                        requestUnknownSourcePermission();
                    }
                }
            }
            // Returning false lets Handler's own handleMessage run after this callback.
            return false;
        }
    });

    private File resolveApkFile(File dir) throws IOException {
        // Canonical paths resolve "..", so a name such as "../x" that escapes dir is rejected. The
        // trailing separator stops a sibling such as "/data/files2/a.apk" from matching the base
        // "/data/files".
        File apkFile = new File(dir, appName + ".apk");
        String basePath = dir.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath += File.separator;
        }
        if (!apkFile.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Invalid update file name: " + appName);
        }
        return apkFile;
    }

    private void createMessageNotificationChannel() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; older versions post without one.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(MESSAGES_CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void installAPK() {
        try {
            com.daltador.alive.help_classes.ContextHelper.getApplication().setIsUpdating(false);

            // Rebuilds the same path the worker wrote to, from the same directory and appName.
            File file = new File(ContextHelper.getApplicationContext().getExternalFilesDir(null).getPath());
            File apkFile = resolveApkFile(file);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                Uri apkUri = FileProvider.getUriForFile(this, ContextHelper.getApplicationContext().getPackageName() + ".fileprovider", apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                // Older versions accept a plain file URI built from updateFile.
                intent.setDataAndType(Uri.parse("file://" + updateFile), "application/vnd.android.package-archive");
            }
            startActivity(intent);
            // Removes the download notification and stops the service once the installer activity
            // has been started.
            notificationManager.cancel(NEW_MESSAGE_ID);
            stopSelf();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
