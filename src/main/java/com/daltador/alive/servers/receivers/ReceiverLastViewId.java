/*
 * Carries a chat id from a sender to a subclass hook through a broadcast: getIntent builds an
 * intent with the LastViewChanged action and a ChatId extra, getFilter matches that same action
 * for registration, and onReceive reads the extra back and calls onLastViewChanged only when it is
 * non-empty.
 */
package com.daltador.alive.servers.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

public abstract class ReceiverLastViewId extends BroadcastReceiver {
  //region Const
  private static final String ACTION_LAST_VIEW_CHANGED = "LastViewChanged";
  //endregion

  //region Constructor
  public ReceiverLastViewId() {
  }
  //endregion

  //region Static methods
  public static IntentFilter getFilter() {
    return new IntentFilter(ACTION_LAST_VIEW_CHANGED);
  }

  public static Intent getIntent(String localChatID) {
    final Intent intent = new Intent();
    intent.setAction(ACTION_LAST_VIEW_CHANGED);
    intent.putExtra("ChatId", localChatID);

    return intent;
  }
  //endregion

  //region Receiver overrides
  @Override
  public void onReceive(Context context, Intent intent) {
    Bundle extras = intent.getExtras();

    // Expects an intent built by getIntent, since a null or empty ChatId is dropped below without
    // calling the hook.
    final String chat = extras.getString("ChatId");

    if (!TextUtils.isEmpty(chat)) {
      onLastViewChanged(chat);
    }
  }
  //endregion

  //region Abstract methods
  public abstract void onLastViewChanged(String chatId);
  //endregion
}
