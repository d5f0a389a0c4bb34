/*
 * Renders a text message with smiley spans and an optional translation panel below it. bindData
 * formats the message text and shows or hides the translation according to the model's flag. A
 * later UPDATE_TRANSLATE payload refreshes only the translation and forces it visible.
 * setTranslate also swaps the bubble background, so its shape matches whether the panel is shown
 * and which side the message sits on.
 */
package com.daltador.alive.ui.view.chat_view;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.observer.IClickObserver;
import com.tencent.imsdk.v2.V2TIMMessage;

public class TextChatView extends BaseChatView {
    private TextView mTvContent;
    private View mViewTranslate;
    private TextView mTvTranslate;

    public TextChatView(View rootView) {
        super(rootView);
        mTvContent = rootView.findViewById(R.id.tvText);
        mViewTranslate = rootView.findViewById(R.id.translateContainer);
        mTvTranslate = rootView.findViewById(R.id.tvTranslateText);
    }

    @Override
    public void bindData(MessageChatModel messageChatModel) {
        super.bindData(messageChatModel);
        V2TIMMessage message = messageChatModel.getMessage();
        // A message without a text element or text binds nothing here, and the translation panel
        // and background keep their previous state.
        if (message.getTextElem() != null && message.getTextElem().getText() != null) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message.getTextElem().getText());
            // TextFormatter applies SmileSpanCreator spans to matches of the smiley mask pattern
            // within the builder.
            TextFormatter.format(spannableStringBuilder, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
            mTvContent.setText(spannableStringBuilder);
            setTranslate(messageChatModel.isTranslate(), messageChatModel);
        }
    }

    @Override
    public void bindPayloads(MessageChatModel data, Object payload) {
        super.bindPayloads(data, payload);
        // Partial update path: only the translation is redrawn, without reformatting the main
        // text. Any other payload does nothing here.
        if (payload.equals(MessageChatModel.UPDATE_TRANSLATE)) {
            setTranslate(true, data);
        }
    }

    @Override
    public void onBind(MessageChatModel messageChatModel, IClickObserver<MessageChatModel> observer) {
        // Adds nothing to the base binding, so text messages get no extra click handler in this
        // class.
        super.onBind(messageChatModel, observer);
    }

    private void setTranslate(boolean isTranslate, MessageChatModel messageChatModel) {
        V2TIMMessage message = messageChatModel.getMessage();
        if (isTranslate) {
            mViewTranslate.setVisibility(View.VISIBLE);
            // An empty translation shows "..." until a payload update brings the text.
            if (TextUtils.isEmpty(messageChatModel.getTranslateText())) {
                mTvTranslate.setText("...");
            } else {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(messageChatModel.getTranslateText());
                TextFormatter.format(spannableStringBuilder, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
                mTvTranslate.setText(spannableStringBuilder);
            }
            // Top-variant bubbles are used while the translation panel sits below the text;
            // received messages use the left shape and sent messages the right shape.
            if (isReceivedMessage(message)) {
                mViewContent.setBackgroundResource(R.drawable.bubble_translate_left_top);
            } else {
                mViewContent.setBackgroundResource(R.drawable.bubble_translate_right_top);
            }
        } else {
            // GONE removes the panel from the layout, so the bubble shrinks back to the text
            // alone.
            mViewTranslate.setVisibility(View.GONE);
            if (isReceivedMessage(message)) {
                mViewContent.setBackgroundResource(R.drawable.bubble_blue_left);
            } else {
                mViewContent.setBackgroundResource(R.drawable.bubble_green_right);
            }
        }
    }
}
