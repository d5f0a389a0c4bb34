/*
 * JSON request body for block calls: the target user goes under touid, the block state under st
 * and the chat token under ct.
 */
package com.daltador.alive.servers.api_block;

import com.daltador.alive.common.serialization.JsonEntry;

public class JUserBlockArgs extends JsonEntry {

    private static final String TO_USER_ID = "touid";
    private static final String STATE = "st";

    private static final String CHAT_TOKEN = "ct";

    public void setUserId(final String id) {
        put(TO_USER_ID, id);
    }

    public void setState(int state) {
        put(STATE, state);
    }

    public void setChatToken(final String token) {
        put(CHAT_TOKEN, token);
    }
}
