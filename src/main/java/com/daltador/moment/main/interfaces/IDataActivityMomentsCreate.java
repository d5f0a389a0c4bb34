/*
 * Mutable draft of a new moment: its text and mentions, interests, phrases, image, video and audio
 * lists, position and location data, a level, a suspected flag and an optional reply target. The
 * builder of a post reads and updates it.
 */
package com.daltador.moment.main.interfaces;

import com.daltador.moment.jemodels.JEMomentGeoData;
import com.daltador.moment.jemodels.JEMomentLocation;
import com.daltador.moment.jemodels.JEMomentPostAudio;
import com.daltador.moment.jemodels.JEMomentPostDataImage;
import com.daltador.moment.jemodels.JEMomentPostDataVideo;
import com.daltador.moment.jemodels.JEMomentPostPhrase;
import com.daltador.moment.jemodels.JRepliesTo;

import java.util.List;
import java.util.Set;

public interface IDataActivityMomentsCreate {

    List<String> getInterests();

    JRepliesTo getRepliesTo();
    String getText();
    Set<String> getMentions();
    void setMentions(Set<String> mentions);
    List<JEMomentPostPhrase> getPhrases();
    List<JEMomentPostDataImage> getImages();
    List<JEMomentPostDataVideo> getVideos();
    JEMomentGeoData getPosition();
    void setText(String text);
    JEMomentLocation getLocation();

    List<JEMomentPostAudio> getAudios();
    /**
     * The level is boxed, so null is a possible value that callers must handle before unboxing.
     */
    Integer getLevel();
    void setLevel(Integer level);

    int getSuspected();

    /**
     * Audio is the only media kind with an add method; images, videos and phrases are exposed only
     * as lists.
     */
    void addAudio(JEMomentPostAudio audio);

    /**
     * Mentions, text, level and the reply target are the only settable parts of the draft.
     */
    void setRepliesTo(JRepliesTo repliesTo);
}
