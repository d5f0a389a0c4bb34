/*
 * Broadcast receiver that routes each intent to onReceiveMoments or onReceiveComments based on its
 * "Moments" string extra, and passes along the "has_more" flag. Both hooks do nothing until a
 * subclass overrides them. The two static methods build intent filters for registering the
 * receiver.
 */
package com.daltador.moment.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Пример: статус обновлений постов и статус обновлений комментов
 */
public abstract class ReceiverMoments extends BroadcastReceiver {
    public static IntentFilter getFilterСomments() {
        return new IntentFilter("GET COMMENTS");
    }

    public static IntentFilter getFilterMoments() {
        return new IntentFilter("GET MOMENTS");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String messageText = intent.getExtras().getString("Moments");
        // has_more falls back to true when the intent carries no such extra.
        boolean has_more = intent.getBooleanExtra("has_more", true);
        // Routing reads the "Moments" extra rather than the intent action. A missing value, or any
        // other value, calls neither hook.
        if (messageText != null) {
            if (messageText.equals("GET MOMENTS")) {
                onReceiveMoments(has_more);
            } else if (messageText.equals("GET COMMENTS")) {
                onReceiveComments(has_more);
            }
        }
    }

    public void onReceiveMoments(boolean has_more){

    }

    public void onReceiveComments(boolean has_more){

    }

}
