/*
 * Shows a chat message that grants a VIP role: the role picture, a sentence with the role's indate
 * worded differently for received and sent messages, and an optional HTML tip that forwards taps
 * to the observer.
 */
package com.daltador.alive.ui.view.chat_team_view;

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

    public GiftVipView(View view) {
        super(view);
        mTvText   = view.findViewById(R.id.tvText);
        mIvImage  = view.findViewById(R.id.ivImage);
        mTvTip = view.findViewById(R.id.tvTip);
    }

    @Override
    public void bindData(MessageChatModel data) {
        super.bindData(data);
        ChatRoomData chatRoomData = data.getChatRoomData();
        // With no chat room data there is no role to show, so the views keep their previous
        // content.
        if (chatRoomData == null){
            return;
        }
        ChatRoomData.RoleBean roleBean = chatRoomData.getRole();

        // An empty image address skips the load and leaves the image view as it was.
        if (!TextUtils.isEmpty(roleBean.getImage())){
            Glide.with(mIvImage.getContext()).load(roleBean.getImage()).into(mIvImage);
        }

        // Received messages use gift_vip4 and sent ones use gift_vip3. Both take the role's indate
        // value as their only format argument.
        if (isReceivedMessage(data.getMessage())){
            mTvText.setText(String.format(ContextHelper.getString(R.string.gift_vip4), roleBean.getIndate()));
        }else {
            mTvText.setText(String.format(ContextHelper.getString(R.string.gift_vip3), roleBean.getIndate()));
        }

        if (mTvTip != null){
            // The tip string carries HTML markup. Below API 24 the one-argument fromHtml is used;
            // from API 24 on, the flag form is called with 0.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                mTvTip.setText(Html.fromHtml(ContextHelper.getString(R.string.receive_vip_tip)));
            } else {
                mTvTip.setText(Html.fromHtml(ContextHelper.getString(R.string.receive_vip_tip), 0));
            }
        }
    }

    @Override
    public void onBind(MessageChatModel data, IClickObserver<MessageChatModel> observer) {
        super.onBind(data, observer);
        // Only layouts that contain tvTip get the click handler, which passes this row's model to
        // the observer.
        if (mTvTip != null){
            mTvTip.setOnClickListener(view->{
                observer.onClick(view, data);
            });
        }
    }
}
