/*
 * Shows IM conversations as contact rows. Each bind tags the row with the conversation's user ID
 * and asks IMUserManager for the IM profile. A profile returned at once is applied immediately,
 * while one arriving later through the callback is applied only if the row still carries the same
 * ID. updateUserInfo loads the avatar, then fetches the app profile from UserInfoCache the same
 * way. onUpdateUserInfo then shows the flag and the avatar frame, or hides both when there is no
 * info.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.data.UserInfoCache;
import com.daltador.alive.common.help_classes.IMUserManager;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.help_classes.My;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.List;

public class AdapterNewContact extends BaseQuickAdapter<V2TIMConversation, BaseViewHolder> {
    private Gson gson = new Gson();

    public AdapterNewContact(List<V2TIMConversation> data) {
        super(R.layout.layout_new_contact_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, V2TIMConversation item) {
        final String userId = item.getUserID();
        // The ivImage resource id serves as the tag key; the tag records which user this recycled
        // row currently shows, for the checks in the async callbacks.
        helper.itemView.setTag(R.id.ivImage, userId);
        // May return a cached profile at once; the callback covers a profile that arrives later.
        V2TIMUserFullInfo userInfo = IMUserManager.getInstance().getUserInfo(item.getUserID(), new RequestCallback() {
            @Override
            public void onSuccessForSingle(Object data) {
                // The row was rebound to another conversation before the reply came, so this
                // result is dropped.
                if (!TextUtils.equals(userId, (String) helper.itemView.getTag(R.id.ivImage))) {
                    return;
                }
                V2TIMUserFullInfo userFullInfo = (V2TIMUserFullInfo) data;
                updateUserInfo(helper, userFullInfo);
            }

            @Override
            public void onFailed(int error) {

            }
        });
        if (userInfo != null) {
            updateUserInfo(helper, userInfo);
        }
    }

    private void onUpdateUserInfo(BaseViewHolder helper, UserInfoModule userInfoModule) {
        ImageView ivCountry = helper.getView(R.id.ivCountry);
        ImageView ivFrame = helper.getView(R.id.ivAvatarFrame);
        // With no profile or no info, the frame and flag are hidden so a recycled row shows
        // nothing stale.
        if (userInfoModule == null || userInfoModule.getInfo() == null) {
            ivFrame.setVisibility(View.GONE);
            ivCountry.setVisibility(View.GONE);
        } else {
            ivCountry.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(userInfoModule.getInfo().getFlag_circle()).into(new DrawableImageViewTarget(ivCountry));
            if (userInfoModule.getInfo().getUser_frame() != null && userInfoModule.getInfo().getUser_frame().getFrame() != null) {
                ivFrame.setVisibility(View.VISIBLE);
                // A non-empty WebP URL is preferred. The CenterCrop is given both as a plain
                // transform and wrapped for WebpDrawable, so static and animated frames are
                // cropped alike; otherwise the static image is loaded.
                if (!TextUtils.isEmpty(userInfoModule.getInfo().getUser_frame().getFrame().getWebp())) {
                    CenterCrop centerCrop = new CenterCrop();
                    Glide.with(ivFrame.getContext())
                            .load(userInfoModule.getInfo().getUser_frame().getFrame().getWebp())
                            .optionalTransform(centerCrop)
                            .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                            .into(ivFrame);
                } else {
                    Glide.with(ivFrame.getContext()).load(userInfoModule.getInfo().getUser_frame().getFrame().getImage()).into(ivFrame);
                }
            } else {
                ivFrame.setVisibility(View.GONE);
            }
        }


    }

    private void updateUserInfo(BaseViewHolder helper, V2TIMUserFullInfo userFullInfo) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        ImageView ivCountry = helper.getView(R.id.ivCountry);
        ImageView ivFrame = helper.getView(R.id.ivAvatarFrame);
        // The avatar is decoded at a fixed 56dp square, with the placeholder also used on error.
        Glide.with(mContext).asBitmap().load(userFullInfo.getFaceUrl())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)

                .override((int) My.Device.dpToPx(56), (int) My.Device.dpToPx(56))
                .into(new BitmapImageViewTarget(ivImage));
        try {
            // Cached info is applied right away; the callback applies info that arrives later
            UserInfoModule info = UserInfoCache.newInstance().getUserInfo(userFullInfo.getUserID(), new RequestCallback() {
                @Override
                public void onSuccess(Object data) {
                    // Same stale-row check as in convert, comparing against the ID in the row's
                    // tag.
                    if (!TextUtils.equals(userFullInfo.getUserID(), (String) helper.itemView.getTag(R.id.ivImage))) {
                        return;
                    }
                    UserInfoModule userBean = (UserInfoModule) data;
                    onUpdateUserInfo(helper, userBean);
                }

                @Override
                public void onFailed(int error) {

                }
            });
            if (info != null) {
                onUpdateUserInfo(helper, info);
            }
        } catch (Exception e) {
            // Any exception from the cache lookup leaves the row without frame and flag rather
            // than showing the previous user's.
            ivFrame.setVisibility(View.GONE);
            ivCountry.setVisibility(View.GONE);
        }
    }
}
