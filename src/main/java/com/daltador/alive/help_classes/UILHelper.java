/*
 * Wraps the Universal Image Loader singleton. configureUIL sets up caching and threading once. The
 * displayImage, loadImage and loadImageAsync overloads turn files, drawable ids and sizes into the
 * URI strings and ImageSize values the loader takes. A width or height of zero or less means no
 * target size, and the synchronous loadImage calls block until the bitmap is decoded.
 */
package com.daltador.alive.help_classes;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.util.Locale;

public class UILHelper {

    /**
     * Must run before any other method here, since they all go through the ImageLoader instance
     * this call initializes. Images are cached in memory and on disk, follow EXIF orientation and
     * are downsampled by powers of two.
     */
    public static void configureUIL(Context context) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .displayer(new SimpleBitmapDisplayer())
                .build();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(options)
                .threadPoolSize(8)
                .memoryCacheSizePercentage(25)
                .diskCache(new LimitedAgeDiskCache(new File(PathHelper.getCacheUil()), 604800L)) // Кэшируем на неделю
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();

        ImageLoader.getInstance().init(config);
    }

    public static void displayImage(File imageFile, ImageView img) {
        displayImage(imageFile, img, 0, 0);
    }

    public static void displayImage(File imageFile, ImageView img, int width, int height) {
        // A null or missing file becomes an empty URI through fileToUri.
        displayImage(fileToUri(imageFile), img, width, height);
    }

    /**
     * Forwards an empty URI with no target size.
     */
    public static void displayEmptyImage(ImageView img) {
        displayImage("", img);
    }

    public static void displayImage(String uri, ImageView img) {
        displayImage(uri, img, 0, 0);
    }

    /**
     * Only a positive width and height produce an ImageSize; for example (200, 0) passes null, so
     * no target size is given.
     */
    public static void displayImage(String uri, ImageView img, int containerWidth, int containerHeight) {
        ImageSize size = null;
        if (containerWidth > 0 && containerHeight > 0) {
            size = new ImageSize(containerWidth, containerHeight);
        }

        ImageLoader.getInstance().displayImage(uri, img, size);
    }

    public static void displayImage(String imageUri, ImageView imageView, ImageLoadingListener listener) {
        ImageLoader.getInstance().displayImage(imageUri, imageView, listener);
    }

    public static void displayImage(String imageUri, ImageView imageView, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(imageUri, imageView, options);
    }

    /**
     * Wraps the ImageView in ImageViewAware to reach the loader overload that takes options and a
     * listener together.
     */
    public static void displayImage(String imageUri, ImageView imageView, DisplayImageOptions options, ImageLoadingListener listener) {
        ImageLoader.getInstance().displayImage(imageUri, new ImageViewAware(imageView), options, listener);
    }

    public static void displayImage(String imageUri, ImageView imageView, ImageSize size, DisplayImageOptions options, ImageLoadingListener listener) {
        ImageLoader.getInstance().displayImage(imageUri, new ImageViewAware(imageView), options, size, listener, null);
    }

    public static void displayImage(String imageUri, ImageView imageView, ImageSize size, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(imageUri, new ImageViewAware(imageView), options, size, null, null);
    }

    public static void displayImage(String imageUri, ImageAware imageAware, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(imageUri, imageAware, options);
    }

    public static void displayImage(String imageUri, ImageAware imageAware, DisplayImageOptions options, ImageLoadingListener listener) {
        ImageLoader.getInstance().displayImage(imageUri, imageAware, options, null, listener, null);
    }

    /**
     * Decodes the Uri string before loading, the same way fileToUri does.
     */
    public static Bitmap loadImage(Uri uri) {
        return loadImage(Uri.decode(uri.toString()));
    }

    public static Bitmap loadImage(File imageFile) {
        return loadImage(imageFile, 0, 0);
    }

    public static Bitmap loadImage(File imageFile, int containerWidth, int containerHeight) {
        return loadImage(fileToUri(imageFile), containerWidth, containerHeight);
    }

    /**
     * Bypasses the loader and sets the drawable resource synchronously.
     */
    public static void displayImage(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * A null color clears any earlier filter, which matters when an ImageView is reused; otherwise
     * colorRes is a color resource id resolved through ContextHelper.
     */
    public static void displayImageWithFilter(ImageView imageView, int resId, Integer colorRes) {
        if (null == colorRes) {
            imageView.clearColorFilter();
        } else {
            imageView.setColorFilter(ContextHelper.getColor(colorRes));
        }

        imageView.setImageResource(resId);
    }

    public static Bitmap loadImage(int id) {
        return loadImage(id, 0, 0);
    }

    public static Bitmap loadImage(int id, int containerWidth, int containerHeight) {
        return loadImage(createDrawablePath(id), containerWidth, containerHeight);
    }

    private static Bitmap loadImage(String uri) {
        return loadImage(uri, 0, 0);
    }

    private static Bitmap loadImage(String uri, int containerWidth, int containerHeight) {
        ImageSize size = null;
        if (containerWidth > 0 && containerHeight > 0) {
            size = new ImageSize(containerWidth, containerHeight);
        }

        // loadImageSync blocks until the image is loaded and decoded, so every loadImage overload
        // should be called off the main thread.
        return ImageLoader.getInstance().loadImageSync(uri, size);
    }

    public static void loadImageAsync(String uri, int containerWidth, int containerHeight) {
        loadImageAsync(uri, null, containerWidth, containerHeight);
    }

    public static void loadImageAsync(String url) {
        // Passes a null listener, so the caller receives no result.
        ImageLoader.getInstance().loadImage(url, null);
    }

    public static void loadImageAsync(String url, DisplayImageOptions options, ImageLoadingListener listener) {
        ImageLoader.getInstance().loadImage(url, options, listener);
    }

    public static void loadImageAsync(String uri, int containerWidth, int containerHeight, DisplayImageOptions options,
                                      ImageLoadingListener listener) {
        // Unlike the other overloads, this builds an ImageSize from the given numbers as they are,
        // without the check for zero.
        ImageLoader.getInstance().loadImage(uri, new ImageSize(containerWidth, containerHeight), options, listener);
    }

    private static void loadImageAsync(String uri, ImageLoadingListener listener, int containerWidth, int containerHeight) {
        ImageSize size = null;
        if (containerWidth > 0 && containerHeight > 0) {
            size = new ImageSize(containerWidth, containerHeight);
        }

        ImageLoader.getInstance().loadImage(uri, size, listener);
    }

    private static String fileToUri(File imageFile) {
        // A null or nonexistent file maps to an empty string instead of throwing.
        if (null == imageFile || !imageFile.exists()) {
            return "";
        }

        // Uri.decode undoes the percent-encoding that Uri.fromFile applies, so a path with a space
        // comes back with a literal space.
        return Uri.decode(Uri.fromFile(imageFile).toString());
    }

    private static String createDrawablePath(int id) {
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale, so the id always
        // prints as plain numerals.
        return String.format(Locale.ENGLISH, "drawable://%d", id);
    }
}
