/*
 * Shows a moment with one picture, sizing the ImageView between two screen-relative edge limits
 * before displaying the thumbnail. The size comes from the first image's stored width and height
 * when both are nonzero, and otherwise from the bitmap decoded by a first load. In both cases the
 * view is resized, then a second, size-overridden, center-cropped load fills it. Tapping the
 * picture builds a gallery intent from the full-size images and passes it to the click observer
 * through the model.
 */
package com.daltador.alive.ui.view.moment_view;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.media.chat_message.ImageUtil;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.activities.ActivityImageGallery;
import com.daltador.alive.ui.fragments.previewer.GalleryImageItem;
import com.daltador.alive.ui.fragments.previewer.IGalleryImage;

import java.util.ArrayList;
import java.util.List;

public class SingleImageView extends BaseMomentView {


    private ImageView mIvImage;


    public SingleImageView(View rootView) {
        super(rootView);
        mIvImage = rootView.findViewById(R.id.ivImage);
    }

    @Override
    public void bindData(MomentListModel data) {
        super.bindData(data);

        // The image list must hold at least one entry, since the first one is read without a
        // check. A zero in either stored dimension sends control to the else branch, which
        // measures the downloaded thumbnail instead.
        if (data.getMoment().getMoment_image_list().get(0).getWidth() != 0 && data.getMoment().getMoment_image_list().get(0).getHeight() != 0) {
            // Resetting to WRAP_CONTENT clears any size that a previously bound item left on this
            // recycled view before the new size is known.
            ViewGroup.LayoutParams lp = mIvImage.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mIvImage.setLayoutParams(lp);

            Glide.with(mIvImage.getContext())
                    .asBitmap()
                    .load(data.getMoment().getMoment_image_list().get(0).getThumbnail())
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(new ImageViewTarget<Bitmap>(mIvImage) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // This first load only signals that the thumbnail is ready:
                            // setResource never puts the bitmap into the view, and the posted
                            // reload below does that.
                            if (resource != null) {
                                ImageUtil.ImageSize imageSize = ImageUtil.getThumbnailDisplaySize(data.getMoment().getMoment_image_list().get(0).getWidth(), data.getMoment().getMoment_image_list().get(0).getHeight(), getImageMaxEdge(), getImageMinEdge());

                                ViewGroup.LayoutParams lp = mIvImage.getLayoutParams();
                                lp.width = imageSize.width;
                                lp.height = imageSize.height;
                                mIvImage.setLayoutParams(lp);

                                // Posting runs the reload on a later pass of the UI thread, after
                                // the new layout params are set; override plus centerCrop make
                                // Glide produce a bitmap of exactly the computed size.
                                mIvImage.post(() -> {
                                    Glide.with(mIvImage.getContext())
                                            .load(data.getMoment().getMoment_image_list().get(0).getThumbnail())
                                            .override(imageSize.width, imageSize.height)
                                            .centerCrop()
                                            .placeholder(R.drawable.ic_placeholder)
                                            .error(R.drawable.ic_placeholder)
                                            .into(mIvImage);
                                });
                            }
                        }
                    });

        } else {

            ViewGroup.LayoutParams lp2 = mIvImage.getLayoutParams();
            lp2.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mIvImage.setLayoutParams(lp2);

            Glide.with(mIvImage.getContext())
                    .asBitmap()
                    .load(data.getMoment().getMoment_image_list().get(0).getThumbnail())
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(new ImageViewTarget<Bitmap>(mIvImage) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            if (resource != null) {
                                // Here the decoded bitmap's own width and height stand in for the
                                // missing metadata when computing the display size.
                                ImageUtil.ImageSize imageSize = ImageUtil.getThumbnailDisplaySize(resource.getWidth(), resource.getHeight(), getImageMaxEdge(), getImageMinEdge());
                                ViewGroup.LayoutParams lp = mIvImage.getLayoutParams();
                                lp.width = imageSize.width;
                                lp.height = imageSize.height;
                                mIvImage.setLayoutParams(lp);

                                mIvImage.post(() -> {
                                    Glide.with(mIvImage.getContext())
                                            .load(data.getMoment().getMoment_image_list().get(0).getThumbnail())
                                            .override(imageSize.width, imageSize.height)
                                            .centerCrop()
                                            .placeholder(R.drawable.ic_placeholder)
                                            .error(R.drawable.ic_placeholder)
                                            .into(mIvImage);
                                });
                            }
                        }
                    });
        }

    }

    @Override
    public void onBind(MomentListModel data, IClickObserver<MomentListModel> clickObserver) {
        super.onBind(data, clickObserver);
        mIvImage.setOnClickListener(v -> {

            // The gallery always opens at index 0 but receives every image of the moment; a null
            // from tryGet drops the click.
            List<IGalleryImage> imageList = new ArrayList<>();
            for (MomentInfo.ImageBean item : data.getMoment().getMoment_image_list()) {
                imageList.add(GalleryImageItem.fromImage(item.getImage(), null));
            }
            IGalleryImage galleryImage = Functions.tryGet(imageList, 0);
            if (galleryImage == null) {
                return;
            }
            data.setExtra(ActivityImageGallery.createIntent(v.getContext(), imageList, galleryImage));
            clickObserver.onClick(v, data);
        });
    }

    /**
     * The largest edge is 0.515625 of the display width: on a 1080 px wide screen that gives
     * 556.875, truncated to 556 by the int cast.
     */
    private int getImageMaxEdge() {
        return (int) (My.Device.getDisplayWidthPx() * 0.515625);
    }

    /**
     * The smallest edge is 0.2375 of the display width: 256.5 on a 1080 px screen, truncated to
     * 256.
     */
    private int getImageMinEdge() {
        return (int) (My.Device.getDisplayWidthPx() * 0.2375);
    }

}
