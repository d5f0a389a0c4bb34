/*
 * Stores a list of Avatar objects as a JSON array, converting each one through Avatar's toJson and
 * fromJson.
 */
package com.daltador.alive.entities.profile.members;

import com.daltador.alive.entities.profile.AbstractChunk;
import com.daltador.alive.help_classes.Avatar;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MemberAvatars extends MemberArray<Avatar, MemberPrototype<List<Avatar>>> {

    public MemberAvatars(MemberPrototype<List<Avatar>> prototype, AbstractChunk body) {
        super(prototype, body);
    }

    @Override
    protected Object toJson(Avatar o) throws JSONException {
        return o.toJson();
    }

    @Override
    protected Avatar createItem(JSONArray arrData, int i) {
        // optJSONObject gives null for a slot that is not an object. Whether MemberArray drops
        // that slot depends on what fromJson returns for null.
        return Avatar.fromJson(arrData.optJSONObject(i));
    }
}
