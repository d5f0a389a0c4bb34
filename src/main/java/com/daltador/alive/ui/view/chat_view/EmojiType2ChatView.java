/*
 * Shows the emoticon carried in a message's chat room payload after the common row binding. It
 * chooses among four ways of showing it: a WebP that plays once and then a PNG, a looping WebP, a
 * plain image, or nothing. The play-once path sets a flag on the emoticon model when the animation
 * is ready, so later binds of that model load the PNG instead.
 */
package com.daltador.alive.ui.view.chat_view;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.models.sort_model.MessageChatModel;

public class EmojiType2ChatView extends BaseChatView {
    private final ImageView mIvImage;

    public EmojiType2ChatView(View root) {
        super(root);
        mIvImage = root.findViewById(R.id.ivImage);
    }

    @Override
    public void bindData(MessageChatModel data) {
        super.bindData(data);
        ChatRoomData chatRoomData = data.getChatRoomData();
        // A missing payload, message or emoticon hides the image.
        if (chatRoomData == null || chatRoomData.getMsg() == null || chatRoomData.getMsg().getEmoticon() == null) {
            mIvImage.setVisibility(View.GONE);
        } else {
            ChatRoomData.EmoticonBean emoji = chatRoomData.getMsg().getEmoticon();
            //加载表情
            if (!TextUtils.isEmpty(emoji.getWebp())) {
                mIvImage.setVisibility(View.VISIBLE);
                // A non-empty random_ids value selects the play-once path.
                if (!TextUtils.isEmpty(emoji.getRandom_ids())) {
                    if (emoji.isIs_play()) {
                        // After the WebP has been shown once, the flag is set and the PNG URL is
                        // loaded in its place.
                        Glide.with(mIvImage.getContext()).load(emoji.getPng()).into(mIvImage);
                    } else {
                        CenterCrop optionTransform = new CenterCrop();
                        // skipMemoryCache keeps Glide from returning a drawable from its memory
                        // cache, so the loop count is set on a freshly decoded one.
                        Glide.with(mIvImage.getContext()).load(emoji.getWebp())
                                .optionalTransform(optionTransform)
                                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(optionTransform))
                                .addListener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        // Returning false lets Glide's normal failure handling
                                        // run.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        if (resource instanceof WebpDrawable) {
                                            // Marks the model as played and limits the animation
                                            // to one loop; returning false still lets Glide
                                            // deliver the drawable to the view.
                                            emoji.setIs_play(true);
                                            ((WebpDrawable) resource).setLoopCount(1);
                                            mIvImage.setImageDrawable(resource);
                                        }
                                        return false;
                                    }
                                })
                                .skipMemoryCache(true)
                                .into(mIvImage);
                    }
                } else {
                    // Without random_ids, the WebP is loaded with CenterCrop and no loop limit is
                    // set here.
                    CenterCrop optionTransform = new CenterCrop();
                    Glide.with(mIvImage.getContext()).load(emoji.getWebp())
                            .optionalTransform(optionTransform)
                            .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(optionTransform))
                            .into(mIvImage);
                }
            } else if (!TextUtils.isEmpty(emoji.getImage())) {
                // With no WebP URL, a non-empty image URL is used; with neither, the view is
                // hidden.
                mIvImage.setVisibility(View.VISIBLE);
                Glide.with(mIvImage.getContext()).load(emoji.getImage()).into(mIvImage);
            } else {
                mIvImage.setVisibility(View.GONE);
            }
        }
    }
}
