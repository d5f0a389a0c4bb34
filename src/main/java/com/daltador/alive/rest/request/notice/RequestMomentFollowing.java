/*
 * Moments request for follows. The chat token is added in the constructor so that isValid can
 * pass, the URL comes from the moments API's follows endpoint, and replies are read from the
 * "follows" chunk.
 */
package com.daltador.alive.rest.request.notice;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.moment.tasks.IRequestMomentFollowing;

public class RequestMomentFollowing extends RequestMomentAbstracts implements IRequestMomentFollowing {
    public RequestMomentFollowing(IHPAccountEnvironment environment) {
        super(environment);
        addChatToken();
    }

    @Override
    public String getUrl() {
        return getHPContext().apiMoments().getMomentsFollows();
    }

    @Override
    public String getResponseChunk() {
        return "follows";
    }

}
