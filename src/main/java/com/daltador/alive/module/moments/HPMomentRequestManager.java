/*
 * Builds the request objects for the moments module on demand. Each IMRequestBuilder method
 * creates a new request from the rest.request or rest.request.notice packages and binds it to the
 * account environment held by HPContext. Nothing is cached, so each call returns a separate object
 * that the caller configures and runs on its own. HPMomentsEnvironment creates one instance and
 * hands it out through request(). The class is package-private, so code outside this package
 * reaches it only through the interface.
 */
package com.daltador.alive.module.moments;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.alive.rest.request.RequestMomentFollowPut;
import com.daltador.alive.rest.request.RequestMomentGetPostById;
import com.daltador.alive.rest.request.RequestMomentPut;
import com.daltador.alive.rest.request.RequestMomentReport;
import com.daltador.alive.rest.request.RequestMomentUnFollow;
import com.daltador.alive.rest.request.RequestMomentsGetProfile;
import com.daltador.alive.rest.request.RequestMomentsPosts;
import com.daltador.alive.rest.request.notice.RequestMomentComments;
import com.daltador.alive.rest.request.notice.RequestMomentFollowing;
import com.daltador.alive.rest.request.notice.RequestMomentGetCountHistoryForMe;
import com.daltador.alive.rest.request.notice.RequestMomentMyHistory;
import com.daltador.alive.rest.request.notice.RequestMomentPutLike;
import com.daltador.moment.main.interfaces.IMRequestBuilder;
import com.daltador.moment.main.interfaces.IRequestMomentFollowPut;
import com.daltador.moment.main.interfaces.IRequestMomentGetCountHistoryForMe;
import com.daltador.moment.main.interfaces.IRequestMomentGetPostById;
import com.daltador.moment.main.interfaces.IRequestMomentMyHistory;
import com.daltador.moment.main.interfaces.IRequestMomentPut;
import com.daltador.moment.main.interfaces.IRequestMomentPutLike;
import com.daltador.moment.main.interfaces.IRequestMomentReport;
import com.daltador.moment.main.interfaces.IRequestMomentUnFollow;
import com.daltador.moment.main.interfaces.IRequestMomentsGetProfile;
import com.daltador.moment.main.interfaces.IRequestMomentsPosts;
import com.daltador.moment.tasks.IRequestMomentFollowing;
import com.daltador.moment.tasks.IRequestMomentsComment;

class HPMomentRequestManager extends HPContext implements IMRequestBuilder {

    /**
     * Every request built below receives this environment through getEnvironment(), so all
     * requests act for this one account.
     */
    HPMomentRequestManager(IHPAccountEnvironment context) {
        super(context);
    }

    @Override
    public IRequestMomentsPosts momentPost() {
        // A new object on every call, so two callers never share a half-configured request.
        return new RequestMomentsPosts(getEnvironment());
    }

    @Override
    public IRequestMomentsComment momentСomments() {
        // Comments, following, the history count, my history and like requests come from the
        // notice package. They are built exactly like the others.
        return new RequestMomentComments(getEnvironment());
    }

    @Override
    public IRequestMomentUnFollow unFollow() {
        return new RequestMomentUnFollow(getEnvironment());
    }

    @Override
    public IRequestMomentFollowing following() {
        return new RequestMomentFollowing(getEnvironment());
    }

    @Override
    public IRequestMomentGetCountHistoryForMe countHistoryForMe() {
        return new RequestMomentGetCountHistoryForMe(getEnvironment());
    }

    @Override
    public IRequestMomentMyHistory myHistory() {
        return new RequestMomentMyHistory(getEnvironment());
    }

    @Override
    public IRequestMomentGetPostById postById() {
        // Returns the request for a single post by id; the id is supplied to the returned object,
        // not here.
        return new RequestMomentGetPostById(getEnvironment());
    }

    @Override
    public IRequestMomentsGetProfile getProfile() {
        return new RequestMomentsGetProfile(getEnvironment());
    }

    @Override
    public IRequestMomentPut momentPut() {
        // The put, like, report and follow-put builders below follow the same pattern: a new
        // instance per call, bound to this environment.
        return new RequestMomentPut(getEnvironment());
    }

    @Override
    public IRequestMomentPutLike putLike() {
        return new RequestMomentPutLike(getEnvironment());
    }

    @Override
    public IRequestMomentReport report() {
        return new RequestMomentReport(getEnvironment());
    }

    @Override
    public IRequestMomentFollowPut followPut() {
        return new RequestMomentFollowPut(getEnvironment());
    }
}
