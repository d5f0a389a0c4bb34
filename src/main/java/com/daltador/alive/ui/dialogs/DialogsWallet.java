/*
 * Produces the wallet-related bottom-sheet alerts: transfer and gift confirmations, payment
 * restriction errors, activation prompts, phone bind and unbind error messages, and daily-reward
 * notices. Most methods return a View built through the inherited createAlert and leave showing it
 * to the caller; a few static ones build BottomSheetDialogAlert.Builder chains or show the sheet
 * on an HPFragment themselves. Only showSendFromOldApp and showActivateWallet use the stored
 * context and IDialogSupportCallBack, so they need an instance made with the two-argument
 * constructor. Error codes and EPaymentStatus values are mapped to message strings before a view
 * is built.
 */
package com.daltador.alive.ui.dialogs;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.models.wallet.WalletExtensions;
import com.daltador.alive.servers.api_financial_account.FinAccTransferPayment;
import com.daltador.alive.ui.fragments.HPFragment;
import com.daltador.alive.wallet.BottomSheetDialogAlert;
import com.daltador.alive.wallet.home.ModelWallet;
import com.daltador.alive.wallet.transfer.EPaymentStatus;

import java.math.BigDecimal;
import java.util.Locale;

public class DialogsWallet extends DialogsUtil {
    /**
     * Only the two-argument constructor sets this field and callBack; the no-argument constructor
     * leaves both null.
     */
    private Context _context;
    private IDialogSupportCallBack callBack;

    public DialogsWallet() {
    }

    public DialogsWallet(Context context, IDialogSupportCallBack callBack) {
        this._context = context;
        this.callBack = callBack;
    }

    /**
     * The first notice offers OK and Cancel; once alreadySent is true the follow-up notice offers
     * only the cancel action, bound to the OK button.
     */
    public void showSendFromOldApp(boolean alreadySent, String receiverShowName, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        View view;
        if (!alreadySent)
            view = alertOpponentUseOldAppFirst(_context, receiverShowName, okListener, cancelListener);
        else
            view = alertOpponentUseOldAppSecond(_context, receiverShowName, cancelListener);
        // The result is shown through the callback rather than returned, unlike most methods in
        // this class.
        if (view != null)
            callBack.showMenuDialog(view);
    }

    /**
     * This follows the same two-step pattern as showSendFromOldApp. The first notice about the
     * missing wallet has both buttons, while the repeat notice uses cancelListener as its only
     * button.
     */
    public void showActivateWallet(boolean alreadySent, String receiverShowName, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        View view;
        if (!alreadySent)
            view = alertOpponentNotHaveWallet(_context, receiverShowName, okListener, cancelListener);
        else
            view = alertOpponentNotHaveWalletSecond(_context, receiverShowName, cancelListener);
        if (view != null)
            callBack.showMenuDialog(view);
    }

    /**
     * Maps a payment error status to its alert. A status without a case leaves view null, so
     * callers must handle a null result. Both upgrade-rule statuses share the version alert, so
     * DISABLE_WHALE_UPGRADE_RULE gives the same sheet as DISABLE_FINANCIAL_UPGRADE_RULE.
     */
    public View getUserConstraints(Context context, EPaymentStatus errorType, View.OnClickListener okListener) {
        View view = null;
        switch (errorType) {
            case AB_REJECTED:
                view = showABRestriction(context, okListener);
                break;

            case BANNED:
                view = showBannedError(context, okListener);
                break;
            case CAN_NOT_RECEIVE:
                view = showCannotReceive(context, okListener);
                break;
            case DISABLE_FINANCIAL_UPGRADE_RULE:
            case DISABLE_WHALE_UPGRADE_RULE:
                view = showUpgradeRuleError(context, okListener);
                break;
            case HAS_RESTRICTIONS:
                view = showRestrictionError(context, okListener);
                break;
            case NO_SERVER_FUTURE:
                view = showServerFeatureError(context, okListener);
                break;

        }
        return view;
    }

    private View showCannotReceive(Context context, View.OnClickListener okListener) {
        return createAlert(
                context,
                ContextHelper.getString(R.string.cannot_send),
                ContextHelper.getString(R.string.this_user_cannot_receive_payments),
                okListener,
                null);
    }

    /**
     * Being static, this can be built without an instance. receiverShowName fills the format
     * placeholder of the message string, and both buttons appear when both listeners are given.
     */
    public static View alertOpponentNotHaveWallet(Context context, String receiverShowName, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        return createAlert(
                context,
                ContextHelper.getString(R.string.error),
                String.format(ContextHelper.getString(R.string.user_hasnt_activated_wallet),
                        receiverShowName),
                okListener,
                cancelListener);
    }

    /**
     * This is the follow-up variant. Its parameter is named okListener, but showActivateWallet
     * passes its cancelListener here, and that listener becomes the only button.
     */
    private static View alertOpponentNotHaveWalletSecond(Context context, String receiverShowName, View.OnClickListener okListener) {
        return createAlert(
                context,
                ContextHelper.getString(R.string.error),
                String.format(ContextHelper.getString(R.string.user_have_no_account_in_wallet),
                        receiverShowName),
                okListener,
                null);
    }

    private static View alertOpponentUseOldAppFirst(Context context, String receiverShowName, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        return createAlert(
                context,
                ContextHelper.getString(R.string.error),
                String.format(ContextHelper.getString(R.string.user_using_an_old_app),
                        receiverShowName),
                okListener,
                cancelListener);
    }

    /**
     * As with the wallet follow-up, the single listener passed in is the caller's cancel listener,
     * bound to the OK button.
     */
    private static View alertOpponentUseOldAppSecond(Context context, String receiverShowName, View.OnClickListener okListener) {
        return createAlert(
                context,
                ContextHelper.getString(R.string.error),
                String.format(ContextHelper.getString(R.string.user_using_app_without_wallet),
                        receiverShowName),
                okListener,
                null);
    }

    /**
     * toString keeps only the text of the SpannableStringBuilder, so any spans it carries are not
     * passed on to createAlert.
     */
    public View showConfirmSend(Context context, SpannableStringBuilder message, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        return createAlert(
                context,
                ContextHelper.getString(R.string.please_confirm),
                message.toString(),
                okListener,
                cancelListener);
    }

    public View showSuccessSent(Context context, View.OnClickListener okListener) {
        // The null message is skipped by createAlert, which leaves a sheet with only a title and
        // one OK button.
        return createAlert(context,
                ContextHelper.getString(R.string.successfully_sent),
                null,
                okListener,
                null);
    }

    private View showServerFeatureError(Context context, View.OnClickListener okListener) {
        return createAlert(context,
                ContextHelper.getString(R.string.error),
                ContextHelper.getString(R.string.this_feature_is_unavailable_for_you_region),
                okListener,
                null);
    }

    private View showUpgradeRuleError(Context context, View.OnClickListener okListener) {
        // Fills the version message with the running app version and the latest version from
        // AppConfig, formatted with Locale.ENGLISH. The sheet has a single OK button.
        return createAlert(context,
                ContextHelper.getString(R.string.error),
                String.format(Locale.ENGLISH,
                        ContextHelper.getString(R.string.nf_your_app_version_is_old_please_update_to_latest_version),
                        My.Application.getVersion(),
                        AppConfig.getInstance().getLastAppVersion()),
                okListener,
                null);
    }

    private View showRestrictionError(Context context, View.OnClickListener okListener) {
        return createAlert(
                context,
                ContextHelper.getString(R.string.error),
                ContextHelper.getString(R.string.you_are_not_allowed_reports),
                okListener,
                null);
    }

    public View showABRestriction(Context context, View.OnClickListener okListener) {
        return createAlert(
                context,
                ContextHelper.getString(R.string.error),
                ContextHelper.getString(R.string.ab_testing_error),
                okListener,
                null
        );
    }

    public View showNeedCreateChatError(Context context, View.OnClickListener okListener) {
        return createAlert(context,
                ContextHelper.getString(R.string.transfer_not_allowed),
                ContextHelper.getString(R.string.you_must_start_conversation_before_you_can_use_this_feature),
                okListener,
                null);
    }

    /**
     * The second button shows the see_wallet text in the cancel slot, so cancelListener acts as
     * the action that opens the wallet rather than a plain dismiss.
     */
    public View showAddedToWallet(Context context, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        return createAlert(
                context,
                ContextHelper.getString(R.string.added_to_wallet),
                null,
                ContextHelper.getString(R.string.ok),
                ContextHelper.getString(R.string.see_wallet),
                okListener,
                cancelListener
        );
    }

    public View showLoadWalletsError(Context context, View.OnClickListener okListener) {
        return createAlert(
                context,
                ContextHelper.getString(R.string.error),
                ContextHelper.getString(R.string.cant_reach_servers_right_now),
                okListener,
                null
        );
    }

    /**
     * Here the positive button reads check your wallet, so okListener is the wallet action and
     * cancelListener is the plain dismiss.
     */
    public View showHaveNoCoins(Context context, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        return createAlert(
                context,
                ContextHelper.getString(R.string.error),
                ContextHelper.getString(R.string.you_have_no_coins),
                ContextHelper.getString(R.string.check_your_wallet),
                ContextHelper.getString(R.string.app_cancel),
                okListener,
                cancelListener
        );
    }

    public View showConnectionErrorAlert(Context context, View.OnClickListener okListener) {
        return createAlert(
                context,
                ContextHelper.getString(R.string.error),
                ContextHelper.getString(R.string.cant_reach_servers_right_now),
                okListener,
                null
        );
    }

    /**
     * activate wallet
     */
    public View showNeedActivation(Context context, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        // The positive button uses the activate text. As in createAlert, a button is left out when
        // its listener is null.
        return createAlert(
                context,
                ContextHelper.getString(R.string.cant_open_wallet),
                ContextHelper.getString(R.string.to_use_wallet_you_need_to_activate_your_wallet),
                ContextHelper.getString(R.string.sp_activate),
                ContextHelper.getString(R.string.app_cancel),
                okListener,
                cancelListener
        );
    }

    public View showNeedActivationGift(Context context, View.OnClickListener okListener, View.OnClickListener neutralListener, View.OnClickListener cancelListener) {
        // buildVertical stacks three buttons. The negative slot holds the do-not-show-again
        // choice, so cancelListener is the opt-out action and neutralListener the do-later action.
        return new BottomSheetDialogAlert.Builder(context)
                .setTitle(R.string.gift_wallet_activate)
                .setPositiveButtonText(R.string.activate_wallet)
                .setPositiveButtonClickListener(okListener)
                .setNeutralButtonText(R.string.do_later)
                .setNeutralButtonClickListener(neutralListener)
                .setNegativeButtonText(R.string.do_not_show_again)
                .setNegativeButtonClickListener(cancelListener)
                .buildVertical();
    }

    /**
     * load wallets error
     */
    public static View createErrorLoadWallets(Context context, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        // This is the retry sheet: okListener is the try-again action. Because the builder is used
        // directly, both buttons are always added.
        return new BottomSheetDialogAlert.Builder(context)
                .setTitle(R.string.something_went_wrong)
                .setMessage(R.string.we_are_having_difficulties_connection_to_your_wallet)
                .setPositiveButtonText(R.string.try_again)
                .setPositiveButtonClickListener(okListener)
                .setNegativeButtonText(R.string.app_cancel)
                .setNegativeButtonClickListener(cancelListener)
                .build();
    }

    /**
     * bind phone
     */
    public View createBindRequestErrorView(Context context, int errorCode, View.OnClickListener okListener) {
        // Internal network codes are checked first, and only other codes reach the bind-specific
        // switch. For example, -1001 returns the connection message at once, 33 selects the
        // phone-already-used string, and 99 falls to the default connection message.
        String message = getErrorByInternalCode(errorCode);
        if (message != null)
            return createRequestErrorView(context, message, okListener);
        switch (errorCode) {
            case 4:
                message = ContextHelper.getString(R.string.max_attempt_reached_error_message);
                break;
            case 30:
                message = ContextHelper.getString(R.string.you_entered_an_invalid_phone_number);
                break;
            case 31:
                message = ContextHelper.getString(R.string.wrong_country_code);
                break;
            case 32:
                message = ContextHelper.getString(R.string.you_entered_an_invalid_sms_code);
                break;
            case 33:
                message = ContextHelper.getString(R.string.this_phone_is_already_used);
                break;
            case 34:
                message = ContextHelper.getString(R.string.phone_cooldown_error);
                break;
            case 35:
                message = ContextHelper.getString(R.string.phone_not_trusted_error);
                break;
            case 36:
                message = ContextHelper.getString(R.string.verify_token_error_message);
                break;
            default:
                message = ContextHelper.getString(R.string.cant_reach_servers_right_now);
                break;
        }
        return createRequestErrorView(context, message, okListener);
    }

    public View createUnbindRequestErrorView(Context context, int errorCode, View.OnClickListener okListener) {
        // Only the internal codes -1000 to -1002 are recognised here; any other code gets the
        // connection message as the fallback.
        String message = getErrorByInternalCode(errorCode);
        if (message == null)
            message = ContextHelper.getString(R.string.cant_reach_servers_right_now);
        return createRequestErrorView(context, message, okListener);
    }

    public View createDetailsRequestErrorView(Context context, int errorCode, View.OnClickListener okListener) {
        // This uses the same fallback rule as the unbind view: any code outside the internal range
        // still produces the connection message.
        String message = getErrorByInternalCode(errorCode);
        if (message == null)
            message = ContextHelper.getString(R.string.cant_reach_servers_right_now);
        return createRequestErrorView(context, message, okListener);
    }

    // internal network error codes map to a generic connection message
    private String getErrorByInternalCode(int code) {
        switch (code) {
            case -1002:
            case -1001:
            case -1000:
                return ContextHelper.getString(R.string.cant_reach_servers_right_now);
            default:
                // A null return tells the bind caller to look the code up in its own switch.
                return null;
        }
    }

    private View createRequestErrorView(Context context, String bodyText, View.OnClickListener okListener) {
        String title = ContextHelper.getString(R.string.error);
        String okButtonText = ContextHelper.getString(R.string.ok);
        // The sheet always has an Error title and a single OK button. It is built with
        // Builder.build() rather than through createBottomSheetAlert as createAlert does.
        BottomSheetDialogAlert.Builder builder = new BottomSheetDialogAlert.Builder(context)
                .setTitle(title)
                .setMessage(bodyText)
                .setPositiveButtonText(okButtonText)
                .setPositiveButtonClickListener(okListener);
        return builder.build();
    }

    /**
     * send money
     */
    public View showLimitTransactionError(Context context, String message, View.OnClickListener okListener) {
        // The caller supplies the limit text as the message; the title is fixed to the
        // over-max-limit string.
        return createAlert(
                context,
                ContextHelper.getString(R.string.over_max_limit),
                message,
                okListener,
                null);
    }

    /**
     * HP
     */
    public static View showTransferExpired(Context context, View.OnClickListener okListener) {
        // The builder is used directly, so the OK button is added even when okListener is null.
        BottomSheetDialogAlert.Builder builder = new BottomSheetDialogAlert.Builder(context);
        builder.setTitle(R.string.note);
        builder.setMessage(R.string.transaction_has_expired_amount_will_returned);
        builder.setPositiveButtonText(R.string.ok);
        builder.setPositiveButtonClickListener(okListener);
        return builder.build();
    }

    public static View showAmountLimit(Context context, ModelWallet wallet, boolean isRP, View.OnClickListener okListener) {
        if (isRP)
            wallet.getLimitRedPacket();
        else
            wallet.getLimitTransfer();
        String symbol = wallet.getCurrencyCode();
        String action = isRP
                ? ContextHelper.getString(R.string.red_packet)
                : ContextHelper.getString(R.string.transfer);
        String fee = ContextHelper.getString(R.string.transaction_fees_may_be_changed);
        // The returned sheet has the Note title and one OK button wired to okListener.
        BottomSheetDialogAlert.Builder builder = new BottomSheetDialogAlert.Builder(context);
        builder.setTitle(R.string.note);
        builder.setPositiveButtonText(R.string.ok);
        builder.setPositiveButtonClickListener(okListener);
        return builder.build();
    }

    private View showBannedError(Context context, View.OnClickListener okListener) {
        return createAlert(context,
                ContextHelper.getString(R.string.error),
                ContextHelper.getString(R.string.user_was_deleted_or_banned),
                okListener,
                null);
    }

    /**
     * HP fragment daily rewards
     */
    public static void showErrorLoadDailyRevards(HPFragment fragment, View.OnClickListener onTryAgain, View.OnClickListener onCancel) {
        FragmentActivity act = fragment.getActivity();
        // A fragment with no activity gets no dialog. Both listeners are passed through unchanged,
        // so each one decides whether the sheet closes.
        if (act == null)
            return;
        fragment.showMenuDialog(
                new BottomSheetDialogAlert.Builder(act)
                        .setTitle(R.string.error)
                        .setMessage(R.string.failed_to_connect_to_your_daily_rewards)
                        .setPositiveButtonText(R.string.try_again)
                        .setPositiveButtonClickListener(onTryAgain)
                        .setNegativeButtonText(R.string.app_cancel)
                        .setNegativeButtonClickListener(onCancel)
                        .build()
        );
    }

    public static void showDontShowDailyRevardsAlert(HPFragment fragment, View.OnClickListener ok) {
        FragmentActivity act = fragment.getActivity();
        if (act == null)
            return;
        // This is a single-button notice; closing the sheet is up to the ok listener.
        fragment.showMenuDialog(
                new BottomSheetDialogAlert.Builder(act)
                        .setTitle(R.string.ok_go_it)
                        .setMessage(R.string.to_manually_see_your_daily_please_go_to_rewards)
                        .setPositiveButtonText(R.string.ok)
                        .setPositiveButtonClickListener(ok)
                        .build()
        );
    }

    public static View showConfirmGift(Context context, String receiverShowName, FinAccTransferPayment trResp, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        String title = ContextHelper.getString(R.string.confirm_gift);
        BigDecimal bd = new BigDecimal(trResp.getFee());
        String message;
        // toPlainString avoids exponent notation, so an amount of 1E+3 prints as 1000. It is
        // followed by a space and the upper-cased currency code.
        String amount = new BigDecimal(trResp.getAmount()).toPlainString() + " " + trResp.getCurrency().toUpperCase();
        // compareTo is used instead of equals, because BigDecimal.equals also compares scale. A
        // fee of 0.00 would not equal ZERO, while compareTo treats it as zero and picks the no-fee
        // text.
        if (bd.compareTo(BigDecimal.ZERO) == 0)//no fee
            message = String.format(
                    ContextHelper.getString(R.string.you_are_about_to_send_a_gift),
                    amount,
                    receiverShowName
            );
        else
            message = String.format(
                    ContextHelper.getString(R.string.you_are_about_to_send_a_gift_fee),
                    amount,
                    receiverShowName,
                    WalletExtensions.getFee(trResp.getFee(), trResp.getAmount(), trResp.getDecimalPlaces())
            );
        // The sheet uses the standard OK and Cancel texts; a null cancelListener leaves only the
        // confirm button.
        return createAlert(
                context,
                title,
                message,
                okListener,
                cancelListener
        );
    }
}
