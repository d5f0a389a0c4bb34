/*
 * Fallback row for messages that cannot be rendered: it keeps the base bindData work and replaces
 * the text with the please_download_new_version string.
 */
package com.daltador.alive.ui.view.chat_team_view;

import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.models.sort_model.MessageChatModel;

public class NotSupportView extends BaseChatView {
    private TextView mTvContent;
    public NotSupportView(View view) {
        super(view);
        mTvContent = view.findViewById(R.id.tvText);
    }

    @Override
    public void bindData(MessageChatModel data) {
        super.bindData(data);
        mTvContent.setText(ContextHelper.getString(R.string.please_download_new_version));
    }
}
