/*
 * Empty implementation of both block-service callbacks, so a caller can override only what it
 * needs.
 */
package com.daltador.alive.servers.api_block;

public class UserBlockServiceCallback implements UserBlockService.IUserBlockServiceCallback {
  @Override
  public void onUserBlock(IUserBlockResult result) {

  }

  @Override
  public void onLoadBlockedList(IUserBlockResult result, ModelBlockedUsers model) {

  }
}
