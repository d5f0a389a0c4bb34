/*
 * Shows a gift-of-VIP chat message. bindData reads the role part of the message's ChatRoomData,
 * loads its image with Glide, fills a line with the validity period that depends on the message
 * direction, and renders an HTML tip. onBind makes that tip clickable. Both tip steps are skipped
 * when the layout has no tvTip view, so the class can serve layouts with and without it.
 */
package com.daltador.alive.ui.view.chat_view;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.observer.IClickObserver;

public class GiftVipView extends BaseChatView {
    private TextView mTvText;
    private ImageView mIvImage;
    private TextView mTvTip;

    public GiftVipView(View rootView) {
        super(rootView);
        mTvText = rootView.findViewById(R.id.tvText);
        mIvImage = rootView.findViewById(R.id.ivImage);
        mTvTip = rootView.findViewById(R.id.tvTip);
    }

    @Override
    public void bindData(MessageChatModel messageChatModel) {
        super.bindData(messageChatModel);
        ChatRoomData data = messageChatModel.getChatRoomData();
        // Without ChatRoomData nothing here is bound, so the views keep whatever an earlier bind
        // left in them.
        if (data != null) {
            final ChatRoomData.RoleBean itemGift = data.getRole();
            // An empty image string skips the load, leaving the previous image in place.
            if (!TextUtils.isEmpty(itemGift.getImage())) {
                Glide.with(mIvImage.getContext()).load(itemGift.getImage()).into(mIvImage);
            }
            // Received and sent messages use different format strings; each takes the role's
            // getIndate() value as its only argument.
            if (isReceivedMessage(messageChatModel.getMessage())) {
                mTvText.setText(String.format(ContextHelper.getString(R.string.gift_vip4), itemGift.getIndate()));
            } else {
                mTvText.setText(String.format(ContextHelper.getString(R.string.gift_vip3), itemGift.getIndate()));
            }
            if (mTvTip != null) {
                // Html.fromHtml with a mode flag exists only from API 24, so older releases need
                // the single-argument form.
                if (Build.VERSION.SDK_INT < 24) {
                    mTvTip.setText(Html.fromHtml(ContextHelper.getString(R.string.receive_vip_tip)));
                } else {
                    mTvTip.setText(Html.fromHtml(ContextHelper.getString(R.string.receive_vip_tip), Html.FROM_HTML_MODE_LEGACY));
                }
            }
        }
    }

    @Override
    public void onBind(MessageChatModel messageChatModel, IClickObserver<MessageChatModel> observer) {
        super.onBind(messageChatModel, observer);
        if (mTvTip != null) {
            // The click hands the bound model to the observer so the handler knows which message's
            // tip was tapped.
            mTvTip.setOnClickListener(view -> observer.onClick(view, messageChatModel));
        }
    }
}
