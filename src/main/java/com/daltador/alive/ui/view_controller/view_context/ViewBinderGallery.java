/*
 * Binds a gallery preview item, loading its thumbnail when one is set and moving on to the
 * original URL after the thumbnail either finishes or fails. The upgrade happens in the loader
 * callbacks: tryFullSize acts only when the URI that just loaded equals the thumbnail URL, so
 * loading the original does not trigger another load. With no thumbnail, the original is loaded
 * straight away and the callbacks then do nothing further.
 */
package com.daltador.alive.ui.view_controller.view_context;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.ui.fragments.previewer.GalleryImageItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class ViewBinderGallery extends ViewImageContextBase {
    /**
     * There is no loading placeholder and no reset before loading, so the view keeps showing the
     * thumbnail while the original is fetched.
     */
    private static DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.ic_moments_placeholder_figure)
            .showImageOnFail(R.drawable.ic_moments_placeholder_figure)
            .cacheInMemory(true)
            .cacheOnDisk(false)
            .considerExifParams(false)
            .imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .displayer(new SimpleBitmapDisplayer())
            .handler(AppServices.getInstance().getUIHandler().getHandler())
            .build();
    private final GalleryImageItem _item;

    @Override
    DisplayImageOptions getOptions() {
        return OPTIONS;
    }


    public ViewBinderGallery(GalleryImageItem item) {
        _item = item;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        tryFullSize(imageUri, false);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        // After a thumbnail failure force is passed as true, unlike after success; how force
        // changes the load is decided in the base bindImage.
        tryFullSize(imageUri, true);
    }

    private void tryFullSize(String imageUri, boolean force) {
        // Equality with the thumbnail URL is what stops the chain: once the original loads or
        // fails, this check is false.
        if (imageUri.equals(_item.getThumbUrl())) {
            String uri = _item.getOriginalUrl();
            if (!StringHelper.isEmpty(uri)) {
                super.bindImage(uri, force);
            }
        }
    }

    public void bindImage(final ImageView imageView) {
        setView(imageView);
        // An empty item leaves the view attached but starts no load.
        if (!_item.isEmpty()) {
            super.bindImage(getUri());
        }
    }

    private String getUri() {
        // Falls back to the original when the item has no thumbnail URL.
        return StringHelper.isEmpty(_item.getThumbUrl()) ? _item.getOriginalUrl() : _item.getThumbUrl();
    }

}
