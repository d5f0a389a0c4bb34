/*
 * Moments request that submits a like. The chat token is added in the constructor so that isValid
 * can pass, the URL is the moments API's put-like endpoint, and replies are read from the "likes"
 * chunk.
 */
package com.daltador.alive.rest.request.notice;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.moment.main.interfaces.IRequestMomentPutLike;

public class RequestMomentPutLike extends RequestMomentAbstracts implements IRequestMomentPutLike {
    public RequestMomentPutLike(IHPAccountEnvironment environment) {
        super(environment);
        addChatToken();
    }

    @Override
    public String getResponseChunk() {
        return "likes";
    }

    @Override
    public String getUrl() {
        return getHPContext().apiMoments().getMomentsPutLike();
    }
}
