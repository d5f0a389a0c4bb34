/*
 * Connects a presenter that loads a list, applies by video or voice, and ignores, refuses, agrees
 * to or cancels a link by id, with a view that receives the list and a confirmation per action.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.VideoChatApplyListModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface VideoChatRequestContract {
    interface Presenter extends BasePresenter {
        void getSelf();

        void getList();

        void applyVideo();

        void applyVoice();

        void ignore(int liveType, int linkId);

        void refuse(int liveType, int linkId);

        void agree(int liveType, int linkId, int loved);

        void cancel(int type, int linkId);
    }

    interface View extends BaseView<Presenter> {
        void bindList(VideoChatApplyListModule module);

        void bindIgnore(int linkID);

        void bindRefuse(int linkID);

        void bindAgree(int linkID);

        void bindApply();

        /**
         * The cancel confirmation carries the type, whereas the ignore, refuse and agree
         * confirmations carry the link id.
         */
        void bindCancel(int type);
    }
}
