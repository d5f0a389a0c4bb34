/*
 * Moments request for comments. The constructor adds the chat token right after the base setup so
 * that isValid can pass, the URL comes from the context's moments API, and replies are read from
 * the "comments" chunk.
 */
package com.daltador.alive.rest.request.notice;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.moment.tasks.IRequestMomentsComment;

public class RequestMomentComments extends RequestMomentAbstracts implements IRequestMomentsComment{
    public RequestMomentComments(IHPAccountEnvironment environment) {
        super(environment);
        addChatToken();
    }

    @Override
    public String getUrl() {
        return getHPContext().apiMoments().getMomentsComment();
    }

    @Override
    public String getResponseChunk() {
        return "comments";
    }

}
