/*
 * Extends the shared moment request with a follow-state parameter for following lookups.
 */
package com.daltador.moment.tasks;

import com.daltador.moment.main.interfaces.request.IRequestMomentAbstracts;

public interface IRequestMomentFollowing extends IRequestMomentAbstracts {

    void addFollowState(int followState);
}
