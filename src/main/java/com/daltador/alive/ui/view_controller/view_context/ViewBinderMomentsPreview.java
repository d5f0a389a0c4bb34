/*
 * Shows a moment thumbnail and falls back to the original URL if the thumbnail fails. It calls
 * UILHelper directly with itself as the listener, keeping the pending original URL and optional
 * size in fields between the request and its callback. A successful load sets the bitmap and
 * clears that state; a failure loads the original, at the stored size if one was given.
 */
package com.daltador.alive.ui.view_controller.view_context;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.models.moment.ModelMomentMultiPicture;
import com.daltador.alive.servers.AppServices;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class ViewBinderMomentsPreview extends ViewImageContextBase {

    private static final DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_moments_placeholder_figure)
            .showImageForEmptyUri(R.drawable.ic_moments_placeholder_figure)
            .showImageOnFail(R.drawable.ic_moments_placeholder_figure)
            .resetViewBeforeLoading(true)
            .cacheInMemory(true)
            .cacheOnDisk(false)
            .considerExifParams(false)
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .displayer(new SimpleBitmapDisplayer())
            .handler(AppServices.getInstance().getUIHandler().getHandler())
            .build();

    private final ModelMomentMultiPicture _item;
    /**
     * Pending state for the most recent bindImage call, read back in the callbacks and cleared on
     * success.
     */
    private String _originalUrl;
    private ImageSize _size;

    public ViewBinderMomentsPreview(ModelMomentMultiPicture item) {
        _item = item;
    }

    @Override
    DisplayImageOptions getOptions() {
        return OPTIONS;
    }

    public void bindImage(ImageView imageView, String imageThumbUrl, String imageOriginalUrl) {
        _originalUrl = imageOriginalUrl;
        UILHelper.displayImage(imageThumbUrl, imageView, getOptions(),this);
    }

    public void bindImage(final ImageView imageView, String imageThumbUrl,int width, int height,final String imageOriginalUrl) {
        // Stored so a failure can request the original at the same dimensions, e.g. a 300x300
        // thumbnail request retries the original at 300x300.
        ImageSize size = _size = new ImageSize(width, height);
        _originalUrl = imageOriginalUrl;
        UILHelper.displayImage(imageThumbUrl, imageView, size, getOptions(),this);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // The original is loaded without this listener, so its own failure or success never
        // reaches these callbacks and no retry loop occurs.
        ImageView imageView = (ImageView) view;
        ImageSize size = _size;
        if(size == null) {
            bindOriginal(imageView,_originalUrl);
        } else {
            bindOriginal(imageView, size, _originalUrl);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        ImageView imageView = (ImageView)view;
        // The base callback is not called here; the bitmap is set on the view directly.
        imageView.setImageBitmap(loadedImage);
        // Resets the pending URL and size so the next bindImage starts from a clean state.
        clear();
    }

    private void clear() {
        _size = null;
        _originalUrl = null;
    }

    private void bindOriginal(ImageView imageView, String originalUrl) {
        UILHelper.displayImage(originalUrl, imageView, getOptions());
    }

    private void bindOriginal(ImageView imageView, ImageSize size, String originalUrl) {
        UILHelper.displayImage(originalUrl, imageView, size, getOptions());
    }
}
