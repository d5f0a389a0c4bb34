/*
 * Defines the message list screen's presenter and view. The presenter initialises and refreshes
 * data, logs in to IM, deletes recent conversations, new contacts and notify entries, builds
 * MessageListSuitInfo menus and creates seven kinds of LiveNoticeList. The view receives the
 * conversation list with those notice lists, link and login state, and single-item additions,
 * deletions and updates. The view is typed by this Presenter through BaseView, so every view
 * implementation is bound to this presenter contract.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.entities.event.ReadConversationEvent;
import com.daltador.alive.common.retrofit.NimUserInfoChangeEvent;
import com.daltador.alive.entities.LiveNoticeList;
import com.daltador.alive.entities.event.TeamStatusUpdateEvent;
import com.daltador.alive.models.sort_model.MessageListModel;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.chat_helper_view.suit_window_entites.MessageListSuitInfo;
import com.daltador.chat.entities.CustomerNoticeInfo;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

public interface MessageListContract {
    interface Presenter extends BasePresenter {
        void initData();

        void loginIm();

        void updateData();

        void delRecent(V2TIMConversation recent);

        void delNewContact(MessageListModel model);

        void delNotifyMessage(MessageListModel model);

        List<MessageListSuitInfo> getSuitMenu(MessageListModel model);

        /**
         * Each create method returns one LiveNoticeList, and bindData takes seven such lists, one
         * per create method here.
         */
        LiveNoticeList createActivityMessage();

        LiveNoticeList createClubMessage();

        LiveNoticeList createFollowMessage();

        LiveNoticeList createInteractMessage();

        LiveNoticeList createOfficialMessage();

        LiveNoticeList createSystemMessage();

        LiveNoticeList createWorthMessage();
    }

    interface View extends BaseView<Presenter> {
        /**
         * The notice arguments come in the order the presenter passes them: official, system,
         * club, worth, activity, interact, follow.
         */
        void bindData(List<V2TIMConversation> conversations,
                      LiveNoticeList officialMessage,
                      LiveNoticeList systemMessage,
                      LiveNoticeList clubMessage,
                      LiveNoticeList worthMessage,
                      LiveNoticeList activityMessage,
                      LiveNoticeList interactMessage,
                      LiveNoticeList followMessage);

        void onNewContactLongClick(android.view.View v, MessageListModel model);

        void onNewContactClick(V2TIMConversation item);

        void updateConversation(V2TIMConversation item);

        /**
         * Takes a list model, while the overload further down takes an account id; pick the one
         * that matches the key the caller holds.
         */
        void deleteData(MessageListModel data);

        void linkState(boolean link);

        /**
         * Overloaded: this form takes a login flag, while updateStatus(V2TIMMessage) takes a
         * message.
         */
        void updateStatus(boolean loginIn);

        /**
         * One of four updateData overloads, told apart by argument type: TeamStatusUpdateEvent,
         * CustomerNoticeInfo, LiveNoticeList and ReadConversationEvent. A bare null argument is
         * ambiguous and needs a cast to choose one.
         */
        void updateData(TeamStatusUpdateEvent event);

        void addNewConversations(List<V2TIMConversation> conversations);

        void deleteData(String accountId);

        void updateProfile(NimUserInfoChangeEvent event);

        void updateStatus(V2TIMMessage message);

        void updateData(CustomerNoticeInfo entity);

        void updateData(LiveNoticeList listInfo);

        void deleteDate(V2TIMConversation recent);

        void updateData(ReadConversationEvent event);

    }
}
