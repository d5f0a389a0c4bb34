/*
 * Reuses RequestMomentsPosts as it is, including the chat token, the "posts" response chunk and
 * ResponseMomentsPosts parsing, and only points it at the post-by-id endpoint.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.moment.main.interfaces.IRequestMomentGetPostById;

public class RequestMomentGetPostById extends RequestMomentsPosts implements IRequestMomentGetPostById {

    public RequestMomentGetPostById(IHPAccountEnvironment hpEnv) {
        super(hpEnv);
    }

    @Override
    public String getUrl() {
        return getHPContext().apiMoments().getPostById();
    }

}
