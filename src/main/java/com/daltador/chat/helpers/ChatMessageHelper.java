/*
 * Static holder that forwards text-attribute lookups to an IChatMessageHelper supplied through
 * init; init must run first, since _helper starts null.
 */
package com.daltador.chat.helpers;

import com.daltador.chat.interfaces.helpers.IChatMessageHelper;

public class ChatMessageHelper {

  private static IChatMessageHelper _helper = null;

  private ChatMessageHelper() {}

  public static void init(IChatMessageHelper helper) {
    _helper = helper;
  }

  public static int getTextAttributes(String text) {
    return _helper.getTextAttributes(text);
  }
}
