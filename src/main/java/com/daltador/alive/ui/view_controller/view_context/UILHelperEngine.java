/*
 * Lets the Matisse picker display images through Universal Image Loader by implementing its
 * ImageEngine. Both thumbnail and full-image requests end in the three-argument loadImage, which
 * wraps the ImageView with a fixed target size and crop scale type and passes the URI string to
 * UILHelper with the shared OPTIONS. GIF loading is a no-op and supportAnimatedGif reports false,
 * so only static images are handled. As a ViewImageContextBase it also hands the same OPTIONS to
 * the base class through getOptions.
 */
package com.daltador.alive.ui.view_controller.view_context;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ImageViewAwareWithScale;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.servers.AppServices;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.zhihu.matisse.engine.ImageEngine;

public class UILHelperEngine extends ViewImageContextBase implements ImageEngine {
    /**
     * Built once when the class loads; createOptions reads the UI handler from AppServices, so
     * AppServices must be ready before this class is first touched.
     */
    private static final DisplayImageOptions OPTIONS = createOptions();


    /**
     * One smiley drawable covers loading, empty URI and failure; neither memory nor disk caching
     * is enabled, so each request decodes its source again, scaled EXACTLY and rotated per EXIF
     * data.
     */
    private static DisplayImageOptions createOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_smiley_empty)
                .showImageForEmptyUri(R.drawable.ic_smiley_empty)
                .showImageOnFail(R.drawable.ic_smiley_empty)
                .resetViewBeforeLoading(true)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .displayer(new SimpleBitmapDisplayer())
                .handler(AppServices.getInstance().getUIHandler().getHandler())
                .build();
    }


    @Override
    DisplayImageOptions getOptions() {
        return OPTIONS;
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // Thumbnails are square: the single resize value becomes both width and height, e.g. 200
        // gives a 200x200 target; the placeholder and context are not used.
        loadImage(resize, resize, imageView, uri);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        loadImage(resizeX, resizeY, imageView, uri);
    }

    /**
     * uri must not be null because toString is called on it.
     */
    public void loadImage(int resizeX, int resizeY, ImageView imageView, Uri uri) {
        ImageSize imageSize = new ImageSize(resizeX, resizeY);
        // Wraps the view together with the requested size and the CROP scale type before the load
        // starts.
        ImageViewAwareWithScale view = new ImageViewAwareWithScale(imageView, imageSize, ViewScaleType.CROP);
        UILHelper.displayImage(uri.toString(), view, OPTIONS);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {

    }

    @Override
    public boolean supportAnimatedGif() {
        return false;
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {

    }
}
