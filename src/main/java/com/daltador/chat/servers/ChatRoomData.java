/*
 * Wraps a chat room's data JSON, whose ust object maps user global ids to per-user state records,
 * alongside trust scores, language and a state bit field. getUserStates parses that object into a
 * new JUserState map on every call, and addUserState writes the whole object back from a
 * collection.
 */
package com.daltador.chat.servers;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatRoomData extends JsonEntry implements JsonEntry.IListCreator<JUserState> {
    public final static int STATE_DO_NOT_REMOVE = 1;

    private static final String UST = "ust";
    private static final String TS = "ts";
    private static final String TS_GOOD = "tsg";
    private static final String TS_PERFECT = "tsp";
    private static final String LANGUAGE = "lng";



    /**
     * Builds the user-state map for JsonHelper.getMap: it skips null entries and stamps each
     * JUserState with its map key as the global id.
     */
    private static IMapCreator<String, JUserState> STATE_CREATOR = new IMapCreator<String, JUserState>() {
        @Override
        public Map<String, JUserState> newMap() {
            return new HashMap<String, JUserState>();
        }

        @Override
        public void newEntry(Map<String, JUserState> map, String key, JSONObject jobject) {
            if(jobject == null) {
                return;
            }

            JUserState jUserState = new JUserState(jobject);
            jUserState.setUserGlobalId(key);
            map.put(key, jUserState);
        }
    };

    public ChatRoomData() {
    }

    public ChatRoomData(String data) {
        super(data);
    }

    public Map<String, JUserState> getUserStates() {
        return JsonHelper.getMap(optObject(UST), STATE_CREATOR);
    }

    @Override
    public List<JUserState> newList() {
        return new ArrayList<JUserState>();
    }

    /**
     * Does the same for list creation, tagging each item with its key.
     */
    @Override
    public JUserState newItem(String key, JSONObject jobject) {
        JUserState jUserState = new JUserState(jobject);
        jUserState.setUserGlobalId(key);

        return jUserState;
    }

    /**
     * Keys a new object by each state's global id, so a later state with the same id replaces an
     * earlier one, then stores the object under ust.
     */
    public void addUserState(Collection<JUserState> states) throws JSONException {
        JSONObject jobject = new JSONObject();

        for (JUserState state : states) {
            jobject.put(state.getUserGlobalId(), state.toJObject());
        }

        put(UST, jobject);
    }

    public int getState() {
        return this.optInt("state", 0);
    }

    /**
     * Tests bit 1 of the state value: state 3 gives 3 & 1 = 1, so deletion is refused, while a
     * missing state reads as 0 and allows it.
     */
    public boolean allowDelete() {
        final int state = getState();

        return (state & STATE_DO_NOT_REMOVE) == 0;
    }

    public void setTSGood(int value) {
        put(TS_GOOD, value);
    }

    public void setTrustScore(int value) {
        put(TS, value);
    }

    public void setLanguage(String value) {
        put(LANGUAGE, value);
    }

    public void setTsPerfect(int value) {
        put(TS_PERFECT, value);
    }
}
