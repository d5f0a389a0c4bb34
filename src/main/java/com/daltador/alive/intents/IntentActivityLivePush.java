/*
 * Collects the settings for starting a live broadcast as extras on an intent aimed at
 * ActivityLivePush. There is one setter per value and no getters, so the receiving screen must
 * read exactly the same keys.
 */
package com.daltador.alive.intents;

import android.content.Context;

import com.daltador.alive.common.intents.BaseIntent;
import com.daltador.alive.ui.activities.ActivityLivePush;

public class IntentActivityLivePush extends BaseIntent {

    public IntentActivityLivePush(Context context) {
        super(context);
    }

    @Override
    protected Class getIntentClass() {
        return ActivityLivePush.class;
    }

    public void setLiveFirst(boolean isFirst) {
        intent().putExtra("LiveFirst", isFirst);
    }

    public void setLiveChina(boolean isChina) {
        intent().putExtra("LiveChina", isChina);
    }

    public void setLiveCertification(boolean isCertification) {
        intent().putExtra("LiveCertification", isCertification);
    }

    public void setLiveState(int state){
        intent().putExtra("State",state);
    }

    public void setLiveQuality(int quality){
        intent().putExtra("LiveQuality",quality);
    }

    public void setLiveFace(boolean isFace) {
        intent().putExtra("LiveFace", isFace);
    }

    /**
     * The value is stored under "Count", and setIsAudio stores under "isAudioRoom". These keys do
     * not follow the setter names, so a reader must use them as written.
     */
    public void setLiveLanguageCount(int count) {
        intent().putExtra("Count", count);
    }

    public void setIsAudio(boolean isAudio) {
        intent().putExtra("isAudioRoom", isAudio);
    }

    public void setLiveLiveTitle(String liveTitle) {
        intent().putExtra("LiveTitle", liveTitle);
    }

    /**
     * Despite the method name, the value is stored under "LiveCover".
     */
    public void setLiveCpver(String liveCover) {
        intent().putExtra("LiveCover", liveCover);
    }

    public void setCoverState(int coverState) {
        intent().putExtra("CoverState", coverState);
    }
}
