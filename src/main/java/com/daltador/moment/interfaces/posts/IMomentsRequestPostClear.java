/*
 * Declares the base posts request, typed to a ResponseMomentsPosts response, whose setters collect
 * the user id, type, post count, chat token and filters before the request is sent.
 */
package com.daltador.moment.interfaces.posts;

import com.daltador.moment.interfaces.IMomentsRequest;
import com.daltador.moment.jemodels.JEMomentFilter;
import com.daltador.moment.response.ResponseMomentsPosts;

public interface IMomentsRequestPostClear extends IMomentsRequest<ResponseMomentsPosts> {

    public void addRequestUserId(String uid);

    public void addRequestType(int typePosts);

    void addCountPosts(long cPosts);

    void addChatToken(String chatToken);

    void addFilters(JEMomentFilter filters);
}
