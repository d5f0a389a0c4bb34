/*
 * Kinds of content a feed entry can carry, from NONE through STICKER.
 */
package com.daltador.alive.ui.view_controller.view_factories;

public enum EFeedEntryContent {
    NONE,
    AUDIO,
    IMAGE,
    VIDEO,
    PHRASE,
    STICKER
}
