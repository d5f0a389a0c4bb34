/*
 * Integer codes for a user's approval state, compared by ChatRoom against JUserState.getApproved
 * values.
 */
package com.daltador.chat.servers;

public class ApproveState {
    public static final int NOT_APPROVED = 0;
    public static final int APPROVED = 1;
    public static final int IGNORED = 2;
    public static final int ARCHIVED = 3;
    public static final int INVISIBLE = 4;
}
