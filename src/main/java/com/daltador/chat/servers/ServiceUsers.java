/*
 * Classifies string user ids into service categories through lookup sets filled once by static
 * blocks when the class loads. isSystem and isPracticeBot query those sets, while isMirror and
 * isGame compare against fixed ids directly. Every practice-bot id is also in the system set, so
 * isPracticeBot being true implies isSystem is true.
 */
package com.daltador.chat.servers;

import java.util.HashSet;
import java.util.Set;

public class ServiceUsers {
    public static final String NEWS_ID     = "1000";
    public static final String FEEDBACK_ID = "1001";
    public static final String BUG_ID      = "1002";
    public static final String MIRROR_ID   = "2112";
    public static final String GAME_BOT_ID = "1234";
    public static final String POLICE_ID   = "1911";

    public static final String MIRROR_ID_ALTERNATIVE   = "10";

    /**
     * Kept private, so callers can recognise this id only through isSystem and isPracticeBot.
     */
    private static final String LESSON_ID         = "1007";

    private static final Set<String> SERVICE_USERS = new HashSet<>();
    private static final Set<String> PRACTICE_BOT  = new HashSet<>();

    private static final Set<String> SERVICE_LESSON_CHAT  = new HashSet<>();
    static {
        SERVICE_LESSON_CHAT.add(MIRROR_ID);
        SERVICE_LESSON_CHAT.add(MIRROR_ID_ALTERNATIVE);
        SERVICE_LESSON_CHAT.add(GAME_BOT_ID);
        SERVICE_LESSON_CHAT.add(LESSON_ID);
    }

    static {
        SERVICE_USERS.add(POLICE_ID);

        SERVICE_USERS.add(BUG_ID);
        SERVICE_USERS.add(NEWS_ID);
        SERVICE_USERS.add(FEEDBACK_ID);
        SERVICE_USERS.add(MIRROR_ID);
        SERVICE_USERS.add(MIRROR_ID_ALTERNATIVE);
        SERVICE_USERS.add(GAME_BOT_ID);

        SERVICE_USERS.add(LESSON_ID);
    }

    static {
        PRACTICE_BOT.add(MIRROR_ID);
        PRACTICE_BOT.add(GAME_BOT_ID);
        PRACTICE_BOT.add(LESSON_ID);
        PRACTICE_BOT.add(MIRROR_ID_ALTERNATIVE);
    }

    public static boolean isPracticeBot(String id) {
        return PRACTICE_BOT.contains(id);
    }

    public static boolean isSystem(String id) {
        return SERVICE_USERS.contains(id);
    }

    public static boolean isMirror(String id) {
        // compareTo throws NullPointerException for a null id, whereas the set lookups simply
        // return false for null.
        return MIRROR_ID.compareTo(id) == 0 || MIRROR_ID_ALTERNATIVE.compareTo(id) == 0;
    }
    public static boolean isGame(String id) {
        return GAME_BOT_ID.compareTo(id) == 0;
    }
}
