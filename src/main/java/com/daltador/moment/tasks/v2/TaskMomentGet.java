/*
 * Base for paged feed tasks that share one momentPost request, created at construction and filled
 * in buildRequest with token, type 0, user, start index and count. The feed type picks the
 * requested user and the filter flags. Subclasses parse the body and set hasMore, which onResult
 * passes to the listener. Setters return the task so calls can be chained before start.
 */
package com.daltador.moment.tasks.v2;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.moment.EFeedType;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.jemodels.JEMomentFilter;
import com.daltador.moment.jemodels.JEMomentObject;
import com.daltador.moment.main.interfaces.IMEnvironment;
import com.daltador.moment.main.interfaces.IRequestMomentsPosts;
import com.daltador.moment.main.interfaces.request.IRequestMomentAbstracts;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public abstract class TaskMomentGet<T> extends AbstractMomentUITask<T> {

    static final int IS_ADMIN = 1;

    /**
     * Default page size used when setCount is not called.
     */
    private static final int REQUEST_SIZE = 10;

    /**
     * One request object for the task's life, so setFilter writes into it at once and buildRequest
     * adds the remaining values on top.
     */
    private final IRequestMomentsPosts _request;
    private final EFeedType _feedType;

    private int     _count  = REQUEST_SIZE;
    private boolean _withCache = false;
    private boolean _hasMore;
    String  _startIndex;

    TaskMomentGet(IMEnvironment environment, EFeedType feedType,
                  MomentListener<T> listener) {
        super(environment, listener);

        this._feedType = feedType;
        this._request = environment.request().momentPost();
    }

    protected JsonEntry.IListCreator<JEMomentObject> getCreator() {
        return new JsonEntry.IListCreator<JEMomentObject>() {
            @Override
            public List<JEMomentObject> newList() {
                return new ArrayList<>();
            }

            @Override
            public JEMomentObject newItem(String key, JSONObject jObject) {
                return new JEMomentObject(jObject);
            }
        };
    }

    protected EFeedType getFeedType() {
        return _feedType;
    }

    @Override
    protected IRequestMomentAbstracts buildRequest() {
        if (getEnvironment().isDeveloperMode()) {
            _request.setAdminState(IS_ADMIN);
        }

        _request.addChatToken();
        _request.addRequestType(0);
        // Followed feeds ask for the current account; every other feed type sends the literal all.
        _request.addRequestUserId(getFeedType() == EFeedType.FOLLOWED ? getAccountID() : "all");
        // Null if setStartIndex was never called.
        _request.addStartIndex(_startIndex);
        _request.addCount(getCount());

        return _request;
    }

    public TaskMomentGet setFilter(JEMomentFilter defaultFilter) {
        JEMomentFilter filter;

        // A null filter starts from a new default one; otherwise a new filter is built from the
        // given one's JSON.
        if (defaultFilter == null) {
            filter = new JEMomentFilter();
        } else {
            filter = new JEMomentFilter(defaultFilter.toJObject());
        }

        // Popular and reported feeds each add their own flag; other feed types send the filter
        // without either flag.
        if (getFeedType() == EFeedType.POPULAR) {
            filter.onPopular();
        }

        if (getFeedType() == EFeedType.REPORTED) {
            filter.onReported();
        }

        // Written into the request immediately, so it is sent only if this is called before the
        // request executes.
        _request.addFilters(filter.toJObject());
        return this;
    }

    public TaskMomentGet setCount(int count) {
        this._count = count;
        return this;
    }

    public TaskMomentGet setStartIndex(String startIndex) {
        this._startIndex = startIndex;
        return this;
    }

    String getStartIndex() {
        return _startIndex;
    }

    @Override
    void onResult(MomentListener<T> listener, List<T> result) {
        listener.onReceive(result, hasMore());
    }

    protected boolean hasMore() {
        return _hasMore;
    }

    protected void setHasMore(boolean hasMore) {
        this._hasMore = hasMore;
    }

    public int getCount() {
        return _count;
    }

    /**
     * Stored for subclasses to read through withCache.
     */
    public TaskMomentGet setWithCache(boolean withCache) {
        _withCache = withCache;
        return this;
    }

    public boolean withCache() {
        return _withCache;
    }

    void syncProfileProxiesFull(Collection<JEMomentObject> posts, boolean canFullSync) {
        // An empty list, or one with no owner ids, sends nothing to the profile cache.
        if (posts.isEmpty()) {
            return;
        }
        Collection<String> users = selectUsers(posts);

        if (users.size() > 0) {
            getProxyProfileCache().syncFull(users, canFullSync);
        }
    }
}
