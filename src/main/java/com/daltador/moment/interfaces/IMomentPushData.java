/*
 * Fields of a moment push: counts, type, owner, user, post and comment ids.
 */
package com.daltador.moment.interfaces;

public interface IMomentPushData {
    int getBCount();

    int getType();

    int getUsersCount();

    String getOwnerId();

    String getUserID();

    String getUserName();

    String getPostId();

    String getCommentId();


}
