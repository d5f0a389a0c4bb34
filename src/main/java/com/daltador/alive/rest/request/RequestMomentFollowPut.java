/*
 * Sends a moments follow request to the follow-put endpoint and names "follows" as the section to
 * read from the reply.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.rest.request.notice.RequestMomentAbstracts;
import com.daltador.moment.main.interfaces.IRequestMomentFollowPut;

public class RequestMomentFollowPut extends RequestMomentAbstracts implements IRequestMomentFollowPut {

    public RequestMomentFollowPut(IHPAccountEnvironment hpEnv) {
        super(hpEnv);

        // Adds the chat token once, at construction time.
        addChatToken();
    }

    @Override
    public String getResponseChunk() {
        return "follows";
    }

    @Override
    public String getUrl() {
        return getHPContext().apiMoments().getMomentsPutFollow();
    }
}
