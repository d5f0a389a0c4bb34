/*
 * Packs the arguments for the live playback screen into extras on an intent aimed at
 * ActivityLivePlay. A caller builds it from a Context and calls the setters. Only the URL and the
 * user id can be read back here; every other value is write-only in this class.
 */
package com.daltador.alive.intents;

import android.content.Context;

import com.daltador.alive.common.intents.BaseIntent;
import com.daltador.alive.ui.activities.ActivityLivePlay;

public class IntentActivityLivePlay extends BaseIntent {

    public IntentActivityLivePlay(Context context) {
        super(context);
    }

    @Override
    protected Class getIntentClass() {
        return ActivityLivePlay.class;
    }

    public void setLiveUrl(String liveUrl) {
        intent().putExtra("LiveUrl", liveUrl);
    }

    public String getLiveUrl() {
        return intent().getStringExtra("LiveUrl");
    }

    public void setLiveUid(int liveUid){
        intent().putExtra("LiveUid",liveUid);
    }

    public void setLiveAvatar(String liveAvatar){
        intent().putExtra("LiveAvatar",liveAvatar);
    }

    public void setIsAttention(boolean isAttention){
        intent().putExtra("Attention",isAttention);
    }

    public void setIsMoment(boolean isMoment){
        intent().putExtra("Moment",isMoment);
    }

    public void setLiveHouse(boolean isLiveHouse){
        intent().putExtra("LiveHouse",isLiveHouse);
    }

    public void setOpenGift(boolean isOpenGift){
        intent().putExtra("OpenGift",isOpenGift);
    }

    public void setIsProfile(boolean isProfile){
        intent().putExtra("Profile",isProfile);
    }

    public void setIsInvite(boolean isInvite){
        intent().putExtra("Invite",isInvite);
    }
    /**
     * The id is stored as an int but read back as text: 42 comes back as "42", and an absent extra
     * gives null rather than "0".
     */
    public String getLiveUid(){
       return intent().hasExtra("LiveUid") ? String.valueOf(intent().getIntExtra("LiveUid", 0)) : null;
    }
}
