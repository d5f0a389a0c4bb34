/*
 * Caches group info and group conversations from the IM SDK in one lazily created shared instance.
 * Lookups read teamMap first. On a miss they return null at once and start an asynchronous fetch;
 * when it succeeds, the results go into teamMap, so a later lookup finds the group.
 * setConversationList rebuilds the conversation map and requests info for all its groups in one
 * batch.
 */
package com.daltador.alive.common.help_classes;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IMTeamManager {

  private static IMTeamManager manager;


  private Map<String, V2TIMGroupInfo> teamMap = new ConcurrentHashMap<>();
  private Map<String, V2TIMConversation> conversationMap = new ConcurrentHashMap<>();



  public static IMTeamManager getInstance() {
    if (manager == null)
      manager = new IMTeamManager();
    return manager;
  }

  /**
   * 初始化管理器
   */
  public void initManager() {
  }

  public V2TIMGroupInfo getTeamInfo(String tid) {
    V2TIMGroupInfo team = null;
    if (!TextUtils.isEmpty(tid) && teamMap != null) {
      team = teamMap.get(tid);
    }

    // A miss, including an empty tid, starts a remote request but this call still returns null;
    // the fetch has no callback, so it only fills the cache for later calls.
    if (team == null) {
      List<String> ids = new ArrayList<>();
      ids.add(tid);
      getUserInfoFromRemote(ids, null);
    }
    return team;
  }

  /**
   * set群信息
   */
  public void setTeam(String tid, V2TIMGroupInfo info) {

    if (!TextUtils.isEmpty(tid) && teamMap != null) {
      teamMap.put(tid, info);
    }
  }

  /**
   * 从远处获取群组数据
   *
   * @param tid      群id
   * @param callback 获取的返回
   */
  public V2TIMGroupInfo getTeamInfo(String tid, RequestCallback callback) {
    V2TIMGroupInfo team = null;
    if (!TextUtils.isEmpty(tid) && teamMap != null) {
      team = teamMap.get(tid);
    }

    // The callback runs only on a miss; when the group is already cached, its info is returned
    // directly and the callback is never called.
    if (team == null) {
      List<String> ids = new ArrayList<>();
      ids.add(tid);
      getUserInfoFromRemote(ids, callback);
    }
    return team;
  }

  /**
   * 从远处获取群组数据
   *
   * @param tids     群id
   * @param callback 获取的返回
   */
  public void getUserInfoFromRemote(List<String> tids, RequestCallback callback) {
    // An empty id list returns early, so neither callback method runs in that case.
    if (tids.size() == 0)
      return;
    V2TIMManager.getGroupManager().getGroupsInfo(tids, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
      @Override
      public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
        for (V2TIMGroupInfoResult result : v2TIMGroupInfoResults)
          if (result.getResultCode() == 0)
            teamMap.put(result.getGroupInfo().getGroupID(), result.getGroupInfo());
        if (callback != null) {
          callback.onSuccess(v2TIMGroupInfoResults);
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
    List<String> teamIdList = new ArrayList<>();
    conversationMap.clear();
    for (V2TIMConversation conversation : conversationList) {
      // Only conversations of type 2 that carry a group id are kept; because the map is cleared
      // first, entries absent from the new list are dropped.
      if (conversation.getType() == 2) {
        if (conversation.getGroupID() != null) {
          teamIdList.add(conversation.getGroupID());
          conversationMap.put(conversation.getGroupID(), conversation);
        }
      }
    }

    getUserInfoFromRemote(teamIdList, null);

  }

  public V2TIMConversation getConversationByID(String sessionId) {
    for (String key : conversationMap.keySet()) {
      V2TIMConversation conversation = conversationMap.get(key);
      // Scans the cached values in turn, since the map is keyed by group id rather than
      // conversation id; returns null when nothing matches.
      if (sessionId.equals(conversation.getConversationID())) {
        return conversation;
      }
    }
    return null;
  }

}
