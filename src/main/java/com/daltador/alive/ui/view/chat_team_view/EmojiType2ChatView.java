/*
 * Shows an emoticon from a message's chat room data. A non-empty webp is preferred. When
 * random_ids is also set, the animation plays once: once the drawable is ready the emoji bean is
 * flagged is_play, and later binds of that bean load its png instead. A webp without random_ids
 * loads without a loop limit set here. Without a webp, a static image is loaded, and with neither
 * the view is hidden.
 */
package com.daltador.alive.ui.view.chat_team_view;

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

    public EmojiType2ChatView(View rootView) {
        super(rootView);

        mIvImage = rootView.findViewById(R.id.ivImage);
    }

    @Override
    public void bindData(MessageChatModel entity) {
        super.bindData(entity);

        ChatRoomData chatRoomData = entity.getChatRoomData();
        // A missing chat room data, message or emoticon hides the image.
        if (chatRoomData != null && chatRoomData.getMsg() != null && chatRoomData.getMsg().getEmoticon() != null) {
            ChatRoomData.EmoticonBean emoji = chatRoomData.getMsg().getEmoticon();
            if (!TextUtils.isEmpty(emoji.getWebp())) {
                mIvImage.setVisibility(View.VISIBLE);

                // A non-empty random_ids selects the play-once path.
                if (!TextUtils.isEmpty(emoji.getRandom_ids())) {
                    // is_play is stored on the bean held by the model, so rebinding the same
                    // entity after one play takes this branch and loads the png.
                    if (emoji.isIs_play()) {
                        Glide.with(mIvImage.getContext())
                                .load(emoji.getPng())
                                .into(mIvImage);
                    } else {
                        CenterCrop centerCrop = new CenterCrop();

                        Glide.with(mIvImage.getContext())
                                .load(emoji.getWebp())
                                .optionalTransform(centerCrop)
                                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                                .addListener(new RequestListener<Drawable>() {

                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        // Returning false leaves failure handling to Glide.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        if (resource instanceof WebpDrawable) {
                                            // The bean is flagged as played once its drawable is
                                            // ready, before it is shown, so the next bind loads
                                            // the png.
                                            emoji.setIs_play(true);

                                            ((WebpDrawable) resource).setLoopCount(1);

                                            mIvImage.setImageDrawable(resource);
                                        }
                                        // Returning false lets Glide still deliver the resource to
                                        // the target.
                                        return false;
                                    }
                                })
                                .skipMemoryCache(true)
                                .into(mIvImage);
                    }
                } else {
                    CenterCrop centerCrop = new CenterCrop();

                    // Without random_ids the webp is loaded with the same crop but no listener.
                    Glide.with(mIvImage.getContext())
                            .load(emoji.getWebp())
                            .optionalTransform(centerCrop)
                            .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                            .into(mIvImage);
                }
            } else if (!TextUtils.isEmpty(emoji.getImage())) {
                // Falls back to the static image when there is no webp.
                mIvImage.setVisibility(View.VISIBLE);
                Glide.with(mIvImage.getContext())
                        .load(emoji.getImage())
                        .into(mIvImage);
            } else {
                mIvImage.setVisibility(View.GONE);
            }
        } else {
            mIvImage.setVisibility(View.GONE);
        }
    }
}
