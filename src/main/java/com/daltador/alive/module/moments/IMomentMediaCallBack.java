/*
 * Callback for sent moment media, with empty default bodies for images, videos, audio and phrases,
 * so subclasses override only the results they need.
 */
package com.daltador.alive.module.moments;

import com.daltador.moment.jemodels.JEMomentPostAudio;
import com.daltador.moment.jemodels.JEMomentPostDataImage;
import com.daltador.moment.jemodels.JEMomentPostDataVideo;
import com.daltador.moment.jemodels.JEMomentPostPhrase;

import java.util.List;

public abstract class IMomentMediaCallBack {

    public void sentImages(List<JEMomentPostDataImage> photosData){}

    public void sentVideo(List<JEMomentPostDataVideo> videoData){}

    public void sentAudio(JEMomentPostAudio audioData){}

    public void sentPhrase(JEMomentPostPhrase phraseData){}
}
