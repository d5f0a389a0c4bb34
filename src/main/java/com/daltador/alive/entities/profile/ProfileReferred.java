/*
 * Data about a referred user, read without caching from the "type", "hashId" and "userId" keys of
 * the backing JSON.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class ProfileReferred extends JsonEntry  implements IProfileReferred {

    private static final String TYPE = "type";
    private static final String HASH_ID = "hashId";
    private static final String USER_ID = "userId";

    public ProfileReferred(JSONObject jo) {
        super(jo);
    }

    ProfileReferred() {
        super();
    }


    @Override
    public int getType(){
        // A missing or unreadable type gives 0.
        return optInt(TYPE, 0);
    }

    @Override
    public String getHashId(){
        return optString(HASH_ID);
    }

    @Override
    public String getUserId(){
        return optString(USER_ID);
    }

    @Override
    public boolean isEmpty(){
        return super.isEmpty();
    }

}
