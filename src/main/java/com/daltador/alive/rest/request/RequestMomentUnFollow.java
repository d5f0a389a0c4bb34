/*
 * Sends a moments unfollow request, with the chat token added at construction, and reads the
 * "unfollow" section of the reply.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.rest.request.notice.RequestMomentAbstracts;
import com.daltador.moment.main.interfaces.IRequestMomentUnFollow;

public class RequestMomentUnFollow extends RequestMomentAbstracts implements IRequestMomentUnFollow {

    public RequestMomentUnFollow(IHPAccountEnvironment hpEnv) {
        super(hpEnv);

        addChatToken();
    }

    @Override
    public String getUrl() {
        return getHPContext().apiMoments().getMomentsUnFollow();
    }

    @Override
    public String getResponseChunk() {
        // Each moment request names its own reply key, so this is "unfollow" and not "follows".
        return "unfollow";
    }

}
