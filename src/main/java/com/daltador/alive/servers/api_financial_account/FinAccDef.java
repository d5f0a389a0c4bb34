/*
 * Groups marker annotations for the financial-account integer codes, one annotation for each kind
 * of value. Each has source retention and no elements, so it only labels a field or parameter in
 * source and is discarded at compile time.
 */
package com.daltador.alive.servers.api_financial_account;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FinAccDef {
    @Retention(RetentionPolicy.SOURCE)
    public @interface TransferAnswerStatus {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TransferType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TransferStatus {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FinAccProvider {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FinAccPaymentDirection {
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface FinAccLink {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FinAccOrderStatus {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FinAccOrderState {
    }
}
