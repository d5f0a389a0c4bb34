/*
 * Keeps the friend-status line of an active conversation up to date. onStart requests the online
 * status once. Each result received while the conversation is resumed is stored, pushed as
 * formatted text on the chat-updates executor, and followed by another request 15 seconds later,
 * which forms a polling loop. Typing or recording events interrupt this: they show a label for 3
 * seconds, then the status text returns and polling restarts. Delayed work runs on a private
 * single-thread scheduler, and onStop cancels both pending futures. The state fields are volatile
 * because callback, executor and scheduler threads all read and write them.
 */
package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.status.UserOnlineStatus;
import com.daltador.alive.status.UserOnlineStatusCallback;
import com.daltador.alive.status.formatter.FormatterStatusV2;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

class UserActivityStateController {

    /**
     * Seconds an activity label stays visible before notifyOnlineStatus replaces it with the
     * status text.
     */
    private final static int CHAT_EVENT_DURATION = 3;
    /**
     * Seconds between status requests; also used as the idle keep-alive of the scheduler thread.
     */
    private final static int ONLINE_STATUS_POLLING = 15;
    private final static Set<Integer> CHAT_ACTIVITY_EVENTS = new HashSet<>();

    // 1 = friend is typing, 2 = friend is recording audio
    static {
        CHAT_ACTIVITY_EVENTS.add(1);
        CHAT_ACTIVITY_EVENTS.add(2);
    }

    private final ScheduledExecutorService _scheduler;
    private final ActiveConversation _conversation;
    private volatile ScheduledFuture<?> _onlineStatusFuture;
    private volatile ScheduledFuture<?> _eventResetFuture;
    private volatile UserOnlineStatus _onlineStatus;


    UserActivityStateController(ActiveConversation conversation) {
        // At most one thread per controller, so scheduled tasks never run concurrently with each
        // other; the thread ends once idle and is started again when a task is scheduled.
        ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);
        scheduler.setKeepAliveTime(ONLINE_STATUS_POLLING, TimeUnit.SECONDS);
        scheduler.allowCoreThreadTimeOut(true);
        _scheduler = scheduler;
        _conversation = conversation;
    }

    public ActiveConversation getConversation() {
        return _conversation;
    }

    void onStart() {
        getConversation().getOnlineStatus(_onlineStatusCallback);
    }

    void onStop() {
        cancelTask(_eventResetFuture);
        cancelTask(_onlineStatusFuture);
    }

    /**
     * Only the last event picks the label. For example, [3, 1] shows the typing label and starts
     * the 3-second reset, while [1, 3] requests the status after 1 second. A null or empty list is
     * ignored.
     */
    void receiveEvents(List<Integer> events) {
        if (Functions.isEmpty(events)) {
            return;
        }

        Integer lastEvent = events.get(events.size() - 1);
        if (CHAT_ACTIVITY_EVENTS.contains(lastEvent)) {
            getConversation().onFriendActivityChanged(getEventText(lastEvent));
            scheduleResetEvent();
        } else if (events.contains(3)) {
            scheduleOnlineStatus(1);
        }
    }

    /**
     * The pending poll is cancelled so a status result cannot overwrite the label early. When the
     * reset fires, notifyOnlineStatus restores the status text and schedules the next poll.
     */
    private void scheduleResetEvent() {
        cancelTask(_onlineStatusFuture);
        cancelTask(_eventResetFuture);
        _eventResetFuture = addTask(this::notifyOnlineStatus, CHAT_EVENT_DURATION);
    }

    private static String getEventText(Integer lastEvent) {
        switch (lastEvent) {
            case 1:
                return ContextHelper.getString(R.string.typing);
            case 2:
                return ContextHelper.getString(R.string.recording);
            case 3:
                return ContextHelper.getString(R.string.online);
            default:
                return null;
        }
    }

    private UserOnlineStatusCallback _onlineStatusCallback = new UserOnlineStatusCallback() {
        @Override
        public void onLastActivityChanged(UserOnlineStatus result) {
            super.onLastActivityChanged(result);
            // Results arriving while the conversation is not resumed are discarded, and no
            // follow-up poll is scheduled from them.
            if (!getConversation().isResumed()) {
                return;
            }
            _onlineStatus = result;
            ExecutorHolder.getChatUpdatesExecutor().submit(() -> {
                notifyOnlineStatus();
            });
        }
    };

    private void notifyOnlineStatus() {
        String onlineState = getOnlineState();
        getConversation().onFriendActivityChanged(onlineState);
        scheduleOnlineStatus();
    }

    /**
     * Before the first status arrives, this returns an empty string. An ONLINE status always
     * formats as online. Otherwise the friend counts as online if last seen within the
     * remote-config online period, compared in milliseconds. For example, a period of 300000 and a
     * last-seen time 120000 ms ago gives online. A last-seen value of 0 or less always counts as
     * offline.
     */
    private String getOnlineState() {
        UserOnlineStatus onlineStatus = _onlineStatus;
        if (onlineStatus == null) {
            return "";
        }

        long lastSeenTime = onlineStatus.getLastOnline();
        if (onlineStatus.getStatus() == UserOnlineStatus.ONLINE) {
            return FormatterStatusV2.newInstance().format(true, new Date(lastSeenTime));
        }

        boolean online = (lastSeenTime <= 0) ? false : (AppServices.getRemoteConfigService().getOnlinePeriod() > (System.currentTimeMillis() - lastSeenTime));
        return FormatterStatusV2.newInstance().format(online, new Date(lastSeenTime));
    }

    boolean isOnline() {
        UserOnlineStatus onlineStatus = _onlineStatus;
        return onlineStatus != null && onlineStatus.getStatus() == UserOnlineStatus.ONLINE;
    }

    private void scheduleOnlineStatus() {
        scheduleOnlineStatus(ONLINE_STATUS_POLLING);
    }

    /**
     * Cancels any queued poll first, so at most one request is pending; duration is in seconds.
     */
    private void scheduleOnlineStatus(int duration) {
        cancelTask(_onlineStatusFuture);
        _onlineStatusFuture = addTask(() -> getConversation().getOnlineStatus(_onlineStatusCallback), duration);
    }

    /**
     * cancel(false) lets an already-running task finish instead of interrupting it.
     */
    private static void cancelTask(ScheduledFuture<?> task) {
        if (task == null || task.isDone()) {
            return;
        }
        task.cancel(false);
    }

    private ScheduledFuture<?> addTask(Functions.IAction task, int seconds) {
        return _scheduler.schedule(task::run, seconds, TimeUnit.SECONDS);
    }

}
