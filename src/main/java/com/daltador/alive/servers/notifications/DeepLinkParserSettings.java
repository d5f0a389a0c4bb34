/*
 * Maps the "subaction" parameter to a settings screen built mostly by ActivitySettings factory
 * methods. The about, account management and trust sections refine the target with the first
 * "subaction1" pair. When that pair is absent or not recognised, they fall back to the section's
 * main screen. An empty or unknown subaction yields null, which parse passes on.
 */
package com.daltador.alive.servers.notifications;

import android.content.Context;
import android.content.Intent;
import android.net.UrlQuerySanitizer;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.ui.activities.ActivityAttachEmail;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.activities.ActivityVerifyDocument;
import com.daltador.alive.ui.activities.ActivityVerifyPhone;

import java.util.Collections;
import java.util.List;

public class DeepLinkParserSettings extends DeepLinkParser {
    /**
     * These values are matched with String.equals in switch statements, so a link must carry them
     * exactly and case-sensitively.
     */
    private static final String SUBACTION_PROFILE_SETTINGS = "profile_settings";
    private static final String SUBACTION_NOTIFICATIONS = "notifications";
    private static final String SUBACTION_LANGUAGES = "language";
    private static final String SUBACTION_MANAGE_ACCOUNT = "manageaccount";
    private static final String SUBACTION1_MANAGE = "manage";
    private static final String SUBACTION1_CHANGE_EMAIL = "changemail";
    private static final String SUBACTION1_CHANGE_PASSWORD = "changepassword";
    private static final String SUBACTION_WALLET = "wallet";
    private static final String SUBACTION_WALLET_ACTIVATE = "wallet_activate";
    private static final String SUBACTION1_PAY = "pay";
    private static final String SUBACTION1_DETAILS = "details";
    private static final String SUBACTION_INVITE = "invite";
    private static final String SUBACTION_TRUST_AND_CONFIRM = "trustandcconfirm";
    private static final String SUBACTION1_EMAIL_VERIFICATION = "emailverification";
    private static final String SUBACTION1_PHONE_VERIFICATION = "phoneverification";
    private static final String SUBACTION1_DOC_VERIFICATION = "docverification";
    private static final String SUBACTION_ABOUT = "about";
    private static final String SUBACTION1_LICENSE = "license";
    private static final String SUBACTION1_SETTINGS = "settings";
    private static final String SUBACTION_IGNORED_LIST = "ignored_list";
    private static final String SUBACTION_TRASH_SETTINGS = "trash_settings";

    private final IAccountContext _accountContext;

    public DeepLinkParserSettings(IAccountContext accountContext) {
        _accountContext = accountContext;
    }

    @Override
    List<Intent> parse(Context context, UrlQuerySanitizer parameters) {
        // A null result from the settings lookup stays null; any other result becomes a
        // one-element immutable list.
        Intent intent = getSettingsIntent(context, parameters);
        if (intent == null) {
            return null;
        }
        return Collections.singletonList(intent);
    }

    private Intent getSettingsIntent(Context context, UrlQuerySanitizer parameters) {
        return addSettingsIntent(context, parameters, parameters.getValue("subaction"));
    }

    private Intent addSettingsIntent(Context context, UrlQuerySanitizer parameters, String subaction) {
        // Checked before the switch, since switching on a null String would throw
        // NullPointerException.
        if (StringHelper.isEmpty(subaction)) {
            return null;
        }
        // Subactions not listed here fall through to the null return below.
        switch (subaction) {
            case SUBACTION_MANAGE_ACCOUNT:
                return getAccountManagementSettingsIntent(context, parameters);
            case SUBACTION_NOTIFICATIONS:
                return getNotificationsSettingsIntent(context);
            case SUBACTION_LANGUAGES:
                return getLanguagesSettingsIntent(context);
            case SUBACTION_PROFILE_SETTINGS:
                // The profile settings screen opens directly and ignores subaction1.
                return ActivitySettings.createOpenProfileIntent(context);
            case SUBACTION_TRUST_AND_CONFIRM:
                return getTrustAndConfirmIntent(context, parameters);
            case SUBACTION_ABOUT:
                return getSettingsAboutIntent(context, parameters);
            case SUBACTION_IGNORED_LIST:
                return getIgnoredListIntent(context);
            case SUBACTION_TRASH_SETTINGS:
                return getTrashSettingsIntent(context);
        }
        return null;
    }

    /**
     * Example: subaction=about&subaction1=license opens the license screen. With
     * subaction1=settings, any other value, or no subaction1 at all, the about screen opens.
     */
    private Intent getSettingsAboutIntent(Context context, UrlQuerySanitizer parameters) {
        Intent intent = null;
        // The break after the switch stops at the first subaction1 pair, so later pairs with the
        // same name are ignored.
        for (UrlQuerySanitizer.ParameterValuePair pair: parameters.getParameterList()) {
            if (!pair.mParameter.equals("subaction1")) {
                continue;
            }
            switch (pair.mValue) {
                case SUBACTION1_LICENSE:
                    intent = ActivitySettings.createOpenLicenseIntent(context);
                    break;
                case SUBACTION1_SETTINGS:
                    break;
            }
            break;
        }
        // The fallback applies whenever the loop set nothing, including when subaction1 is
        // missing.
        if (intent == null) {
            intent = ActivitySettings.createOpenAboutSettingsIntent(context);
        }
        return intent;
    }

    /**
     * "trash_settings" opens the chat settings screen, and "ignored_list" opens the blocks
     * settings screen.
     */
    private Intent getTrashSettingsIntent(Context context) {
        return ActivitySettings.createOpenChatSettingsIntent(context);
    }

    private Intent getIgnoredListIntent(Context context) {
        return ActivitySettings.createOpenBlocksSettingsIntent(context);
    }

    private Intent getLanguagesSettingsIntent(Context context) {
        return ActivitySettings.createEditLanguagesIntent(context);
    }

    private Intent getNotificationsSettingsIntent(Context context) {
        return ActivitySettings.createOpenNotificationsSettingsIntent(context);
    }

    /**
     * Example: subaction=manageaccount&subaction1=changepassword opens the change password screen,
     * and changemail opens the attach email activity. The value manage, an unknown value, or no
     * subaction1 opens the account management screen.
     */
    private Intent getAccountManagementSettingsIntent(Context context, UrlQuerySanitizer parameters) {
        Intent intent = null;
        for (UrlQuerySanitizer.ParameterValuePair pair: parameters.getParameterList()) {
            if (!pair.mParameter.equals("subaction1")) {
                continue;
            }
            switch (pair.mValue) {
                case SUBACTION1_MANAGE:
                    break;
                case SUBACTION1_CHANGE_EMAIL:
                    intent = new Intent(context, ActivityAttachEmail.class);
                    break;
                case SUBACTION1_CHANGE_PASSWORD:
                    intent = ActivitySettings.createOpenChangePasswordIntent(context);
                    break;
            }
            break;
        }
        if (intent == null) {
            intent = ActivitySettings.createOpenAccountManagementSettingsIntent(context);
        }
        return intent;
    }

    /**
     * The three verification values open the same activities that DeepLinkParserCommon uses for
     * its matching actions. The values details and pay, an unknown value, or no subaction1 open
     * the trust confirmation screen.
     */
    private Intent getTrustAndConfirmIntent(Context context, UrlQuerySanitizer parameters) {
        Intent intent = null;
        for (UrlQuerySanitizer.ParameterValuePair pair: parameters.getParameterList()) {
            if (!pair.mParameter.equals("subaction1")) {
                continue;
            }
            switch (pair.mValue) {
                case SUBACTION1_DETAILS:
                    break;
                case SUBACTION1_PAY:
                    // Не обрабатываем
                    break;
                case SUBACTION1_EMAIL_VERIFICATION:
                    intent = new Intent(context, ActivityAttachEmail.class);
                    break;
                case SUBACTION1_PHONE_VERIFICATION:
                    intent = new Intent(context, ActivityVerifyPhone.class);
                    break;
                case SUBACTION1_DOC_VERIFICATION:
                    intent = new Intent(context, ActivityVerifyDocument.class);
                    break;
            }
            break;
        }
        // Only the first subaction1 pair counts, so subaction1=pay&subaction1=emailverification
        // still opens the trust confirmation screen.
        if (intent == null) {
            intent = ActivitySettings.createOpenTrustConfirmationIntent(context);
        }
        return intent;
    }

    private Intent getWalletIntent(Context context, UrlQuerySanitizer parameters) {
        return null;
    }
}
