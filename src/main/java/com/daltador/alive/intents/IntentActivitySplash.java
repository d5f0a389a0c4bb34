/*
 * Holds extras for the intent to ActivitySplash: a message, a title, a chat id, an error code, a
 * token, a user id and a housekeeping flag, each with a setter and a getter. The keys are the same
 * strings IntentActivityLogin uses, so one intent can be read through either class. The Intent
 * constructor builds on an existing intent.
 */
package com.daltador.alive.intents;

import android.content.Context;
import android.content.Intent;

import com.daltador.alive.common.intents.BaseIntent;
import com.daltador.alive.ui.activities.ActivitySplash;

public class IntentActivitySplash extends BaseIntent {
    public IntentActivitySplash(Intent realIntern) {
        super(realIntern);
    }

    public IntentActivitySplash(Context context) {
        super(context);
    }

    @Override
    protected Class getIntentClass() {
        return ActivitySplash.class;
    }

    public void setMessage(String message) {
        intent().putExtra("What", message);
    }

    public void setTitle(String title) {
        intent().putExtra("Title", title);
    }

    public String getMessage() {
        return intent().getStringExtra("What");
    }

    public String getTitle() {
        return intent().getStringExtra("Title");
    }

    public void setChatId(String chatId) {
        intent().putExtra("ChatId", chatId);
    }

    public String getChatId() {
        return intent().getStringExtra("ChatId");
    }

    /**
     * Once the extra is removed, getChatId returns null.
     */
    public void clearChatId() {
        intent().removeExtra("ChatId");
    }


    public void setAuthorizationState(int error) {
        intent().putExtra("ErrorResponse", error);
    }

    /**
     * Reads "ErrorResponse", the key that setError writes in IntentActivityLogin, and returns -1
     * when it is absent.
     */
    public int getAuthorizationState() {
        return intent().getIntExtra("ErrorResponse", -1);
    }

    public void setToken(String token) {
        intent().putExtra("token", token);
    }

    public String getToken() {
        return intent().getStringExtra("token");
    }


    public void setUserId(String userId) {
        intent().putExtra("userId", userId);
    }

    public String getUserId() {
        return intent().getStringExtra("userId");
    }

    public boolean getPrevHouseKeeping() {
        return intent().getBooleanExtra("prevHouseKeeping", false);
    }

    public void setPrevHouseKeeping(boolean isPrevHouseKeeping) {

        intent().putExtra("prevHouseKeeping", isPrevHouseKeeping);
    }

    @Override
    public String getAction() {
        return null;
    }
}
