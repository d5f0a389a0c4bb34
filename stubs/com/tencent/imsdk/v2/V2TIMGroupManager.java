// Stand-in for the Tencent IM SDK (com.tencent.imsdk): in-memory replacement, see V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class V2TIMGroupManager {

    private final V2TIMManager manager;

    V2TIMGroupManager(V2TIMManager manager) {
        this.manager = manager;
    }

    /** A group not known on this machine comes back with a not-found result code. */
    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        if (!manager.isLoggedIn()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (groupIDList == null || groupIDList.isEmpty()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "groupIDList is empty");
            return;
        }
        List<V2TIMGroupInfoResult> result = new ArrayList<>();
        synchronized (manager) {
            for (String groupID : groupIDList) {
                V2TIMGroupInfo info = manager.groups.get(groupID);
                if (info != null) {
                    result.add(new V2TIMGroupInfoResult(0, "", info));
                } else {
                    V2TIMGroupInfo unknown = new V2TIMGroupInfo();
                    unknown.setGroupID(groupID);
                    result.add(new V2TIMGroupInfoResult(V2TIMManager.ERR_GROUP_NOT_FOUND, "group not found", unknown));
                }
            }
        }
        V2TIMManager.succeed(callback, result);
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        if (!manager.isLoggedIn()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMGroupInfo> result = new ArrayList<>();
        synchronized (manager) {
            for (V2TIMGroupInfo info : manager.groups.values()) {
                if (manager.isGroupMember(info.getGroupID())) {
                    result.add(info);
                }
            }
        }
        V2TIMManager.succeed(callback, result);
    }

    /** Members of the group online on this machine: the logged-in user if it has joined. */
    public void getGroupOnlineMemberCount(String groupID, V2TIMValueCallback<Integer> callback) {
        if (!manager.isLoggedIn()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        int count;
        synchronized (manager) {
            Set<String> members = manager.groupMembers.get(groupID);
            if (members == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            count = members.size();
        }
        V2TIMManager.succeed(callback, count);
    }
}
