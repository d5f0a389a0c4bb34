/*
 * Reads the error fields of a block or blocklist JSON section; a missing err reads as 1, not 0.
 */
package com.daltador.alive.servers.api_block;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class BlockErrorBody extends JsonEntry {

    BlockErrorBody(JSONObject member) {
        super(member);
    }

    public int getError() {
        return optInt("err", 1);
    }

    public String getMessage() {
        return optString("msg");
    }

    public int getCBG() {
        return optInt("cbg");
    }
}
