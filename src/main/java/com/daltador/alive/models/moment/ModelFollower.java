/*
 * Follower list item built from follow data, keyed by the follower's numeric user id. Like the
 * feed post model, it loads an ongoing state through ConversationService once a profile proxy is
 * known, stores it and applies it to the attached view. toggleRelation uses the stored state to
 * follow or unfollow, and reset drops the state and loads it again.
 */
package com.daltador.alive.models.moment;

import android.content.Context;

import com.daltador.alive.controllers.moments.IViewMomentUser;
import com.daltador.alive.entities.hprelations.HPRelation;
import com.daltador.alive.entities.hprelations.ProfileRelationsService;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.entities.profile.ProxyProfileCache;
import com.daltador.alive.entities.profile.proxies.ProxyCacheEntry;
import com.daltador.alive.models.AbstractMoment;
import com.daltador.alive.servers.chat.chat_container.ConversationService;
import com.daltador.alive.ui.view_controller.view_factories.IViewFollowerItem;
import com.daltador.moment.EFollowState;
import com.daltador.moment.interfaces.IMFollow;

public class ModelFollower extends AbstractMoment implements IFollowerModel,
        ConversationService.IFollowerOngoingStateCallback {

    private FollowerOngoingState _ongoingState;

    private final IMFollow _data;
    private final long _entryId;

    public ModelFollower(IHPAccountEnvironment environment, IMFollow data) {
        super(environment);
        _data = data;
        // Parsed once here; a null or non-numeric user id makes Long.valueOf throw
        // NumberFormatException, so the model cannot be built.
        _entryId = Long.valueOf(_data.getUserId());
    }

    @Override
    public long getEntryId() {
        return _entryId;
    }

    @Override
    public void setView(IViewMomentUser view) {
        super.setView(view);

        IUserProfileProxy proxy = getProxy();

        // The view must implement IViewFollowerItem or this cast throws; without a proxy the view
        // is only reset and loading waits for onReceivedProxy.
        IViewFollowerItem viewFeed = (IViewFollowerItem) view;
        if (proxy != null) {
            //get ongoing state
            if (_ongoingState == null) {
                viewFeed.resetOngoingState();
                ConversationService.loadFollowerState(getEnvironment(), this, this);
            } else {
                applyOngoingState(viewFeed, _ongoingState);
            }
        } else viewFeed.resetOngoingState();
    }

    @Override
    public void onLoadingComplete(FollowerOngoingState ongoingState) {
        _ongoingState = ongoingState;

        applyOngoingState((IViewFollowerItem) getView(), ongoingState);
    }

    private void applyOngoingState(IViewFollowerItem view, FollowerOngoingState ongoingState) {
        if (view != null)
            view.applyOngoingState(this, ongoingState);
    }

    @Override
    public int getViewType() {
        return 100;
    }

    @Override
    public String getUserID() {
        return _data.getUserId();
    }

    @Override
    protected ProxyCacheEntry getProxyEntry(ProxyProfileCache.IWaitingProfile listener, IUserProfileProxy owner) {
        // Asks the profile cache for the full profile of this follower's user id.
        return getProxyProfileCache().getFull(getUserID(), listener, owner);
    }

    public String getCreationDate() {
        return _data.getCreationDateString();
    }

    @Override
    public boolean areContentsTheSame(IFollowerModel item) {
        // Reports any two items as having equal contents.
        return true;
    }

    public boolean toggleRelation(Context context, ProfileRelationsService.IProfileRelationToggleCallback callback) {

        // Returns false and does nothing until a state has been loaded, including right after
        // reset. When the state says Yes, the current relation is passed on; otherwise null is
        // passed. The result is whatever toggleFollowing reports.
        boolean isAccepted = false;

        if (_ongoingState != null) {
            HPRelation oldRelation = null;
            EFollowState followState = _ongoingState.getFollowState();

            if (followState == EFollowState.Yes)
                oldRelation = _ongoingState.getRelation();
            isAccepted = ProfileRelationsService.toggleFollowing(context, getEnvironment(), oldRelation, getProxy(), callback);
        }
        return isAccepted;
    }

    @Override
    protected void onReceivedProxy(IUserProfileProxy proxy) {
        super.onReceivedProxy(proxy);

        // A null proxy leaves the view and state untouched; a real one refreshes the view and
        // reloads the state.
        if (proxy != null) {
            refreshView();
            ConversationService.loadFollowerState(getEnvironment(), this, this);
        }
    }

    public void reset() {
        _ongoingState = null;
        ConversationService.loadFollowerState(getEnvironment(), this, this);
    }
}
