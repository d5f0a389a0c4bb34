/*
 * Loads one user's posts. It builds the shared feed request, then adds this user and request type
 * 1 on top, and parses the body items into post objects while recording hasMore.
 */
package com.daltador.moment.tasks.v2;

import com.daltador.moment.EFeedType;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.jemodels.JEMomentBody;
import com.daltador.moment.jemodels.JEMomentObject;
import com.daltador.moment.main.interfaces.IMEnvironment;
import com.daltador.moment.main.interfaces.request.IRequestMomentAbstracts;

import java.util.List;

public class TaskMomentGetByUserId extends TaskMomentGet<JEMomentObject> {

    protected final String _userId;

    public TaskMomentGetByUserId(IMEnvironment environment,
                                 String userId,
                                 MomentListener<JEMomentObject> listener) {
        super(environment, EFeedType.NONE, listener);

        _userId = userId;
    }

    @Override
    protected IRequestMomentAbstracts buildRequest() {
        // The parent fills in user all, because the feed type is NONE, and type 0; the calls below
        // then add this user and type 1.
        IRequestMomentAbstracts request = super.buildRequest();

        if (getEnvironment().isDeveloperMode()) {
            request.setAdminState(IS_ADMIN);
        }

        request.addRequestUserId(_userId);
        request.addRequestType(1);

        return request;
    }

    @Override
    protected List<JEMomentObject> callTask(JEMomentBody body) {
        List<JEMomentObject> results = parse(body.getItems(), getCreator());

        // Kept for onResult, which passes it to the listener along with the results.
        setHasMore(body.hasMore());

        return results;
    }
}
