/*
 * Read-only view of a follow record: user id, two states, data string and dates.
 */
package com.daltador.moment.interfaces;

import java.util.Date;

public interface IMFollow {
    String getUserId();
    int getState();
    int getMyState();
    String getData();

    Date getCreationDate();
    String getCreationDateString();
    Date getModifyDate();
}
