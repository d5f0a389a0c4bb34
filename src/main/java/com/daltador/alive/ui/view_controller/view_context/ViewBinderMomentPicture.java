/*
 * Binds one picture of a moment at a fixed target size, starting with the thumbnail and switching
 * to the original if the thumbnail fails to load. _uri holds the URI currently chosen; once it has
 * moved to the original, later binds of the same instance keep using the original. Instances are
 * created by ViewBinderMomentPictures in this package, which supplies the shared target size.
 */
package com.daltador.alive.ui.view_controller.view_context;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.models.moment.ImageUrls;
import com.daltador.alive.servers.AppServices;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class ViewBinderMomentPicture extends ViewImageContextBase {

    private static final DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_moments_placeholder_figure)
            .showImageForEmptyUri(R.drawable.ic_moments_placeholder_figure)
            .showImageOnFail(R.drawable.ic_moments_placeholder_figure)
            .resetViewBeforeLoading(true)
            .cacheInMemory(true)
            .cacheOnDisk(false)
            .considerExifParams(false)
            .imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .displayer(new SimpleBitmapDisplayer())
            .handler(AppServices.getInstance().getUIHandler().getHandler())
            .build();
    private final ImageUrls _item;

    private final ImageSize _imageSize;

    /**
     * volatile because bind can run on the media executor while failure callbacks arrive through
     * the loader.
     */
    private volatile String _uri;


    ViewBinderMomentPicture(ImageUrls item, ImageSize imageSize) {
        _item = item;
        _imageSize = imageSize;
    }

    @Override
    DisplayImageOptions getOptions() {
        return OPTIONS;
    }

    public void bindImage(ImageView imageView) {
        setView(imageView);
        bind();
    }

    private void bind() {
        // Only the first bind picks the thumbnail; after that the stored choice is reused.
        if (_uri == null) _uri = _item.getThumb();
        super.bindImage(_uri, _imageSize.getWidth(), _imageSize.getHeight());
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        // Only a thumbnail failure switches to the original; a failing original does not match
        // here, so it is not retried.
        if (imageUri.equals(_item.getThumb())) {
            _uri = _item.getOriginal();
            bind();
        }
    }
}
