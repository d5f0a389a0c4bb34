/*
 * Serializes writes into a GameInfo through two lock-free queues and one shared background thread,
 * then tells the outer listener when the game data has changed. Put methods wrap their argument in
 * a typed entry, enqueue it and try to schedule the drain runnable. The runnable polls entries
 * until both queues are empty, sending the sending queue first. It then calls the listener once
 * per drained batch. Change callbacks from GameInfo are forwarded directly only when no drain or
 * other forward is in progress.
 */
package com.daltador.alive.servers.chat.game;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.loaders.messages.ChatUpdates;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.chat.servers.IChatMessage;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ConcurrentGameInfo implements GameInfo.IGameInfoListener {

    /**
     * Pairs a payload with a type code; executeQueue uses that code to pick the GameInfo method
     * and the cast for the payload.
     */
    private class PutEntry {
        private static final int SENDING_MESSAGES = 0;
        private static final int NEW_MESSAGES = 1;
        private static final int NEW_MESSAGES_RAW = 2;
        private static final int UPDATE_MESSAGES = 3;
        private static final int UPDATE_MESSAGES_RAW = 4;
        private static final int CHAT_UPDATES = 5;

        private final int _putType;
        private final Object _messages;

        public PutEntry(int putType, Object messages) {
            _putType = putType;
            _messages = messages;
        }

        public int getPutType() {
            return _putType;
        }

        public Object getMessages() {
            return _messages;
        }
    }

    /**
     * Example: three entries queued before it starts give three executeQueue calls and one
     * notification. If another entry arrives during that notification, the loop drains it too
     * before exiting.
     */
    private class PutRunnable implements Runnable {
        @Override
        public void run() {
            _isExecuteRunning = true;
            try {
                // Drain the queue, notifying whenever it runs dry
                while (true) {
                    if (executeQueue())
                        continue;
                    // Reached only after a poll found nothing. The empty check below catches
                    // entries added while the listener ran.
                    notifyGameInfoChanged();
                    if (isQueueEmpty())
                        break;
                }
            } catch (Exception e) {
                LogWriter.e("Executor runnable", e);
            }

            // Both flags are cleared before the recheck. A put arriving while _isOperationRunning
            // was still true returned from tryExecuteQueue without scheduling anything.
            _isExecuteRunning = false;
            _isOperationRunning = false;

            // An entry put after the last empty check could not schedule the runnable.
            if (!isQueueEmpty())
                tryExecuteQueue();
        }
    }

    /**
     * Static, so every instance shares one worker thread. All GameInfo writes from all instances
     * therefore run one at a time.
     */
    private static final ExecutorService PUT_EXECUTOR = Executors.newSingleThreadExecutor();

    private volatile GameInfo.IGameInfoListener _listener;

    private volatile boolean _isExecuteRunning;
    private volatile boolean _isOperationRunning;
    private volatile GameInfo _gameInfo;

    /**
     * Polled before _putEntriesP1 whenever it holds anything, so sending messages go ahead of
     * incoming ones.
     */
    private ConcurrentLinkedQueue<PutEntry> _putEntriesP0; // на отправку
    private ConcurrentLinkedQueue<PutEntry> _putEntriesP1; // на вывод
    private PutRunnable _putRunnable = new PutRunnable();

    public ConcurrentGameInfo(GameInfo gameInfo, GameInfo.IGameInfoListener listener) {
        _listener = listener;
        _gameInfo = gameInfo;
        _gameInfo.setListener(this);
        _putEntriesP0 = new ConcurrentLinkedQueue<>();
        _putEntriesP1 = new ConcurrentLinkedQueue<>();
    }

    public void putSendingMessages(List<MessageModel> messages) {
        _putEntriesP0.add(new PutEntry(PutEntry.SENDING_MESSAGES, messages));
        tryExecuteQueue();
    }

    public void putMessagesRaw(List<MessageModel> itemsRaw) {
        _putEntriesP1.add(new PutEntry(PutEntry.NEW_MESSAGES_RAW, itemsRaw));
        tryExecuteQueue();
    }

    public void putMessages(List<IChatMessage> messages) {
        _putEntriesP1.add(new PutEntry(PutEntry.NEW_MESSAGES, messages));
        tryExecuteQueue();
    }

    public void putUpdateMessagesRaw(Map<String, MessageModel> messages) {
        _putEntriesP1.add(new PutEntry(PutEntry.UPDATE_MESSAGES_RAW, messages));
        tryExecuteQueue();
    }

    public void putUpdateMessages(List<IChatMessage> messages) {
        _putEntriesP1.add(new PutEntry(PutEntry.UPDATE_MESSAGES, messages));
        tryExecuteQueue();
    }

    public void putUpdates(ChatUpdates updates) {
        _putEntriesP1.add(new PutEntry(PutEntry.CHAT_UPDATES, updates));
        tryExecuteQueue();
    }

    private boolean isQueueEmpty() {
        return _putEntriesP0.isEmpty() && _putEntriesP1.isEmpty();
    }

    /**
     * Returns null only when both queues are empty.
     */
    private PutEntry nextQueueEntry() {
        ConcurrentLinkedQueue<PutEntry> collection;

        if (!_putEntriesP0.isEmpty())
            collection = _putEntriesP0;
        else
            collection = _putEntriesP1;

        return collection.poll();
    }

    /**
     * Synchronized with the flag so that a second caller, while a drain is pending or running,
     * does not submit the runnable again. If the queues are already empty, the flag is released at
     * once.
     */
    private synchronized void tryExecuteQueue() {
        if (!_isOperationRunning) {
            _isOperationRunning = true;
            if (!isQueueEmpty())
                PUT_EXECUTOR.execute(_putRunnable);
            else
                _isOperationRunning = false;
        }
    }

    private void notifyGameInfoChanged() {
        if (_listener == null)
            return;

        try {
            _listener.onGameInfoChanged();
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }

    /**
     * Called by GameInfo when it changes. During a drain the call is skipped, because the runnable
     * notifies at the end of the batch.
     */
    @Override
    public void onGameInfoChanged() {
        if (_isOperationRunning)
            return;

        _isOperationRunning = true;
        notifyGameInfoChanged();
        _isOperationRunning = false;

        // Picks up entries that were put while this forward held _isOperationRunning and so could
        // not schedule a drain.
        if (!_isExecuteRunning)
            tryExecuteQueue();
    }

    /**
     * Returns true whenever an entry was polled, even if applying it threw. One failing payload is
     * logged and does not stop the drain.
     */
    private boolean executeQueue() {
        PutEntry entry = nextQueueEntry();
        if (entry == null)
            return false;

        try {
            switch (entry.getPutType()) {
                case PutEntry.NEW_MESSAGES:
                    _gameInfo.putMessages((List<IChatMessage>) entry.getMessages());
                    break;
                case PutEntry.NEW_MESSAGES_RAW:
                    _gameInfo.putMessagesRaw((List<MessageModel>) entry.getMessages());
                    break;
                // Sending messages are applied as raw messages, like NEW_MESSAGES_RAW. They differ
                // only in going through the priority queue.
                case PutEntry.SENDING_MESSAGES:
                    _gameInfo.putMessagesRaw((List<MessageModel>) entry.getMessages());
                    break;
                case PutEntry.UPDATE_MESSAGES:
                    _gameInfo.putUpdates((List<IChatMessage>) entry.getMessages());
                    break;
                case PutEntry.UPDATE_MESSAGES_RAW:
                    _gameInfo.putUpdates((Map<String, MessageModel>) entry.getMessages());
                    break;
                case PutEntry.CHAT_UPDATES:
                    _gameInfo.putChatUpdates((ChatUpdates) entry.getMessages());
                    break;
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
        }

        return true;
    }
}
