/*
 * Sends a moment post or comment. The inherited _putType decides both the endpoint and the
 * response section, so the two always agree.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.rest.request.notice.RequestMomentAbstracts;
import com.daltador.moment.EFeedType;
import com.daltador.moment.main.interfaces.IRequestMomentPut;

public class RequestMomentPut extends RequestMomentAbstracts implements IRequestMomentPut {

    public RequestMomentPut(IHPAccountEnvironment hpEnv) {
        super(hpEnv);

        addChatToken();
    }

    @Override
    public String getResponseChunk() {

        return isComment() ? "comments" : "posts";
    }

    /**
     * Only EFeedType.COMMENTS selects the comment path, and any other value, null included, falls
     * through to posts.
     */
    private boolean isComment() {
        return _putType == EFeedType.COMMENTS;
    }

    @Override
    public String getUrl() {
        return isComment() ? getHPContext().apiMoments().getMomentsPutComment() : getHPContext().apiMoments().getMomentsPutPost();
    }
}
