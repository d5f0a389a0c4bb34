/*
 * Carries one notification request: the account, the target channel, the reason, and the payload
 * that channel reads, such as update, reward, live, moment, raw text or chat data. Callers fill it
 * through chained setters that return the same bundle, and channel factories read back only the
 * fields they need. Fields never set stay null, or 0 for the count.
 */
package com.daltador.alive.servers.notifications;

import com.daltador.alive.entities.live.ILivePushData;
import com.daltador.alive.entities.live.IUpdateData;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.rewards.IRewardPushData;
import com.daltador.alive.servers.push.ENotificationReason;
import com.daltador.alive.servers.push.IChatNotification;
import com.daltador.alive.servers.push.ITextNotification;
import com.daltador.moment.interfaces.IMomentPushData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationBundle {
    private ENotificationChannel _channel;
    private ENotificationReason _reason;

    private IAccountContext _accountContext;

    private ITextNotification _rawTextNotification;
    private IRewardPushData _rewardPush;
    private ILivePushData _livePush;
    private IUpdateData _updatePush;
    private IMomentPushData _momentPush;

    /**
     * Kept as the caller's flat list; it is grouped by chat only when read through
     * getChatNotifications.
     */
    private List<IChatNotification> _chatNotifications;

    private String _deepLink;

    private int _totalCount;

    /**
     * Channel and reason are fixed here; no setters exist for them.
     */
    public NotificationBundle(IAccountContext accountContext, ENotificationChannel channel,  ENotificationReason reason) {
        _accountContext = accountContext;
        _channel = channel;
        _reason = reason;
    }

    public ENotificationChannel getChannel() {
        return _channel;
    }

    /**
     * Package-private, so only code in this package can read the raw text payload.
     */
    ITextNotification getRawTextNotification() {
        return _rawTextNotification;
    }

    public NotificationBundle setRawTextNotification(ITextNotification rawTextNotification) {
        _rawTextNotification = rawTextNotification;
        return this;
    }

    /**
     * The list is stored as given, not copied, so later changes the caller makes to it show up in
     * getChatNotifications.
     */
    public NotificationBundle setChatNotifications(List<IChatNotification> chatNotifications){
        _chatNotifications = chatNotifications;
        return this;
    }

    public NotificationBundle setMomentPush(IMomentPushData momentPush){
        _momentPush = momentPush;
        return this;
    }
    IMomentPushData getMomentPush() {
        return _momentPush;
    }
    /**
     * Requires setChatNotifications to have been called with a non-null list. It builds a new map
     * on every call. Notifications A1, B1, A2 give two lists, [A1, A2] and [B1], each in input
     * order. The order of the lists themselves follows the HashMap and is unspecified.
     */
    Collection<List<IChatNotification>> getChatNotifications(){
        // Groups the chat notifications by chat id
        Map<Object, List<IChatNotification>> groups = new HashMap<>();
        for (IChatNotification notification : _chatNotifications) {
            // Chat ids are map keys, so two notifications share a group exactly when their ids are
            // equal by equals and hashCode.
            List<IChatNotification> list = groups.get(notification.getChatId());
            if(list == null){
                list = new ArrayList<>();
                groups.put(notification.getChatId(), list);
            }
            list.add(notification);
        }
        return  groups.values();
    }

    int getTotalCount() {
        return _totalCount;
    }

    public NotificationBundle setTotalCount(int totalCount) {
        _totalCount = totalCount;
        return this;
    }

    public ENotificationReason getReason() {
        return _reason;
    }


    /**
     * Shortcut for the new-message reason; every payload starts empty and is added with the
     * setters.
     */
    public static NotificationBundle newMessages(IAccountContext accountContext, ENotificationChannel channel){
        return new NotificationBundle(accountContext, channel, ENotificationReason.MESSAGE_NEW);
    }
    public IAccountContext getAccountContext() {
        return _accountContext;
    }

    public String getDeepLink() {
        return _deepLink;
    }

    public NotificationBundle setDeepLink(String deepLink) {
        _deepLink = deepLink;
        return this;
    }

    public IRewardPushData getRewardPush() {
        return _rewardPush;
    }

    public NotificationBundle setRewardPush(IRewardPushData rewardPush) {
        _rewardPush = rewardPush;
        return this;
    }

    public ILivePushData getLivePush() {
        return _livePush;
    }

    public NotificationBundle setLivePush(ILivePushData livePush) {
        _livePush = livePush;
        return this;
    }

    public IUpdateData getUpdatePush() {
        return _updatePush;
    }

    public NotificationBundle setUpdatePush(IUpdateData updatePush) {
        _updatePush = updatePush;
        return this;
    }
}
