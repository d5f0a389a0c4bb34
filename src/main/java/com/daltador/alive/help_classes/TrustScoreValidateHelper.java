/*
 * Gates an action on the profile's trust score, showing a restriction alert when the score is not
 * good enough.
 */
package com.daltador.alive.help_classes;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.ui.activities.ActivitySettings;

public class TrustScoreValidateHelper {

    private static final int MAX_CHATS_COUNT = 5;

    /**
     * Returns true only when both arguments are non-null and ProfileExtensions.isGoodTrustScore
     * accepts the profile. Null arguments return false without any dialog. A low score returns
     * false after showing an alert: its OK button cancels the alert, and its increase button opens
     * the trust confirmation screen built by ActivitySettings.
     */
    public static boolean checkLowScoreWithDialog(IPublicProfile profile, final Context context) {
        if (null == profile || null == context) {
            return false;
        }

        if (!ProfileExtensions.isGoodTrustScore(profile)) {
            Dialogs.showAlertDialog(context, ContextHelper.getString(R.string.action_restricted), ContextHelper.getString(R.string.action_restricted_ts_verify_use_this_feature),
                    ContextHelper.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }, null, null, ContextHelper.getString(R.string.increase), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The captured context builds and starts the intent, so it must still
                            // be able to start activities when the button is tapped.
                            Intent intent = ActivitySettings.createOpenTrustConfirmationIntent(context);
                            context.startActivity(intent);
                        }
                    });
            return false;
        }

        return true;
    }
}
