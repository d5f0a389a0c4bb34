/*
 * Mutable record linking a user to a chat through public fields. Id serves as the entry identity,
 * and the string fields start empty rather than null.
 */
package com.daltador.chat.entities;

import com.daltador.alive.common.data_access_layer.providers.IEntry;

public class ChatUserLink implements IEntry {

    public int Id;
    public int Type;
    public int ChatId;
    public int UserId;
    public int State;
    public String Data = "";
    public String Language = "";
    public int LastViewId;
    public String Marker = "";
    public String userUID = "";
    public String chatUID = "";
    public int ContentFlags = 0;

    @Override
    public int getId() {
        return Id;
    }

}
