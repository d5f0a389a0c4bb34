/*
 * Binds a gift chat message into a row that shows either a large picture, or a small picture with
 * a count, plus an optional play label. bindData picks the layout from the gift mode and asks the
 * IM SDK for the message's extensions to decide whether the play label is shown. bindPayloads
 * repeats only that extension query when the UPDATE_PLAY payload arrives. onBind sends taps on the
 * play label to the observer along with the bound model.
 */
package com.daltador.alive.ui.view.chat_team_view;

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
    private View mViewGift;
    private  ImageView mIvGiftBig;
    private ImageView mIvGiftSmall;
    private TextView mTvGiftNum;
    /**
     * Optional: the layout may lack tvPlay, so this can be null, and bindData and onBind check it
     * before use.
     */
    private TextView mTvPlay;

    public GiftView(View view) {
        super(view);
        mViewGift  = view.findViewById(R.id.viewGift);
        mIvGiftBig = view.findViewById(R.id.ivImageBig);
        mIvGiftSmall = view.findViewById(R.id.ivImageSmall);
        mTvGiftNum = view.findViewById(R.id.tvGiftNum);
        mTvPlay = view.findViewById(R.id.tvPlay);
    }

    @Override
    public void bindData(MessageChatModel data) {
        super.bindData(data);
        ChatRoomData chatRoomData = data.getChatRoomData();
        // Without chat room data there is no gift to read, so nothing below runs and the row keeps
        // its previous content.
        if (chatRoomData == null){
            return;
        }
        ChatRoomData.GiftBean gift = chatRoomData.getGift();
        if (mTvPlay != null){
            // Frame and SVGA gifts get a play label unless the message already carries an "isPlay"
            // extension. The answer arrives asynchronously, so the label is set after bindData has
            // returned.
            if (gift.getMode() == ChatRoomType.GiftMode.MODE_FRAME_GIFT || gift.getMode() == ChatRoomType.GiftMode.MODE_SVGA_GIFT){
                V2TIMMessage message = data.getMessage();
                V2TIMManager.getMessageManager().getMessageExtensions(message, new V2TIMValueCallback<List<V2TIMMessageExtension>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessageExtension> v2TIMMessageExtensions) {
                            // Any extension keyed "isPlay" hides the label, whatever its value. An
                            // empty list or a failed query leaves the label visible.
                            for (V2TIMMessageExtension v2TIMMessageExtension: v2TIMMessageExtensions){
                                if ("isPlay".equals(v2TIMMessageExtension.getExtensionKey())){
                                    mTvPlay.setVisibility(View.GONE);
                                    return;
                                }
                            }
                        mTvPlay.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(int i, String s) {
                        mTvPlay.setVisibility(View.VISIBLE);
                    }
                });
            }else {
                // Gifts of any other mode never show the play label.
                mTvPlay.setVisibility(View.GONE);
            }
        }

        // Frame and SVGA gifts show only the large picture. Other modes hide it and show the small
        // picture, with the gift number filled into the x_format string as the count.
        if (gift.getMode() == ChatRoomType.GiftMode.MODE_FRAME_GIFT || gift.getMode() == ChatRoomType.GiftMode.MODE_SVGA_GIFT){
            mViewGift.setVisibility(View.GONE);
            mIvGiftBig.setVisibility(View.VISIBLE);
            Glide.with(mIvGiftBig.getContext()).load(gift.getImage()).into(mIvGiftBig);
        }else {
            mViewGift.setVisibility(View.VISIBLE);
            mIvGiftBig.setVisibility(View.GONE);
            Glide.with(mIvGiftSmall.getContext()).load(gift.getImage()).into(mIvGiftSmall);
            mTvGiftNum.setText(String.format(ContextHelper.getString(R.string.x_format), gift.getNumber()));
        }

    }

    @Override
    public void bindPayloads(MessageChatModel data, Object payload) {
        super.bindPayloads(data, payload);
        // This is a partial refresh: only the play label is recomputed, using the same isPlay rule
        // as bindData, and the pictures are not reloaded.
        if (payload.equals(MessageChatModel.UPDATE_PLAY)){
            V2TIMMessage message = data.getMessage();
            V2TIMManager.getMessageManager().getMessageExtensions(message, new V2TIMValueCallback<List<V2TIMMessageExtension>>() {
                @Override
                public void onSuccess(List<V2TIMMessageExtension> v2TIMMessageExtensions) {
                    for (V2TIMMessageExtension v2TIMMessageExtension: v2TIMMessageExtensions){
                        if ("isPlay".equals(v2TIMMessageExtension.getExtensionKey())){
                            mTvPlay.setVisibility(View.GONE);
                            return;
                        }
                    }
                    mTvPlay.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(int i, String s) {
                    mTvPlay.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onBind(MessageChatModel data, IClickObserver<MessageChatModel> observer) {
        super.onBind(data, observer);
        // The model bound here is captured in the listener, so the observer receives the gift
        // whose play label was tapped.
        if (mTvPlay != null){
            mTvPlay.setOnClickListener(view-> observer.onClick(view, data));
        }
    }
}
