/*
 * Defines the presenter and view for one page of moments. The presenter fetches by LoadType and
 * acts on a MomentListModel to like, follow, block, watch, delete and follow a user. The view has
 * a bind method for each action's result, plus handlers for MomentActionEvent and
 * MomentFollowEvent.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.module.MomentListModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.entities.event.MomentActionEvent;
import com.daltador.alive.entities.event.MomentFollowEvent;
import com.daltador.alive.help_classes.ISupportInitialize;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface MomentListItemContract {

    interface Presenter extends BasePresenter {

        void getList(LoadType loadType);

        void dealLike(MomentListModel model);

        void dealFollow(MomentListModel model);

        void getInfo(int userId, Functions.IAction1<UserProfileModule> callback);

        void blockUser(MomentListModel model, int currentPosition);

        void watch(MomentListModel model);

        void delMoment(MomentListModel model);

        void followUser(MomentListModel model);
    }

    /**
     * The view also extends ISupportInitialize, so implementations must satisfy that interface as
     * well as BaseView.
     */
    interface View extends ISupportInitialize, BaseView<Presenter> {

        void dealAction(MomentActionEvent event);

        /**
         * isHelp is an extra flag passed with the list module and LoadType.
         */
        void bindList(MomentListModule listModule, LoadType loadType, boolean isHelp);

        void dealFollow(MomentFollowEvent event);

        void bindLike(MomentListModel model);

        void bindFollow(MomentListModel model);

        void bindFollowUser(MomentListModel model);

        void bindError();

        void bindBlock(MomentListModel model, int currentPosition);

        void bindDel(MomentListModel model);
    }
}
