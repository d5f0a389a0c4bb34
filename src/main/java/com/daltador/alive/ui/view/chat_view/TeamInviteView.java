/*
 * Shows a group-chat invitation. The title depends on whether the message was received or sent,
 * and the body names the group. The group name comes from IMTeamManager.getTeamInfo, which can
 * return info at once and also reports through a callback. mBoundModel records which model is
 * bound, so a late callback reaching a recycled view is dropped. A click on the content area is
 * passed to the observer together with the model.
 */
package com.daltador.alive.ui.view.chat_view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IMTeamManager;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.observer.IClickObserver;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;

import java.util.List;

public class TeamInviteView extends BaseChatView {
    private TextView mTvTitle;
    private TextView mTvText;
    private ImageView mIvCover;
    /**
     * Model from the latest bindData; the callback compares against it by identity.
     */
    private MessageChatModel mBoundModel;

    public TeamInviteView(View rootView) {
        super(rootView);
        mTvText = rootView.findViewById(R.id.tvText);
        mTvTitle = rootView.findViewById(R.id.tvTitle);
        mIvCover = rootView.findViewById(R.id.ivCover);
    }

    @Override
    public void bindData(MessageChatModel messageChatModel) {
        super.bindData(messageChatModel);
        mBoundModel = messageChatModel;
        if (isReceivedMessage(messageChatModel.getMessage())) {
            mTvTitle.setText(ContextHelper.getString(R.string.invite_join_group_chat));
        } else {
            mTvTitle.setText(ContextHelper.getString(R.string.invite_them_join_group_chat));
        }
        if (messageChatModel.getChatRoomData() != null && messageChatModel.getChatRoomData().getTeam() != null) {
            // A non-null return value is used at once; the callback may later set the same text
            // again.
            V2TIMGroupInfo teamInfo = IMTeamManager.getInstance().getTeamInfo(messageChatModel.getChatRoomData().getTeam().getTid(), new RequestCallback() {
                @Override
                public void onSuccess(Object o) {
                    // If the view has since been bound to another message, this result belongs to
                    // the old one and must not overwrite the text.
                    if (mBoundModel != messageChatModel) {
                        return;
                    }
                    List datas = (List) o;
                    // The callback result is cast to a list whose first element is the group
                    // result.
                    V2TIMGroupInfoResult group = (V2TIMGroupInfoResult) datas.get(0);
                    final V2TIMGroupInfo v2TIMGroupInfo = group.getGroupInfo();
                    if (v2TIMGroupInfo != null) {
                        mTvText.setText(String.format(ContextHelper.getString(R.string.join_team_format), v2TIMGroupInfo.getGroupName()));
                    } else {
                        mTvText.setText(String.format(ContextHelper.getString(R.string.join_team_format), messageChatModel.getChatRoomData().getTeam().getName()));
                    }

                }

                @Override
                public void onFailed(int code) {
                }
            });
            if (teamInfo != null) {
                mTvText.setText(String.format(ContextHelper.getString(R.string.join_team_format), teamInfo.getGroupName()));
            }
        }
    }

    @Override
    public void onBind(MessageChatModel messageChatModel, IClickObserver<MessageChatModel> observer) {
        super.onBind(messageChatModel, observer);
        // mViewContent comes from BaseChatView and may be absent, so the listener is set only when
        // it exists.
        if (mViewContent != null) {
            mViewContent.setOnClickListener(view -> observer.onClick(view, messageChatModel));
        }
    }
}
