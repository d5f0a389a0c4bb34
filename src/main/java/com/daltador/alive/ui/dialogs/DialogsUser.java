/*
 * Builds bottom-sheet alert views for profile, referral, trust-score and app-version prompts, and
 * reports profile-completion choices as Flurry events. Plain alerts go through the inherited
 * createAlert, while the trust-score and referral sheets are assembled directly with
 * BottomSheetDialogAlert.Builder. The show helpers that take an HPFragment stop when it has no
 * activity, then hand the view to fragment.showMenuDialog and wrap listeners so the sheet is
 * closed through fragment.cancelMenuDialog. The int source constants tie a prompt to the screen it
 * came from, and getSourceFlurry turns them into labels.
 */
package com.daltador.alive.ui.dialogs;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.fragments.HPFragment;
import com.daltador.alive.wallet.BottomSheetDialogAlert;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DialogsUser extends DialogsUtil {
    /**
     * chat, play, settings, report user...etc
     */
    public static final int Chat = 1;
    /**
     * These are source codes passed to sendCompleteProfileFlurry and sendDoLaterFlurry;
     * getSourceFlurry turns each one into the text of the Source parameter.
     */
    public static final int Play = 2;
    public static final int Settings = 3;
    public static final int ReportUser = 4;
    public static final int AudioPack = 5;
    public static final int Moment = 6;

    public static View createCompleteProfileAlert(Context context, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        return createAlert(
                context,
                ContextHelper.getString(R.string.complete_profile),
                ContextHelper.getString(R.string.you_must_complete_your_profile_before_access_feature),
                okListener,
                cancelListener);
    }

    /**
     * This is an instance method, unlike its neighbours. Passing null as the cancel listener means
     * createAlert adds only the OK button.
     */
    public View createReferralNotification(Context context, View.OnClickListener okListener) {
        String title = ContextHelper.getString(R.string.claim_rewards_later);
        String message = ContextHelper.getString(R.string.claime_rewards_message);
        return createAlert(
                context,
                title,
                message,
                okListener,
                null);
    }

    public static void sendCompleteProfileFlurry(int source) {
        sendFullProfileEvent(source, "Complete Profile");
    }

    public static void sendDoLaterFlurry(int source) {
        sendFullProfileEvent(source, "Do Later");
    }

    /**
     * Both public Flurry helpers funnel here, so every event is named Call Full Profile Fill and
     * differs only in its Action and Source values. For example, sendDoLaterFlurry(Play) logs
     * Action=Do Later and Source=Play.
     */
    private static void sendFullProfileEvent(int source, String action) {
        Map<String, String> params = new HashMap<>();
        params.put("Action", action);
        params.put("Source", getSourceFlurry(source));
        FlurryService.logEvent("Call Full Profile Fill", params);
    }

    private static String getSourceFlurry(int source) {
        // A code without a case, including any int outside the constants, falls to the default
        // branch and is sent as an empty Source.
        switch (source) {
            case Chat:
                return "Chat";
            case Play:
                return "Play";
            case Settings:
                return "Settings";
            case ReportUser:
                return "Report User";
            case AudioPack:
                return "Audio Pack";
            default:
                return "";
        }
    }

    public static View showUpgradeRuleError(Context context, View.OnClickListener listener) {
        return createAlert(
                context,
                ContextHelper.getString(R.string.error),
                String.format(
                        Locale.ENGLISH,
                        ContextHelper.getString(R.string.nf_your_app_version_is_old_please_update_to_latest_version),
                        My.Application.getVersion(),
                        AppConfig.getInstance().getLastAppVersion()),
                listener,
                null);
    }

    /**
     * trust score
     */
    public static View createLowTrustScoreAlert(Context context, View.OnClickListener okClickListener, View.OnClickListener cancelClickListener) {
        // The builder is used directly here, so both buttons are always added, even when a
        // listener is null, unlike the createAlert path.
        return new BottomSheetDialogAlert.Builder(context)
                .setTitle(R.string.action_restricted)
                .setMessage(R.string.action_restricted_ts_verify_use_this_feature)
                .setNegativeButtonText(R.string.app_cancel)
                .setNegativeButtonClickListener(cancelClickListener)
                .setPositiveButtonText(R.string.increase)
                .setPositiveButtonClickListener(okClickListener)
                .build();
    }

    public static void answerGenerateReferralLink(HPFragment fragment, View.OnClickListener agreeListener, View.OnClickListener termsOfUseListener) {
        FragmentActivity act = fragment.getActivity();
        // An unattached fragment returns null from getActivity; in that case no sheet is built or
        // shown.
        if (act == null)
            return;
        fragment.showMenuDialog(
                new BottomSheetDialogAlert.Builder(act)
                        .setTitle(R.string.information)
                        .setMessage(R.string.gemerate_referral_link_dialog_message)
                        .setNegativeButtonText(R.string.app_cancel)
                        .setNegativeButtonClickListener(v -> fragment.cancelMenuDialog())
                        .setPositiveButtonText(R.string.agree)
                        .setPositiveButtonClickListener(agreeListener)
                        .setNeutralButtonText(R.string.terms_of_use)
                        .setNeutralButtonClickListener(termsOfUseListener)
                        .build());
    }

    public static void showCompleteProfileAlert(HPFragment fragment, View.OnClickListener okListener) {
        FragmentActivity act = fragment.getActivity();
        if (act == null)
            return;

        fragment.showMenuDialog(
                createCompleteProfileAlert(
                        act,
                        ok -> {
                            // The caller's listener runs before the sheet is closed, so it still
                            // acts while the dialog is open. okListener must be non-null, or the
                            // tap throws a NullPointerException.
                            okListener.onClick(ok);
                            fragment.cancelMenuDialog();
                        },
                        c -> fragment.cancelMenuDialog()
                )
        );
    }

    public static void showIncreaseTrustScoreAlert(HPFragment fragment, View.OnClickListener okListener) {
        FragmentActivity act = fragment.getActivity();
        if (act == null)
            return;
        fragment.showMenuDialog(
                createLowTrustScoreAlert(
                        act,
                        ok -> {
                            // This uses the same wrapping as showCompleteProfileAlert: the
                            // caller's action runs first and then the sheet closes, while Cancel
                            // only closes it.
                            okListener.onClick(ok);
                            fragment.cancelMenuDialog();
                        },
                        c -> fragment.cancelMenuDialog())
        );
    }

}
