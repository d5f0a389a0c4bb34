/*
 * Supplies the current user id, the chat and push tokens, and the language.
 */
package com.daltador.alive.common.help_classes;

public interface IContextApplication {
    String getUserId();
    String getChatToken();
    String getPushToken();
    String getLanguage();
}
