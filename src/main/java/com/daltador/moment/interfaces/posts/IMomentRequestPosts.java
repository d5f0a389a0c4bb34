/*
 * Gathers every post-request builder into one type; the two redeclared setters add no new
 * behavior.
 */
package com.daltador.moment.interfaces.posts;

public interface IMomentRequestPosts extends IMomentsRequestPostClear, IMomentsRequestPostPaging, IMomentsRequestPostUpdate {

    @Override
    void addRequestType(int typePosts);

    @Override
    void addRequestUserId(String uid);
}
