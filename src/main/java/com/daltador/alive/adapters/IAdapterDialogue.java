/*
 * The contract for a chat list adapter. The three payload objects are distinct instances, told
 * apart by identity, that mark which part of a row changed in a partial update.
 */
package com.daltador.alive.adapters;

import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.ModelMessageBase;

import java.util.List;

public interface IAdapterDialogue {

    Object PAYLOAD_PROFILE = new Object();
    Object PAYLOAD_MESSAGE = new Object();
    Object PAYLOAD_MESSAGE_STATUS = new Object();

    int getItemCount();

    List<IChatItem> getAll();

    IChatItem tryGetItem(int position);

    void updateItem(IChatItem item);

    void updateRange(int positionStart, int itemCount, Object message);

    void itemRemoved(ModelMessageBase mm);
}
