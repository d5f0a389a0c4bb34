/*
 * Renders an image message as a bitmap whose on-screen box is scaled between a minimum and a
 * maximum edge, both derived from the display width. bindData walks the message's image entries,
 * starts downloads for missing local copies, then loads the first usable source through Glide. The
 * Glide target is kept in mImageTarget so the next bind can cancel it. When no source is usable,
 * setImageSize sizes the box from the message metadata and a placeholder is shown. Tapping the
 * content opens the full picture screen with a transition.
 */
package com.daltador.alive.ui.view.chat_team_view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daltador.alive.R;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.media.chat_message.BitmapDecoder;
import com.daltador.alive.media.chat_message.ImageUtil;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.ui.activities.ActivityMessagePicture;
import com.daltador.alive.ui.activities.ActivityUtils;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMVideoElem;

import java.io.File;

public class ImageChatView extends BaseChatView {

    private ImageView mIvImage;
    /**
     * Holds the Glide request of the current bind. It is cleared before a new load so that a late
     * result for an earlier message is not written into this reused view.
     */
    private CustomTarget<Bitmap> mImageTarget;

    public ImageChatView(View view) {
        super(view);
        mIvImage = view.findViewById(R.id.ivImage);
    }

    @Override
    public void bindData(MessageChatModel data) {
        super.bindData(data);
        V2TIMMessage message = data.getMessage();
        // Rows whose element is not an image are left untouched, including their click handler.
        if (message.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            return;
        }
        if (mImageTarget != null) {
            Glide.with(mIvImage.getContext()).clear(mImageTarget);
            mImageTarget = null;
        }
        V2TIMImageElem elem = message.getImageElem();
        String originalPath = elem.getPath();
        // Set to 1 only when the matching file already exists on disk at bind time. A download
        // started in this pass leaves it at 0, so that copy is not used until a later bind.
        int v2ThumbImageTimageExists = 0;
        int v2OriginalImageTimageExists = 0;
        String thumbPath = null;
        String orginalUrl = null;
             for (V2TIMImageElem.V2TIMImage image : elem.getImageList()){
                if (image.getType() == 1){
                    // The type-1 copy is stored at a path from AppConfig keyed by the image UUID.
                    // downloadImage gets a null callback, so nothing here reacts when the download
                    // finishes.
                    thumbPath = AppConfig.getInstance().getThumbImagePath(image.getUUID());
                    if (!new File(thumbPath).exists()) {
                        image.downloadImage(thumbPath, null);
                    }else {
                        v2ThumbImageTimageExists = 1;
                    }
                }else if (image.getType() == 0){
                    // The remote address is recorded before the local path check, so it can still
                    // serve as a fallback when the message has no local original path.
                    orginalUrl = image.getUrl();
                    if (TextUtils.isEmpty(originalPath)) {
                        continue;
                    }
                    if (!new File(originalPath).exists()) {
                        image.downloadImage(originalPath, null);
                    }else {
                        v2OriginalImageTimageExists = 1;
                    }
                }
             }
        //load thumb image
        if (!TextUtils.isEmpty(thumbPath) && v2ThumbImageTimageExists != 0) {
            mImageTarget = Glide.with(mIvImage.getContext()).
                    asBitmap().
                    load(thumbPath)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The bitmap's own size picks the box. getThumbnailDisplaySize works
                            // from its width and height with the min and max edges, and the result
                            // is written into the existing layout params before the bitmap is set.
                            ImageUtil.ImageSize imageSize = ImageUtil.getThumbnailDisplaySize(resource.getWidth(), resource.getHeight(), getImageMaxEdge(), getImageMinEdge());
                            ViewGroup.LayoutParams layoutParams = mIvImage.getLayoutParams();
                            layoutParams.width = imageSize.width;
                            layoutParams.height = imageSize.height;
                            mIvImage.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // Glide calls this when the request is cleared. Putting the
                            // placeholder in place drops the view's reference to the bitmap Glide
                            // is taking back.
                            mIvImage.setImageDrawable(placeholder);
                        }
                    });
        } else if (!TextUtils.isEmpty(originalPath) && v2OriginalImageTimageExists != 0) {
            File file = new File(originalPath);
            // If the file has disappeared since the loop, this branch loads nothing and the remote
            // URL and placeholder branches are not tried.
            if (file.exists()){
                String originalUri = "file://" + originalPath;
                mImageTarget = Glide.with(mIvImage.getContext()).
                        asBitmap().
                        load(originalUri)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                ImageUtil.ImageSize imageSize = ImageUtil.getThumbnailDisplaySize(resource.getWidth(), resource.getHeight(), getImageMaxEdge(), getImageMinEdge());
                                ViewGroup.LayoutParams layoutParams = mIvImage.getLayoutParams();
                                layoutParams.width = imageSize.width;
                                layoutParams.height = imageSize.height;
                                mIvImage.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                mIvImage.setImageDrawable(placeholder);
                            }
                        });
            }
        } else if (!TextUtils.isEmpty(orginalUrl)) {
            mImageTarget = Glide.with(mIvImage.getContext()).
                    asBitmap().
                    load(orginalUrl).
                    into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            ImageUtil.ImageSize imageSize = ImageUtil.getThumbnailDisplaySize(resource.getWidth(), resource.getHeight(), getImageMaxEdge(), getImageMinEdge());
                            ViewGroup.LayoutParams layoutParams = mIvImage.getLayoutParams();
                            layoutParams.width = imageSize.width;
                            layoutParams.height = imageSize.height;
                            mIvImage.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            mIvImage.setImageDrawable(placeholder);
                        }
                    });
        }else {
            // With no loadable source, the box is sized from metadata only. Passing null skips the
            // file decode in setImageSize.
            setImageSize(null, message);
            mIvImage.setImageResource(R.drawable.ic_live_placeholder);
        }
        // The handler is reset on every image bind, so a tap always opens the picture screen for
        // the message bound last.
        setOnContentClickListener(view ->
                ActivityUtils.startActivityWithTransition(
                        (Activity) view.getContext(),
                        activity -> ActivityMessagePicture.createIntent(activity, data.getMessage())));
    }

    /**
     * Bounds come from decoding the file at thumbPath when one is given. Otherwise they come from
     * the origin-type entry of an image message or the snapshot size of a video message. If none
     * is found, the layout is left unchanged.
     */
    private void setImageSize(String thumbPath, V2TIMMessage message) {
        int[] bounds = null;
        if (thumbPath != null) {
            bounds = BitmapDecoder.decodeBound(new File(thumbPath));
        }
        if (bounds == null) {
            if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                V2TIMImageElem imageElem = message.getImageElem();
                for (V2TIMImageElem.V2TIMImage image : imageElem.getImageList()) {
                    if (image.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN) {
                        // There is no break, so if several entries have the origin type, the last
                        // one's width and height win.
                        bounds = new int[]{image.getWidth(), image.getHeight()};
                    }
                }
            } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
                V2TIMVideoElem videoElem = message.getVideoElem();
                bounds = new int[]{videoElem.getSnapshotWidth(), videoElem.getSnapshotHeight()};
            }
        }
        if (bounds != null) {
            ImageUtil.ImageSize imageSize = ImageUtil.getThumbnailDisplaySize(
                    bounds[0], bounds[1], getImageMaxEdge(), getImageMinEdge());
            ViewGroup.LayoutParams layoutParams = mIvImage.getLayoutParams();
            layoutParams.width = imageSize.width;
            layoutParams.height = imageSize.height;
            mIvImage.setLayoutParams(layoutParams);
        }
    }

    private static int getImageMaxEdge() {
        // On a display 1080 px wide this gives (int) 556.875 = 556 px.
        return (int) (0.515625 * My.Device.getDisplayWidthPx());
    }

    private static int getImageMinEdge() {
        // On a display 1080 px wide this gives (int) 256.5 = 256 px.
        return (int) (0.2375 * My.Device.getDisplayWidthPx());
    }


}
