/*
 * No-op implementation of UserBlockManager's callback, so a caller can override only
 * onUpdateBlockList or onUserBlock.
 */
package com.daltador.alive.servers.api_block;

import com.daltador.alive.controllers.UserBlockManager;
import com.daltador.chat.servers.UserBlockEntry;

import java.util.List;

public class UserBlockCallBack implements UserBlockManager.IUserBlockCallBack {
  @Override
  public void onUpdateBlockList(boolean isSuccessful, List<UserBlockEntry> blockModelList) {
  }

  @Override
  public void onUserBlock(boolean isSuccessful) {

  }
}
