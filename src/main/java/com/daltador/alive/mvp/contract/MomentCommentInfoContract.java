/*
 * Pairs a comment-thread presenter with a view whose methods line up by parameters. blockUser and
 * bindBlock both take a MomentCommentInfo and a position, followUser and bindFollowUser both take
 * a MomentCommentInfo, and delComment's index matches the one bindCommentDel receives.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.entities.MomentCommentInfo;
import com.daltador.alive.common.retrofit.module.MomentCommentAddModule;
import com.daltador.alive.common.retrofit.module.MomentCommentReplyListModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.help_classes.smiles.SmileGroup;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.List;

public interface MomentCommentInfoContract {
    interface Presenter extends BasePresenter {
        void getCommentList(LoadType loadType);

        /**
         * pid and commentId are separate ints, and atList holds ChatRoomData.AtBean entries that
         * go with content.
         */
        void addComment(int pid, int commentId, List<ChatRoomData.AtBean> atList, String content);

        /**
         * Hands its UserProfileModule result to a callback instead of returning it.
         */
        void getInfo(int userId, Functions.IAction1<UserProfileModule> callback);

        void dealCommentLike(int commentId, int index, boolean isLike);

        void blockUser(MomentCommentInfo info, int position);

        void followUser(MomentCommentInfo info);

        void delComment(int commentId, int index);

        void translate(String content, int indexId);
    }

    interface View extends BaseView<Presenter> {

        void addSmileMessage(SmileGroup smileGroup);

        void bindAt(String uid, int index);

        void bindTranslate(String info, int position);

        void bindCommentList(MomentCommentReplyListModule module, LoadType loadType);

        /**
         * Overloads bindCommentList: this form takes a comment id and like flag, the same pair
         * dealCommentLike receives, rather than a reply list module.
         */
        void bindCommentList(int commentId, boolean isLike);

        void bindBlock(MomentCommentInfo info, int position);

        void bindFollowUser(MomentCommentInfo info);

        void bindCommentAdd(MomentCommentAddModule module);

        void bindCommentDel(int index);

        void addTranslate(String info);
    }
}
