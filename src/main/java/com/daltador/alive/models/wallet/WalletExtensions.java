/*
 * Static wallet helpers: pay, source and update type constants, tutorial model creation, checks on
 * whether a user may send or receive transfers, opening the user agreement in the in-app browser,
 * mapping transfer status codes to localized text, and fee formatting. Both transfer checks first
 * test a per-user restriction flag and otherwise fall through to getWalletConstraints, which tests
 * a server feature and then an upgrade rule.
 */
package com.daltador.alive.models.wallet;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IProfileRestrictions;
import com.daltador.alive.entities.profile.UpgradeRuleHelper;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.VersionInfoHandler;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;
import com.daltador.alive.wallet.transfer.EPaymentStatus;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class WalletExtensions {
    public static final int PAY_TYPE_TRANSFER = 0;
    public static final int PAY_TYPE_RED_PACKET = 1;
    public static final int PAY_TYPE_REWARD = 2;
    public static final int SOURCE_PAYMENT_POST = 1;
    public static final int UPDATE_TYPE_NONE = -1;
    public static final int UPDATE_TYPE_RECEIVER = 0;
    public static final int UPDATE_TYPE_ORDER = 1;
    private static final String TUTORIAL_URL = "https://support.example/hc/en-us/articles/360012366712";
    private static final String URL_USER_AGREEMENT = "https://pe.whalebank.cn/resource/agreement/customer.html";

    public static WalletTutorialModel getTutorial(int payType) {
        WalletTutorialModel tutorial = new WalletTutorialModel();
        // Only PAY_TYPE_TRANSFER gets the transfer header; every other value, PAY_TYPE_REWARD
        // included, gets the red packet header, while the URL is always the same.
        tutorial.setHeader(ContextHelper.getString(payType == PAY_TYPE_TRANSFER ? R.string.transfer : R.string.red_packet));
        tutorial.setUrl(TUTORIAL_URL);
        return tutorial;
    }

    /**
     * Order matters: a missing server feature is reported before the upgrade rule, and ALLOW is
     * returned only when both checks pass.
     */
    public static EPaymentStatus getWalletConstraints() {
        {// service feature
            if (!VersionInfoHandler.INSTANCE.isHasServerFeature(256)) {
                return EPaymentStatus.NO_SERVER_FUTURE;
            }
        }

        {
            if (UpgradeRuleHelper.disableWhaleBank()) {
                return EPaymentStatus.DISABLE_WHALE_UPGRADE_RULE;
            }
        }

        return EPaymentStatus.ALLOW;
    }

    public static EPaymentStatus mayReceiveTransfers(IProfileRestrictions restrictions) {
        return mayReceiveTransfers(restrictions.getFlags());
    }

    public static EPaymentStatus mayReceiveTransfers(int restrictions) {
        // A receive restriction flag on the profile wins over the global constraints, which are
        // consulted only when it is absent.
        if (IProfileRestrictions.withFlags(restrictions, 524288)) {
            return EPaymentStatus.CAN_NOT_RECEIVE;
        }
        return getWalletConstraints();
    }

    public static EPaymentStatus maySendTransfers(IProfileRestrictions restrictions) {
        // Sending checks a different flag, through the restrictions object itself, and reports
        // HAS_RESTRICTIONS rather than CAN_NOT_RECEIVE.
        if (restrictions.isRestrictionHasFlag(1048576))
            return EPaymentStatus.HAS_RESTRICTIONS;
        return getWalletConstraints();
    }

    public static void openUserAgreement(Context context, String url) {
        // Without a context no activity can start, so the call does nothing.
        if (context == null)
            return;
        // A null or empty URL falls back to the default agreement page; the web locale is added
        // before the browser opens it.
        url = TextUtils.isEmpty(url) ? URL_USER_AGREEMENT : url;
        Intent intent = ActivitySimpleBrowser.createIntent(context, HPLanguageHelper.addWebLocale(url), ContextHelper.getString(R.string.user_agreement));
        context.startActivity(intent);
    }

    public static String getTransferStatus(int transStatus) {
        // Codes without a case, such as 3, 5, 7 or 9, return this empty string.
        String returnStatus = "";
        switch (transStatus) {
            case 1:
                returnStatus = ContextHelper.getString(R.string.accepted);
                break;
            case 0:
                returnStatus = ContextHelper.getString(R.string.reserved);
                break;
            case 4:
                returnStatus = ContextHelper.getString(R.string.canceled);
                break;
            case 2:
                returnStatus = ContextHelper.getString(R.string.error);
                break;
            case 10:
                returnStatus = ContextHelper.getString(R.string.expired);
                break;
            case 6:
                returnStatus = ContextHelper.getString(R.string.sent);
                break;
            case 8:
                returnStatus = ContextHelper.getString(R.string.refund);
                break;
        }
        return returnStatus;
    }

    public static String getFee(String currecyTake, String amount, int decimal) {
        BigDecimal fee = new BigDecimal(currecyTake);
        BigDecimal amountPaid = new BigDecimal(amount).multiply(fee);
        // compareTo rather than equals, so a rate written as "0.00" still counts as zero.
        if (fee.compareTo(BigDecimal.ZERO) == 0)
            return "0";
        // Smallest unit at the given precision, such as "0.01" for 2; larger precisions give
        // exponent text like "1.0E-4", which BigDecimal parses.
        String atom = String.valueOf(1 / Math.pow(10, decimal));
        // Fees below one unit are rounded up to it: rate "0.001", amount "0.5", decimal 2 gives
        // 0.0005, which is less than 0.01 and is returned as "0.01".
        if (amountPaid.compareTo(new BigDecimal(atom)) < 0)
            return amountPaid.setScale(decimal, RoundingMode.CEILING).stripTrailingZeros().toPlainString();
        // Larger fees keep full precision without trailing zeros: rate "0.01" on amount "150"
        // gives 1.50, returned as "1.5".
        return amountPaid.stripTrailingZeros().toPlainString();
    }
}
