/*
 * Fetches moment profiles from the moments profile endpoint, adds the chat token at construction
 * and reads the "profiles" section of the reply.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.rest.request.notice.RequestMomentAbstracts;
import com.daltador.moment.main.interfaces.IRequestMomentsGetProfile;

public class RequestMomentsGetProfile extends RequestMomentAbstracts implements IRequestMomentsGetProfile {

    public RequestMomentsGetProfile(IHPAccountEnvironment hpEnv) {
        super(hpEnv);

        // Added once per instance, before any parameters are read.
        addChatToken();
    }

    @Override
    public String getUrl() {
        return getHPContext().apiMoments().getMomentsProfile();
    }

    @Override
    public String getResponseChunk() {
        return "profiles";
    }
}
