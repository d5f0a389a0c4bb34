/*
 * Renders a one-line system tip for team events: a member being kicked, or a change to a member's
 * manager, message-ban or media-ban state. The member's profile is requested through IMUserManager
 * with a callback. When that call also returns a profile directly, the same text is built right
 * away. In both paths setUserInfo puts the finished localized string into the view and colors the
 * nickname. Data without chat room data or a team user is ignored, and payload and click binding
 * do nothing.
 */
package com.daltador.alive.ui.view.chat_team_view;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ChatRoomType;
import com.daltador.alive.common.help_classes.IMUserManager;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.view.sort_view.ISortView;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.List;

/**
 * Implements ISortView directly rather than BaseChatView, so only the single tip TextView is
 * managed here.
 */
public class TipChatView implements ISortView<MessageChatModel> {
    private TextView mTvText;

    public TipChatView(View itemView) {
        mTvText = itemView.findViewById(R.id.tvText);
    }

    @Override
    public void bindData(MessageChatModel data) {
        // Both branches need the team user's uid for the profile lookup, so without it nothing is
        // bound.
        if ((data.getChatRoomData() == null)
                || (data.getChatRoomData().getTeam_user() == null)) {
            return;
        }

        if (data.getChatRoomData().getType() == ChatRoomType.TEAM_KICK) {
            // 踢人
            V2TIMUserFullInfo userInfo = IMUserManager.getInstance().getUserInfo(String.valueOf(data.getChatRoomData().getTeam_user().getUid()), new RequestCallback() {

                @Override
                public void onSuccess(Object data) {
                    // The callback result is treated as a list of profiles, and only its first
                    // entry is used.
                    List<V2TIMUserFullInfo> info = (List<V2TIMUserFullInfo>) data;
                    V2TIMUserFullInfo userFullInfo = info.get(0);
                    // When the kicked user is the current account, the localized "you" string
                    // replaces the nickname. Because setUserInfo then searches the text for the
                    // profile nickname, this text gets no colored span.
                    String nickName = userFullInfo.getUserID().equals(HPAccountManager.getHPAccount().getProfile().getUserID())
                            ? ContextHelper.getString(R.string.you)
                            : userFullInfo.getNickName();
                    String format = String.format(ContextHelper.getString(R.string.kickout_team_tip_format), nickName);
                    setUserInfo(userFullInfo, format);
                }

                @Override
                public void onFailed(int code) {
                }
            });
            // Builds the same text from a directly returned profile, so the tip can show without
            // waiting for the callback.
            if (userInfo != null) {
                String nickName = userInfo.getUserID().equals(HPAccountManager.getHPAccount().getProfile().getUserID())
                        ? ContextHelper.getString(R.string.you)
                        : userInfo.getNickName();
                String format = String.format(ContextHelper.getString(R.string.kickout_team_tip_format), nickName);
                setUserInfo(userInfo, format);
            }
        } else if (data.getChatRoomData().getType() == ChatRoomType.TEAM_USER) {
            // 更新team member
            V2TIMUserFullInfo userInfo = IMUserManager.getInstance().getUserInfo(String.valueOf(data.getChatRoomData().getTeam_user().getUid()), new RequestCallback() {
                @Override
                public void onSuccess(Object result) {
                    List<V2TIMUserFullInfo> info = (List<V2TIMUserFullInfo>) result;
                    V2TIMUserFullInfo userFullInfo = info.get(0);
                    // Only one change is described, tested in this order: manager, message ban,
                    // then media ban. If is_manager is set, the other flags are ignored, and if
                    // none is set nothing is written. For each flag, true picks the first string
                    // and false picks the second.
                    if (data.getChatRoomData().getTeam_user().getIs_manager() != null) {
                        String format = String.format(ContextHelper.getString(data.getChatRoomData().getTeam_user().getIs_manager()
                                ? R.string.grant_access_format
                                : R.string.revoke_access_format), userFullInfo.getNickName());
                        setUserInfo(userFullInfo, format);
                    } else if (data.getChatRoomData().getTeam_user().getIs_ban() != null) {
                        String format = String.format(ContextHelper.getString(data.getChatRoomData().getTeam_user().getIs_ban()
                                ? R.string.message_ban
                                : R.string.message_lift_ban), userFullInfo.getNickName());
                        setUserInfo(userFullInfo, format);
                    } else if (data.getChatRoomData().getTeam_user().getIs_ban_media() != null) {
                        String format = String.format(ContextHelper.getString(data.getChatRoomData().getTeam_user().getIs_ban_media()
                                ? R.string.block_pictures_format
                                : R.string.allow_pictures_format), userFullInfo.getNickName());
                        setUserInfo(userFullInfo, format);
                    }
                }

                @Override
                public void onFailed(int code) {
                }
            });
            // Applies the same flag order to a directly returned profile.
            if (userInfo != null) {
                if (data.getChatRoomData().getTeam_user().getIs_manager() != null) {
                    String format = String.format(ContextHelper.getString(data.getChatRoomData().getTeam_user().getIs_manager()
                            ? R.string.grant_access_format
                            : R.string.revoke_access_format), userInfo.getNickName());
                    setUserInfo(userInfo, format);
                } else if (data.getChatRoomData().getTeam_user().getIs_ban() != null) {
                    String format = String.format(ContextHelper.getString(data.getChatRoomData().getTeam_user().getIs_ban()
                            ? R.string.message_ban
                            : R.string.message_lift_ban), userInfo.getNickName());
                    setUserInfo(userInfo, format);
                } else if (data.getChatRoomData().getTeam_user().getIs_ban_media() != null) {
                    String format = String.format(ContextHelper.getString(data.getChatRoomData().getTeam_user().getIs_ban_media()
                            ? R.string.block_pictures_format
                            : R.string.allow_pictures_format), userInfo.getNickName());
                    setUserInfo(userInfo, format);
                }
            }
        }
    }

    /**
     * Writes nothing when the text, the profile or its nickname is missing. Otherwise it colors
     * the first occurrence of the nickname. For example, "Ann was removed" with the nickname Ann
     * gets a span over indices 0 to 3.
     */
    private void setUserInfo(V2TIMUserFullInfo userInfo, String text) {
        if (text == null) {
            return;
        }
        if (userInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(userInfo.getNickName())) {
            return;
        }

        SpannableStringBuilder spannable = new SpannableStringBuilder(text);

        String name = userInfo.getNickName();
        if ((text.contains(name))) {
            int start = text.indexOf(name);
            int end = start + name.length();
            spannable.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_blue33)),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTvText.setText(spannable);
    }

    /**
     * Tips handle no partial updates.
     */
    @Override
    public void bindPayloads(MessageChatModel data, Object payloads) {

    }

    /**
     * No click observer is attached to tips.
     */
    @Override
    public void onBind(MessageChatModel data, IClickObserver<MessageChatModel> observer) {

    }
}
