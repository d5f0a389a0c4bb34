package com.daltador.moment.interfaces;

import com.daltador.moment.jemodels.JEMomentLike;
import com.daltador.moment.jemodels.JEMomentLocation;
import com.daltador.moment.jemodels.JEMomentObject;
import com.daltador.moment.jemodels.JEMomentPostAudio;
import com.daltador.moment.jemodels.JEMomentPostData;
import com.daltador.moment.main.interfaces.IMEnvironment;
import com.daltador.moment.main.interfaces.ISendDataTextMoment;

import java.util.List;

/**
 * Factory contract that builds moment objects, comments, likes and follow records from environment
 * data, post data and type codes. Moments and comments come back as JEMomentObject, likes as
 * JEMomentLike and follows as IMFollowPut.
 */
public interface IMomentBuilder {
    JEMomentObject buildMomentModel(IMEnvironment environment, JEMomentPostData postData, int visibleState, int postType, int momentType);

    JEMomentObject buildComment(IMEnvironment environment, JEMomentPostAudio record, ISendDataTextMoment data, String targetId);

    JEMomentLike buildLike(int targetType, IMoment moment, int likeType);

    IMFollowPut buildFollow(String followingId);

    /**
     * Plural form of buildFollow that returns one follow record per given following id.
     */
    List<IMFollowPut> buildFollows(List<String> followingIds);

    JEMomentObject buildMoment(IMEnvironment environment, JEMomentPostData postData, JEMomentLocation location, int momentType, List<String> momentCat);

}
