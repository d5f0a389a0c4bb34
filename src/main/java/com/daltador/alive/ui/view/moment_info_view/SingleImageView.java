/*
 * Shows a moment's first image at a size fitted to the screen, and opens a gallery of all its
 * images on tap. bindData sizes the view from the stored width and height when both are known, or
 * from the loaded bitmap when either is zero. onBind attaches the tap handler, which builds a
 * gallery intent, stores it on the model and passes the model to the listener.
 */
package com.daltador.alive.ui.view.moment_info_view;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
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

/**
 * Only index 0 of the moment's image list is displayed, and bindData reads it without a check, so
 * the list must hold at least one image.
 */
public class SingleImageView extends BaseMomentView {
    private ImageView mIvImage;

    public SingleImageView(View view) {
        super(view);
        mIvImage = view.findViewById(R.id.ivImage);
    }

    @Override
    public void bindData(MomentListModel data) {
        super.bindData(data);
        //尺寸未知时先加载图片，再按图片实际尺寸设置大小
        if (data.getMoment().getMoment_image_list().get(0).getHeight() == 0
                || data.getMoment().getMoment_image_list().get(0).getWidth() == 0) {
            // Loading as a Bitmap gives the real pixel size, so the view can be sized once the
            // image has arrived.
            Glide.with(mIvImage.getContext())
                    .asBitmap()
                    .load(data.getMoment().getMoment_image_list().get(0).getThumbnail())
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(new ImageViewTarget<Bitmap>(mIvImage) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // A null resource changes neither the view's size nor its image.
                            if (resource != null) {
                                ImageUtil.ImageSize size = ImageUtil.getThumbnailDisplaySize(resource.getWidth(), resource.getHeight(), getImageMaxEdge(), getImageMinEdge());
                                ViewGroup.LayoutParams layoutParams = mIvImage.getLayoutParams();
                                layoutParams.width = size.width;
                                layoutParams.height = size.height;
                                mIvImage.setLayoutParams(layoutParams);
                                mIvImage.setImageBitmap(resource);
                            }
                        }

                    });
        } else {
            // With known dimensions the view is sized before the load starts, so the layout does
            // not change again when the image arrives.
            ImageUtil.ImageSize size = ImageUtil.getThumbnailDisplaySize(data.getMoment().getMoment_image_list().get(0).getWidth(), data.getMoment().getMoment_image_list().get(0).getHeight(), getImageMaxEdge(), getImageMinEdge());
            ViewGroup.LayoutParams layoutParams = mIvImage.getLayoutParams();
            layoutParams.width = size.width;
            layoutParams.height = size.height;
            mIvImage.setLayoutParams(layoutParams);
            Glide.with(mIvImage.getContext())
                    .load(data.getMoment().getMoment_image_list().get(0).getThumbnail())
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(mIvImage);
        }
    }

    /**
     * @param data     动态信息实体
     * @param listener 点击监听器
     */
    @Override
    public void onBind(final MomentListModel data, final IClickObserver<MomentListModel> listener) {
        super.onBind(data, listener);
        // The gallery uses each image's full getImage source rather than the thumbnail, and the
        // first image is the one opened.
        mIvImage.setOnClickListener(view -> {
            List<IGalleryImage> list = new ArrayList<>();
            for (MomentInfo.ImageBean imageBean : data.getMoment().getMoment_image_list()) {
                list.add(GalleryImageItem.fromImage(imageBean.getImage(), null));
            }
            IGalleryImage item = Functions.tryGet(list, 0);
            // An empty image list yields no item, so the tap is dropped and the listener is never
            // called.
            if (item == null) {
                return;
            }
            // The listener receives the intent through the model's extra rather than as a separate
            // argument.
            data.setExtra(ActivityImageGallery.createIntent(view.getContext(), list, item));
            listener.onClick(view, data);
        });
    }

    //最大边长，按屏幕宽度的比例计算
    private int getImageMaxEdge() {
        // On a 1080 px wide screen this gives (int)(1080 × 0.515625) = 556 px.
        return (int) (My.Device.getDisplayWidthPx() * 0.515625);
    }

    //最小边长，按屏幕宽度的比例计算
    private int getImageMinEdge() {
        // On a 1080 px wide screen this gives (int)(1080 × 0.2375) = 256 px.
        return (int) (My.Device.getDisplayWidthPx() * 0.2375);
    }
}
