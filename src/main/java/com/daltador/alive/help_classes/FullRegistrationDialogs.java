/*
 * Shows a prompt asking the user to finish their profile when the account's registration state is
 * not full, and logs the user's choice to Flurry as "Call Full Profile Fill". markAfterLogin
 * stores whether the prompt follows registration or login, and both buttons report it as Source.
 * Dismissing the dialog resets that marker and the stored dialog.
 */
package com.daltador.alive.help_classes;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.activities.ActivityCompleteProfile;

import java.util.HashMap;
import java.util.Map;

@Deprecated
@SuppressWarnings({"WeakerAccess"})
/**@Deprecated for full registration*/
public class FullRegistrationDialogs {
    public static final int Registration = 1;
    public static final int Login = 2;

    private static DialogContainer DIALOG;
    // Holds Registration, Login or 0; only Registration yields Source "Registration", so both 0
    // and Login report "Login".
    private static int AFTER_LOGIN;

    public static void markAfterLogin(int status) {
        AFTER_LOGIN = status;
    }

    /**@Deprecated for full registration*/
    public static boolean showNeedCompleteProfileFully(final Activity activity, final IHPAccountEnvironment acc) {
        // acc must be non-null because it is dereferenced before the checks below; a null activity
        // or profile just returns false.
        final IPrivateProfile privateProfile = acc.getAccount();
        // registration state 1 means the profile is already complete
        if (activity != null && privateProfile != null && privateProfile.getRegistrationState() != ProfileExtensions.REGISTRATION_STATE_FULL) {
            DIALOG = Dialogs.showAlertDialog(
                    activity,
                    null,
                    ContextHelper.getString(R.string.you_must_complete_your_profile_before_access_fully),
                    ContextHelper.getString(R.string.complete_profile),
                    (dialog, which) -> {

                        // Offline mode stops the complete-profile action here, before the event is
                        // logged or the profile screen starts.
                        if (ContextHelper.getApplication().isOfflineMode(true)) {
                            return;
                        }

                        Map<String, String> params = new HashMap<>();
                        params.put("Action", "Complete Profile");
                        params.put("Source", AFTER_LOGIN == Registration ? "Registration" : "Login");
                        FlurryService.logEvent("Call Full Profile Fill", params);

                        Intent intent = new Intent(activity, ActivityCompleteProfile.class);
                        activity.startActivity(intent);
                    },
                    null,
                    null,
                    ContextHelper.getString(R.string.do_later),
                    (dialog, which) -> {
                        Map<String, String> params = new HashMap<>();
                        params.put("Action", "Do Later");
                        params.put("Source", AFTER_LOGIN == Registration ? "Registration" : "Login");
                        FlurryService.logEvent("Call Full Profile Fill", params);
                    });
            // Clearing both statics on dismissal means a later prompt reports Source "Login"
            // unless markAfterLogin is called again.
            DIALOG.setOnDismissListener(dialog -> {AFTER_LOGIN = 0; DIALOG = null;});
            // true tells the caller a prompt is now showing.
            return true;
        } else {
            return false;
        }
    }

}
