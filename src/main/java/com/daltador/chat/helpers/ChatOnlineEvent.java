/*
 * Empty class with no state or behavior, so an instance conveys only its type.
 */
package com.daltador.chat.helpers;

public class ChatOnlineEvent {
}
