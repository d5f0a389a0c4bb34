/*
 * Tracks two values that several threads may update at once: the furthest-seen item by composite
 * id, and the newest message by message id. Both move only forward, through compare-and-set retry
 * loops. getLastSeenItem uses them to choose what a given chat item should report as last seen.
 */
package com.daltador.alive.loaders.messages;

import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.LastSeenItem;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.chat.servers.ILastSeenItem;

import java.util.concurrent.atomic.AtomicReference;

public class MessageMonitor {

    private AtomicReference<ILastSeenItem> _lastSeenItem = new AtomicReference<>();
    private AtomicReference<ILastSeenItem> _lastMessage = new AtomicReference<>();

    public MessageMonitor() {
    }

    public void update(MessageModel item){
        while(true){
            ILastSeenItem lastSeenItem = _lastSeenItem.get();

            if(lastSeenItem == null ||
                    item.getCompositeId() > lastSeenItem.getItemId()){

                // The stored entry is the message's last decorator when it has one, otherwise the
                // message itself; the raw AtomicReference cast is needed because newLast is typed
                // Object.
                Object newLast = item.getLastDecorator();
                if(newLast == null) newLast = item;

                if(((AtomicReference) _lastSeenItem).compareAndSet(lastSeenItem, newLast)){
                    break;
                }
            } else {
                break;
            }
        }

        while(true){
            ILastSeenItem lastMessage = _lastMessage.get();

            // Retries only when the message is newer and the swap lost a race; an equal or older
            // id leaves the value as it is.
            if((lastMessage == null || lastMessage.getItemId() < item.getMessageId()) &&
                    !_lastMessage.compareAndSet(lastMessage,item)){
                continue;
            }

            break;
        }
    }

    private boolean isLastMessage(int messageId){
        ILastSeenItem lastMessage = _lastMessage.get();
        return lastMessage != null && lastMessage.getItemId() == messageId;
    }

    public ILastSeenItem getLastItem(){
        return _lastSeenItem.get();
    }

    public ILastSeenItem getLastSeenItem(IChatItem item) {
        ILastSeenItem result;
        // Only the newest message can inherit a stored last-seen entry that is ahead of it; every
        // other item reports itself.
        if(isLastMessage(item.getMessageId())){
            ILastSeenItem rsid = _lastSeenItem.get();
            if(rsid == null || rsid.getItemId() < item.getCompositeId()) {
                result = new LastSeenItem(item);
            } else {
                result = rsid;
            }
        } else {
            result = new LastSeenItem(item);
        }

        return result;
    }
}
