/*
 * Declares nothing of its own; every method comes from IChatItemCallback.
 */
package com.daltador.alive.ui.view_controller.view_factories;

public interface IChatItemWalletCallback extends IChatItemCallback {
}
