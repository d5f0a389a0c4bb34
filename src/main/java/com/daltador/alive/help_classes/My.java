/*
 * Adds app-level helpers on top of the shared My classes. These check the stored app version, open
 * the store page, and open links either through a system chooser or through the in-app browser
 * activity. The methods get their context from the current activity when one exists and fall back
 * to the application context otherwise.
 */
package com.daltador.alive.help_classes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.daltador.alive.R;
import com.daltador.alive.intents.IntentActivityBrowser;

public class My extends com.daltador.alive.common.help_classes.My {


    public static class Application extends com.daltador.alive.common.help_classes.My.Application {

        /**
         * Compares only the first two dot-separated parts of the running version with the stored
         * one. It returns true as soon as a part is higher, so 2.0 against 1.5 gives true at the
         * first part. Each version needs at least two numeric parts.
         */
        public static boolean isVersionUp() {
            String[] words1 = getVersion().split("\\.");
            String[] words2 = SettingsHelper.getSettingsUtils().getVersion().split("\\.");

            for (int i = 0; i < 2; i++) {
                if (Integer.parseInt(words1[i]) > Integer.parseInt(words2[i]))
                    return true;
            }

            return false;
        }

        public static boolean openAppOnGooglePlay() {
            return openAppOnGooglePlay(ContextHelper.getApplication().getCurrentActivity());
        }
    }

    public static class Device extends com.daltador.alive.common.help_classes.My.Device {

        /**
         * Shows a titled chooser for viewing the URL, but only when at least one app can handle
         * it.
         */
        public static void openChooserView(String url) {

            Uri webpage = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);

            String title = ContextHelper.getString(R.string.choose_app);
            Intent chooser = Intent.createChooser(intent, title);

            Context context = ContextHelper.getApplication().getCurrentActivity();
            if (context == null)
                context = ContextHelper.getApplicationContext();

            // Verify the intent will resolve to at least one activity

            if (intent.resolveActivity(context.getPackageManager()) != null) {
                // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is
                // not an Activity.
                if (!(context instanceof Activity))
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(chooser);
            }
        }

        public static boolean openInternalBrowser(String link) {
            return openInternalBrowser(ContextHelper.getApplication().getCurrentActivity(), link);
        }

        public static boolean openInternalBrowser(Activity activity, Uri link) {
            return openInternalBrowser(activity, link.toString());
        }

        /**
         * A null activity falls back to the application context. Any exception is logged and
         * yields false, and true means startActivity returned.
         */
        public static boolean openInternalBrowser(Activity activity, String link) {

            try {

                // Context
                Context context;
                if (activity == null)
                    context = ContextHelper.getApplicationContext();
                else
                    context = activity;

                // Internal browser
                IntentActivityBrowser intentBrowser = new IntentActivityBrowser(context);
                intentBrowser.setUrl(link);
                intentBrowser.setShowBackButton(true);
                context.startActivity(intentBrowser.getRealIntent());

                // Animation
                if (activity != null)
                    activity.overridePendingTransition(-1, -1);

                return true;
            } catch (Exception ex) {
                LogWriter.e(ex);
            }

            return false;
        }
    }
}
