/*
 * Wraps the JSON reply of a block call; block details sit under data.block and list details under
 * data.blocklist.
 */
package com.daltador.alive.servers.api_block;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserBlockResponse extends JsonEntry implements IUserBlockResult {

    UserBlockResponse(JSONObject object) {
        super(object);
    }

    @Override
    public long getCount() {
        // Reads data.blocklist.count, giving 0 when the field is absent.
        return getBlockList().optLong("count", 0);
    }

    public JSONArray getItems() {
        return getBlockList().optJSONArray("items");
    }

    public JSONObject getData() {
        return optJObject("data");
    }

    private JSONObject getBlock() {
        return getData().optJSONObject("block");
    }

    private JSONObject getBlockList() {
        return getData().optJSONObject("blocklist");
    }

    void setStatusCode(int status) {
        put("status_code", status);
    }

    public int getStatusCode() {
        // Without a status_code key, such as setStatusCode stores, the status defaults to OK.
        return optInt("status_code", UserBlockStatus.OK);
    }

    @Override
    public boolean isOK() {
        return getStatusCode() == UserBlockStatus.OK;
    }

    @Override
    public BlockErrorBody getBlockError() {
        // Each call wraps the current block section in a new BlockErrorBody.
        return new BlockErrorBody(getBlock());
    }

    @Override
    public BlockErrorBody getBlockListError() {
        return new BlockErrorBody(getBlockList());
    }
}
