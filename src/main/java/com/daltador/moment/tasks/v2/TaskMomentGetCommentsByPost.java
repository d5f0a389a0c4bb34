/*
 * Loads the comments for one target with a separate comments request rather than the feed request
 * the parent builds. callTask parses the items, records hasMore, stores the items in the comments
 * feed cache and syncs their owners' profiles. It then wraps them in a single
 * MomentCommentsStructure with no winner comment.
 */
package com.daltador.moment.tasks.v2;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.moment.EFeedType;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.jemodels.JEMomentBody;
import com.daltador.moment.jemodels.JEMomentObject;
import com.daltador.moment.main.interfaces.IMEnvironment;
import com.daltador.moment.main.interfaces.request.IRequestMomentAbstracts;
import com.daltador.moment.models.MomentCommentsStructure;
import com.daltador.moment.tasks.IRequestMomentsComment;

import java.util.List;

public class TaskMomentGetCommentsByPost extends TaskMomentGet<MomentCommentsStructure> {

    private final String _targetId;

    /**
     * buildRequest does not call the parent's version, so only values written into this object are
     * sent; setCount and setFilter affect the parent's request instead.
     */
    private IRequestMomentsComment _request;

    public TaskMomentGetCommentsByPost(IMEnvironment environment,
                                       String targetId,
                                       MomentListener<MomentCommentsStructure> listener) {
        super(environment, EFeedType.COMMENTS, listener);

        this._targetId = targetId;
        this._request = environment.request().momentСomments();
    }

    @Override
    protected IRequestMomentAbstracts buildRequest() {
        _request.addTargetId(_targetId);
        _request.addRequestUserId("");
        _request.addTargetType(1);

        return _request;
    }

    @Override
    protected List<MomentCommentsStructure> callTask(JEMomentBody body) {
        List<JEMomentObject> results = parse(body.getItems(), getCreator());

        setHasMore(body.hasMore());

        getCache().cacheMoment().tail(getFeedType(), results);
        syncProfileProxiesFull(results, false);

        // Always a one-element list, even when results is empty.
        return Functions.toArrayList(new MomentCommentsStructure(null, results));
    }

    public TaskMomentGetCommentsByPost setRequestType(int requestType) {
        _request.addRequestType(requestType);
        return this;
    }

    @Override
    public TaskMomentGetCommentsByPost setStartIndex(String startIndex) {
        _request.addStartIndex(startIndex);
        return this;
    }
}
