/*
 * Holds a game chat room's timeline as chat items (messages, system info rows, a new-messages
 * marker) and feeds it to a RecyclerView. updateChatState merges edits into existing messages,
 * appends newer pages and bubbles each item into order, and prepends older pages. Whenever
 * something changed, it clears stale game-start decorators and refreshes the whole list. System
 * models from setSystemModels are appended when an update finds the list empty, and checkPosition
 * moves later items above those typed -30. A view factory must be set before rows are created, and
 * the callback supplies the chat room and its game state.
 */
package com.daltador.alive.adapters;

import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.controllers.ControllerChatCellBase;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.loaders.messages.ChatUpdates;
import com.daltador.alive.loaders.messages.ELoadDirection;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.ModelMessageBase;
import com.daltador.alive.models.ModelMessageSingle;
import com.daltador.alive.models.ModelMessageSystemInfo;
import com.daltador.alive.models.ModelNewMessagesLine;
import com.daltador.alive.servers.chat.IChatRoomGameModel;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.alive.ui.view_controller.view_factories.IViewFactoryChatItem;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.servers.MessageType;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class AdapterRecyclerChatGame extends RecyclerView.Adapter implements IAdapterDialogue {
    private List<IChatItem> _items;

    private List<ModelMessageSystemInfo> _systemModels;
    /**
     * The number of system models typed -30. checkPosition always moves a newly placed item above
     * these.
     */
    private int _bottomSystemItemsCount;

    private IAdapterChatGameCallback _callback;
    private IViewFactoryChatItem _factoryControllers;

    public AdapterRecyclerChatGame(IAdapterChatGameCallback listener) {
        _callback = listener;
        _items = new ArrayList<>();
    }

    private IAdapterChatGameCallback getCallback() {
        return _callback;
    }

    public void setSystemModels(List<ModelMessageSystemInfo> systemModels) {
        // The counter is reset first, so a null list leaves it at 0.
        _bottomSystemItemsCount = 0;
        _systemModels = systemModels;
        if (systemModels != null) {
            for (ModelMessageSystemInfo m : systemModels) {
                if (m.getType() == -30) {
                    _bottomSystemItemsCount++;
                }
            }
        }
    }

    public int getBottomSystemItemsCount() {
        return _bottomSystemItemsCount;
    }

    public AdapterRecyclerChatGame setViewFactory(IViewFactoryChatItem viewFactory) {
        _factoryControllers = viewFactory;
        return this;
    }

    public List<IChatItem> getItems() {
        // Returns a copy, so callers cannot change the adapter's list.
        return new ArrayList<>(_items);
    }

    @Override
    public int getItemCount() {
        return _items.size();
    }

    public IChatItem getItemByPosition(int position) {
        // Any out-of-range position, negative or too large, gives null.
        if (_items.size() > position && position >= 0)
            return _items.get(position);
        return null;
    }

    /**
     * Удаляет декоратор сообщения <Старт игры>, если игра находится в состоянии игры и стартовое сообщение
     * устарело (в чат поступило новое сообщение <Cтарт/Настройка игры>, а старое не удалено)
     */
    public void checkStartGameDeleteDecorators() {
        // The game counts as in play when bit 0x10 of the executor state is set.
        boolean isGamePlay = (getCallback().getChatRoom().getGameExecutor().getState() & 0x10) == 0x10;
        if (isGamePlay) {
            // предыдущая запись о настройке игры в списке уже имела декоратор о старте игры, поэтому для текущей записи убираем декоратор
            boolean lastSettingsExist = false;
            // Walks from the newest item back and skips items with a negative type. The first
            // game-settings message only sets the flag. The next older one that is not deleted
            // gets setDeleted(0), and the loop stops. A step-info message of the finish step type
            // ends the search earlier.
            for (int i = _items.size() - 1; i >= 0; i--) {
                IChatItem m = _items.get(i);
                if (m.getType() >= 0) {
                    if ((m.getType() & MessageType.GAME_SETTINGS) == MessageType.GAME_SETTINGS) {
                        if (lastSettingsExist && !m.isDeleted()) {
                            ((ModelMessageSingle) m).setDeleted(0);
                            break; // дальше можно не искать
                        }
                        lastSettingsExist = true;
                    } else if ((m.getType() & MessageType.GAME_STEP_INFO) == MessageType.GAME_STEP_INFO) {
                        if (((ModelMessageSingle) m).getRawMessage().getType2() == Common.EGameInfoStepType.FINISH_STEP_STATUS.getValue()) {
                            // дальше можно не искать
                            break;
                        }
                    }
                }
            }
        }
    }

    public MessageModel putMessage(EntryChatMessage message, IChatRoomModel chatRoomModel) {
        // Wraps the raw entry and builds its view model against the callback's chat room.
        // insertForward then either hides the item or sorts it into place at the end.
        MessageModel model = new MessageModel(message);
        List<IChatItem> list = new ArrayList<>(2);
        list.add(ModelMessageBase.createViewModel(model, getCallback().getChatRoom()));
        _items = insertForward(_items, list);

        notifyDataSetChanged();
        return model;
    }

    public void notifyDataSetChanged(boolean canChatScrollBottomAnimate) {
        notifyDataSetChanged();
    }


    private static boolean updateItems(List<IChatItem> original, Map<String, IChatItem> updates) {
        // The return value is true whenever the map is non-empty, even if no item matches.
        boolean changed = (updates != null) && !updates.isEmpty();

        if (changed) {
            // Scans from the newest item back. The position counter tracks the index of the item
            // that previous() just returned.
            ListIterator<IChatItem> iter = original.listIterator(original.size());
            int position = original.size() - 1;
            while (iter.hasPrevious() && !updates.isEmpty()) {
                IChatItem curItem = iter.previous();
                // remove consumes each matched entry, so the caller's map shrinks, and the scan
                // ends once every update has been used.
                IChatItem updItem = updates.remove(curItem.getUUID());
                if (updItem != null) {
                    curItem.setMemento(updItem);
                    // сообщение могло быть отредактировано при ошибке доставлено и сместиться вниз
                    checkPosition(original, position);
                    // the item may have moved up; revisit the slot it left
                    iter = original.listIterator(position + 1);
                    continue;
                }
                position--;
            }

            // For example, with a top message number of 120, a leftover numbered 118 is appended
            // and bubbled into place, while one numbered 125 is dropped.
            if (updates.size() > 0) {
                // Частный случай, когда в списке остались элементы обновления - это новые сообщения для текущей страницы списка,
                // при условии что последнее сообщение ранее более старое, чем первое сообщение на новой странице списка
                int topMessageNumber = getTopMessageNumber(original);
                if (topMessageNumber > 0) {
                    for (IChatItem i : updates.values()) {
                        if (i.isMessage() &&
                                (i.getMessageNumber() > 0) &&
                                (topMessageNumber >= i.getMessageNumber()) &&
                                !isNeedHideMessage(i)) {
                            original.add(i);
                            checkPosition(original, original.size() - 1);
                        }
                    }
                }
            }
        }
        return changed;
    }

    /**
     * Returns the number of the newest numbered message in the list, or -1 when there is none; -1
     * disables leftover insertion.
     */
    private static int getTopMessageNumber(List<IChatItem> original) {
        if (original.size() > 0) {
            for (int i = original.size() - 1; i >= 0; i--) {
                IChatItem item = original.get(i);
                if (item.isMessage() && (item.getMessageNumber() > 0)) {
                    return item.getMessageNumber();
                }
            }
        }
        return -1;
    }

    /**
     * Changes and returns the same list. Each visible item is appended and then bubbled up by
     * checkPosition.
     */
    private static List<IChatItem> insertForward(List<IChatItem> original, List<IChatItem> items) {
        for (IChatItem updItem : items) {
            if (!isNeedHideMessage(updItem)) {
                original.add(updItem);
                checkPosition(original, original.size() - 1);
            }
        }
        return original;
    }

    /**
     * Builds a new list: the visible loaded older items first, then all of the old contents.
     */
    private static List<IChatItem> insertBackward(List<IChatItem> original, List<IChatItem> items, IChatRoomModel chatRoomModel) {
        List<IChatItem> chatItems = new ArrayList<>(original.size() + items.size());

        for (IChatItem updItem : items) {
            if (!isNeedHideMessage(updItem)) {
                chatItems.add(updItem);
            }
        }

        // Only the incoming items are filtered; the existing contents are copied as they are, and
        // the new list replaces _items.
        chatItems.addAll(original);
        return chatItems;
    }

    public void updateChatState(ChatUpdates updates, IChatRoomModel chatRoomModel) {
        // Checked before the update. System models are added on an update that finds the list
        // empty, so they are not added again once items exist, unless clear empties the list.
        boolean wasEmpty = _items.isEmpty();

        // A chat room in the update counts as a change even when no items arrive.
        boolean changed = (updates.getChatRoom() != null);
        changed |= updateItems(_items, updates.getUpdatedMessages());

        List<IChatItem> newItems = updates.getItems();
        if ((newItems != null) && !newItems.isEmpty()) {
            changed = true;
            // With any other direction the new items are dropped, but the flag stays true and a
            // refresh still follows.
            if (updates.getDirection() == ELoadDirection.FORWARD) {
                _items = insertForward(_items, newItems);
            } else if (updates.getDirection() == ELoadDirection.BACKWARD) {
                _items = insertBackward(_items, newItems, chatRoomModel);
            }
        }

        if (wasEmpty && _systemModels != null) {
            // Appended at the end without checkPosition, after any items added by this same
            // update.
            _items.addAll(_systemModels);
        }

        if (changed) {
            checkStartGameDeleteDecorators();
            notifyDataSetChanged(false);
        }
    }

    private static boolean isNeedHideMessage(IChatItem model) {
        // Developer mode shows every item.
        if (AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode()) {
            return false;
        }
        // Items with a negative type are never hidden. Among game-step messages, only start and
        // answer steps are hidden.
        if (model.getType() >= 0) {
            if ((model.getType() & MessageType.GAME_STEP_INFO) == MessageType.GAME_STEP_INFO) {
                int stepType = ((ModelMessageSingle) model).getRawMessage().getType2();
                if ((stepType == Common.EGameInfoStepType.START_STATUS.getValue())
                        || (stepType == Common.EGameInfoStepType.ANSWER_STEP_STATUS.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Bubbles the item at the given position upward. It swaps past a message when lessPosition
     * says the item belongs before it, and it swaps past any non-message typed -30. It stops at
     * the first other neighbor. Example: with [m5, m7, sys(-30), m6], m6 swaps with sys, then with
     * m7 if it sorts before m7, and stops at m5.
     */
    private static void checkPosition(List<IChatItem> original, int position) {
        IChatItem item = original.get(position);

        for (; position > 0; position--) {
            IChatItem prev = original.get(position - 1);
            if (prev.isMessage() && item.lessPosition(prev)) {
                original.set(position - 1, item);
                original.set(position, prev);
            } else if (!prev.isMessage() && (prev.getType() == -30)) {
                original.set(position - 1, item);
                original.set(position, prev);
            } else {
                break;
            }
        }
    }

    public ModelNewMessagesLine addNewMessagesLine(int messageId) {
        ModelNewMessagesLine newMessagesMarker = null;

        int start = 0;
        // Finds the newest message that contains the id or has an id no greater than it, and
        // starts just after that message. Index 0 is not examined, so with no match the start
        // stays 0.
        for (int u = _items.size() - 1; u > 0; u--) {
            IChatItem item = _items.get(u);
            if (item.isMessage() && (item.containsId(messageId) || (item.getMessageId() <= messageId))) {
                start = u + 1;
                break;
            }
        }

        IChatItem item = null;
        int insertPosition = start;
        // Skips non-messages and hidden messages. The marker goes right before the first visible
        // message.
        for (int size = _items.size(); insertPosition < size; insertPosition++) {
            item = _items.get(insertPosition);
            if (item.isMessage() && !item.isHidden()) {
                break;
            }
            item = null;
        }

        // If no visible message follows, no marker is inserted and null is returned, but the list
        // is still refreshed.
        if (item != null) {
            newMessagesMarker = new ModelNewMessagesLine(getCallback().getChatRoom(), item);
            _items.add(insertPosition, newMessagesMarker);
        }

        notifyDataSetChanged();

        return newMessagesMarker;
    }

    @Override
    public void updateRange(int start, int count, Object payloads) {
    }

    @Override
    public void updateItem(IChatItem item) {
    }

    @Override
    public IChatItem tryGetItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Uses the item's own id; a position past the end gives 0.
        if (_items.size() > position) {
            IChatItem item = _items.get(position);
            return item.getId();
        }
        return 0;
    }

    @Override
    public List<IChatItem> getAll() {
        return new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The factory receives the layout-enum ordinal from getItemViewType as the view type. It
        // must have been set with setViewFactory.
        ControllerChatCellBase holder = (ControllerChatCellBase) _factoryControllers.create(parent, viewType);
        View view = holder.getView();
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // On Android, setting a context-menu listener, even an empty one, makes the view
        // long-clickable.
        view.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

            }
        });
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position p binds item p, as the item count and view type use p directly.
        IChatItem model = _items.get(position);

        ControllerChatCellBase cellController = (ControllerChatCellBase) holder.itemView.getTag();
        // Only text messages are set clickable and long-clickable here. Other items keep whatever
        // flags the reused view already had.
        if (model.isMessage() && ((ModelMessageSingle) model).getModel().isType(MessageType.TEXT)) {
            cellController.getView().setLongClickable(true);
            cellController.getView().setClickable(true);
        }
        cellController.setModel(model);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the ordinal of the item's cell layout enum, so items sharing a layout
        // share recycled views.
        return getItemByPosition(position).getChatCellLayoutId().ordinal();
    }

    public int getChatItemPosition(IChatItem item) {
        int position = -1;
        // Matches by message id, searching from the newest item. After previous() returns index 4,
        // nextIndex() is also 4, which is the index returned. Returns -1 when nothing matches.
        for (ListIterator<IChatItem> iter = _items.listIterator(_items.size()); iter.hasPrevious(); ) {
            IChatItem curItem = iter.previous();
            if (curItem.getMessageId() == item.getMessageId()) {
                position = iter.nextIndex();
                break;
            }
        }
        return position;
    }

    /**
     * Возвращает первую позицию с необходимым хронологическим номером сообщения.
     */
    private int getChatItemPositionFromTop(int position) {
        // Returns the first index whose message number is at least the given value, or -1 when
        // there is none.
        int size = _items.size();
        for (int i = 0; i < size; i++) {
            IChatItem curItem = _items.get(i);
            if (curItem.getMessageNumber() >= position) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Only the items are cleared; the system models and their count stay set.
     */
    public void clear() {
        _items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void itemRemoved(ModelMessageBase item) {

    }

    /**
     * Supplies the chat room, which is used for the game state and for building message view
     * models.
     */
    public interface IAdapterChatGameCallback {
        IChatRoomGameModel getChatRoom();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        RecyclerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
