package com.daltador.chat.entities;

/**
 * One message of a chat room record ({@link IMChatRooms#getM()}).
 */
public class IMMessageData {
}
