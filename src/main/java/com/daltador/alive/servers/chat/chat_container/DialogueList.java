/*
 * Keeps chat items in an androidx SortedList whose order and change notifications come from the
 * given callback.
 */
package com.daltador.alive.servers.chat.chat_container;

import androidx.recyclerview.widget.SortedList;

import com.daltador.alive.models.IChatItem;

// implementation of model chat items list
class DialogueList {
    private final SortedList<IChatItem> _items;


    DialogueList(SortedList.Callback<IChatItem> callback) {
        // 256 is only the initial capacity.
        _items = new SortedList<>(IChatItem.class, callback, 256);
    }

    public IChatItem get(int position) {
        return _items.get(position);
    }

}
