/*
 * Keeps track of the range of chat messages the user has scrolled through and moves the chat
 * model's last-seen marker forward. The marker only moves when no unseen messages would be
 * skipped. Scroll callbacks report the top and bottom items. These widen the stored first and last
 * views. The current last-seen and deleted-to numbers from the model then decide whether to store
 * a new last-seen item. Between beginInit and endInit, both callbacks return at once, so nothing
 * is tracked or stored.
 */
package com.daltador.alive.loaders.messages;

import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.LastSeenItem;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.chat.servers.ILastSeenItem;

/**
 * Subclasses may override onLastViewChanged to react after the model's last-seen item has been
 * replaced.
 */
public abstract class MessageViewerContext {
    private final MessageMonitor _messageMonitor = new MessageMonitor();

    private final IChatRoomModel _chatModel;
    /**
     * Top item with the lowest message number reported so far.
     */
    private IChatItem _firstView;
    /**
     * Bottom item with the highest message number reported so far.
     */
    private IChatItem _lastView;

    protected MessageViewerContext(IChatRoomModel chatModel) {
        _chatModel = chatModel;
    }

    private int getLastSeenMessageNumber() {
        return _chatModel.getLastSeenMessageNumber();
    }

    private int getDeletedToMessageNumber() {
        return _chatModel.getDeletedToMessageNumber();
    }

    private boolean _isInit;

    /**
     * While this flag is set, neither the view range nor the last-seen marker is updated.
     */
    public void beginInit() {
        _isInit = true;
    }

    public void endInit() {
        _isInit = false;
    }

    public boolean isInit() {
        return _isInit;
    }

    public final void onTopChanged(IChatItem topMessage, IChatItem bottomMessage) {
        if (_isInit || topMessage == null || !topMessage.isMessage()) {
            return;
        }
        onFirstView(topMessage);
        IChatItem lastView = onLastView(bottomMessage);

        int topMessageNumber = topMessage.getMessageNumber();
        int lastSeenNumber = getLastSeenMessageNumber();
        // Only advance when nothing is skipped: the top visible message directly follows the
        // last-seen one, or it is message 1 with nothing seen, or all messages up to last-seen
        // were deleted and the view starts right after it. With lastSeen 9, top 10 passes; top 12 does not.
        if (lastSeenNumber == 0 && topMessageNumber == 1 ||
                lastSeenNumber >= topMessageNumber - 1 ||
                (lastSeenNumber == getDeletedToMessageNumber()
                        && topMessageNumber == lastSeenNumber + 1)) {

            // The monitor supplies the seen item for the widest bottom view, not only for this
            // callback's bottom item.
            ILastSeenItem lastSeenItem = getMonitor().getLastSeenItem(lastView);
            // The stored item must reach at least the top message and lie beyond the current
            // marker, so the marker never moves backward.
            if (lastSeenItem.getItemNumber() >= topMessageNumber &&
                    lastSeenItem.getItemNumber() > lastSeenNumber) {
                _chatModel.setLastViewId(lastSeenItem);
                onLastViewChanged();
            }
        }
    }

    /**
     * No-op hook, called after each last-seen update made by the scroll callbacks.
     */
    public void onLastViewChanged() {
        
    }

    private IChatItem onFirstView(IChatItem topMessage) {

        // Keeps whichever top item has the smaller message number and returns it.
        if (_firstView == null || _firstView.getMessageNumber() > topMessage.getMessageNumber()) {
            _firstView = topMessage;
        }
        return _firstView;
    }

    private IChatItem onLastView(IChatItem bottomMessage) {
        // Keeps whichever bottom item has the larger message number and returns it.
        if (_lastView == null || _lastView.getMessageNumber() < bottomMessage.getMessageNumber()) {
            _lastView = bottomMessage;
        }
        return _lastView;
    }

    public final void onBottomChanged(IChatItem topMessage, IChatItem bottomMessage) {
        if (_isInit || bottomMessage == null || !bottomMessage.isMessage()) {
            return;
        }
        IChatItem firstView = onFirstView(topMessage);
        IChatItem lastView = onLastView(bottomMessage);
        int lastSeenNumber = getLastSeenMessageNumber();

        // By precedence, lastSeen 0 passes on its own. Otherwise the first view must not start
        // beyond lastSeen (or start right after a fully deleted prefix), and lastSeen must be
        // below the last view. With lastSeen 5, first 4 and last 8, the marker moves to item 8;
        // with first 7 it does not.
        if (lastSeenNumber == 0
                || (lastSeenNumber >= getMinSeenNumber(firstView)
                || lastSeenNumber == getDeletedToMessageNumber()
                && getMinSeenNumber(firstView) == lastSeenNumber + 1)
                && lastSeenNumber < lastView.getMessageNumber()) {
            _chatModel.setLastViewId(new LastSeenItem(lastView));
            onLastViewChanged();
        }
    }


    /**
     * A missing first view counts as 0, so any non-negative last-seen number passes the range
     * test.
     */
    private int getMinSeenNumber(IChatItem topMessage) {
        if (topMessage == null) {
            return 0;
        }
        return topMessage.getMessageNumber();
    }

    public final MessageMonitor getMonitor() {
        return _messageMonitor;
    }

    /**
     * Stores the monitor's last item unconditionally, with none of the gap checks used by the
     * scroll callbacks.
     */
    public void onMessageSent() {
        _chatModel.setLastViewId(_messageMonitor.getLastItem());
    }

    public IChatItem getLastView() {
        return _lastView;
    }

    public IChatItem getFirstView() {
        return _firstView;
    }
}
