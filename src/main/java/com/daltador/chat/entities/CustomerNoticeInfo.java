package com.daltador.chat.entities;

/**
 * The customer service notice shown as its own row of the message list.
 */
public class CustomerNoticeInfo {
}
