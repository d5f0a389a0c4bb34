/*
 * Maps a List member to and from a JSON array stored in the chunk under the member's name.
 * Subclasses supply createItem to build one element from an array slot and toJson to serialize one
 * element. put and flush build the same array and differ only in which chunk method receives it.
 */
package com.daltador.alive.entities.profile.members;

import com.daltador.alive.entities.profile.AbstractChunk;
import com.daltador.alive.help_classes.LogWriter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class MemberArray<T, V extends MemberPrototype<List<T>>> extends AbstractMember<List<T>, V> {

    public MemberArray(V prototype, AbstractChunk body) {
        super(prototype, body);
    }

    @Override
    protected boolean put(List<T> obj, AbstractChunk body) {
        JSONArray arr = new JSONArray();
        // The list must be non-null. An element whose toJson throws is logged and left out, so the
        // stored array can be shorter than the list.
        for (T o : obj) {
            try {
                arr.put(this.toJson(o));
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }
        body.put(getName(), arr);
        // Always true, so AbstractMember.set always caches the list.
        return true;
    }

    @Override
    protected boolean flush(List<T> obj, AbstractChunk body) {
        JSONArray arr = new JSONArray();
        for (T o : obj) {
            try {
                arr.put(this.toJson(o));
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }
        body.flush(getName(), arr);
        return true;
    }

    @Override
    protected List<T> opt(AbstractChunk body) {
        JSONArray arrData = body.getArray(getName());
        // A missing array yields the prototype default, which may be null, rather than an empty
        // list.
        if (arrData == null) {
            return getPrototype().getDefaultValue();
        }
        List<T> ret = new ArrayList<>();
        int len = arrData.length();
        for (int i = 0; i < len; i++) {
            T item = this.createItem(arrData, i);
            // Null items are skipped: if there are 3 slots and createItem returns null for slot 1,
            // the result has 2 elements.
            if (item != null) ret.add(item);
        }
        return ret;
    }

    protected abstract T createItem(JSONArray arrData, int i);

    protected abstract Object toJson(T o) throws JSONException;
}
