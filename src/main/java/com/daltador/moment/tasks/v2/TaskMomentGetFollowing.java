/*
 * Loads follow lists for a user through a following request created once per task. The index and
 * count setters write into that request at once. The user id, state and request type are kept in
 * fields and applied in buildRequest. callTask parses the items into JEMomentFollow objects and
 * keeps hasMore for onResult.
 */
package com.daltador.moment.tasks.v2;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.moment.interfaces.IMFollow;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.jemodels.JEMomentBody;
import com.daltador.moment.jemodels.JEMomentFollow;
import com.daltador.moment.main.interfaces.IMEnvironment;
import com.daltador.moment.main.interfaces.request.IRequestMomentAbstracts;
import com.daltador.moment.tasks.IRequestMomentFollowing;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TaskMomentGetFollowing extends AbstractMomentUITask<IMFollow> {

    private IRequestMomentFollowing _request;
    private String  _userID;
    /**
     * Follow state sent with the request; zero unless setState is called.
     */
    private int     _state      = 0;
    /**
     * Zero after typeFollows and one after typeFollowings; it is also zero if neither is called.
     */
    private int     _requestType;
    private boolean _hasMore    = false;

    public TaskMomentGetFollowing(IMEnvironment environment, MomentListener<IMFollow> listener) {
        super(environment, listener);

        this._request = environment.request().following();
    }

    @Override
    protected IRequestMomentAbstracts buildRequest() {
        _request.addRequestType(_requestType);
        // Null if setUserID was never called.
        _request.addRequestUserId(_userID);
        _request.addFollowState(_state);

        return _request;
    }

    public TaskMomentGetFollowing setUserID(String userID) {
        this._userID = userID;
        return this;
    }

    public TaskMomentGetFollowing setState(int state) {
        this._state = state;
        return this;
    }

    public TaskMomentGetFollowing typeFollows() {
        this._requestType = 0;
        return this;
    }

    public TaskMomentGetFollowing typeFollowings() {
        this._requestType = 1;
        return this;
    }

    /**
     * Applied to the request immediately, unlike the user id and state, so it is sent only if
     * called before the request executes.
     */
    public TaskMomentGetFollowing setStartIndex(String startIndex) {
        _request.addStartIndex(startIndex);
        return this;
    }

    public TaskMomentGetFollowing setInitialIndex(String initialIndex) {
        _request.addInitialIndex(initialIndex);
        return this;
    }

    public TaskMomentGetFollowing setCount(int count) {
        _request.addCount(count);
        return this;
    }

    @Override
    void onResult(MomentListener<IMFollow> listener, List<IMFollow> result) {
        // Uses this class's own flag, which callTask sets before the result is posted.
        listener.onReceive(result, _hasMore);
    }

    @Override
    protected List<IMFollow> callTask(JEMomentBody body) {
        this._hasMore = body.hasMore();

        return parse(body.getItems(), getCreator());
    }

    protected JsonEntry.IListCreator<IMFollow> getCreator() {
        return new JsonEntry.IListCreator<IMFollow>() {
            @Override
            public List<IMFollow> newList() {
                return new ArrayList<>();
            }

            @Override
            public IMFollow newItem(String key, JSONObject jObject) {
                // Each JSON entry becomes a JEMomentFollow returned as its IMFollow interface; the
                // entry's key is not used.
                return new JEMomentFollow(jObject);
            }
        };
    }
}
