/*
 * Tracks the local user's mic and room flags, plus a per-uid mic status map, in one lazily created
 * shared instance. setStatus records a boolean per uid and getStatus reads it back, giving false
 * for unknown uids. getMicKey exposes the known uids. The flags are independent booleans with
 * plain accessors: none is derived from another flag or from the map.
 */
package com.daltador.alive.common.help_classes;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HPMicStatusHelper {

  private static HPMicStatusHelper INSTANCE;

  private Map<String, Boolean> mMicStatus = new HashMap<>();
  private boolean isOnMic;
  private boolean isMuteByAdmin;
  private boolean isCloseVideoByAdmin;
  private boolean isOnChangeEngine;
  private boolean isMicApply;
  private boolean isMuteAll;
  private boolean isAudio;
  private boolean isVideoChatOpen;
  private boolean isOnVideoChat;
  private boolean isVideoChatRoom;
  private boolean isMultiPK;
  private boolean isAudioChatRoom;
  private boolean isOnPartyLive;

  public static HPMicStatusHelper getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new HPMicStatusHelper();
    }
    return INSTANCE;
  }

  public void clear() {
    // Only the per-uid map is emptied; isOnMic, the admin flags and the room-type flags keep their
    // values and need their own setters to reset.
    mMicStatus.clear();
  }

  public boolean getStatus(String uid) {
    // The null check runs first so that a missing entry is never unboxed: for a uid never set, get
    // returns null and the method returns false instead of failing on the Boolean-to-boolean
    // conversion.
    if (mMicStatus.get(uid) == null) {
      return false;
    } else {
      return mMicStatus.get(uid);
    }
  }

  public Set<String> getMicKey() {
    if (mMicStatus != null) {
      // Returns the HashMap's live key view, so it reflects later setStatus and clear calls, and
      // removing a key from it removes that entry.
      return mMicStatus.keySet();
    } else {
      return null;
    }
  }

  public boolean isOnMic() {
    return isOnMic;
  }

  public void setOnMic(boolean onMic) {
    isOnMic = onMic;
  }

  public boolean isMuteByAdmin() {
    return isMuteByAdmin;
  }

  public void setMuteByAdmin(boolean muteByAdmin) {
    isMuteByAdmin = muteByAdmin;
  }

  public boolean isCloseVideoByAdmin() {
    return isCloseVideoByAdmin;
  }

  public void setCloseVideoByAdmin(boolean closeVideoByAdmin) {
    isCloseVideoByAdmin = closeVideoByAdmin;
  }

  public void setStatus(String uid, boolean isStatus) {
    // A later call for the same uid replaces the earlier value.
    mMicStatus.put(uid, isStatus);
  }

  public boolean isOnChangeEngine() {
    return isOnChangeEngine;
  }

  public void setOnChangeEngine(boolean onChangeEngine) {
    isOnChangeEngine = onChangeEngine;
  }

  public boolean isMicApply() {
    return isMicApply;
  }

  public void setMicApply(boolean micApply) {
    isMicApply = micApply;
  }

  public boolean isMuteAll() {
    return isMuteAll;
  }

  public void setMuteAll(boolean muteAll) {
    isMuteAll = muteAll;
  }

  public boolean isAudio() {
    return isAudio;
  }

  public void setAudio(boolean audio) {
    isAudio = audio;
  }

  public boolean isVideoChatOpen() {
    return isVideoChatOpen;
  }

  public void setVideoChatOpen(boolean videoChatOpen) {
    isVideoChatOpen = videoChatOpen;
  }

  public boolean isOnVideoChat() {
    return isOnVideoChat;
  }

  public void setOnVideoChat(boolean onVideoChat) {
    isOnVideoChat = onVideoChat;
  }

  public boolean isVideoChatRoom() {
    return isVideoChatRoom;
  }

  public void setVideoChatRoom(boolean videoChatRoom) {
    isVideoChatRoom = videoChatRoom;
  }

  public boolean isMultiPK() {
    return isMultiPK;
  }

  public void setMultiPK(boolean multiPK) {
    isMultiPK = multiPK;
  }

  public void setAudioChatRoom(boolean audioChatRoom) {
    isAudioChatRoom = audioChatRoom;
  }

  public boolean isAudioChatRoom() {
    return isAudioChatRoom;
  }

  public void setOnPartyLive(boolean onPartyLive) {
    isOnPartyLive = onPartyLive;
  }

  public boolean isOnPartyLive() {
    return isOnPartyLive;
  }
}
