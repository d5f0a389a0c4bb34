// Stand-in for the server side of the Tencent IM SDK (com.tencent.imsdk): what Tencent's IM server keeps for an
// account while it is offline. It is read from im-server.json beside this file: the profiles of other users,
// groups, and the messages that wait for the account (from other users, from the app's system accounts and in
// groups). See V2TIMManager.
//
// im-server.json:
//   "users":    [{"userID", "nickName", "faceUrl"}]                 profiles of the senders
//   "groups":   [{"groupID", "groupType", "groupName", "faceUrl", "notification", "owner", "members": [userID]}]
//               the logged-in account is a member of each
//   "messages": [{"from", "group" (absent for a one-to-one message), "timestamp" (seconds), and "text" or
//               "custom"}] oldest first; a message is addressed to the logged-in account or its group. "text"
//               is the text element, "custom" the custom element's data (UTF-8); either may be written as a
//               JSON object, which then stands for its JSON text.
package com.tencent.imsdk.v2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;

final class IMServerData {

    static final String FILE = "im-server.json";

    private IMServerData() {
    }

    /**
     * Hands the stored profiles, groups and messages to the account that has just logged in, as the SDK
     * syncs them at login: the messages go into their conversations as received and unread, and the
     * conversation listeners hear of them.
     */
    static void deliver(V2TIMManager manager, String self) {
        JSONObject data = read();
        if (data == null) {
            return;
        }
        JSONArray users = data.optJSONArray("users");
        JSONArray groups = data.optJSONArray("groups");
        JSONArray messages = data.optJSONArray("messages");
        synchronized (manager) {
            for (int i = 0; users != null && i < users.length(); i++) {
                JSONObject user = users.optJSONObject(i);
                V2TIMUserFullInfo info = manager.profile(user.optString("userID"));
                info.setNickname(user.optString("nickName", null));
                info.setFaceUrl(user.optString("faceUrl", null));
            }
            for (int i = 0; groups != null && i < groups.length(); i++) {
                JSONObject group = groups.optJSONObject(i);
                V2TIMGroupInfo info = new V2TIMGroupInfo();
                info.setGroupID(group.optString("groupID"));
                info.setGroupType(group.optString("groupType", "Public"));
                info.setGroupName(group.optString("groupName", null));
                info.setFaceUrl(group.optString("faceUrl", null));
                info.setNotification(group.optString("notification", null));
                info.setOwner(group.optString("owner", null));
                Set<String> members = new LinkedHashSet<>();
                JSONArray ids = group.optJSONArray("members");
                for (int j = 0; ids != null && j < ids.length(); j++) {
                    members.add(ids.optString(j));
                }
                members.add(self);
                info.setMemberCount(members.size());
                manager.groups.put(info.getGroupID(), info);
                manager.groupMembers.put(info.getGroupID(), members);
            }
        }
        for (int i = 0; messages != null && i < messages.length(); i++) {
            JSONObject item = messages.optJSONObject(i);
            String from = item.optString("from");
            String groupID = item.optString("group", null);
            V2TIMMessage message = item.has("custom")
                    ? V2TIMMessage.custom(String.valueOf(item.opt("custom")).getBytes(StandardCharsets.UTF_8))
                    : V2TIMMessage.text(String.valueOf(item.opt("text")));
            synchronized (manager) {
                message.markSent(V2TIMManager.newMessageID(), from, groupID == null ? from : null, groupID, false,
                        manager.nextSeq(), V2TIMMessage.V2TIM_PRIORITY_NORMAL);
                message.setTimestamp(item.optLong("timestamp", message.getTimestamp()));
                message.setSenderProfile(manager.profile(from));
                message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);
                manager.messagesById.put(message.getMsgID(), message);
            }
            V2TIMManager.getConversationManager().addMessage(groupID == null ? V2TIMConversation.V2TIM_C2C
                    : V2TIMConversation.V2TIM_GROUP, groupID == null ? from : groupID, message, true);
        }
    }

    private static JSONObject read() {
        try (InputStream in = IMServerData.class.getResourceAsStream(FILE)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
