package com.daltador.moment.main.interfaces;

import com.daltador.moment.tasks.IRequestMomentFollowing;
import com.daltador.moment.tasks.IRequestMomentsComment;

/**
 * Factory handing out one request object per moment operation. Ten of the returned types, those
 * from this package, extend IRequestMomentAbstracts.
 */
public interface IMRequestBuilder {

    IRequestMomentsPosts momentPost();

    IRequestMomentPut momentPut();

    IRequestMomentsComment momentСomments();

    IRequestMomentMyHistory myHistory();

    IRequestMomentGetCountHistoryForMe countHistoryForMe();

    IRequestMomentPutLike putLike();

    IRequestMomentsGetProfile getProfile();

    IRequestMomentFollowPut followPut();

    /**
     * The comments and following request types come from the tasks package, unlike the rest here.
     */
    IRequestMomentFollowing following();

    IRequestMomentUnFollow unFollow();

    IRequestMomentGetPostById postById();

    IRequestMomentReport report();

}
