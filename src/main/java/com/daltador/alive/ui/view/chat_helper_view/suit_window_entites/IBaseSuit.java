/*
 * Declares one contract: implementers supply a display title.
 */
package com.daltador.alive.ui.view.chat_helper_view.suit_window_entites;

public interface IBaseSuit {
    String getTitle();
}
