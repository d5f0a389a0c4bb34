/*
 * Contract that turns a message string into an int of text attributes.
 */
package com.daltador.chat.interfaces.helpers;

public interface IChatMessageHelper {

    int getTextAttributes(String msg);
}
