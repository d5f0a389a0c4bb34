/*
 * Adapter for free chats that merges incoming ChatUpdates into the date-sorted item list. Updated
 * messages are matched by UUID. Hidden or deleted ones are folded into aggregator items of type
 * -100, so a run of removed messages collapses into one row. After new items are added, up to the
 * four newest consecutive call messages are merged. It also builds gallery previews and counts
 * missed outgoing calls from the newest end.
 */
package com.daltador.alive.adapters;

import android.util.SparseArray;

import com.daltador.alive.loaders.messages.ChatUpdates;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.IMessageSequence;
import com.daltador.alive.models.ModelAggregator;
import com.daltador.alive.models.ModelMessageBase;
import com.daltador.alive.models.ModelMessageCall;
import com.daltador.alive.models.ModelMessageSingle;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.alive.ui.fragments.previewer.IGalleryImage;
import com.daltador.alive.ui.view_controller.view_factories.IViewFactoryChatItem;
import com.daltador.chat.servers.MessageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterDialogueFree extends AdapterDialogueAbstract implements IMessageSequence {

    public AdapterDialogueFree(IViewFactoryChatItem factory) {
        super(factory);
    }

    public MessageModel putMessage(MessageModel message, IChatRoomModel chat) {
        // A single view model is passed as a list; the sorted base places it by date.
        List<IChatItem> items = new ArrayList<>(2);
        items.add(ModelMessageBase.createViewModel(message, chat));
        add(items);
        return message;
    }

    /**
     * Returns true only when there are updates and the adapter already has items. The scan runs
     * from the newest item backwards and stops once every update has been consumed. The map is
     * copied so the caller's map is left intact.
     */
    private boolean updateItems(Map<String, IChatItem> updates) {
        boolean result = false;
        if (!updates.isEmpty() && getItemCount() > 0) {
            result = true;
        }
        SparseArray<IChatItem> removes = null;
        if (result) {
            Map<String, IChatItem> updateEntries = new HashMap<>(updates);
            for (int index = getItemCount() - 1; index >= 0 && !updateEntries.isEmpty(); index--) {
                IChatItem item = getItem(index);
                IChatItem updateItem = updateEntries.remove(item.getUUID());
                if (updateItem != null) {
                    // The updated item is handed to add; the callback's UUID identity ties it to
                    // the existing entry.
                    add(updateItem);
                    if (updateItem instanceof ModelMessageSingle) {
                        // The checks read the updated item, so removal decisions reflect its new
                        // hidden or deleted flags.
                        ModelMessageSingle updateMessage = ((ModelMessageSingle) updateItem);
                        if (updateMessage.isHidden() || updateMessage.isDeletedByUser() || updateMessage.isDeleted()) {
                            if (removes == null) {
                                removes = new SparseArray<>();
                            }
                            // The entry is keyed by position and keeps the item read before the
                            // update.
                            removes.put(index, item);
                        }

                    }
                }
            }
        }

        if (removes != null) {
            // SparseArray keys ascend, so walking from the end handles the highest position first.
            // For example, positions 3 and 7 are removed as 7 and then 3, so 3 is not shifted by
            // the change at 7.
            for (int index = removes.size() - 1; index >= 0; index--) {
                int key = removes.keyAt(index);
                itemRemoved(key, removes.get(key));
            }
        }

        return result;
    }

    public void updateChatState(ChatUpdates updates) {
        boolean updated = updates.getChatRoom() != null;
        // Boolean |= does not short-circuit, so updateItems runs even when a chat room change has
        // already set updated.
        updated |= updateItems(updates.getUpdatedMessages());
        List<IChatItem> items = updates.getItems();
        if (items != null && !items.isEmpty()) {
            add(items);
        } else if (!updated) {
            return;
        }
        aggregateCalls();
    }

    public void addHistory(ChatUpdates updates) {
        List<IChatItem> items = updates.getItems();
        if (items != null && !items.isEmpty()) {
            add(items);
            aggregateCalls();
        }
    }

    @Override
    public List<IGalleryImage> getPreviewModels(boolean isFriend) {
        List<IGalleryImage> result = new ArrayList<>();
        for (int index = 0; index < getItemCount(); ++index) {
            //noinspection ConstantConditions
            IChatItem chatModel = getItem(index);
            if ((chatModel.getType() == MessageType.IMAGE || chatModel.getType() == MessageType.VIDEO) &&
                    chatModel.getAssetState() != EAssetState.BROKEN && (!chatModel.isIncoming() || !isFriend)
                    ) {
                result.add((IGalleryImage) chatModel);
            }
        }
        return result;
    }

    public int getChatItemPosition(IChatItem item) {
        //noinspection SuspiciousMethodCalls
        return indexOf(item);
    }

    @Override
    public void itemRemoved(ModelMessageBase model) {
        int position = indexOf(model);
        // indexOf yields -1 for a missing model, and the private overload then does nothing.
        itemRemoved(position, model);
    }

    private void itemRemoved(int index, IChatItem model) {
        if (index != -1) {
            updateWithAggregatorRemove(index, model);
        }
    }

    /**
     * Walks from the newest item for at most four items, as maxAggregate counts 3, 2, 1, 0. Each
     * call message is offered to the newer call before it; if aggregate accepts it, the older row
     * is removed. Removing at index leaves the lower positions still to be visited unchanged. Any
     * non-call item breaks the chain. Negative types are excluded before the bit test.
     */
    private void aggregateCalls() {
        int maxAggregate = 3;
        ModelMessageCall lastModel = null;
        int index = getItemCount() - 1;
        for (; index >= 0 && maxAggregate >= 0; maxAggregate--, index--) {
            @SuppressWarnings("ConstantConditions")
            IChatItem item = getItem(index);
            //noinspection ConstantConditions
            if (item.getType() >= 0 && ((item.getType() & MessageType.CALL) == MessageType.CALL)) {
                ModelMessageCall model = (ModelMessageCall) item;
                if (lastModel != null && lastModel.aggregate(model)) {
                    removeItemAt(index);
                } else {
                    lastModel = model;
                }
            } else
                lastModel = null;
        }
    }

    /**
     * Turns a removed message into an aggregator row. If the next item is an aggregator, the
     * message joins it and its own row is removed; otherwise the row is replaced by a new
     * aggregator. A preceding aggregator is then merged in and removed. For example, [A, m, B]
     * with A and B aggregators ends as the single row B holding m and A.
     */
    private void updateWithAggregatorRemove(int index, IChatItem item) {
        if (item == null)
            return;
        IChatItem next = tryGetItem(index + 1);
        ModelAggregator aggregator;
        if (next != null && next.getType() == -100) {
            aggregator = (ModelAggregator) next;
            aggregator.add(((ModelMessageBase) item).getMessage());
            removeItemAt(index);
        } else {
            aggregator = ModelMessageBase.createViewModelAggregator(getFactory().getChat(), -100);
            aggregator.add(((ModelMessageBase) item).getMessage());
            updateItemAt(index, aggregator);
        }
        IChatItem prev = tryGetItem(index - 1);
        if (prev != null && prev.getType() == -100) {
            ModelAggregator modelAggregator = (ModelAggregator) prev;
            aggregator.add(modelAggregator);
            removeItemAt(index - 1);
        }

    }

    /**
     * Sums missed counts over the trailing run of outgoing call messages, counted from the newest.
     * Non-message items are skipped, and the first message that is not an outgoing call with a
     * positive count stops the count. For example, newest to oldest: an outgoing call with 2
     * missed, a non-message, an outgoing call with 1 missed, then a text message gives 3.
     */
    public int getMissedCallsCount() {
        int count = 0;
        int index = getItemCount() - 1;

        for (; index >= 0; index--) {
            IChatItem item = getItem(index);
            //noinspection ConstantConditions
            if (item.isMessage()) {
                if ((item.getType() & MessageType.CALL) == MessageType.CALL) {
                    if (!item.isIncoming() && item instanceof ModelMessageCall) {
                        int callCount = ((ModelMessageCall) item).getMissedCountForOpponent();
                        if (callCount > 0) {
                            count += callCount;
                        } else
                            break;
                    } else
                        break;
                } else
                    break;
            }
        }

        return count;
    }

}
