/*
 * Read-only view of gift support, a revision, and the getFinAccState and getFinAccProvider values.
 */
package com.daltador.moment.jemodels;

public interface IMomentGiftSettings {
    boolean supportGift();

    int getFinAccState();

    int getRevision();

    int getFinAccProvider();
}
