/*
 * Adapts SortedList change notifications to a dialogue list callback and orders chat items by
 * date.
 */
package com.daltador.alive.servers.chat.chat_container;

import androidx.recyclerview.widget.SortedList;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.models.IChatItem;

public class ChatItemsCallback extends SortedList.Callback<IChatItem> {
    private final IDialogueListCallback _callback;

    ChatItemsCallback(IDialogueListCallback callback){
        _callback = callback;
    }

    @Override
    public int compare(IChatItem o1, IChatItem o2) {
        return o1.getDate().compareTo(o2.getDate());
    }

    /**
     * Only the start position is forwarded and the count is dropped; onInserted and onRemoved do
     * the same.
     */
    @Override
    public void onChanged(int position, int count) {
        _callback.onChanged(position);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition){

    }

    /**
     * Items with equal UUIDs count as the same item, so SortedList updates an entry rather than
     * adding a second one.
     */
    @Override
    public boolean areItemsTheSame(IChatItem item1, IChatItem item2) {
        return StringHelper.equals(item1.getUUID(), item2.getUUID());
    }

    /**
     * Contents are never reported equal, so re-adding an item with a known UUID always counts as a
     * change.
     */
    @Override
    public boolean areContentsTheSame(IChatItem oldItem, IChatItem newItem) {
        return false;
    }

    @Override
    public void onInserted(int position, int count) {
        _callback.onInserted(position);
    }

    @Override
    public void onRemoved(int position, int count) {
        _callback.onRemoved(position);
    }
}
