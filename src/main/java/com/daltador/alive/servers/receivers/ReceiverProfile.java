/*
 * Receives broadcasts with the ActionProfilesUpdated action and hands the Users string list from
 * the intent to the subclass hook onReceiveProfile.
 */
package com.daltador.alive.servers.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

public abstract class ReceiverProfile extends BroadcastReceiver {
  //region Constructor
  public ReceiverProfile() {
  }
  //endregion

  //region Static methods
  public static IntentFilter getFilter() {
    return new IntentFilter("ActionProfilesUpdated");
  }
  //endregion

  //region Receiver overrides
  @Override
  public void onReceive(Context context, Intent intent) {
    // A missing Users extra yields null and the hook is skipped, while an empty list is still
    // delivered.
    ArrayList<String> accounts = intent.getStringArrayListExtra("Users");
    if (accounts != null)
      onReceiveProfile(accounts);
  }
  //endregion

  //region Abstract methods
  public abstract void onReceiveProfile(List<String> accounts);
  //endregion
}
