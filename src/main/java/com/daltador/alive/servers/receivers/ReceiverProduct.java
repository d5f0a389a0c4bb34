/*
 * Receives broadcasts with the ProductInstallation action, registered through getFilter, and
 * passes the Id extra to the subclass hook onProductChanged; an intent whose Id is missing or
 * empty is ignored.
 */
package com.daltador.alive.servers.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

public abstract class ReceiverProduct extends BroadcastReceiver {
  //region Constructor
  public ReceiverProduct() {
  }
  //endregion

  //region Static methods
  public static IntentFilter getFilter() {
    return new IntentFilter("ProductInstallation");
  }
  //endregion

  //region Receiver overrides
  @Override
  public void onReceive(Context context, Intent intent) {
    Bundle extras = intent.getExtras();
    final String product = extras.getString("Id");

    // TextUtils.isEmpty covers both null and zero-length ids.
    if (!TextUtils.isEmpty(product)) {
      onProductChanged(product);
    }
  }
  //endregion

  //region Abstract methods
  public abstract void onProductChanged(String productId);
  //endregion
}
