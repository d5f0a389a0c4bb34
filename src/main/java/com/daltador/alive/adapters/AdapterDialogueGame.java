/*
 * Adapter for game chats on the shared sorted base. putMessage wraps the entry in a MessageModel,
 * returns it, and requests a full rebind, as the state update does. Static helpers work on plain
 * lists: they merge updates by UUID, append or prepend batches, and bubble each placed item back
 * into message order with checkPosition. In both insert helpers, certain game step messages are
 * hidden unless developer mode is on.
 */
package com.daltador.alive.adapters;

import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.loaders.messages.ChatUpdates;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.ModelMessageBase;
import com.daltador.alive.models.ModelMessageSingle;
import com.daltador.alive.models.ModelMessageSystemInfo;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.alive.ui.view_controller.view_factories.IViewFactoryChatItem;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.servers.MessageType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class AdapterDialogueGame extends AdapterDialogueAbstract {

    public AdapterDialogueGame(IViewFactoryChatItem factory) {
        super(factory);
    }

    public MessageModel putMessage(EntryChatMessage entryChatMessage, IChatRoomModel chat) {
        MessageModel message = new MessageModel(entryChatMessage);
        List<IChatItem> items = new ArrayList<>(2);
        items.add(ModelMessageBase.createViewModel(message, chat));
        notifyDataSetChanged();
        return message;
    }

    public void updateChatState(ChatUpdates updates, IChatRoomModel chat) {
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged(boolean callInUIThread) {
        notifyDataSetChanged();
    }

    @Override
    public void itemRemoved(ModelMessageBase model) {
    }

    public void setSystemModels(List<ModelMessageSystemInfo> systemModels) {
    }

    /**
     * Consumes the caller's map in place and walks from the newest item. Each match gets
     * setMemento and is then moved back into order. Leftover updates are appended only if they are
     * messages with a positive number no higher than the newest loaded number and not hidden. For
     * example, with a top number of 50, an update numbered 48 is appended and placed, while 52 is
     * dropped. Returns true whenever the map was non-empty, even if nothing matched.
     */
    private static boolean updateItems(List<IChatItem> items, Map<String, IChatItem> updates) {
        boolean result = updates != null && !updates.isEmpty();
        if (result) {
            ListIterator<IChatItem> iterator = items.listIterator(items.size());
            // The position counts down with iterator.previous, so each item is paired with its
            // index.
            int maxPosition = items.size() - 1;
            while (iterator.hasPrevious() && !updates.isEmpty()) {
                int position = maxPosition--;
                IChatItem item = iterator.previous();
                IChatItem updateItem = updates.remove(item.getUUID());
                if (updateItem != null) {
                    item.setMemento(updateItem);
                    checkPosition(items, position);
                }
            }
            if (updates.size() > 0) {
                int topNumber = getTopMessageNumber(items);
                if (topNumber > 0) {
                    Collection<IChatItem> messages = updates.values();
                    for (IChatItem item : messages) {
                        if (item.isMessage() &&
                                item.getMessageNumber() > 0 &&
                                topNumber >= item.getMessageNumber() && !isNeedHideMessage(item)) {
                            items.add(item);
                            checkPosition(items, items.size() - 1);
                        }
                    }
                }

            }
        }
        return result;
    }

    /**
     * Returns the number of the newest message whose number is positive, or -1 when there is none,
     * which makes updateItems skip leftover updates.
     */
    private static int getTopMessageNumber(List<IChatItem> items) {
        if (items.size() > 0) {
            for (int position = items.size() - 1; position >= 0; position--) {
                IChatItem updateItem = items.get(position);
                if (updateItem.isMessage() && updateItem.getMessageNumber() > 0) {
                    return updateItem.getMessageNumber();
                }
            }
        }
        return -1;
    }

    /**
     * Mutates and returns the same list, placing each visible item as it is appended.
     */
    private static List<IChatItem> insertForward(List<IChatItem> items, List<IChatItem> appendItems) {
        for (IChatItem chatItem : appendItems) {
            if (isNeedHideMessage(chatItem)) continue;
            items.add(chatItem);
            checkPosition(items, items.size() - 1);
        }
        return items;
    }

    /**
     * Builds a new list of the visible prepended items. From the existing list, only a lone first
     * item of type -30 that is not a message is carried over.
     */
    private static List<IChatItem> insertBackward(List<IChatItem> items, List<IChatItem> prependItems, IChatRoomModel chat) {
        List<IChatItem> result = new ArrayList(items.size() + prependItems.size());
        for (IChatItem chatItem : prependItems) {
            if (isNeedHideMessage(chatItem)) continue;
            result.add(chatItem);
        }
        if (!items.isEmpty()) {
            IChatItem first = items.get(0);
            if (!first.isMessage()) {
                if (first.getType() == -30) {
                    if (items.size() > 1) {
                        IChatItem second = items.get(1);
                    } else {
                        result.add(first);
                    }
                }
            }
        }

        return result;
    }

    private static boolean isNeedHideMessage(IChatItem item) {
        boolean result = false;
        // In developer mode nothing is hidden.
        if (!AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode()) {
            // Negative types are excluded first because their set sign bit could otherwise satisfy
            // the mask test.
            if (item.getType() >= 0 && (item.getType() & MessageType.GAME_STEP_INFO) == MessageType.GAME_STEP_INFO) {
                ModelMessageSingle singleMessage = (ModelMessageSingle) item;
                int type2 = singleMessage.getRawMessage().getType2();
                if (type2 == Common.EGameInfoStepType.START_STATUS.getValue() ||
                        type2 == Common.EGameInfoStepType.ANSWER_STEP_STATUS.getValue()) {
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Moves the item at position toward the front. It passes every -30 item, and passes messages
     * only while lessPosition holds; any other non-message stops it. For example, [m1, m3, X, m2]
     * with X of type -30 becomes [m1, m2, m3, X] when m2 sorts before m3 but not before m1.
     */
    private static void checkPosition(List<IChatItem> items, int position) {
        IChatItem current = items.get(position);
        while (position > 0) {
            IChatItem before = items.get(position - 1);
            if (before.isMessage()) {
                if (current.lessPosition(before)) {
                    items.set(position - 1, current);
                    items.set(position, before);
                } else {
                    return;
                }
            } else if (before.getType() == -30) {
                items.set(position - 1, current);
                items.set(position, before);
            } else {
                return;
            }
            position -= 1;
        }
    }
}
