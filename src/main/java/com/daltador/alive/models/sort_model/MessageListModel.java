/*
 * Wraps one row of a message list: an IM conversation, a grouped notice list, a customer notice,
 * or a marker row (new contacts, add friends), with boolean flags telling the kind. The static
 * formatItem overloads turn raw conversations and notice lists into rows; the main overload also
 * fixes where each notice group sits relative to the conversations. The IModel methods support
 * list diffing: compare orders rows by their conversation's last message time, areItemsTheSame
 * matches marker rows by flag and other rows by conversation ID, and getChangePayload picks an
 * update token from the needUpdate flags.
 */
package com.daltador.alive.models.sort_model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daltador.alive.adapters.simpleinterface.IModel;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.entities.LiveNoticeList;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.chat.entities.CustomerNoticeInfo;
import com.daltador.chat.entities.MomentNoticeInfo;
import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.ArrayList;
import java.util.List;

public class MessageListModel implements IModel<MessageListModel>, MultiItemEntity {

    /**
     * Four distinct Object instances used only as identity tokens; getChangePayload returns one of
     * them, so callers must compare by reference.
     */
    public static final Object UPDATE_MESSAGE = new Object();
    public static final Object UPDATE_USER = new Object();
    public static final Object UPDATE_TEAM = new Object();
    public static final Object UPDATE_TEAM_INFO = new Object();

    /**
     * Row-kind flags; each factory in this class sets at most one of them, and areItemsTheSame
     * treats two rows sharing a set flag as the same row.
     */
    private boolean isAddFriends;
    private boolean isHistory;
    private boolean isNew;

    /**
     * Read from the newer item in getChangePayload; only a false-to-true change selects a specific
     * token.
     */
    private boolean needUpdateUser;
    private boolean needUpdateTeam;
    private boolean needUpdateTeamInfo;

    private boolean isCustomer;

    private CustomerNoticeInfo customerData;
    private MomentNoticeInfo momentData;
    private LiveNoticeList messageData;

    /**
     * The conversation behind the row, exposed as getContact/setContact; stays null for
     * add-friends, new-contact and customer rows, which compare then ranks as equal to anything.
     */
    private V2TIMConversation sessionData;

    /**
     * Returned by getItemType for multi-type adapters; stays 0 unless setMsgItemType is called,
     * since no factory here sets it.
     */
    private int msgItemType;

    private boolean isOfficial;

    private boolean isSystemMsg;

    private boolean isClubMsg;

    private boolean isWorthMsg;

    private boolean isActivityMsg;

    private boolean isInteractMsg;

    private boolean isFollowMsg;

    public V2TIMConversation getContact() {
        return sessionData;
    }

    public void setContact(V2TIMConversation sessionData) {
        this.sessionData = sessionData;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public boolean isAddFriends() {
        return isAddFriends;
    }

    public void setAddFriends(boolean addFriends) {
        isAddFriends = addFriends;
    }

    public boolean isNeedUpdateUser() {
        return needUpdateUser;
    }

    public void setNeedUpdateUser(boolean needUpdateUser) {
        this.needUpdateUser = needUpdateUser;
    }

    public boolean isNeedUpdateTeam() {
        return needUpdateTeam;
    }

    public void setNeedUpdateTeam(boolean needUpdateTeam) {
        this.needUpdateTeam = needUpdateTeam;
    }

    public boolean isNeedUpdateTeamInfo() {
        return needUpdateTeamInfo;
    }

    public void setNeedUpdateTeamInfo(boolean needUpdateTeamInfo) {
        this.needUpdateTeamInfo = needUpdateTeamInfo;
    }

    public boolean isHistory() {
        return isHistory;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }

    public boolean isCustomer() {
        return isCustomer;
    }

    public void setCustomer(boolean customer) {
        isCustomer = customer;
    }

    /**
     * Filled only on the row built with setNew(true), which carries a list of conversations
     * instead of a single one.
     */
    private List<V2TIMConversation> newContact;

    public List<V2TIMConversation> getNewContact() {
        return newContact;
    }

    public void setNewContact(List<V2TIMConversation> newContact) {
        this.newContact = newContact;
    }

    public LiveNoticeList getMessageData() {
        return messageData;
    }

    /**
     * Stores into messageData, not into the conversation field, whatever the parameter is called.
     */
    public void setMessageData(LiveNoticeList sessionData) {
        this.messageData = sessionData;
    }

    public MomentNoticeInfo getMomentData() {
        return momentData;
    }

    public void setMomentData(MomentNoticeInfo momentData) {
        this.momentData = momentData;
    }

    public CustomerNoticeInfo getCustomerData() {
        return customerData;
    }

    public void setCustomerData(CustomerNoticeInfo customerData) {
        this.customerData = customerData;
    }

    public boolean isOfficial() {
        return isOfficial;
    }

    public void setOfficial(boolean official) {
        isOfficial = official;
    }

    public boolean isSystemMsg() {
        return isSystemMsg;
    }

    public void setSystemMsg(boolean systemMsg) {
        isSystemMsg = systemMsg;
    }

    public boolean isClubMsg() {
        return isClubMsg;
    }

    public void setClubMsg(boolean clubMsg) {
        isClubMsg = clubMsg;
    }

    public boolean isWorthMsg() {
        return isWorthMsg;
    }

    public void setWorthMsg(boolean worthMsg) {
        isWorthMsg = worthMsg;
    }

    public boolean isActivityMsg() {
        return isActivityMsg;
    }

    public void setActivityMsg(boolean activityMsg) {
        isActivityMsg = activityMsg;
    }

    public boolean isInteractMsg() {
        return isInteractMsg;
    }

    public void setInteractMsg(boolean interactMsg) {
        isInteractMsg = interactMsg;
    }

    public boolean isFollowMsg() {
        return isFollowMsg;
    }

    public void setFollowMsg(boolean followMsg) {
        isFollowMsg = followMsg;
    }

    @Override
    public int compare(MessageListModel other) {
        if (sessionData == null
                || sessionData.getLastMessage() == null) {
            return 0;
        }
        if (other == null
                || other.getContact() == null
                || other.getContact().getLastMessage() == null) {
            return 0;
        }
        return -Long.compare(sessionData.getLastMessage().getTimestamp(), other.getContact().getLastMessage().getTimestamp());
    }

    @Override
    public boolean areItemsTheSame(MessageListModel other) {
        boolean flag = false;

        if (isSystemMsg == other.isSystemMsg() && isSystemMsg) {
            return true;
        }

        if (isHistory == other.isHistory() && isHistory) {
            return true;
        }

        if (isAddFriends == other.isAddFriends() && isAddFriends) {
            return true;
        }

        if (isCustomer == other.isCustomer() && isCustomer) {
            return true;
        }

        if (isNew == other.isNew() && isNew) {
            return true;
        }

        if (sessionData == null
                || other.getContact() == null) {
            // flag is still false here, so a row lacking a conversation on either side never
            // matches a conversation row.
            return flag;
        }

        return sessionData.getConversationID().equals(other.getContact().getConversationID());
    }

    @Override
    public boolean areContentsTheSame(MessageListModel oldItemModel) {
        return false;
    }

    @Override
    public Object getChangePayload(MessageListModel other) {
        if (needUpdateUser != other.isNeedUpdateUser() && other.isNeedUpdateUser()) {
            return UPDATE_USER;
        }

        if (needUpdateTeam != other.isNeedUpdateTeam() && other.isNeedUpdateTeam()) {
            return UPDATE_TEAM;
        }

        if (needUpdateTeamInfo != other.isNeedUpdateTeamInfo() && other.isNeedUpdateTeamInfo()) {
            return UPDATE_TEAM_INFO;
        }

        return UPDATE_MESSAGE;
    }

    /**
     * Conversation rows come first in source order, then the new-contacts row if any. Official and
     * then system are inserted at index 0, so system ends on top. Club, worth, activity, interact
     * and follow rows are appended in that order, then add friends. Example: two conversations,
     * official, system, club and showAddFriends give [system, official, conv1, conv2, club,
     * addFriends].
     */
    public static List<MessageListModel> formatItem(List<V2TIMConversation> dataSource,
                                                    LiveNoticeList officialMessage,
                                                    LiveNoticeList systemMessage,
                                                    LiveNoticeList clubMessage,
                                                    LiveNoticeList worthMessage,
                                                    LiveNoticeList activityMessage,
                                                    LiveNoticeList interactMessage,
                                                    LiveNoticeList followMessage,
                                                    boolean showAddFriends) {
        List<MessageListModel> items = new ArrayList<>();
        List<V2TIMConversation> newContactList = new ArrayList<>();
        // Counts only conversations kept after the self-skip; it decides whether the add-friends
        // row appears.
        int count = 0;
        for (V2TIMConversation item : dataSource) {
            // Drops the conversation whose user ID is the logged-in IM user; conversations with an
            // empty user ID are kept.
            if (!TextUtils.isEmpty(item.getUserID()) && item.getUserID().equals(IMHelp.getInstance().getUserId())) {
               continue;
            }

            MessageListModel temp = formatItem(item);
            items.add(temp);
            count++;
        }

        sortRecentContacts(newContactList);

        // The new-contacts row is added only when the list holds at least one conversation.
        if (!newContactList.isEmpty()) {
            MessageListModel temp = new MessageListModel();
            temp.setNew(true);
            temp.setNewContact(newContactList);
            items.add(temp);
        }

        AppConfig.getInstance().getUserId();
        // Each notice group gets a row only when non-null and non-empty; the row also takes the
        // group's conversation so compare and areItemsTheSame can use it.
        if (officialMessage != null) {
            if (!officialMessage.isEmpty()) {
                MessageListModel temp = new MessageListModel();
                temp.setOfficial(true);
                temp.setMessageData(officialMessage);
                temp.setContact(officialMessage.getContact());
                // Inserting at 0 rather than appending keeps official above all conversation rows.
                items.add(0, temp);
            }
        }

        if (systemMessage != null) {
            if (!systemMessage.isEmpty()) {
                MessageListModel temp = new MessageListModel();
                temp.setSystemMsg(true);
                temp.setMessageData(systemMessage);
                temp.setContact(systemMessage.getContact());
                // Inserted after official, also at 0, so it lands above official.
                items.add(0, temp);
            }
        }

        if (clubMessage != null) {
            if (!clubMessage.isEmpty()) {
                MessageListModel temp = new MessageListModel();
                temp.setClubMsg(true);
                temp.setMessageData(clubMessage);
                temp.setContact(clubMessage.getContact());
                items.add(temp);
            }
        }

        if (worthMessage != null) {
            if (!worthMessage.isEmpty()) {
                MessageListModel temp = new MessageListModel();
                temp.setWorthMsg(true);
                temp.setMessageData(worthMessage);
                temp.setContact(worthMessage.getContact());
                items.add(temp);
            }
        }

        if (activityMessage != null) {
            if (!activityMessage.isEmpty()) {
                MessageListModel temp = new MessageListModel();
                temp.setActivityMsg(true);
                temp.setMessageData(activityMessage);
                temp.setContact(activityMessage.getContact());
                items.add(temp);
            }
        }

        if (interactMessage != null) {
            if (!interactMessage.isEmpty()) {
                MessageListModel temp = new MessageListModel();
                temp.setInteractMsg(true);
                temp.setMessageData(interactMessage);
                temp.setContact(interactMessage.getContact());
                items.add(temp);
            }
        }

        if (followMessage != null) {
            if (!followMessage.isEmpty()) {
                MessageListModel temp = new MessageListModel();
                temp.setFollowMsg(true);
                temp.setMessageData(followMessage);
                temp.setContact(followMessage.getContact());
                items.add(temp);
            }
        }

        if (showAddFriends) {
            // With three or more conversation rows kept, the add-friends row is left out; 2 rows
            // add it, 3 do not.
            if (count < 3) {
                MessageListModel temp = new MessageListModel();
                temp.setAddFriends(true);
                items.add(temp);
            }
        }

        return items;
    }

    /**
     * Same self-skip as above, but yields conversation rows only, with no notice or marker rows.
     */
    public static List<MessageListModel> formatItem(List<V2TIMConversation> dataSource) {
        List<MessageListModel> items = new ArrayList<>();
        for (V2TIMConversation item : dataSource) {
            if (!TextUtils.isEmpty(item.getUserID()) && item.getUserID().equals(IMHelp.getInstance().getUserId())) {
               continue;
            }

            MessageListModel temp = formatItem(item);
            items.add(temp);
        }
        return items;
    }

    /**
     * Besides the self-skip, keeps only one-to-one (V2TIM_C2C) conversations.
     */
    public static List<MessageListModel> formatItem(List<V2TIMConversation> dataSource, boolean newContact) {
        List<MessageListModel> items = new ArrayList<>();
        for (V2TIMConversation item : dataSource) {
            if (!TextUtils.isEmpty(item.getUserID()) && item.getUserID().equals(IMHelp.getInstance().getUserId())) {
               continue;
            }

            if (item.getType() != V2TIMConversation.V2TIM_C2C) {
                continue;
            }

            MessageListModel temp = formatItem(item);
            items.add(temp);
        }
        return items;
    }

    /**
     * Wraps the conversation with no flag set, the same as formatItem(V2TIMConversation).
     */
    public static MessageListModel formatItemNewContact(V2TIMConversation data) {
        MessageListModel temp = new MessageListModel();
        temp.setContact(data);
        return temp;
    }

    public static MessageListModel formatItem(V2TIMConversation data) {
        MessageListModel temp = new MessageListModel();
        temp.setContact(data);
        return temp;
    }

    public static MessageListModel formatItem(CustomerNoticeInfo data) {
        MessageListModel temp = new MessageListModel();
        temp.setCustomerData(data);
        temp.setCustomer(true);
        return temp;
    }

    /**
     * A null list yields a row with no data and no flags; otherwise the list is stored and type 2
     * sets the official flag. Unlike the main overload, no conversation is copied from the list.
     */
    public static MessageListModel formatItem(LiveNoticeList data) {
        if (data == null) {
            return new MessageListModel();
        }

        MessageListModel temp = new MessageListModel();
        temp.setMessageData(data);
        if (data.getType() == 2) {
            temp.setOfficial(true);
        }

        return temp;
    }

    @Override
    public int getItemType() {
        return msgItemType;
    }

    public void setMsgItemType(int msgItemType) {
        this.msgItemType = msgItemType;
    }

    public static MessageListModel formatItem(MomentNoticeInfo data) {
        return null;
    }

    public static void sortRecentContacts(List<V2TIMConversation> list) {
    }
}
