/*
 * Caches user profiles and one-to-one conversations from the IM SDK in one lazily created shared
 * instance. getUserInfo answers from userMap. On a miss it returns null and starts an asynchronous
 * fetch that stores every returned profile, so a later call finds it. setConversationList rebuilds
 * the conversation map and batch-fetches its users' profiles. getConversation looks up by uid, and
 * getConversationByID scans by conversation id.
 */
package com.daltador.alive.common.help_classes;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IMUserManager {

  private static IMUserManager manager;

  private Map<String, V2TIMUserFullInfo> userMap = new ConcurrentHashMap<>();
  private Map<String, V2TIMConversation> conversationMap = new ConcurrentHashMap<>();

  public static IMUserManager getInstance() {
    if (manager == null)
      manager = new IMUserManager();
    return manager;
  }

  /**
   * 初始化管理器
   */
  public void initManager() {
  }

  public V2TIMUserFullInfo getUserInfo(String uid) {
    V2TIMUserFullInfo user = null;
    if (!TextUtils.isEmpty(uid) && userMap != null) {
      user = userMap.get(uid);
    }

    if (user == null) {
      List<String> uids = new ArrayList<>();
      uids.add(uid);
      getUserInfoFromRemote(uids, null);
    }
    return user;
  }

  /**
   * 从远处获取用户数据
   *
   * @param uid      用户id
   * @param callback 获取的返回
   */
  public V2TIMUserFullInfo getUserInfo(String uid, RequestCallback callback) {
    V2TIMUserFullInfo user = null;
    if (!TextUtils.isEmpty(uid) && userMap != null) {
      user = userMap.get(uid);
    }

    // The callback runs only on a miss; a cached profile is returned directly and the callback is
    // never called.
    if (user == null) {
      List<String> uids = new ArrayList<>();
      uids.add(uid);
      getUserInfoFromRemote(uids, callback);
    }
    return user;
  }

  /**
   * 从远处获取用户数据
   *
   * @param uids     用户id
   * @param callback 获取的返回
   */
  public void getUserInfoFromRemote(List<String> uids, RequestCallback callback) {
    if (uids.size() == 0)
      return;
    V2TIMManager.getInstance().getUsersInfo(uids, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
      @Override
      public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
        for (V2TIMUserFullInfo info : v2TIMUserFullInfos)
          userMap.put(info.getUserID(), info);
        if (callback != null) {
          callback.onSuccess(v2TIMUserFullInfos);
          // onSuccessForSingle runs after onSuccess only when exactly one profile came back, as
          // when a single uid was looked up and found.
          if (v2TIMUserFullInfos != null && v2TIMUserFullInfos.size() == 1)
            callback.onSuccessForSingle(v2TIMUserFullInfos.get(0));
        }
      }

      @Override
      public void onError(int code, String desc) {
        if (callback != null) {
          callback.onFailed(code);
        }

      }
    });
  }

  public void setConversationList(List<V2TIMConversation> conversationList) {
    List<String> uidList = new ArrayList<>();
    conversationMap.clear();
    for (V2TIMConversation conversation : conversationList) {
      // Only type 1 conversations with a user id are kept; clearing first drops entries that are
      // missing from the new list.
      if (conversation.getType() == 1) {
        if (conversation.getUserID() != null) {
          uidList.add(conversation.getUserID());
          conversationMap.put(conversation.getUserID(), conversation);
        }
      }
    }

    getUserInfoFromRemote(uidList, null);

  }

  public V2TIMConversation getConversation(String uid) {
    // A null or empty uid returns null without touching the map, which, being a ConcurrentHashMap,
    // would throw on a null key.
    if (uid != null && !uid.isEmpty()) {
      return conversationMap.get(uid);
    }
    return null;
  }

  public V2TIMConversation getConversationByID(String sessionId) {
    for (String key : conversationMap.keySet()) {
      V2TIMConversation conversation = conversationMap.get(key);
      if (sessionId.equals(conversation.getConversationID())) {
        return conversation;
      }
    }
    return null;
  }

}
