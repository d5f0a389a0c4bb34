/*
 * Callback with a single onClose notification, used to report that a fragment closes.
 */
package com.daltador.alive.common.models;

public interface OnCloseFragmentListener {
    void onClose();
}
