/*
 * Chat type codes plus two lookup sets built once in the static block: COMMON_CHATS from
 * COMMON_GROUP, and ALL_SINGLE_USER_CONVERSATIONS as those plus GAME and LESSON. The predicates
 * test membership in these sets, and toCommonChatType collapses the common group onto NORMAL.
 */
package com.daltador.chat.servers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Set;

public class ChatType {
    private ChatType() {
    }

    public final static int MULTI_USER = 100;

    public final static int NORMAL = 0;
    public final static int MIRROR = 1;
    public final static int GUIDED = 2;
    public final static int SENDBACK = 3;
    public final static int GAME = 4;
    public final static int TRAVEL = 5;
    public final static int LANGUAGE = 6;
    public final static int LESSON = 7;

    public static Set<Integer> COMMON_CHATS = new HashSet<Integer>();

    public static int[] COMMON_GROUP = {
            NORMAL, MIRROR, SENDBACK, LANGUAGE, GUIDED
    };

    public static Set<Integer> ALL_SINGLE_USER_CONVERSATIONS = new HashSet<Integer>();

    static {
        for (int type : COMMON_GROUP) {
            COMMON_CHATS.add(type);
        }
        
        ALL_SINGLE_USER_CONVERSATIONS.addAll(COMMON_CHATS);
        ALL_SINGLE_USER_CONVERSATIONS.add(GAME);
        ALL_SINGLE_USER_CONVERSATIONS.add(LESSON);
    }

    /**
     * Source-only marker for parameters and return values that carry a chat type code.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Def {
    }

    public static boolean isCommonChat(@Def int chatType) {
        return COMMON_CHATS.contains(chatType);
    }

    public static boolean isSingleUserConversation(@Def int chatType) {
        return ALL_SINGLE_USER_CONVERSATIONS.contains(chatType);
    }

    /**
     * GAME and LESSON come back unchanged and any COMMON_GROUP member maps to NORMAL, so MIRROR
     * (1) gives 0; codes outside both, such as TRAVEL (5) or MULTI_USER (100), are returned as
     * they are.
     */
    public static @Def
    int toCommonChatType(@Def int chatType) {
        if (chatType == GAME) {
            return chatType;
        }
        else if (chatType == LESSON) {
            return chatType;
        }
        else {
            for (int type : COMMON_GROUP) {
                if (type == chatType) {
                    return NORMAL;
                }
            }
        }

        return chatType;
    }
}
