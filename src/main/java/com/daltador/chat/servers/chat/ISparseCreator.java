package com.daltador.chat.servers.chat;

import android.util.SparseArray;

import org.json.JSONObject;

/**
 * Builds a SparseArray out of the objects of a JSON array (JsonHelper.getSparseArray): newEntry
 * puts the item of one object under its own id.
 */
public interface ISparseCreator<T> {
    SparseArray<T> newArray();

    void newEntry(SparseArray<T> array, JSONObject object);
}
