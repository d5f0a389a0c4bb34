/*
 * Shows a chat message that shares a moment: a title naming the poster, a cover image, an optional
 * play marker and the post time. It implements ISortView directly instead of extending
 * BaseChatView, so all of its views are found and bound here. bindData chooses the title string
 * and cover from the type of the moment's to_team entry. bindPayloads does nothing, and onBind
 * makes the whole content area clickable, forwarding to the observer when one is given.
 */
package com.daltador.alive.ui.view.chat_team_view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.TextEllipsizeHelper;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.view.sort_view.ISortView;

public class MomentChatView implements ISortView<MessageChatModel> {
    private final TextView mTvTitle;
    private final TextView mTvDateline;
    private final ImageView mIvCover;
    private final  View mViewPlay;
    private final View mViewContent;

    public MomentChatView(View view) {
        mViewContent = view.findViewById(R.id.viewContent);
        mTvTitle = view.findViewById(R.id.tvTitle);
        mTvDateline = view.findViewById(R.id.tvDateline);
        mIvCover = view.findViewById(R.id.ivCover);
        mViewPlay = view.findViewById(R.id.viewPlay);
    }

    @Override
    public void bindData(MessageChatModel data) {
        ChatRoomData chatRoomData = data.getChatRoomData();
        // Returns early when the chat room data, its moment or the moment's to_team is missing,
        // since every branch below reads to_team. In that case the dateline is not updated either.
        if ((chatRoomData == null) || (chatRoomData != null && chatRoomData.getMoment() == null) || (chatRoomData != null && chatRoomData.getMoment() != null && chatRoomData.getMoment().getTo_team() == null)){
            return;
        }
        MomentInfo momentInfo = chatRoomData.getMoment();
         // Type 3 uses the video moment string, loads the to_team image as the cover and shows the
         // play marker. Type 4 does the same with the picture moment string but hides the marker.
         if (momentInfo.getTo_team().getType() == 3){
             String s = String.format(ContextHelper.getString(
                     R.string.posted_video_moment), momentInfo.getUser().getNickname());
             // The title is shortened by TextEllipsizeHelper, given the nickname and a 120 dp
             // width converted to whole pixels, for example 360 px on a 3x density screen.
             mTvTitle.setText(TextEllipsizeHelper.ellipsizeText(
                     mTvTitle, s, momentInfo.getUser().getNickname(), (int) My.Device.dpToPx(120)));
             // The same drawable serves as placeholder and error image, so a failed cover load
             // shows it instead of an image left over from an earlier row.
             Glide.with(mIvCover).
                     load(momentInfo.getTo_team().getImage()).
                     placeholder(R.drawable.ic_team_chat_moment_placeholder).
                     error(R.drawable.ic_team_chat_moment_placeholder).into(mIvCover);
             mViewPlay.setVisibility(View.VISIBLE);
         }else if (momentInfo.getTo_team().getType() == 4){
             String s = String.format(ContextHelper.getString(
                     R.string.posted_picture_moment), momentInfo.getUser().getNickname());
             mTvTitle.setText(TextEllipsizeHelper.ellipsizeText(
                     mTvTitle, s, momentInfo.getUser().getNickname(), (int) My.Device.dpToPx(120)));
             Glide.with(mIvCover).
                     load(momentInfo.getTo_team().getImage()).
                     placeholder(R.drawable.ic_team_chat_moment_placeholder).
                     error(R.drawable.ic_team_chat_moment_placeholder).into(mIvCover);
             mViewPlay.setVisibility(View.GONE);
         }else if (momentInfo.getTo_team().getType() == 2){
             String s = String.format(ContextHelper.getString(
                     R.string.posted_audio_moment), momentInfo.getUser().getNickname());
             mTvTitle.setText(TextEllipsizeHelper.ellipsizeText(
                     mTvTitle, s, momentInfo.getUser().getNickname(), (int) My.Device.dpToPx(120)));
             mIvCover.setImageResource(R.drawable.ic_team_chat_moment_placeholder);
             mViewPlay.setVisibility(View.GONE);
         }else {
             String s = String.format(ContextHelper.getString(
                     R.string.posted_message_moment), momentInfo.getUser().getNickname());
             mTvTitle.setText(TextEllipsizeHelper.ellipsizeText(
                     mTvTitle, s, momentInfo.getUser().getNickname(), (int) My.Device.dpToPx(120)));
             mIvCover.setImageResource(R.drawable.ic_team_chat_moment_placeholder);
             mViewPlay.setVisibility(View.GONE);
         }

        // Reached by all four branches; the chat room dateline is formatted through
        // DateTimeHelper.
        mTvDateline.setText(DateTimeHelper.getTimeString(chatRoomData.getDateline()));
    }

    @Override
    public void bindPayloads(MessageChatModel data, Object payload) {

    }

    @Override
    public void onBind(MessageChatModel data, IClickObserver<MessageChatModel> observer) {
        // The observer is checked at click time, so with a null observer a tap does nothing
        // instead of throwing.
        mViewContent.setOnClickListener(view->{
            if (observer != null){
                observer.onClick(view, data);
            }
        });
    }

}
