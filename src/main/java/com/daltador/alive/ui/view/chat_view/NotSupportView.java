/*
 * Fallback bubble for message kinds the app cannot render. After the base binding it always shows
 * a fixed string asking the user to get a newer version and ignores the message content.
 */
package com.daltador.alive.ui.view.chat_view;

import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.models.sort_model.MessageChatModel;

public class NotSupportView extends BaseChatView {
    private TextView mTvContent;

    public NotSupportView(View rootView) {
        super(rootView);
        mTvContent = rootView.findViewById(R.id.tvText);
    }

    @Override
    public void bindData(MessageChatModel messageChatModel) {
        super.bindData(messageChatModel);
        mTvContent.setText(ContextHelper.getString(R.string.please_download_new_version));
    }
}
