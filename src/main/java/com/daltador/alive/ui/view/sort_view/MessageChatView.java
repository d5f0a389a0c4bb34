/*
 * Row wrapper for a chat message list. The constructor maps the view type to a layout and a
 * binder, and the bind calls forward to that binder. Most message kinds come in pairs of bit
 * values: the lower value inflates a left layout and the higher one a right layout. Both sides of
 * a pair share one binder class, so the same binder draws the model into either layout.
 * bindPayloads sends payloads one at a time and drops nulls, and onBind passes the observer
 * through.
 */
package com.daltador.alive.ui.view.sort_view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.adapters.simpleinterface.IView;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.view.chat_view.AudioChatView;
import com.daltador.alive.ui.view.chat_view.CallStatusView;
import com.daltador.alive.ui.view.chat_view.EmojiType2ChatView;
import com.daltador.alive.ui.view.chat_view.GiftView;
import com.daltador.alive.ui.view.chat_view.GiftVipView;
import com.daltador.alive.ui.view.chat_view.ImageChatView;
import com.daltador.alive.ui.view.chat_view.NotSupportView;
import com.daltador.alive.ui.view.chat_view.TeamInviteView;
import com.daltador.alive.ui.view.chat_view.TextChatView;
import com.daltador.alive.ui.view.chat_view.TipChatView;
import com.daltador.alive.ui.view.chat_view.VideoChatInviteView;

import java.util.List;

public class MessageChatView implements IView<MessageChatModel> {

    private View mView;
    private ISortView<MessageChatModel> mModelView;

    /**
     * A view type with no case leaves mView and mModelView null; getView then returns null and
     * every bind call throws NullPointerException.
     */
    public MessageChatView(ViewGroup parent, int viewType) {
        // Pairs, lower value on the left: 2/4 text, 8/16 image, 32/64 audio, 256/512 gift,
        // 1024/2048 VIP gift, 4096/8192 video chat invite, 16384/32768 type-2 emoji, 65536/131072
        // call status, 262144/524288 team invite. 128 stands alone.
        switch (viewType) {
            case 2:
                // The left and right text rows share TextChatView; only the inflated layout
                // differs between the two cases.
                mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_text_left, parent, false);
                mModelView = new TextChatView(mView);
                break;

            case 4:
                mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_text_right, parent, false);
                mModelView = new TextChatView(mView);
                break;

            case 8:
                mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_image_left, parent, false);
                mModelView = new ImageChatView(mView);
                break;

            case 16:
                mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_image_right, parent, false);
                mModelView = new ImageChatView(mView);
                break;

            case 32:
                mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_audio_left, parent, false);
                mModelView = new AudioChatView(mView);
                break;

            case 64:
                mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_audio_right, parent, false);
                mModelView = new AudioChatView(mView);
                break;

            case 4096:
                mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_video_chat_left, parent, false);
                mModelView = new VideoChatInviteView(mView);
                break;

            case 8192:
                mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_video_chat_right, parent, false);
                mModelView = new VideoChatInviteView(mView);
                break;

            // The case order does not follow value order; the switch matches by exact value, so
            // cases can be listed in any order.
            case 65536:
                mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_call_pair_left, parent, false);
                mModelView = new CallStatusView(mView);
                break;

            case 131072:
                mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_call_pair_right, parent, false);
                mModelView = new CallStatusView(mView);
                break;

            case 256:
                mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_gift_left, parent, false);
                mModelView = new GiftView(mView);
                break;

            case 512:
                mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_gift_right, parent, false);
                mModelView = new GiftView(mView);
                break;

            case 16384:
                mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_emoji_type2_left, parent, false);
                mModelView = new EmojiType2ChatView(mView);
                break;

            case 32768:
                mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_emoji_type2_right, parent, false);
                mModelView = new EmojiType2ChatView(mView);
                break;

            case 1024:
                mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_gift_vip_left, parent, false);
                mModelView = new GiftVipView(mView);
                break;

            case 2048:
                mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_gift_vip_right, parent, false);
                mModelView = new GiftVipView(mView);
                break;

            case 262144:
                mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_team_invite_left, parent, false);
                mModelView = new TeamInviteView(mView);
                break;

            case 524288:
                mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_team_invite_right, parent, false);
                mModelView = new TeamInviteView(mView);
                break;

            // The system tip has a single layout with no left or right variant.
            case 128:
                mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_system_tip, parent, false);
                mModelView = new TipChatView(mView);
                break;

            // Negative types select the not-supported layouts, -4 for left and -2 for right, which
            // keeps them apart from the positive bit values above.
            case -4:
                mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_not_support_left, parent, false);
                mModelView = new NotSupportView(mView);
                break;

            case -2:
                mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_view_not_support_right, parent, false);
                mModelView = new NotSupportView(mView);
                break;
        }
    }

    @Override
    public View getView() {
        // This returns the row inflated in the constructor, or null for an unmatched type.
        return mView;
    }

    @Override
    public void bindData(MessageChatModel data) {
        // Message drawing lives in the binder class the constructor picked for this view type.
        mModelView.bindData(data);
    }

    @Override
    public void bindPayloads(List<Object> payloads, MessageChatModel data) {
        // Each payload goes to the binder separately, in list order, so a later payload can
        // overwrite what an earlier one drew.
        for (Object payload : payloads) {
            if (payload == null) {
                continue;
            }

            mModelView.bindPayloads(data, payload);
        }
    }

    /**
     * Which views respond to taps, and when the observer is called, depends on the binder class
     * chosen for this type.
     */
    public void onBind(MessageChatModel model, IClickObserver<MessageChatModel> observer) {
        mModelView.onBind(model, observer);
    }
}
