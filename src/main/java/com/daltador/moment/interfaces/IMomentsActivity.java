/*
 * Activity summary for a user: count, last view date and activity items.
 */
package com.daltador.moment.interfaces;

import com.daltador.moment.jemodels.MomentActivity;

import java.util.List;

public interface IMomentsActivity {
    String getUserId();

    int getCount();

    String getLastViewDate();

    List<MomentActivity> getItems();
}
