/*
 * Displays an image message in a chat bubble, using the best picture already at hand: a cached
 * thumbnail file, then the full-size local file, then the remote origin URL, and a placeholder if
 * none of these is available. Missing local files are requested with downloadImage during binding,
 * so a later bind can find them on disk. Each Glide load goes into a CustomTarget kept in
 * mImageTarget, which the next bind clears. The loaded bitmap sets the view's width and height
 * within edges derived from the display width, and tapping the bubble opens the picture activity
 * for the message.
 */
package com.daltador.alive.ui.view.chat_view;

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
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMVideoElem;

import java.io.File;

public class ImageChatView extends BaseChatView {
    private ImageView mIvImage;
    /**
     * Current Glide target. Holding it lets a recycled view cancel a load still running for an
     * earlier message, which would otherwise paint the wrong picture into this view.
     */
    private CustomTarget<Bitmap> mImageTarget;

    public ImageChatView(View rootView) {
        super(rootView);
        mIvImage = rootView.findViewById(R.id.ivImage);
    }

    @Override
    public void bindData(MessageChatModel messageChatModel) {
        super.bindData(messageChatModel);
        V2TIMMessage message = messageChatModel.getMessage();
        // Non-image messages leave the view as it is.
        if (message.getElemType() != V2TIMElem.V2TIM_ELEM_TYPE_IMAGE) {
            return;
        }
        if (mImageTarget != null) {
            Glide.with(mIvImage.getContext()).clear(mImageTarget);
            mImageTarget = null;
            // Clearing the drawable as well keeps the previous message's picture from showing
            // while the new load runs.
            mIvImage.setImageDrawable(null);
        }
        V2TIMImageElem imageElem = message.getImageElem();
        // The element's local path serves as the download destination for the origin image and as
        // the file source for the second branch below.
        String bigImageURL = imageElem.getPath();
        String thumbURL = null;
        String originURL = null;
        boolean thumbLoaded = false;
        boolean bigImageLoaded = false;
        // The loop only records which files already exist. A missing file starts a download with
        // no callback, so this bind does not show that file.
        for (V2TIMImageElem.V2TIMImage elemImage : imageElem.getImageList()) {
            if (elemImage.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB) {
                // The thumbnail path comes from AppConfig, keyed by the image UUID.
                thumbURL = AppConfig.getInstance().getThumbImagePath(elemImage.getUUID());
                if (!new File(thumbURL).exists()) {
                    elemImage.downloadImage(thumbURL, null);
                } else {
                    thumbLoaded = true;
                }
            } else if (elemImage.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN) {
                originURL = elemImage.getUrl();
                // With no local path there is nowhere to download the original, so only its URL is
                // kept for the remote fallback.
                if (TextUtils.isEmpty(bigImageURL)) {
                    continue;
                }
                if (!new File(bigImageURL).exists()) {
                    elemImage.downloadImage(bigImageURL, null);
                } else {
                    bigImageLoaded = true;
                }
            }
        }
        // Order of choice: local thumbnail, local full image, remote origin URL. For example, if
        // the thumbnail file is missing but the full image is on disk, the second branch runs.
        if (!TextUtils.isEmpty(thumbURL) && thumbLoaded) {
            mImageTarget = Glide.with(mIvImage.getContext()).asBitmap().load(thumbURL).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // getThumbnailDisplaySize fits the bitmap's dimensions between the max and min
                    // edges. The layout params are changed in place and then the bitmap is set.
                    ImageUtil.ImageSize imageSize = ImageUtil.getThumbnailDisplaySize(resource.getWidth(), resource.getHeight(), getImageMaxEdge(), getImageMinEdge());
                    ViewGroup.LayoutParams layoutParams = mIvImage.getLayoutParams();
                    layoutParams.width = imageSize.width;
                    layoutParams.height = imageSize.height;
                    mIvImage.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        } else if (!TextUtils.isEmpty(bigImageURL) && bigImageLoaded) {
            // The local path is passed to Glide as a file URI.
            mImageTarget = Glide.with(mIvImage.getContext()).asBitmap().load("file://" + bigImageURL).into(new CustomTarget<Bitmap>() {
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
                }
            });
        } else if (!TextUtils.isEmpty(originURL)) {
            // Last resort: Glide loads the remote origin URL directly.
            mImageTarget = Glide.with(mIvImage.getContext()).asBitmap().load(originURL).into(new CustomTarget<Bitmap>() {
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

                }
            });
        } else {
            // With a null path, setImageSize takes the origin image's width and height from the
            // message, so the placeholder occupies the size the real image would.
            setImageSize(null, message);
            mIvImage.setImageResource(R.drawable.ic_live_placeholder);
        }
        // The click listener reads the message from the model when the click happens. The cast
        // requires the view's context to be an Activity.
        setOnContentClickListener(view -> ActivityUtils.startActivityWithTransition((Activity) view.getContext(),
                activity -> ActivityMessagePicture.createIntent(activity, messageChatModel.getMessage())));
    }

    /**
     * Sizes the view from the first source that gives a size: the decoded bounds of a local file,
     * the origin image dimensions of an image message, or the snapshot dimensions of a video
     * message. If none gives a size, the layout params stay unchanged.
     */
    private void setImageSize(String path, V2TIMMessage message) {
        int[] imageSize = null;
        if (path != null) {
            imageSize = BitmapDecoder.decodeBound(new File(path));
        }
        if (imageSize == null) {
            if (message.getElemType() == V2TIMElem.V2TIM_ELEM_TYPE_IMAGE) {
                for (V2TIMImageElem.V2TIMImage image : message.getImageElem().getImageList()) {
                    // If more than one origin entry exists, the last one wins.
                    if (image.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN) {
                        imageSize = new int[]{image.getWidth(), image.getHeight()};
                    }
                }
            } else if (message.getElemType() == V2TIMElem.V2TIM_ELEM_TYPE_VIDEO) {
                V2TIMVideoElem videoElem = message.getVideoElem();
                imageSize = new int[]{videoElem.getSnapshotWidth(), videoElem.getSnapshotHeight()};
            }
        }
        if (imageSize != null) {
            ImageUtil.ImageSize size = ImageUtil.getThumbnailDisplaySize(imageSize[0], imageSize[1], getImageMaxEdge(), getImageMinEdge());
            ViewGroup.LayoutParams lp = mIvImage.getLayoutParams();
            lp.width = size.width;
            lp.height = size.height;
            // setLayoutParams is called so the new size takes effect.
            mIvImage.setLayoutParams(lp);
        }
    }

    /**
     * Example: on a display 1080 px wide the max edge is (int)(1080 * 0.515625) = 556 px.
     */
    private static int getImageMaxEdge() {
        return (int) (My.Device.getDisplayWidthPx() * 0.515625);
    }

    /**
     * On the same 1080 px display the min edge is (int)(1080 * 0.2375) = 256 px.
     */
    private static int getImageMinEdge() {
        return (int) (My.Device.getDisplayWidthPx() * 0.2375);
    }
}
