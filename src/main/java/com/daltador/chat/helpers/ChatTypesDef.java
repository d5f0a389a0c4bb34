/*
 * Non-instantiable holder for ChatActivity, a marker annotation kept only in source.
 */
package com.daltador.chat.helpers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ChatTypesDef {

  private ChatTypesDef() {}

  @Retention(RetentionPolicy.SOURCE)
  public @interface ChatActivity {}

}
