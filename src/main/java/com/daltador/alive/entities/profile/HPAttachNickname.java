/*
 * Turns the integer result code of a nickname change into a display message and tests that code
 * for success. Only the already-exists case uses a localized resource string. The other failures
 * return fixed uppercase text.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

public class HPAttachNickname {

    private static final int CODE_SUCCESS = 0;
    private static final int CODE_ALREADY_EXISTS = 1;
    private static final int CODE_PROFANITY_WARNING = 2;
    private static final int CODE_PROFANITY_ERROR = 3;
    private static final int CODE_NICKNAME_TO_SHORT = 4;
    private static final int CODE_NICKNAME_TO_LONG = 5;
    private static final int CODE_FORBIDDEN_CHARS = 6;
    private static final int CODE_CUSTOM_ERROR = 7;

    private HPAttachNickname() {
    }

    /**
     * Code 0 and any code outside the range 1 to 7 return an empty string, because no case matches
     * and the initial value is kept.
     */
    public static String handleNicknameError(int code) {
        String string = "";
        switch (code) {
            case CODE_ALREADY_EXISTS:
                string = ContextHelper.getString(R.string.nick_name_used);
                break;
            case CODE_PROFANITY_WARNING:
                string = "PROFANITY WARNING";
                break;
            case CODE_PROFANITY_ERROR:
                string = "PROFANITY ERROR";
                break;
            case CODE_NICKNAME_TO_SHORT:
                string = "NICKNAME TO SHORT";
                break;
            case CODE_NICKNAME_TO_LONG:
                string = "NICKNAME TO LONG";
                break;
            case CODE_FORBIDDEN_CHARS:
                string = "FORBIDDEN CHARS";
                break;
            case CODE_CUSTOM_ERROR:
                string = "CUSTOM ERROR";
                break;
        }
        return string;
    }

    /**
     * Only code 0 counts as success, and every other value is treated as a failure.
     */
    public static boolean successChange(int code) {
        return code == CODE_SUCCESS;
    }

}
