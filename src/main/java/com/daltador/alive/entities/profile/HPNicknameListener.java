/*
 * Base for nickname-change listeners. Each instance gets a random UUID string as the key used to
 * register and unregister it.
 */
package com.daltador.alive.entities.profile;

import java.util.UUID;

public abstract class HPNicknameListener {

    private final String _id;

    protected HPNicknameListener() {
        _id = UUID.randomUUID().toString();
    }

    public String getId() {
        return _id;
    }

    public abstract void nickNameStateChanged(String nickName, int errCode);
}
