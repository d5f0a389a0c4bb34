/*
 * Follower row controller that combines IViewControllerBase over IFollowerModel with
 * IViewMomentUser. It takes its follower factory and applies or clears a FollowerOngoingState for
 * a ModelFollower.
 */
package com.daltador.alive.ui.view_controller.view_factories;

import com.daltador.alive.controllers.moments.IViewMomentUser;
import com.daltador.alive.models.moment.FollowerOngoingState;
import com.daltador.alive.models.moment.IFollowerModel;
import com.daltador.alive.models.moment.ModelFollower;
import com.daltador.alive.ui.view_controller.IViewControllerBase;

public interface IViewFollowerItem extends IViewControllerBase<IFollowerModel>, IViewMomentUser {

    void setViewFactory(IViewFactoryFollowers factory);

    void applyOngoingState(ModelFollower model, FollowerOngoingState follower);

    void resetOngoingState();
}
