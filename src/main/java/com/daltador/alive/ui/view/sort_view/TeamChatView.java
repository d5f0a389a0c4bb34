/*
 * Builds one team-chat message row. The constructor maps a view type to a layout and an ISortView
 * binder, and getView, bindData, bindPayloads and onBind all go straight to that binder. Most
 * message kinds come as a pair of view types that share one binder class and differ only in the
 * layout inflated, so the same binding code serves two row shapes. The types are powers of two
 * plus -2 and -4. An unmatched type falls to the default branch and leaves mView and mModelView
 * null for every later call.
 */
package com.daltador.alive.ui.view.sort_view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.adapters.simpleinterface.IView;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.view.chat_team_view.AudioChatView;
import com.daltador.alive.ui.view.chat_team_view.CallStatusView;
import com.daltador.alive.ui.view.chat_team_view.EmojiType2ChatView;
import com.daltador.alive.ui.view.chat_team_view.GiftView;
import com.daltador.alive.ui.view.chat_team_view.GiftVipView;
import com.daltador.alive.ui.view.chat_team_view.ImageChatView;
import com.daltador.alive.ui.view.chat_team_view.MomentChatView;
import com.daltador.alive.ui.view.chat_team_view.NotSupportView;
import com.daltador.alive.ui.view.chat_team_view.NoticeChatView;
import com.daltador.alive.ui.view.chat_team_view.TextChatView;
import com.daltador.alive.ui.view.chat_team_view.TipChatView;
import com.daltador.alive.ui.view.chat_team_view.VideoChatInviteView;

import java.util.List;

public class TeamChatView implements IView<MessageChatModel> {
    /**
     * The inflated row for this instance; it stays null if the view type matched no case.
     */
    private View mView;
    /**
     * Binder built around mView in the same branch that inflated it. All data, payload and click
     * binding for the row goes through it.
     */
    private ISortView<MessageChatModel> mModelView;

    public TeamChatView(ViewGroup viewGroup, int viewType) {
        super();

        switch (viewType) {
            // 128 and 262144 are the only types without a partner; every other binder class below
            // is constructed for two types.
            case 128: {
                mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_chat_view_system_tip, viewGroup, false);
                mModelView = new TipChatView(mView);
                break;
            }
            // Both notice types build a NoticeChatView over whichever layout was inflated, so both
            // layouts are bound by the same code.
            case 524288: {
                mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_team_chat_view_notice_left, viewGroup, false);
                mModelView = new NoticeChatView(mView);
                break;
            }
            case 1048576: {
                mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_team_chat_view_notice_right, viewGroup, false);
                mModelView = new NoticeChatView(mView);
                break;
            }
            // In every pair the smaller value inflates the resource named with _left and the
            // larger the one named with _right. For example, 2 gives
            // layout_team_chat_view_text_left and 4 gives layout_team_chat_view_text_right;
            // likewise -4 and -2 give the not-supported left and right layouts.
            case 4: {
                mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_team_chat_view_text_right, viewGroup, false);
                mModelView = new TextChatView(mView);
                break;
            }
            case 2: {
                mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_team_chat_view_text_left, viewGroup, false);
                mModelView = new TextChatView(mView);
                break;
            }
            case 16: {
                mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_chat_view_image_right, viewGroup, false);
                mModelView = new ImageChatView(mView);
                break;
            }
            case 8: {
                mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_team_chat_view_image_left, viewGroup, false);
                mModelView = new ImageChatView(mView);
                break;
            }
            case 64: {
                mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_chat_view_audio_right, viewGroup, false);
                mModelView = new AudioChatView(mView);
                break;
            }
            case 32: {
                mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_chat_view_audio_left, viewGroup, false);
                mModelView = new AudioChatView(mView);
                break;
            }
            case 512: {
                mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_chat_view_gift_right, viewGroup, false);
                mModelView = new GiftView(mView);
                break;
            }
            case 256: {
                mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_chat_view_gift_left, viewGroup, false);
                mModelView = new GiftView(mView);
                break;
            }
            case 2048: {
                mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_chat_view_gift_vip_right, viewGroup, false);
                mModelView = new GiftVipView(mView);
                break;
            }
            case 1024: {
                mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_chat_view_gift_vip_left, viewGroup, false);
                mModelView = new GiftVipView(mView);
                break;
            }
            // The negative types -2 and -4 are the only ones that select NotSupportView, which
            // keeps them apart from the positive power-of-two kinds.
            case -2: {
                mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_chat_view_not_support_right, viewGroup, false);
                mModelView = new NotSupportView(mView);
                break;
            }
            case -4: {
                mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_team_chat_view_not_support_left, viewGroup, false);
                mModelView = new NotSupportView(mView);
                break;
            }
            case 4096: {
                mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_chat_view_video_chat_left, viewGroup, false);
                mModelView = new VideoChatInviteView(mView);
                break;
            }
            case 8192: {
                mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_chat_view_video_chat_right, viewGroup, false);
                mModelView = new VideoChatInviteView(mView);
                break;
            }
            case 16384: {
                mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_team_chat_view_emoji_type2_left, viewGroup, false);
                mModelView = new EmojiType2ChatView(mView);
                break;
            }
            case 32768: {
                mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_chat_view_emoji_type2_right, viewGroup, false);
                mModelView = new EmojiType2ChatView(mView);
                break;
            }
            case 65536: {
                mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_chat_view_call_pair_left, viewGroup, false);
                mModelView = new CallStatusView(mView);
                break;
            }
            case 131072: {
                mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_chat_view_call_pair_right, viewGroup, false);
                mModelView = new CallStatusView(mView);
                break;
            }
            case 262144: {
                mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_team_chat_view_moment, viewGroup, false);
                mModelView = new MomentChatView(mView);
                break;
            }
            // An unmatched type ends construction with no layout inflated and no binder created.
            default:
                break;
        }
    }


    @Override
    public View getView() {
        return mView;
    }

    @Override
    public void bindData(MessageChatModel chatModel) {
        mModelView.bindData(chatModel);
    }

    @Override
    public void bindPayloads(List<Object> payloads, MessageChatModel chatModel) {
        // Null payloads are skipped, and each other payload goes to the binder with the same chat
        // model, in list order.
        for (Object object : payloads) {
            if (object == null) {
                continue;
            }
            mModelView.bindPayloads(chatModel, object);
        }
    }

    /**
     * Hands the model and the click observer to the binder, which decides how clicks on this row
     * reach the observer.
     */
    public void onBind(MessageChatModel chatModel, IClickObserver<MessageChatModel> observer) {
        mModelView.onBind(chatModel, observer);
    }
}
