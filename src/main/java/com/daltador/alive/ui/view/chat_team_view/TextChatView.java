/*
 * Renders a text chat bubble and an optional translation row beneath it. For messages with an IM
 * text element, smile markup is first turned into spans, then the message's extensions are fetched
 * asynchronously. Any JSON list stored under the "atExt" key fills "<@#>" placeholders with
 * nicknames and colors them, and only then are the text and the translation state applied. Team
 * messages without a text element are built synchronously from a format body and one mentioned
 * nickname. setTranslate runs after binding and again on the translate payload; it toggles the
 * translation row and swaps the bubble background to match.
 */
package com.daltador.alive.ui.view.chat_team_view;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ChatRoomType;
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

/**
 * mBoundEntity, mViewContent and isReceivedMessage are not declared here and come from
 * BaseChatView.
 */
public class TextChatView extends BaseChatView {
    /**
     * Holds the translated text; VISIBLE while translation is on, GONE otherwise.
     */
    private View mViewTranslate;
    private TextView mTvTranslate;
    private TextView mTvContent;

    public TextChatView(View itemView) {
        super(itemView);
        mTvContent = itemView.findViewById(R.id.tvText);

        mViewTranslate = itemView.findViewById(R.id.translateContainer);
        mTvTranslate = itemView.findViewById(R.id.tvTranslateText);
    }

    @Override
    public void bindData(MessageChatModel data) {
        super.bindData(data);
        // Captured so the async callbacks can tell whether this holder still shows the same
        // message when the extension lookup returns.
        final V2TIMMessage message = data.getMessage();
        if (message.getTextElem() != null &&
                message.getTextElem().getText() != null) {
            String content = message.getTextElem().getText();
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
            // Smile spans are applied to the raw text before mentions are resolved.
            TextFormatter.format(stringBuilder, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());

            // The text is not shown until this lookup answers. Success and error both end by
            // setting the text and translation state, so a failed lookup still shows the message,
            // with its placeholders left unreplaced.
            V2TIMManager.getMessageManager().getMessageExtensions(message, new V2TIMValueCallback<List<V2TIMMessageExtension>>() {
                @Override
                public void onSuccess(List<V2TIMMessageExtension> v2TIMMessageExtensions) {
                    // The holder may have been rebound to another message while the lookup ran,
                    // and writing now would put this text into that other row.
                    if (mBoundEntity.getMessage() != message) {
                        return;
                    }
                    for (V2TIMMessageExtension extension : v2TIMMessageExtensions) {
                        if ("atExt".equals(extension.getExtensionKey())) {
                            String extensionValue = extension.getExtensionValue();
                            if (extensionValue == null) {
                                continue;
                            }
                            // The extension value is parsed as a JSON array of AtBean entries.
                            List<ChatRoomData.AtBean> list = new Gson().fromJson(extensionValue,
                                    new TypeToken<List<ChatRoomData.AtBean>>() {
                                    }.getType());
                            // Each entry consumes the first remaining "<@#>". With the text "hi
                            // <@#>, <@#>" and the entries Ann then Bob, the first pass gives "hi
                            // Ann, <@#>" and the second gives "hi Ann, Bob". A null nickname
                            // becomes "", which removes the placeholder but skips the coloring.
                            for (ChatRoomData.AtBean atBean : list) {
                                String name = atBean.getNickname() == null ? "" : atBean.getNickname();
                                if (stringBuilder.toString().contains("<@#>")) {
                                    stringBuilder.replace(stringBuilder.toString().indexOf("<@#>"),
                                            stringBuilder.toString().indexOf("<@#>") + "<@#>".length(),
                                            name);
                                }

                                // Only the first occurrence of the name is colored. In "Ann said
                                // Ann", the span covers indices 0 to 3.
                                if (!TextUtils.isEmpty(name) && stringBuilder.toString().contains(name)) {
                                    int length = name.length();
                                    int index = stringBuilder.toString().indexOf(name);
                                    stringBuilder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.live_at_chat_name)),
                                            index, length + index,
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    }
                    mTvContent.setText(stringBuilder);
                    // Translation state is applied only here, after the main text is set inside
                    // the callback.
                    setTranslate(data.isTranslate(), data);
                }

                @Override
                public void onError(int i, String s) {
                    // This is the same stale-holder guard as on success. The text keeps its smile
                    // spans, but its placeholders stay as raw "<@#>".
                    if (mBoundEntity.getMessage() != message) {
                        return;
                    }
                    mTvContent.setText(stringBuilder);
                    setTranslate(data.isTranslate(), data);
                }
            });

        } else if ((data.getChatRoomData() != null) &&
                (data.getChatRoomData().getType() == ChatRoomType.TEAM_MSG) &&
                (data.getChatRoomData().getMsg() != null) &&
                (data.getChatRoomData().getMsg().getAt() != null) &&
                (!TextUtils.isEmpty(data.getChatRoomData().getMsg().getBody()))) {

            // The body is a format string whose specifier takes the mentioned user's nickname. For
            // example, the body "%s joined" with the nickname Ann gives "Ann joined".
            String dataBody = String.format(data.getChatRoomData().getMsg().getBody(),
                    data.getChatRoomData().getMsg().getAt().getNickname());
            Spannable spannable = new SpannableStringBuilder(dataBody);

            String addFriendName = data.getChatRoomData().getMsg().getAt().getNickname();
            // Colors the first occurrence of the nickname. An empty nickname leaves the text
            // uncolored.
            if (!TextUtils.isEmpty(addFriendName) && spannable.toString().contains(addFriendName)) {
                int length = addFriendName.length();
                int index = spannable.toString().indexOf(addFriendName);
                int color = ContextHelper.getColor(R.color.live_at_chat_name);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                spannable.setSpan(colorSpan, index, length + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTvContent.setText(spannable);
            setTranslate(data.isTranslate(), data);
        }
    }

    @Override
    public void bindPayloads(MessageChatModel data, Object payloads) {
        super.bindPayloads(data, payloads);
        // Only the translate payload reacts here. It forces the translation row on, using whatever
        // translated text the model now holds.
        if (payloads.equals(MessageChatModel.UPDATE_TRANSLATE)) {
            setTranslate(true, data);
        }
    }

    @Override
    public void onBind(MessageChatModel data, IClickObserver<MessageChatModel> observer) {
        super.onBind(data, observer);
    }

    /**
     * Shows or hides the translation row and picks the bubble drawable. The translation-top
     * variants are used while the row is shown, and the plain blue (received) or green (sent)
     * bubbles otherwise. With translation on but no translated text yet, "..." is shown until a
     * later translate payload calls this again.
     */
    private void setTranslate(boolean translate, MessageChatModel data) {
        final V2TIMMessage message = data.getMessage();

        if (translate) {
            mViewTranslate.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(data.getTranslateText())) {
                mTvTranslate.setText("...");
            } else {
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(data.getTranslateText());
                TextFormatter.format(stringBuilder, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());

                // Mentions in the translated text are resolved the same way as in the main text,
                // through a second extension lookup for the same message.
                V2TIMManager.getMessageManager().getMessageExtensions(message, new V2TIMValueCallback<List<V2TIMMessageExtension>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessageExtension> v2TIMMessageExtensions) {
                        // Drops the result if the holder was rebound to another message before
                        // this lookup returned.
                        if (mBoundEntity.getMessage() != message) {
                            return;
                        }
                        for (V2TIMMessageExtension extension : v2TIMMessageExtensions) {
                            if ("atExt".equals(extension.getExtensionKey())) {
                                String extensionValue = extension.getExtensionValue();
                                if (extensionValue == null) {
                                    continue;
                                }
                                List<ChatRoomData.AtBean> list = new Gson().fromJson(extensionValue,
                                        new TypeToken<List<ChatRoomData.AtBean>>() {
                                        }.getType());
                                for (ChatRoomData.AtBean atBean : list) {
                                    String name = atBean.getNickname() == null ? "" : atBean.getNickname();

                                    if (stringBuilder.toString().contains("<@#>")) {
                                        stringBuilder.replace(stringBuilder.toString().indexOf("<@#>"),
                                                stringBuilder.toString().indexOf("<@#>") + "<@#>".length(),
                                                name);
                                    }

                                    if (!TextUtils.isEmpty(name) && stringBuilder.toString().contains(name)) {
                                        int length = name.length();
                                        int index = stringBuilder.toString().indexOf(name);
                                        stringBuilder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.live_at_chat_name)),
                                                index, length + index,
                                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                }
                            }
                        }
                        // The translated text is only written after placeholder replacement; until
                        // then the row keeps its previous content.
                        mTvTranslate.setText(stringBuilder);
                    }

                    @Override
                    public void onError(int i, String s) {
                        if (mBoundEntity.getMessage() != message) {
                            return;
                        }
                        mTvTranslate.setText(stringBuilder);
                    }
                });
            }

            // The background is set at once, so the bubble shape can change before the translated
            // text arrives from the callback.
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
