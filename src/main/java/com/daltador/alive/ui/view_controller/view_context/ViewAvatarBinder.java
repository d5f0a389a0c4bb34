/*
 * Avatar image binder whose loading is done by ViewImageContextBase; this class only chooses the
 * display options and the default drawable resource. Two option sets are built once at class load
 * and differ only in disk caching, and getOptions picks one per instance from the cacheOnDisk
 * flag. The constructors chain down to the three-argument one, defaulting to no disk cache and the
 * head-portrait placeholder.
 */
package com.daltador.alive.ui.view_controller.view_context;

import android.graphics.Bitmap;

import com.daltador.alive.R;
import com.daltador.alive.servers.AppServices;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class ViewAvatarBinder extends ViewImageContextBase implements IViewImageContext {
    /**
     * Both sets cache in memory and decode with power-of-two sampling; their placeholder is fixed
     * even when an instance is given a different default resource.
     */
    private static final DisplayImageOptions OPTIONS = createOptions(false);
    private static final DisplayImageOptions CACHED_OPTIONS = createOptions(true);

    private static DisplayImageOptions createOptions(boolean cache) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_head_portrait_placeholder_figure)
                .showImageForEmptyUri(R.drawable.ic_head_portrait_placeholder_figure)
                .showImageOnFail(R.drawable.ic_head_portrait_placeholder_figure)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(cache)
                .considerExifParams(false)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .displayer(new SimpleBitmapDisplayer())
                .handler(AppServices.getInstance().getUIHandler().getHandler())
                .build();
    }

    /**
     * Chosen at construction and fixed for the instance's life; it selects between OPTIONS and
     * CACHED_OPTIONS.
     */
    private final boolean _cacheOnDisk;
    private final int _defaultResource;

    public ViewAvatarBinder() {
        this(false);
    }

    public ViewAvatarBinder(boolean cacheOnDisk) {
        this(cacheOnDisk, R.drawable.ic_head_portrait_placeholder_figure);
    }

    public ViewAvatarBinder(boolean cacheOnDisk, int defaultResource) {
        _cacheOnDisk = cacheOnDisk;
        _defaultResource = defaultResource;
    }

    @Override
    DisplayImageOptions getOptions() {
        return _cacheOnDisk ? CACHED_OPTIONS : OPTIONS;
    }

    /**
     * Handed to the base class; the one- and no-argument constructors set it to the same
     * placeholder the options use.
     */
    @Override
    int getDefaultResource() {
        return _defaultResource;
    }
}
