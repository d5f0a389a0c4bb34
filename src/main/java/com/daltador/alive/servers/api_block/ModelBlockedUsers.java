/*
 * Turns the items array of a block-list reply into UserBlockEntry objects and answers whether a
 * given user is blocked.
 */
package com.daltador.alive.servers.api_block;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.chat.servers.UserBlockEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ModelBlockedUsers {

    private static final String TO_USER_ID = "touid";
    private static final String CREATION_DATE = "crdate";
    private static final String REASON = "reason";

    /**
     * Shared empty model, used when a load fails or no token is available.
     */
    public static final ModelBlockedUsers EMPTY = new ModelBlockedUsers(new JSONArray());

    private List<UserBlockEntry> _blockList = new ArrayList<>();

    ModelBlockedUsers(JSONArray items) {
        // A null array keeps the empty list from the field initializer.
        if (items == null) {
            return;
        }
        _blockList = JsonHelper.map(items, this::createModel);
    }

    private UserBlockEntry createModel(JSONObject item) {
        UserBlockEntry model = new UserBlockEntry();
        model.setUserId(item.optString(TO_USER_ID));
        model.setTimeStamp(item.optString(CREATION_DATE));
        // Type and reason are both taken from the reason field.
        model.setType(item.optInt(REASON));
        model.setReason(item.optInt(REASON));
        return model;
    }

    public List<UserBlockEntry> getBlockList() {
        return _blockList;
    }

    public boolean isBlocked(String id) {
        UserBlockEntry model =
                Functions.find(getBlockList(), blockModel -> blockModel.getUserId().equals(id));

        // Only an entry with type 1 counts, so a user listed with reason 2 is not reported as
        // blocked.
        return model != null && model.getType() == 1;
    }
}
