/*
 * Wraps a Provider enum whose only constant is StickerPipe.
 */
package com.daltador.chat.servers.chat;

public class ESticker {
    public enum Provider {
        StickerPipe;
    }
}
