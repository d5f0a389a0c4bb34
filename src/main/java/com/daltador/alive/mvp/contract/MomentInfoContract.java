/*
 * Declares the presenter and view for one moment's detail screen with its comments. The presenter
 * loads the moment and its comment list and handles likes, comments, blocking, following, deletion
 * and translation, and the view receives the results through bind methods. Several calls are
 * overloaded to act either on a comment (MomentCommentInfo) or on the moment's list model
 * (MomentListModel), with matching overloads on the view.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.entities.MomentCommentInfo;
import com.daltador.alive.common.retrofit.module.MomentCommentAddModule;
import com.daltador.alive.common.retrofit.module.MomentCommentListModule;
import com.daltador.alive.common.retrofit.module.MomentInfoModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.entities.event.MomentCommentActionEvent;
import com.daltador.alive.entities.event.MomentInfoActionEvent;
import com.daltador.alive.help_classes.smiles.SmileGroup;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.List;

public interface MomentInfoContract {
    interface Presenter extends BasePresenter {
        void getMomentInfo();

        void getCommentList(LoadType loadType);

        /**
         * isLikeBack is the same flag the view's bindLike takes.
         */
        void dealLike(boolean isLikeBack);

        /**
         * Compared with MomentCommentInfoContract.addComment, this adds an isAnonymous flag and an
         * int commentRole. The view's bindCommentAdd receives both back beside the add module.
         */
        void addComment(int pid, int commentId, boolean isAnonymous, List<ChatRoomData.AtBean> atList, int commentRole, String content);

        void dealCommentLike(int commentId, int index, boolean isLike);

        /**
         * Returns nothing; the UserProfileModule goes to the callback.
         */
        void getInfo(int userId, Functions.IAction1<UserProfileModule> callback);

        void blockUser(MomentCommentInfo info, int position);

        void blockUser(MomentListModel model, int position);

        void followUser(MomentCommentInfo info);

        void followUser(MomentListModel model);

        void delMoment();

        void delComment(int commentId, int index);

        void translate(String content, int indexId);
    }

    interface View extends BaseView<Presenter> {

        void bindMomentInfo(MomentInfoModule module);

        void bindMomentFail();

        void bindCommentList(MomentCommentListModule module, LoadType loadType);

        void bindAt(String uid, int index);

        void bindMomentDel();

        void bindMomentAction(MomentInfoActionEvent event);

        /**
         * Overload of bindCommentList that takes the comment id and like flag dealCommentLike also
         * receives, rather than a list module.
         */
        void bindCommentList(int commentId, boolean isLike);

        void bindTranslate(String info, int position);

        void bindCommentDel(int index);

        void bindFollowUser(MomentCommentInfo info);

        void bindFollowUser(MomentListModel model);

        void bindBlock(MomentCommentInfo info, int position);

        void bindBlock(MomentListModel model, int position);

        void bindCommentAdd(MomentCommentAddModule module, boolean isAnonymous, int commentRole);

        void bindCommentAction(MomentCommentActionEvent event);

        void bindLike(boolean isLikeBack);

        void addTranslate(String info);

        void addSmileMessage(SmileGroup smileGroup);
    }
}
