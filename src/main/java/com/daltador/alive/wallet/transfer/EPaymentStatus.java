/*
 * Enumerates the payment status values; the code shown attaches no data or behavior to any
 * constant.
 */
package com.daltador.alive.wallet.transfer;

public enum EPaymentStatus {
    AB_REJECTED, ALLOW, WITHOUT_WALLET_FEATURE, NO_SERVER_FUTURE, CAN_NOT_RECEIVE, HAS_RESTRICTIONS, DISABLE_WHALE_UPGRADE_RULE,
    LOW_TRUST_SCORE, BANNED, DISABLE_FINANCIAL_UPGRADE_RULE, NO_VERIFICATION_FLAG, NO_OPPONENT_VERIFICATION_FLAG, NO_APPROVED_PROVIDER, NO_SUPPORTED_PROVIDER,
}
