/*
 * Single callback told whether a connection is now present or not.
 */
package com.daltador.alive.wallet;

public interface IFragmentConnectionCallback {
  void onConnectionChanged(boolean isConnected);
}
