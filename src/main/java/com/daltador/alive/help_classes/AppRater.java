/*
 * Decides when to ask the user to rate the app and shows that prompt, keeping all state in the
 * settings object from SettingsHelper: a launch counter, a first-launch date, a news request date,
 * a shown counter and a don't-show flag. The launch path calls incrementLaunchCount and
 * checkVersion, then isRatedStartCheck, which opens the dialog only when every condition holds.
 * The dialog buttons and checkbox write back to the same settings, so a "No" re-arms the prompt
 * for the next launch and a successful rate or a checked box suppresses it until checkVersion
 * clears the flag.
 */
package com.daltador.alive.help_classes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.services.FlurryService;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class AppRater {

    /**
     * How many launches need in start before show rate dialog
     */
    private final static int LAUNCHES_UNTIL_PROMPT = 7;

    /**
     * How many days must pass since the news request date
     */
    private final static int DAYS_UNTIL_PROMPT = 3;


    /**
     * Returns true only when the dialog was shown. The don't-show flag must be off, the launch
     * count must be at least 7, the current time must be after the stored first-launch date, and
     * at least 3 whole days must have passed since the news request date.
     */
    public static boolean isRatedStartCheck(Activity context) {
        if (SettingsHelper.getSettingsUtils().isRateDontShow()) {
            return false;
        }
        Date firstLaunch = SettingsHelper.getSettingsUtils().getRateDateFirstLaunch();
        Date cur = new Date();

        if (SettingsHelper.getSettingsUtils().getRateLaunchCount() >= LAUNCHES_UNTIL_PROMPT && cur.after(firstLaunch)) {
            Date newsDate = SettingsHelper.getSettingsUtils().getRequestNewsDate();
            long diff = cur.getTime() - newsDate.getTime();
            // DAYS.convert truncates, so a gap of 71 hours counts as 2 days and the prompt is not
            // shown yet.
            if (TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) >= DAYS_UNTIL_PROMPT) {

                // The counter is raised before the dialog opens, so the "Launch Number" that every
                // button logs includes this showing.
                SettingsHelper.getSettingsUtils().setRateCounter(SettingsHelper.getSettingsUtils().getRateCounter() + 1);

                showRateDialog(context);
                return true;
            }
        }
        return false;
    }

    public static DialogContainer showRateDialog(final Activity context) {

        // The dialog is built on the application's current activity, while its strings come from
        // the context parameter.
        AlertDialog.Builder b = new AlertDialog.Builder(ContextHelper.getApplication().getCurrentActivity(), android.R.style.Theme_Holo_Dialog);
        b.setTitle(String.format(context.getString(R.string.rate_mask), context.getString(R.string.app_name)));
        b.setMessage(String.format(context.getString(R.string.rate_question_mask)));


        b.setNegativeButton(context.getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // The flag is read at click time, and the checkbox listener has already stored any
                // toggle, so this branch reflects the box's final state.
                if (SettingsHelper.getSettingsUtils().isRateDontShow()) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("Action", "Cancel (Do not show again)");
                    map.put("Launch Number", String.valueOf(SettingsHelper.getSettingsUtils().getRateCounter()));
                    FlurryService.logEvent("Action Rate App", map);

                } else {
                    // Setting the count to 6 means the next incrementLaunchCount call brings it
                    // back to 7, so the launch-count condition holds again on the next start; the
                    // 3-day rule still applies.
                    SettingsHelper.getSettingsUtils().setRateLaunchCount(LAUNCHES_UNTIL_PROMPT - 1);

                    HashMap<String, String> map = new HashMap<>();
                    map.put("Action", "Cancel");
                    map.put("Launch Number", String.valueOf(SettingsHelper.getSettingsUtils().getRateCounter()));
                    FlurryService.logEvent("Action Rate App", map);

                }
            }
        });
        b.setPositiveButton(String.format(context.getString(R.string.rate_mask), context.getString(R.string.app_name)), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                rateApp(context);

                HashMap<String, String> map = new HashMap<>();
                map.put("Action", "Rate app");
                map.put("Launch Number", String.valueOf(SettingsHelper.getSettingsUtils().getRateCounter()));
                FlurryService.logEvent("Action Rate App", map);
            }
        });

        // The listener writes the don't-show flag as soon as the box is toggled, so the choice is
        // kept even if the dialog is left without pressing a button.
        final CheckBox checkBox = new CheckBox(ContextHelper.getApplicationContext());
        checkBox.setChecked(SettingsHelper.getSettingsUtils().isRateDontShow());
        checkBox.setText(context.getString(R.string.do_not_show_again));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SettingsHelper.getSettingsUtils().setRateDontShow(isChecked);
            }
        });

        b.setView(checkBox);

        // b.show() creates and displays the dialog before it is wrapped, so the outside-touch and
        // background settings are applied to a dialog that is already on screen.
        DialogContainer dialog = new DialogContainer(b.show());
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;

    }

    /**
     * The don't-show flag is set only when openAppOnGooglePlay returns true, so a failed attempt
     * leaves the prompt able to appear again.
     */
    public static void rateApp(Activity activity) {
        if (My.Application.openAppOnGooglePlay(activity)) {
            SettingsHelper.getSettingsUtils().setRateDontShow(true);
        }
    }

    public static void incrementLaunchCount() {
        SettingsHelper.getSettingsUtils().setRateLaunchCount(SettingsHelper.getSettingsUtils().getRateLaunchCount() + 1);
    }

    /**
     * When My.Application.isVersionUp() returns true, the don't-show flag is cleared so the prompt
     * can come back after a version change.
     */
    public static void checkVersion() {
        if (My.Application.isVersionUp()) {
            if (SettingsHelper.getSettingsUtils().isRateDontShow()) {
                SettingsHelper.getSettingsUtils().setRateDontShow(false);
            }
        }
    }

}
