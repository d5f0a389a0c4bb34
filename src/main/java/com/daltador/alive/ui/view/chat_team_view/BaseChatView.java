/*
 * Binds the parts that every team chat row shares: avatar, nickname, identity badge, country flag,
 * avatar frame, date divider, bottom view and status view. It also wires click callbacks.
 * Subclasses call super.bindData first and then fill in their own content. User info comes from
 * IMUserManager: the value it returns is applied at once, and its callback may apply newer info
 * later. mBoundEntity lets that callback drop results once the row has been rebound to another
 * message. bindPayloads refreshes only the parts named by a receipt, status or identity payload.
 * onBind forwards clicks to an observer.
 */
package com.daltador.alive.ui.view.chat_team_view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IMUserManager;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.custom.ChatViewBottom;
import com.daltador.alive.ui.custom.ChatViewStatus;
import com.daltador.alive.ui.view.sort_view.ISortView;
import com.daltador.chat.entities.NimUserExtra;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.List;

public class BaseChatView implements ISortView<MessageChatModel> {

    private View mRootView;
    /**
     * Package-visible container for the message body; subclasses attach content clicks to it, and
     * onBind attaches long clicks.
     */
    View mViewContent;

    private TextView mTvDateLine;
    private View mViewDateLine;
    private ImageView mIvAvatar;
    protected ChatViewBottom mBottomView;
    private ChatViewStatus mStatusView;
    private TextView mTvNickname;//昵称
    private TextView mTvUserIdentity;//大咖、管理员、主播
    private ImageView mIvCountry;
    private ImageView mIvAvatarFrame;//头像框

    /**
     * One Gson per row, used only to parse the user's custom info.
     */
    private Gson gson;

    /**
     * Entity most recently bound; the user-info callback compares against it by reference.
     */
    protected MessageChatModel mBoundEntity;

    BaseChatView(View rootView) {
        this.mRootView = rootView;

        mTvDateLine = mRootView.findViewById(R.id.tvTipDateLine);
        mViewDateLine = mRootView.findViewById(R.id.linearDateLine);
        mIvAvatar = mRootView.findViewById(R.id.ivAvatar);
        mBottomView = mRootView.findViewById(R.id.viewBottom);
        mViewContent = mRootView.findViewById(R.id.frameContainer);
        mStatusView = mRootView.findViewById(R.id.viewStatus);
        mIvCountry = mRootView.findViewById(R.id.ivCountry);//国旗
        mIvAvatarFrame=mRootView.findViewById(R.id.ivAvatarFrame);//头像框
        mTvNickname = mRootView.findViewById(R.id.tvNickname);
        mTvUserIdentity = mRootView.findViewById(R.id.tvUserIdentity);
        mTvNickname = mRootView.findViewById(R.id.tvNickname);
        gson = new Gson();
    }

    @Override
    public void bindData(MessageChatModel entity) {
        V2TIMMessage imMessage = entity.getMessage();
        // Set before user info is requested, so the callback's identity check sees this entity.
        mBoundEntity = entity;
        String userId = imMessage.getSender();
        if (userId == null) {
            imMessage.getElemType();
        }
        //设置头像、用户名
        V2TIMUserFullInfo user = IMUserManager.getInstance().getUserInfo(userId, new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                // The result is cast to a list, and only its first element is used.
                V2TIMUserFullInfo user = ((List<V2TIMUserFullInfo>) result).get(0);
                // Reference check: if the row was rebound before the callback fired, the stale
                // user is not shown.
                if (mBoundEntity != entity) {
                    return;
                }
                setUser(user, entity);
            }

            @Override
            public void onFailed(int errorCode) {

            }
        });
        setUser(user, entity);

        mBottomView.bindData(imMessage);
        // Resets the bottom view's status; the base always passes false here.
        mBottomView.updateStatus(false);
        mStatusView.bindData(imMessage);


        // The date divider appears only when the model carries non-empty text, and is hidden
        // otherwise so a recycled row drops the previous divider.
        if (!TextUtils.isEmpty(entity.getDateLine())) {
            mViewDateLine.setVisibility(View.VISIBLE);
            mTvDateLine.setText(entity.getDateLine());
        } else {
            mViewDateLine.setVisibility(View.GONE);
        }

        // Read state comes from the SDK message's peer-read flag.
        markRead(imMessage.isPeerRead());
    }

    private void setUser(V2TIMUserFullInfo user, MessageChatModel model) {
        // Skips binding when there is no user or context, or when the context is a destroyed
        // Activity, which Glide rejects.
        if (user == null || mRootView.getContext() == null || (mRootView.getContext() instanceof Activity && ((Activity) mRootView.getContext()).isDestroyed())) {
            return;
        }
        //设置头像
        Glide.with(mRootView.getContext())
                .asBitmap()
                .load(user.getFaceUrl())
                .override((int) My.Device.dpToPx(44), (int) My.Device.dpToPx(44))
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget(mIvAvatar));

        //设置昵称
        if (isReceivedMessage(model.getMessage())) {
            // Nickname and badge are set only for received messages; for the user's own messages
            // these views are left as they were.
            if (mTvNickname != null) {
                mTvNickname.setText(user.getNickName());
                // Identity 1 shows the club leader badge, 2 shows Administrator, 3 shows
                // streamers, and any other value hides the badge.
                if (model.getIdentity() == 1) {
                    mTvUserIdentity.setVisibility(View.VISIBLE);
                    mTvUserIdentity.setText(ContextHelper.getString(R.string.club_leader));
                    mTvUserIdentity.setBackgroundResource(R.drawable.skin_team_identity_1);
                } else if (model.getIdentity() == 2) {
                    mTvUserIdentity.setVisibility(View.VISIBLE);
                    mTvUserIdentity.setText(ContextHelper.getString(R.string.Administrator));
                    mTvUserIdentity.setBackgroundResource(R.drawable.skin_team_identity_2);
                } else if (model.getIdentity() == 3) {
                    mTvUserIdentity.setVisibility(View.VISIBLE);
                    mTvUserIdentity.setText(ContextHelper.getString(R.string.streamers));
                    mTvUserIdentity.setBackgroundResource(R.drawable.skin_team_identity_3);
                } else {
                    mTvUserIdentity.setVisibility(View.GONE);
                }
            }
        }

        /** 是否装扮或国旗 */
        try{
            // The custom info's string form is parsed as JSON; any exception while parsing or
            // loading, including a null custom info, lands in the catch, which hides both flag and
            // frame.
            NimUserExtra userExtra = gson.fromJson(user.getCustomInfo().toString(), NimUserExtra.class);
            if (userExtra != null) {
                mIvCountry.setVisibility(View.VISIBLE);
                Glide.with(mRootView.getContext())
                        .asBitmap()
                        .load(userExtra.getFlag_circle())
                        .override((int) My.Device.dpToPx(44), (int) My.Device.dpToPx(44))
                        .into(new BitmapImageViewTarget(mIvCountry));

                // The frame is shown only when both user_frame and its frame object exist.
                if (userExtra.getUser_frame() != null && userExtra.getUser_frame().getFrame() != null) {
                    mIvAvatarFrame.setVisibility(View.VISIBLE);
                    /** webp动图装扮*/
                    if (!TextUtils.isEmpty(userExtra.getUser_frame().getFrame().getWebp())) {
                        // A non-empty webp is preferred, and CenterCrop is applied to both static
                        // and animated WebpDrawable results so either kind is cropped the same
                        // way.
                        CenterCrop centerCrop = new CenterCrop();
                        Glide.with(mIvAvatarFrame.getContext())
                                .load(userExtra.getUser_frame().getFrame().getWebp())
                                .optionalTransform(centerCrop)
                                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                                .into(mIvAvatarFrame);
                    } else {
                        /** 图片装扮*/
                        Glide.with(mIvAvatarFrame.getContext()).load(userExtra.getUser_frame().getFrame().getImage()).into(mIvAvatarFrame);
                    }
                } else {
                    mIvAvatarFrame.setVisibility(View.GONE);
                }
            } else {
                // A null parse result hides both views, so a recycled row does not keep the
                // previous user's flag or frame.
                mIvAvatarFrame.setVisibility(View.GONE);
                mIvCountry.setVisibility(View.GONE);
            }
        }catch (Exception e){
            mIvAvatarFrame.setVisibility(View.GONE);
            mIvCountry.setVisibility(View.GONE);
        }

    }

    @Override
    public void bindPayloads(MessageChatModel entity, Object payload) {
        // Each payload is checked separately; one that matches none of the three constants changes
        // nothing.
        if (payload.equals(MessageChatModel.UPDATE_RECEIPT)) {
            // A receipt update refreshes both the bottom status and the read mark.
            mBottomView.updateStatus(entity.getMessage());
            markRead(entity.getMessage().isPeerRead());
        }

        if (payload.equals(MessageChatModel.UPDATE_STATUS)) {
            mStatusView.bindData(entity.getMessage());
        }

        /** 更新用户身份 */
        if (payload.equals(MessageChatModel.UPDATE_IDENTITY)) {
            // Uses the same identity-to-badge mapping as setUser, and only for received messages.
            if (isReceivedMessage(entity.getMessage())) {
                if (entity.getIdentity() == 1) {
                    mTvUserIdentity.setVisibility(View.VISIBLE);
                    mTvUserIdentity.setText(ContextHelper.getString(R.string.club_leader));
                    mTvUserIdentity.setBackgroundResource(R.drawable.skin_team_identity_1);
                } else if (entity.getIdentity() == 2) {
                    mTvUserIdentity.setVisibility(View.VISIBLE);
                    mTvUserIdentity.setText(ContextHelper.getString(R.string.Administrator));
                    mTvUserIdentity.setBackgroundResource(R.drawable.skin_team_identity_2);
                } else if (entity.getIdentity() == 3) {
                    mTvUserIdentity.setVisibility(View.VISIBLE);
                    mTvUserIdentity.setText(ContextHelper.getString(R.string.streamers));
                    mTvUserIdentity.setBackgroundResource(R.drawable.skin_team_identity_3);
                } else {
                    mTvUserIdentity.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * A message counts as received when the SDK says it was not sent by the current user.
     */
    boolean isReceivedMessage(V2TIMMessage imMessage) {
        return !imMessage.isSelf();
    }

    /**
     * Attaches to the whole row rather than the content container.
     */
    protected void setOnItemClickListener(View.OnClickListener listener) {
        mRootView.setOnClickListener(listener);
    }

    void setOnContentClickListener(View.OnClickListener listener) {
        mViewContent.setOnClickListener(listener);
    }

    public void markRead(boolean peerRead) {
        mBottomView.markRead(peerRead);
    }

    @Override
    public void onBind(MessageChatModel entity, IClickObserver<MessageChatModel> observer) {

        // Returns true, so the long click is consumed here.
        mViewContent.setOnLongClickListener(v -> {
            if (observer != null)
                observer.onLongClick(v, entity);
            return true;
        });

        mIvAvatar.setOnClickListener(v -> {
            if (observer != null)
                observer.onClick(v, entity);
        });

        mIvAvatar.setOnLongClickListener(v -> {
            if (observer != null)
                observer.onLongClick(v, entity);
            // Like the content view, the avatar long click is consumed.
            return true;
        });

        // A tap on the failure marker goes to the observer's onClick with this entity, the same
        // call the avatar makes, so the observer tells them apart by the view passed in.
        mStatusView.setFailClickListener(v -> {
            if (observer != null)
                observer.onClick(v, entity);
        });
    }
}
