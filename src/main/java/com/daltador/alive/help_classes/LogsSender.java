/*
 * Lets the user email the app's error log and general log as attachments through the system share
 * chooser. One public entry point shows a text-input dialog whose entry becomes the reason; the
 * other skips the dialog and sends no reason and no profile. Both end in the private sendLogs,
 * which attaches whichever of the two files exist, puts the reason, user ID, server and device
 * details in the body, and opens the chooser. Nothing is shown when neither file exists or the
 * activity is null.
 */
package com.daltador.alive.help_classes;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.IPrivateProfile;

import java.io.File;
import java.util.ArrayList;

public class LogsSender {
    /**
     * Recipient placed into EXTRA_EMAIL of the send intent.
     */
    private static final String LOGS_EMAIL = "feedback@mail.example";

    public static void sendLogs(final Activity activity) {
        sendLogs(activity, null);
    }

    /**
     * The dialog's send button passes the typed text on as the reason; a null profile leaves the
     * user ID out of the body.
     */
    public static void sendLogs(final Activity activity, final IPrivateProfile profile) {
        if (activity == null) {
            return;
        }
        Dialogs.showAlertDialogInputText(activity,
                ContextHelper.getString(R.string.reason_for_sending_log),
                null,
                null,
                ContextHelper.getString(R.string.send),
                new Dialogs.IInputTextDialogListener() {
                    @Override
                    public void accept(final String input) {
                        LogsSender.sendLogs(input, profile, activity);
                    }
                }, ContextHelper.getString(R.string.app_cancel), null);
    }

    public static void sendLogsWithOutReason(final Activity activity) {
        sendLogs(null, null, activity);
    }

    private static void sendLogs(final String sendReason,
                                 final IPrivateProfile profile,
                                 final Activity activity) {
        if (activity == null) {
            return;
        }
        // Both paths come from PathHelper, and each file is attached only if it exists at this
        // moment.
        File fileError = new File(PathHelper.getErrorLogPath());
        File fileLogs = new File(PathHelper.getLogPath());

        boolean isFileError = fileError.exists();
        boolean isFileLogs = fileLogs.exists();

        if (isFileError || isFileLogs) {
            try {
                Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                // Attachments are content URIs from FileProvider, so the receiving mail app needs
                // this read grant to open them.
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sendIntent.setType("plain/text");
                sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{LOGS_EMAIL});
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Language Pal Users Log (Android)");

                ArrayList<Uri> uris = new ArrayList<>();

                if (isFileError) {
                    // The authority is the package name plus .fileprovider and must match a
                    // FileProvider declared for the app, or getUriForFile throws, which the outer
                    // catch logs.
                    uris.add(FileProvider.getUriForFile(
                            ContextHelper.getApplicationContext(),
                            My.Application.getPackageName() + ".fileprovider",
                            fileError));
                }
                if (isFileLogs) {
                    uris.add(FileProvider.getUriForFile(
                            ContextHelper.getApplicationContext(),
                            My.Application.getPackageName() + ".fileprovider",
                            fileLogs));
                }
                sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                StringBuilder text = new StringBuilder();
                if (!TextUtils.isEmpty(sendReason)) {
                    text.append(String.format("Reason: %s\n\n", sendReason));
                }
                if (profile != null) {
                    text.append(String.format("User ID: %s\n", profile.getUserID()));
                }
                // The server lookup has its own try, so a failure there is logged and the rest of
                // the body is still built.
                try {
                    CurrentLocationHelper.ECurrentLocation location = CurrentLocationHelper.getCurrentLocation();
                    String serverName =
                            location == CurrentLocationHelper.ECurrentLocation.CHINA
                                    ? "China"
                                    : location == CurrentLocationHelper.ECurrentLocation.ASIA_DEV
                                    ? "Europe"
                                    : "Asia";
                    text.append(String.format("StaticEndpoint: %s\n\n", serverName));
                } catch (Exception exServerName) {
                    LogWriter.e(exServerName);
                }
                text.append(String.format("Version: %s", My.Application.getVersion()));
                text.append(String.format("OS Version: %s\n", My.Device.getOSVersion()));
                text.append(String.format("Device Name: %s\n", My.Device.getDeviceName()));
                text.append(String.format("Inches: %s\n", My.Device.getDisplayInches()));
                text.append(String.format("Resolution: %s x %s\n",
                        My.Device.getDisplayWidthPx(),
                        My.Device.getDisplayHeightPx()));
                text.append(String.format("Cores count: %s", My.Device.getNumCores()));

                sendIntent.putExtra(Intent.EXTRA_TEXT, text.toString());

                activity.startActivity(Intent.createChooser(sendIntent, "Sending email..."));
            } catch (Throwable e) {
                LogWriter.e(e);
            }
        }
    }
}
