/*
 * Moments request for history counts about the current user. The constructor adds the chat token
 * after base setup so that isValid can pass, the URL comes from the moments API, and replies are
 * parsed from the "historycount" chunk.
 */
package com.daltador.alive.rest.request.notice;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.moment.main.interfaces.IRequestMomentGetCountHistoryForMe;

public class RequestMomentGetCountHistoryForMe extends RequestMomentAbstracts implements IRequestMomentGetCountHistoryForMe{
    public RequestMomentGetCountHistoryForMe(IHPAccountEnvironment environment) {
        super(environment);
        addChatToken();
    }

    @Override
    public String getUrl() {
        return getHPContext().apiMoments().getMomentsCountHistoryForMe();
    }

    @Override
    public String getResponseChunk() {
        return "historycount";
    }
}
