/*
 * Shows a tip line in the chat. It implements ISortView directly instead of extending
 * BaseChatView, sets the text of text messages and ignores other element types, payload updates
 * and clicks.
 */
package com.daltador.alive.ui.view.chat_view;

import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.view.sort_view.ISortView;
import com.tencent.imsdk.v2.V2TIMElem;

public class TipChatView implements ISortView<MessageChatModel> {
    private TextView mTvText;

    public TipChatView(View rootView) {
        mTvText = rootView.findViewById(R.id.tvText);
    }

    @Override
    public void bindData(MessageChatModel data) {
        // For non-text messages the TextView keeps its old text.
        if (data.getMessage().getElemType() == V2TIMElem.V2TIM_ELEM_TYPE_TEXT) {
            mTvText.setText(data.getMessage().getTextElem().getText());
        }
    }

    @Override
    public void bindPayloads(MessageChatModel data, Object payload) {

    }

    @Override
    public void onBind(MessageChatModel data, IClickObserver<MessageChatModel> observer) {

    }
}
