/*
 * Contract for objects that supply a String chat identifier through getChatId.
 */
package com.daltador.alive.help_classes;

public interface IChatIdHolder {
    String getChatId();
}
