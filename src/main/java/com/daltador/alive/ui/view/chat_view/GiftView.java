/*
 * Binds a gift message row after the common binding. Frame and SVGA gifts show one large image,
 * and every other mode shows a small image with a count. For those two modes, a play button's
 * visibility comes from the message's IM extensions, fetched asynchronously; it is hidden when an
 * "isPlay" key is present. An UPDATE_PLAY refresh repeats that lookup, and clicks on the button go
 * to the observer.
 */
package com.daltador.alive.ui.view.chat_view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ChatRoomType;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.observer.IClickObserver;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageExtension;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

public class GiftView extends BaseChatView {
    /**
     * Holds the small image and count, shown only for modes other than frame and SVGA.
     */
    private View mViewGift;
    private ImageView mIvGiftBig;
    private ImageView mIvGiftSmall;
    private TextView mTvGiftNum;
    /**
     * May be absent from the layout, which is why its uses in bindData and onBind check for null.
     */
    private TextView mTvPlay;

    public GiftView(View container) {
        super(container);
        mViewGift = container.findViewById(R.id.viewGift);
        mIvGiftBig = container.findViewById(R.id.ivImageBig);
        mIvGiftSmall = container.findViewById(R.id.ivImageSmall);
        mTvGiftNum = container.findViewById(R.id.tvGiftNum);
        mTvPlay = container.findViewById(R.id.tvPlay);
    }

    @Override
    public void bindData(MessageChatModel data) {
        super.bindData(data);
        ChatRoomData chatRoomData = data.getChatRoomData();
        if (chatRoomData != null) {
            ChatRoomData.GiftBean giftBean = chatRoomData.getGift();

            if (mTvPlay != null) {
                if (giftBean.getMode() == ChatRoomType.GiftMode.MODE_FRAME_GIFT || giftBean.getMode() == ChatRoomType.GiftMode.MODE_SVGA_GIFT) {
                    V2TIMMessage timMessage = data.getMessage();
                    // Extensions are fetched from the IM SDK; the result arrives later through the
                    // callback.
                    V2TIMManager.getMessageManager().getMessageExtensions(timMessage, new V2TIMValueCallback<List<V2TIMMessageExtension>>() {

                        @Override
                        public void onSuccess(List<V2TIMMessageExtension> v2TIMMessageExtensions) {
                            for (V2TIMMessageExtension extension : v2TIMMessageExtensions
                            ) {
                                // Only the key is checked, so any "isPlay" extension hides the
                                // button whatever its value; an empty list shows it.
                                if ("isPlay".equals(extension.getExtensionKey())) {
                                    mTvPlay.setVisibility(View.GONE);
                                    return;
                                }
                            }
                            mTvPlay.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError(int code, String desc) {
                            // A failed lookup shows the button.
                            mTvPlay.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    // Gifts in other modes never show the button.
                    mTvPlay.setVisibility(View.GONE);
                }
            }

            // Frame and SVGA gifts show only the big image; every other mode shows the small image
            // and count.
            if (giftBean.getMode() == ChatRoomType.GiftMode.MODE_FRAME_GIFT || giftBean.getMode() == ChatRoomType.GiftMode.MODE_SVGA_GIFT) {
                mViewGift.setVisibility(View.GONE);
                mIvGiftBig.setVisibility(View.VISIBLE);
                Glide.with(mIvGiftBig.getContext()).load(giftBean.getImage()).into(mIvGiftBig);
            } else {
                mViewGift.setVisibility(View.VISIBLE);
                mIvGiftBig.setVisibility(View.GONE);
                Glide.with(mIvGiftSmall.getContext()).load(giftBean.getImage()).into(mIvGiftSmall);
                // The gift count is placed into the x_format string.
                mTvGiftNum.setText(String.format(ContextHelper.getString(R.string.x_format), giftBean.getNumber()));
            }
        }
    }

    @Override
    public void bindPayloads(MessageChatModel model, Object payload) {
        // The base class first handles read-receipt and status refreshes.
        super.bindPayloads(model, payload);
        // UPDATE_PLAY repeats the extension lookup, so the button's visibility follows the
        // message's current extensions.
        if (payload.equals(MessageChatModel.UPDATE_PLAY)) {
            V2TIMMessage timMessage = model.getMessage();
            V2TIMManager.getMessageManager().getMessageExtensions(timMessage, new V2TIMValueCallback<List<V2TIMMessageExtension>>() {

                @Override
                public void onSuccess(List<V2TIMMessageExtension> v2TIMMessageExtensions) {
                    for (V2TIMMessageExtension extension : v2TIMMessageExtensions
                    ) {
                        if ("isPlay".equals(extension.getExtensionKey())) {
                            mTvPlay.setVisibility(View.GONE);
                            return;
                        }
                    }
                    mTvPlay.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(int code, String desc) {
                    mTvPlay.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onBind(MessageChatModel model, IClickObserver<MessageChatModel> mListener) {
        super.onBind(model, mListener);
        if (mTvPlay != null) {
            // The click passes the button and the model to the observer's onClick; the observer
            // tells it apart from avatar and failure clicks by the view.
            mTvPlay.setOnClickListener(v -> {
                mListener.onClick(v, model);
            });
        }
    }
}
