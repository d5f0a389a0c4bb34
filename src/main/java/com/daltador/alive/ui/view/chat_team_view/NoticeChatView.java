/*
 * Shows a team notice as a chat bubble, with smile codes turned into spans, mentioned nicknames
 * coloured and an optional translation panel. bindData builds the spannable text, then asks the IM
 * SDK for the message's extensions. Only in the callback, after checking that the view is still
 * bound to the same message, does it set the text and call setTranslate. bindPayloads opens the
 * translation panel on UPDATE_TRANSLATE. setTranslate also switches the bubble background between
 * its translated and plain shapes for received and sent messages.
 */
package com.daltador.alive.ui.view.chat_team_view;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.observer.IClickObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageExtension;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

public class NoticeChatView extends BaseChatView {
    private TextView mTvContent;
    private View mViewTranslate;
    private TextView mTvTranslate;
    public NoticeChatView(View view) {
        super(view);
        mTvContent = view.findViewById(R.id.tvText);
        mViewTranslate = view.findViewById(R.id.translateContainer);
        mTvTranslate = view.findViewById(R.id.tvTranslateText);
    }

    @Override
    public void bindData(MessageChatModel data) {
        super.bindData(data);
        V2TIMMessage message = data.getMessage();
        ChatRoomData chatRoomData = data.getChatRoomData();
        // A missing team or an empty notice skips the whole bind, so the text and the translation
        // panel keep whatever they showed before.
        if (chatRoomData != null && chatRoomData.getTeam() != null && !TextUtils.isEmpty(chatRoomData.getTeam().getNotice())){
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(chatRoomData.getTeam().getNotice());
            // Smile spans are applied first; nickname positions are then searched for in the
            // builder's current text.
            TextFormatter.format(stringBuilder, SmileSpanCreator.MASK_PATTERN,new SmileSpanCreator());
            V2TIMManager.getMessageManager().getMessageExtensions(message, new V2TIMValueCallback<List<V2TIMMessageExtension>>() {
                @Override
                public void onSuccess(List<V2TIMMessageExtension> v2TIMMessageExtensions) {
                    // The query is asynchronous and the view may have been rebound to another
                    // message in the meantime. Comparing by reference drops these stale results.
                    if (mBoundEntity.getMessage() != message) {
                        return;
                    }
                    for (V2TIMMessageExtension messageExtension: v2TIMMessageExtensions) {
                        // Only the first "atExt" extension is read, and the break below ends the
                        // scan after it. Its value is a JSON list of AtBean entries parsed with
                        // Gson.
                        if ("atExt".equals(messageExtension.getExtensionKey())){
                            String atExt = messageExtension.getExtensionValue();
                            if (atExt != null){
                                Gson gson = new Gson();
                                List<ChatRoomData.AtBean> atBeans = gson.fromJson(atExt, new TypeToken<List<ChatRoomData.AtBean>>(){}.getType());
                                // Example: for the notice "hi Ann and Bob" with entries Ann and
                                // Bob, the ranges [3,6) and [11,14) get the mention colour.
                                for (ChatRoomData.AtBean atBean: atBeans){
                                    String mNickname = atBean.getNickname();
                                    if (!TextUtils.isEmpty(mNickname)){
                                        int mNicknameLength = mNickname.length();
                                        // Only the first occurrence of each nickname is coloured.
                                        // A nickname that is absent from the notice is skipped.
                                        int mIndexStart = stringBuilder.toString().indexOf(mNickname);
                                        if (mIndexStart >= 0) {
                                            stringBuilder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.live_at_chat_name)), mIndexStart, mIndexStart + mNicknameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                    }
                                }
                            }
                            break;
                        }
                    }
                    // The text is set only here or in onError, never directly in bindData, so it
                    // appears once the extension query returns.
                    mTvContent.setText(stringBuilder);
                    setTranslate(data.isTranslate(), data);
                }

                @Override
                public void onError(int i, String s) {
                    // On failure the notice is shown without mention colours, after the same
                    // stale-bind check.
                    if (mBoundEntity.getMessage() != message) {
                        return;
                    }
                    mTvContent.setText(stringBuilder);
                    setTranslate(data.isTranslate(), data);
                }
            });
        }
    }

    @Override
    public void bindPayloads(MessageChatModel data, Object payload) {
        super.bindPayloads(data, payload);
        if (payload.equals(MessageChatModel.UPDATE_TRANSLATE)){
            // This payload always turns the panel on. Hiding it again needs a full bind, where
            // data.isTranslate() decides.
            setTranslate(true, data);
        }
    }

    @Override
    public void onBind(MessageChatModel data, IClickObserver<MessageChatModel> observer) {
        super.onBind(data, observer);
    }
    /**
     * Shows or hides the translation panel and picks the bubble background. With a translation, a
     * received message gets the left top-shaped drawable and a sent one the right; without it,
     * received messages get the blue left bubble and sent ones the green right bubble.
     */
    private void setTranslate(boolean translate, MessageChatModel data) {
        V2TIMMessage message = data.getMessage();
        if (translate) {
            mViewTranslate.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(data.getTranslateText())) {
                // An empty translation text is shown as "..." while the panel is already visible.
                mTvTranslate.setText("...");
            } else {
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(data.getTranslateText());
                TextFormatter.format(stringBuilder, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
                mTvTranslate.setText(stringBuilder);
            }
            if (isReceivedMessage(message)) {
                mViewContent.setBackgroundResource(R.drawable.bubble_translate_left_top);
            } else {
                mViewContent.setBackgroundResource(R.drawable.bubble_translate_right_top);
            }
        } else {
            mViewTranslate.setVisibility(View.GONE);
            if (isReceivedMessage(message)) {
                mViewContent.setBackgroundResource(R.drawable.bubble_blue_left);
            } else {
                mViewContent.setBackgroundResource(R.drawable.bubble_green_right);
            }
        }
    }
}
