/*
 * Counts badge marks for settings screens from an account's seen-features bit mask. Each
 * per-section method returns 1 while that section's SeenFeatures bit is clear and 0 once it is
 * set. getSettingsBadges sums them, and its environment overload unwraps the account first. A null
 * environment or account yields 0 from every counter and false from isHelpDialogShoved.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.entities.profile.IFeaturesSupport;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.UpgradeRuleHelper;

public class SettingsBadgeHelper {

    public static int getSettingsBadges(IHPAccountEnvironment accountEnvironment) {
        if (accountEnvironment == null)
            return 0;
        IFeaturesSupport account = accountEnvironment.getAccount();
        return getSettingsBadges(account);
    }

    public static int getSettingsBadges(IFeaturesSupport account) {
        if (account == null)
            return 0;
        // Example with seen features equal to SeenFeatures.DEFAULT_FOR_NEW: trash 0 (bits 1 and
        // 512 set), call 0, trust 1 (email bit 128 clear), star 1 (bit 1024 clear), help 0, wallet
        // 0, for a total of 2. Trash can add up to 2 and trust at most 1.
        return getBadgesTrashSettings(account) + getBadgesCallSettings(account)
                + getBadgesTrustConfirmationSettings(account)
                + getBadgesStarUserSettings(account)
                + getBadgesHelpSection(account)
                + getBadgesWalletSettings(account);
    }

    public static int getBadgesTrashSettings(IFeaturesSupport account) {
        if (account == null)
            return 0;
        int result = (account.getSeenFeatures() & SeenFeatures.TRASH_SETTINGS) == SeenFeatures.TRASH_SETTINGS ? 0 : 1;
        // The second trash mark, for the score bit, counts only when
        // UpgradeRuleHelper.disableTSLogic() is false, so this method returns 0, 1 or 2.
        if (!UpgradeRuleHelper.disableTSLogic()) {
            result += (account.getSeenFeatures() & SeenFeatures.TRASH_SETTINGS_WITH_SCORE) != SeenFeatures.TRASH_SETTINGS_WITH_SCORE ? 1 : 0;
        }
        return result;
    }

    public static int getBadgesStarUserSettings(IFeaturesSupport account) {
        if (account == null)
            return 0;
        return (account.getSeenFeatures() & SeenFeatures.ACCOUNT_START_USER) == SeenFeatures.ACCOUNT_START_USER ? 0 : 1;
    }

    public static int getBadgesCallSettings(IFeaturesSupport account) {
        if (account == null)
            return 0;
        return (account.getSeenFeatures() & SeenFeatures.CALL_SETTINGS) == SeenFeatures.CALL_SETTINGS ? 0 : 1;
    }

    public static int getBadgesHelpSection(IFeaturesSupport account) {
        if (account == null)
            return 0;
        return (account.getSeenFeatures() & SeenFeatures.PROFILE_HELP_SECTION) == SeenFeatures.PROFILE_HELP_SECTION ? 0 : 1;
    }

    public static int getBadgesWalletSettings(IFeaturesSupport account) {
        if (account == null) return 0;
        return (account.getSeenFeatures() & SeenFeatures.WALLET_SETTINGS) == SeenFeatures.WALLET_SETTINGS ? 0 : 1;
    }

    /**
     * Unlike the badge counters, this returns true when the bit is set, that is, once the dialog
     * has been marked as seen.
     */
    public static boolean isHelpDialogShoved(IFeaturesSupport account) {
        if (account == null) return false;
        return (account.getSeenFeatures() & SeenFeatures.PROFILE_HELP_SECTION_DIALOG) == SeenFeatures.PROFILE_HELP_SECTION_DIALOG;
    }

    public static int getBadgesAccountManagementSettings(IFeaturesSupport account) {
        if (account == null)
            return 0;
        // Combines only the trust and star counts; trash, call, help and wallet are left out, so
        // the result is 0 to 2.
        return getBadgesTrustConfirmationSettings(account) + getBadgesStarUserSettings(account);
    }

    public static int getBadgesTrustConfirmationSettings(IFeaturesSupport account) {
        if (account == null)
            return 0;
        // Any unseen item among email, phone and document gives exactly 1, so three unseen
        // verifications still add only one badge to the totals.
        if (getBadgesEmailVerificationSettings(account) > 0)
            return 1;
        if (getBadgesPhoneVerificationSettings(account) > 0)
            return 1;
        if (getBadgesDocumentVerificationSettings(account) > 0)
            return 1;
        return 0;
    }

    public static int getBadgesEmailVerificationSettings(IFeaturesSupport account) {
        if (account == null)
            return 0;
        return (account.getSeenFeatures() & SeenFeatures.EMAIL_VERIFICATION) == SeenFeatures.EMAIL_VERIFICATION ? 0 : 1;
    }

    public static int getBadgesPhoneVerificationSettings(IFeaturesSupport account) {
        if (account == null)
            return 0;
        return (account.getSeenFeatures() & SeenFeatures.PHONE_VERIFICATION) == SeenFeatures.PHONE_VERIFICATION ? 0 : 1;
    }

    public static int getBadgesDocumentVerificationSettings(IFeaturesSupport account) {
        if (account == null)
            return 0;
        return (account.getSeenFeatures() & SeenFeatures.DOCUMENT_VERIFICATION) == SeenFeatures.DOCUMENT_VERIFICATION ? 0 : 1;
    }
}
