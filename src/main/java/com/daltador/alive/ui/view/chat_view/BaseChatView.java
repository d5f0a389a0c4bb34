/*
 * Shared binder for chat message rows, which subclasses extend by calling bindData first and then
 * filling their own content. The constructor finds the common child views and keeps a weak
 * reference to the lifecycle owner taken from the context. bindData asks IMUserManager for the
 * sender's profile; a cached result is applied at once, and one delivered later arrives through
 * the callback. Either way it goes to updateUserInfo, which loads the avatar and then asks
 * UserInfoCache for the country flag and avatar frame. bindData also fills the bottom and status
 * views, the date line and the read mark. bindPayloads handles partial refreshes, and onBind
 * routes long clicks, avatar clicks and failure clicks to the observer.
 */
package com.daltador.alive.ui.view.chat_view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.common.data.UserInfoCache;
import com.daltador.alive.common.help_classes.IMUserManager;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.custom.ChatViewBottom;
import com.daltador.alive.ui.custom.ChatViewStatus;
import com.daltador.alive.ui.view.sort_view.ISortView;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.lang.ref.WeakReference;

public class BaseChatView implements ISortView<MessageChatModel> {
    private ImageView mIvAvatar;
    private ImageView mIvCountry;
    private ImageView mIvAvatarFrame;
    protected ChatViewBottom mBottomView;
    private ChatViewStatus mStatusView;
    private View mRootView;
    private TextView mTvDateLine;
    private View mViewDateLine;
    /**
     * Package-visible so subclasses in this package can reach the content area;
     * setOnContentClickListener and the long-click handler use it.
     */
    View mViewContent;

    /**
     * Weak, so a row does not keep its screen alive. It stays null when the context neither is a
     * LifecycleOwner nor wraps one directly, and isHostAlive then returns false, so the avatar is
     * never loaded.
     */
    private WeakReference<LifecycleOwner> lifecycleOwnerRef;
    private Gson gson;

    BaseChatView(View container) {
        mRootView = container;
        mTvDateLine = mRootView.findViewById(R.id.tvTipDateLine);
        mViewDateLine = mRootView.findViewById(R.id.linearDateLine);
        mIvAvatar = mRootView.findViewById(R.id.ivAvatar);
        mBottomView = mRootView.findViewById(R.id.viewBottom);
        mViewContent = mRootView.findViewById(R.id.frameContainer);
        mStatusView = mRootView.findViewById(R.id.viewStatus);
        mIvCountry = mRootView.findViewById(R.id.ivCountry);
        mIvAvatarFrame = mRootView.findViewById(R.id.ivAvatarFrame);

        gson = new Gson();
        // A context that is itself a LifecycleOwner is used as is; otherwise only one level of
        // ContextWrapper is unwrapped.
        if (mRootView.getContext() instanceof LifecycleOwner) {
            lifecycleOwnerRef = new WeakReference<>((LifecycleOwner) mRootView.getContext());
        } else if (mRootView.getContext() instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) mRootView.getContext()).getBaseContext();
            if (baseContext instanceof LifecycleOwner)
                lifecycleOwnerRef = new WeakReference<>((LifecycleOwner) baseContext);
        }
    }

    /**
     * Called both with a value returned at once and from the cache callback; a null module or null
     * info hides both the flag and the frame.
     */
    private void onUpdateUserInfo(UserInfoModule userInfoModule) {
        if (userInfoModule != null && userInfoModule.getInfo() != null) {
            mIvCountry.setVisibility(View.VISIBLE);
            // The flag is decoded as a bitmap sized to 44 dp square, matching the avatar.
            Glide.with(mRootView.getContext()).asBitmap().load(userInfoModule.getInfo().getFlag_circle()).
                    override((int) My.Device.dpToPx(44), (int) My.Device.dpToPx(44)).into(new BitmapImageViewTarget(mIvCountry));

            // The frame is shown only when both the user frame and its inner frame exist;
            // otherwise it is hidden.
            if (userInfoModule.getInfo().getUser_frame() != null && userInfoModule.getInfo().getUser_frame().getFrame() != null) {
                mIvAvatarFrame.setVisibility(View.VISIBLE);
                // A non-empty WebP URL is preferred, with CenterCrop applied to both static and
                // animated WebP results; otherwise the plain image URL is loaded.
                if (!TextUtils.isEmpty(userInfoModule.getInfo().getUser_frame().getFrame().getWebp())) {
                    CenterCrop optionTransform = new CenterCrop();
                    Glide.with(mIvAvatarFrame.getContext()).load(userInfoModule.getInfo().getUser_frame().getFrame().getWebp())
                            .optionalTransform(optionTransform)
                            .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(optionTransform))
                            .into(mIvAvatarFrame);
                } else {
                    Glide.with(mIvAvatarFrame.getContext()).load(userInfoModule.getInfo().getUser_frame().getFrame().getImage()).into(mIvAvatarFrame);
                }
            } else {
                mIvAvatarFrame.setVisibility(View.GONE);
            }
        } else {
            mIvAvatarFrame.setVisibility(View.GONE);
            mIvCountry.setVisibility(View.GONE);
        }
    }

    /**
     * The avatar is loaded only while the host lifecycle is not destroyed and, for an Activity
     * context, the activity is neither destroyed nor finishing; Glide rejects loads into a
     * destroyed activity.
     */
    private void updateUserInfo(V2TIMUserFullInfo userFullInfo) {
        if (isHostAlive()) {
            //设置头像
            if (mRootView.getContext() != null && !isActivityDestroyed(mRootView.getContext())) {
                Glide
                        .with(mRootView.getContext())
                        .asBitmap()
                        .load(userFullInfo.getFaceUrl())
                        .override((int) My.Device.dpToPx(44), (int) My.Device.dpToPx(44))
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget(mIvAvatar));
            }
        }
        //设置国家、头像框
        try {
            // A non-null return value is applied right away, and the callback applies a result
            // delivered later; onFailed does nothing, so views keep their last state.
            UserInfoModule userInfoModule = UserInfoCache.newInstance().getUserInfo(userFullInfo.getUserID(), new RequestCallback() {
                @Override
                public void onSuccess(Object response) {
                    onUpdateUserInfo((UserInfoModule) response);
                }

                @Override
                public void onFailed(int code) {
                }
            });
            if (userInfoModule != null) {
                onUpdateUserInfo(userInfoModule);
            }

        } catch (Exception exception) {
            mIvAvatarFrame.setVisibility(View.GONE);
            mIvCountry.setVisibility(View.GONE);
        }
    }

    private boolean isActivityDestroyed(Context mContext) {
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            // Finishing counts as destroyed; a context that is not an Activity is treated as
            // alive.
            return (activity.isDestroyed() || activity.isFinishing()) ? true : false;
        } else
            return false;
    }

    private boolean isHostAlive() {
        if (lifecycleOwnerRef == null)
            return false;
        LifecycleOwner lifecycleOwner = lifecycleOwnerRef.get();
        if (lifecycleOwner == null)
            return false;
        else {
            // Every state except DESTROYED counts as alive, including CREATED before the screen
            // starts.
            return (lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED);
        }
    }

    @Override
    public void bindData(MessageChatModel data) {
        V2TIMMessage imMessage = data.getMessage();
        //设置用户信息
        V2TIMUserFullInfo userFullInfo = IMUserManager.getInstance().getUserInfo(imMessage.getSender(), new RequestCallback() {
            @Override
            public void onSuccessForSingle(Object response) {
                V2TIMUserFullInfo userFullInfo = ((V2TIMUserFullInfo) response);
                updateUserInfo(userFullInfo);
            }

            @Override
            public void onFailed(int code) {
            }
        });
        if (userFullInfo != null) {
            updateUserInfo(userFullInfo);
        }
        //设置时间、状态
        mBottomView.bindData(imMessage);
        mStatusView.bindData(imMessage);
        if (!TextUtils.isEmpty(data.getDateLine())) {
            mViewDateLine.setVisibility(View.VISIBLE);
            mTvDateLine.setText(data.getDateLine());
        } else {
            mViewDateLine.setVisibility(View.GONE);
        }
        // The row shows as read when either the peer has read the message or the model is flagged
        // read.
        markRead(imMessage.isPeerRead() || data.isRead() ? true : false);
    }

    @Override
    public void bindPayloads(MessageChatModel model, Object payload) {
        // A receipt refresh updates the bottom view and uses only the peer-read flag, not the
        // model's read flag used in bindData.
        if (payload.equals(MessageChatModel.UPDATE_RECEIPT)) {
            //已读回执
            mBottomView.updateStatus(model.getMessage());
            markRead(model.getMessage().isPeerRead());
        }
        // A status refresh rebinds only the status view.
        if (payload.equals(MessageChatModel.UPDATE_STATUS)) {
            mStatusView.bindData(model.getMessage());
        }
    }

    /**
     * Received means not sent by the current user.
     */
    boolean isReceivedMessage(V2TIMMessage message) {
        return !message.isSelf();
    }

    protected void setOnItemClickListener(View.OnClickListener listener) {
        mRootView.setOnClickListener(listener);
    }

    void setOnContentClickListener(View.OnClickListener listener) {
        mViewContent.setOnClickListener(listener);
    }

    public void markRead(boolean read) {
        mBottomView.markRead(read);
    }

    @Override
    public void onBind(MessageChatModel data, IClickObserver<MessageChatModel> mListener) {

        // The long click is always consumed, even when no observer is set.
        mViewContent.setOnLongClickListener(v -> {
            if (mListener != null) {
                mListener.onLongClick(v, data);
            }
            // Returning true consumes the long click.
            return true;
        });
        mIvAvatar.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onClick(view, data);
            }
        });
        // Failure clicks go to the same onClick as avatar clicks; the observer tells them apart by
        // the view it is given.
        mStatusView.setFailClickListener(view -> {
            if (mListener != null) {
                mListener.onClick(view, data);
            }
        });
    }
}
