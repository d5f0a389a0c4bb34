/*
 * Mutable holder for the arguments used to open a chat: language, type codes, users and room data,
 * all public fields that callers set directly.
 */
package com.daltador.chat.servers;

import com.daltador.chat.interfaces.IAppProfile;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class ChatArgs {
    public String Language = "en";
    public int Type;
    public int Type3;
    public int Person = 0;
    public IAppProfile User;
    public IAppProfile Parent;
    public List<IAppProfile> Users = new ArrayList<IAppProfile>();
    public ChatRoomData ChatRoomData;

    public ChatArgs(int type, int type3) {
        Type = type;
        Type3 = type3;
    }

    /**
     * Leaves Type3 at 0.
     */
    public ChatArgs(int type) {
        this(type, 0);
    }
}
