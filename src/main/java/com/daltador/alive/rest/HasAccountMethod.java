/*
 * Classifies an account string as an email address, a numeric user ID or a nickname by testing
 * regular expressions, and answers from that classification whether a string is a usable account
 * or a non-email account.
 */
package com.daltador.alive.rest;

import com.daltador.alive.common.help_classes.StringHelper;

public class HasAccountMethod {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_EMAIL = 1;
    public static final int TYPE_PASS = 2;
    public static final int TYPE_USER_ID = 4;
    public static final int TYPE_PHONE = 8 * 2;
    public static final int TYPE_NICKNAME = 8;

    private static final int METHOD_NONE = 0;
    private static final int METHOD_EMAIL = 1;
    private static final int METHOD_USER_ID = 2;
    private static final int METHOD_NICKNAME = 3;

    /**
     * The checks run in order, and each match overwrites the earlier one, so "12345" first matches
     * the nickname pattern but ends as a user ID; a string that matches none stays METHOD_NONE.
     */
    public static int getMethod(String account) {
        int method = METHOD_NONE;

        // nickname
        if (StringHelper.matches("^[-A-Za-z0-9-]+$", account))
            method = METHOD_NICKNAME;

        if (StringHelper.matches(".+@.+\\..+", account))
            method = METHOD_EMAIL;

        if (StringHelper.matches("^\\d{3,}$", account))
            method = METHOD_USER_ID;

        return method;
    }

    public static boolean isValidAccount(String account, final boolean developerMode) {
        final int _method = getMethod(account);

        return _method == METHOD_EMAIL || _method == METHOD_USER_ID || _method == METHOD_NICKNAME;
    }

    public static boolean isNotEmail(String account) {
        int _method = getMethod(account);

        return (_method == METHOD_NICKNAME)
                || (_method == METHOD_USER_ID);
    }
}
