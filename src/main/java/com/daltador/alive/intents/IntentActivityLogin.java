/*
 * Carries login-session values as extras for ActivityLogin and exposes them through
 * ILoginSessionArgs: a message, a title, an error code, a token, a user id and a housekeeping
 * flag. The Intent constructor builds on an existing intent, so the same getters can read an
 * incoming one. getFlashIntent moves a pending message and its companion values from a current
 * intent onto a fresh one. clear then drops the one-shot values. The keys are the same strings
 * IntentActivitySplash uses literally, so values written through one class can be read through the
 * other.
 */
package com.daltador.alive.intents;

import android.content.Context;
import android.content.Intent;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.intents.BaseIntent;
import com.daltador.alive.help_classes.login.ILoginSessionArgs;
import com.daltador.alive.ui.grp_login.ActivityLogin;

public class IntentActivityLogin extends BaseIntent implements ILoginSessionArgs {

    public static final String Token = "token";
    public static final String UserId = "userId";
    public static final String PrevHouseKeeping = "prevHouseKeeping";

    public IntentActivityLogin(Context context) {
        super(context);
    }
    public IntentActivityLogin(Intent realIntent) {
        super(realIntent);
    }

    @Override
    protected Class getIntentClass() {
        return ActivityLogin.class;
    }

    public void setMessage(String message) {
        intent().putExtra("What", message);
    }

    @Override
    public String getMessage() {
        return intent().getStringExtra("What");
    }

    public void setTitle(String title) {
        intent().putExtra("Title", title);
    }

    @Override
    public String getTitle() {
        return intent().getStringExtra("Title");
    }

    public void setError(int state) {
        intent().putExtra("ErrorResponse", state);
    }

    @Override
    public int getError() {
        // Returns -1 when no error code was stored.
        return intent().getIntExtra("ErrorResponse", -1);
    }

    public void setToken(String token) {
        intent().putExtra(Token, token);
    }

    @Override
    public String getToken() {
        return intent().getStringExtra(Token);
    }

    public void setUserId(String userId) {
        intent().putExtra(UserId, userId);
    }

    @Override
    public String getUserId() {
        return intent().getStringExtra(UserId);
    }

    public void setPrevHouseKeeping(boolean prevHouseKeeping) {
        intent().putExtra(PrevHouseKeeping, prevHouseKeeping);
    }

    @Override
    public boolean getPrevHouseKeeping() {
        return intent().getBooleanExtra(PrevHouseKeeping, false);
    }

    /**
     * Starts from a new intent from getRealIntent. It copies the six values only when the current
     * intent holds a non-empty message, and then overwrites that message on the current intent
     * with an empty string. Without a message, the new intent gets none of these extras, and the
     * current intent's housekeeping flag is reset to false.
     */
    public Intent getFlashIntent(Intent currentIntent) {
        Intent flashIntent = super.getRealIntent();
        String token = currentIntent.getStringExtra(Token);
        String userId = currentIntent.getStringExtra(UserId);
        boolean prevHouseKeeping = currentIntent.getBooleanExtra(PrevHouseKeeping, false);
        String msg = currentIntent.getStringExtra("What");
        if (!StringHelper.isEmpty(msg)) {
            String title = currentIntent.getStringExtra("Title");
            int error = currentIntent.getIntExtra("ErrorResponse", -1);
            flashIntent.putExtra("Title", title);
            flashIntent.putExtra("What", msg);
            flashIntent.putExtra("ErrorResponse", error);
            flashIntent.putExtra(Token, token);
            flashIntent.putExtra(UserId, userId);
            flashIntent.putExtra(PrevHouseKeeping, prevHouseKeeping);
            currentIntent.putExtra("What", "");
        } else {

            currentIntent.putExtra(PrevHouseKeeping, false);
        }

        return flashIntent;
    }

    @Override
    public String getAction() {
        return null;
    }

    /**
     * Removes only the message, the error code and the housekeeping flag; the title, token and
     * user id stay on the intent.
     */
    @Override
    public void clear() {

        intent().removeExtra("What");
        intent().removeExtra("ErrorResponse");
        intent().removeExtra(PrevHouseKeeping);
    }
}
