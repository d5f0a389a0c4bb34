/*
 * Pairs the new-contact list presenter with a view. The presenter initialises data, deletes a
 * recent V2TIMConversation and builds MessageListSuitInfo menu entries for a MessageListModel. The
 * view receives conversation lists, profile change events and message-driven status updates.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.NimUserInfoChangeEvent;
import com.daltador.alive.models.sort_model.MessageListModel;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.chat_helper_view.suit_window_entites.MessageListSuitInfo;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

public interface NewContactContract {
    interface Presenter extends BasePresenter {
        void initData();

        void delRecent(V2TIMConversation recent);

        List<MessageListSuitInfo> getSuitMenu(MessageListModel messageListModel);
    }

    interface View extends BaseView<Presenter> {
        /**
         * Both bindData and updateData take a whole V2TIMConversation list rather than single
         * items.
         */
        void bindData(List<V2TIMConversation> items);

        void updateData(List<V2TIMConversation> items);

        void updateProfile(NimUserInfoChangeEvent event);

        void updateStatus(V2TIMMessage message);
    }
}
