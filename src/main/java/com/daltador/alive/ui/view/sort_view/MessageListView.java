package com.daltador.alive.ui.view.sort_view;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.adapters.simpleinterface.IView;
import com.daltador.alive.entities.LiveNoticeList;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.models.sort_model.MessageListModel;
import com.daltador.alive.observer.IClickObserver;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

/**
 * Row of the conversation list. View types as AdapterMessageList gives them: 1 a conversation,
 * 2 the new-chats group, 3 a notice row (official, system, club ...), 4 the add-friends row. All
 * share one layout: avatar, name, last message, time and unread badge.
 */
public class MessageListView implements IView<MessageListModel> {

    private final View mView;
    private final ImageView mImgAva;
    private final TextView mTvName;
    private final TextView mTvContent;
    private final TextView mTvTime;
    private final TextView mTvUnread;

    public MessageListView(ViewGroup parent, int viewType) {
        mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_message_list_item, parent, false);
        mImgAva = mView.findViewById(R.id.imgAva);
        mTvName = mView.findViewById(R.id.tvName);
        mTvContent = mView.findViewById(R.id.tvContent);
        mTvTime = mView.findViewById(R.id.tvTime);
        mTvUnread = mView.findViewById(R.id.tvUnread);
    }

    @Override
    public View getView() {
        return mView;
    }

    @Override
    public void bindData(MessageListModel model) {
        LiveNoticeList notice = model.getMessageData();
        if (model.isAddFriends()) {
            mImgAva.setImageResource(R.drawable.ic_message_notice);
            mTvName.setText(ContextHelper.getString(R.string.new_chats));
            mTvContent.setText(null);
            mTvTime.setText(null);
            setUnread(0);
        } else if (model.isNew()) {
            mImgAva.setImageResource(R.drawable.ic_message_notice);
            mTvName.setText(ContextHelper.getString(R.string.new_chats));
            int unread = 0;
            if (model.getNewContact() != null)
                for (V2TIMConversation c : model.getNewContact())
                    unread += c.getUnreadCount();
            mTvContent.setText(null);
            mTvTime.setText(null);
            setUnread(unread);
        } else if (notice != null) {
            mImgAva.setImageResource(notice.getIcon());
            mTvName.setText(notice.getTitle());
            mTvContent.setText(notice.getDescription());
            mTvTime.setText(formatDateline(notice.getDateline()));
            setUnread(notice.getUnReadCount());
        } else {
            bindConversation(model.getContact());
        }
    }

    private void bindConversation(V2TIMConversation contact) {
        if (contact == null)
            return;
        Glide.with(mImgAva.getContext()).load(contact.getFaceUrl()).into(mImgAva);
        mTvName.setText(contact.getShowName());
        V2TIMMessage last = contact.getLastMessage();
        if (last != null) {
            mTvContent.setText(last.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && last.getTextElem() != null
                    ? last.getTextElem().getText() : null);
            // IM timestamps are in seconds.
            mTvTime.setText(DateUtils.getRelativeTimeSpanString(last.getTimestamp() * 1000L));
        } else {
            mTvContent.setText(null);
            mTvTime.setText(null);
        }
        setUnread(contact.getUnreadCount());
    }

    /**
     * Notice datelines are unix seconds as text; anything else is shown as given.
     */
    private static CharSequence formatDateline(String dateline) {
        if (dateline == null)
            return null;
        try {
            return DateUtils.getRelativeTimeSpanString(Long.parseLong(dateline) * 1000L);
        } catch (NumberFormatException e) {
            return dateline;
        }
    }

    private void setUnread(int count) {
        mTvUnread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        mTvUnread.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    @Override
    public void bindPayloads(List<Object> args, MessageListModel model) {
        // Every payload (message, user, team) changes what the row shows, so the row is rebound.
        bindData(model);
    }

    public void onBind(MessageListModel model, IClickObserver<MessageListModel> observer) {
        mView.setOnClickListener(v -> observer.onClick(v, model));
        mView.setOnLongClickListener(v -> {
            observer.onLongClick(v, model);
            return true;
        });
        mImgAva.setOnClickListener(v -> observer.onClick(v, model));
    }
}
