/*
 * Moments request for the current user's history. The constructor adds the chat token so that
 * isValid can pass, the URL is the moments API's history-for-me endpoint, and replies are read
 * from the "history" chunk.
 */
package com.daltador.alive.rest.request.notice;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.moment.main.interfaces.IRequestMomentMyHistory;

public class RequestMomentMyHistory extends RequestMomentAbstracts implements IRequestMomentMyHistory {
    public RequestMomentMyHistory(IHPAccountEnvironment environment) {
        super(environment);
        addChatToken();
    }

    @Override
    public String getUrl() {
        return getHPContext().apiMoments().getMomentsHistoryForMe();
    }

    @Override
    public String getResponseChunk() {
        return "history";
    }

}
