/*
 * One history action: its id, type and date, the parent post and its type, the user who acted, the
 * user and owner, and content types with short messages for both the action and its parent.
 */
package com.daltador.moment.interfaces;

import java.util.Date;

public interface IMomentHistory {
    long getActionId();
    int getActionType();
    Date getDate();
    String getDateString();

    String getPostParentId();
    int getParentType();

    String getUserIdActionMaker();

    String getUserId();
    String getOwnerId();
    int getDataActionContentType();
    String getDataActionShortMessage();
    int getDataParentContentType();
    String getDataParentShortMessage();

}
