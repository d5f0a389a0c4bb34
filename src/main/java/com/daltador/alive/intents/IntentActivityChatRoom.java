/*
 * Wrapper around an Intent that opens ActivityDialogues. It stores the chat id, user id, forwarded
 * message, chat type and an extra bundle as extras. getShareType reads a "ShareType" extra that
 * this class never writes and defaults to 0, while clearShare removes both "ShareType" and
 * "ShareData". getArgs returns the intent's whole extras bundle.
 */
package com.daltador.alive.intents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.daltador.alive.common.intents.BaseIntent;
import com.daltador.alive.ui.activities.ActivityDialogues;

public class IntentActivityChatRoom extends BaseIntent {

    protected Class getIntentClass() {
        return ActivityDialogues.class;
    }

    public static final String IS_LAUNCH_FROM_NOTIFICATION = "launchFromNotify";

    public static final String CHAT_TYPE = "ChatType";

    /**
     * Chat type value stored under CHAT_TYPE through setChatType.
     */
    public static final int CHAT_TYPE_GAME = 4;

    public IntentActivityChatRoom(Context context) {
        super(context);
    }

    public IntentActivityChatRoom(Intent intent) {
        super(intent);
    }

    public void setChatId(String chatId) {

        intent().putExtra("ChatId", chatId);
    }

    public String getChatId() {
        return intent().getStringExtra("ChatId");
    }

    public void setUserId(String userId) {

        intent().putExtra("UserId", userId);
    }

    public String getUserId() {
        return intent().getStringExtra("UserId");
    }

    public void setForwardMessage(String message) {

        intent().putExtra("Message", message);
    }

    public int getShareType() {
        return intent().getIntExtra("ShareType", 0);
    }

    public String getForwardMessage() {
        return intent().getStringExtra("Message");
    }

    public void setChatType(int type) {
        intent().putExtra(CHAT_TYPE, type);
    }

    public int getChatType(){
        // Returns 0 when no chat type was set.
        return intent().getIntExtra(CHAT_TYPE, 0);
    }

    public void setExtraArgs(Bundle extra) {
        intent().putExtra("Extra", extra);
    }

    public Bundle getExtraArgs() {
        return intent().getBundleExtra("Extra");
    }

    public Bundle getArgs() {
        return intent().getExtras();
    }

    /**
     * After removal, getForwardMessage returns null for this intent.
     */
    public void clearForwardMessage() {
        intent().removeExtra("Message");
    }

    public void clearShare() {

        intent().removeExtra("ShareType");
        intent().removeExtra("ShareData");
    }

    @Override
    public String getAction() {
        return null;
    }

}
