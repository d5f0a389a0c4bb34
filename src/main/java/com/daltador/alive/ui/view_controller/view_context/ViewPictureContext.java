/*
 * Configures ViewImageContextBase for pictures by choosing one of two shared loader option sets
 * and a drawable that the base shows before every bind. The two option sets differ only in disk
 * caching. The public constructors and phrasebookContext choose the pair, and it does not change
 * after construction.
 */
package com.daltador.alive.ui.view_controller.view_context;

import android.graphics.Bitmap;

import com.daltador.alive.R;
import com.daltador.alive.servers.AppServices;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class ViewPictureContext extends ViewImageContextBase implements IViewImageContext {

    /**
     * Built once per class. Both sets use the same head-portrait drawable while loading, for an
     * empty URI and on failure.
     */
    private static final DisplayImageOptions OPTIONS = createOptions(false);
    private static final DisplayImageOptions CACHED_OPTIONS = createOptions(true);

    private final DisplayImageOptions _displayOptions;

    /**
     * Drawable id the base applies before each load; the base applies it only when the id is
     * positive.
     */
    private final int _defaultResource;

    /**
     * Each call builds a new options object, and only the disk-caching flag varies. The UI handler
     * is taken from AppServices when the static fields above are initialized.
     */
    private static DisplayImageOptions createOptions(boolean cachedOnDisk) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_head_portrait_placeholder_figure)
                        .showImageForEmptyUri(R.drawable.ic_head_portrait_placeholder_figure)
                        .showImageOnFail(R.drawable.ic_head_portrait_placeholder_figure)
                        .resetViewBeforeLoading(true)
                        .cacheInMemory(true)
                        .cacheOnDisk(cachedOnDisk)
                        .considerExifParams(false)
                        .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                        .bitmapConfig(Bitmap.Config.ARGB_8888)
                        .displayer(new SimpleBitmapDisplayer())
                        .handler(AppServices.getInstance().getUIHandler().getHandler()).build();

    }

    public ViewPictureContext() {
        this(false);
    }

    public ViewPictureContext(boolean cachedOnDisk) {
        // Uses the moments placeholder as the image shown before each bind.
        this(cachedOnDisk, R.drawable.ic_moments_placeholder_figure);
    }

    private ViewPictureContext(boolean cachedOnDisk, int defaultResource) {
        _defaultResource = defaultResource;
        _displayOptions = cachedOnDisk ? CACHED_OPTIONS : OPTIONS;
    }

    /**
     * Takes the options directly so that a shared option set can be paired with a different
     * placeholder.
     */
    private ViewPictureContext(DisplayImageOptions displayOptions, int defaultResource) {
        _defaultResource = defaultResource;
        _displayOptions = displayOptions;
    }

    @Override
    DisplayImageOptions getOptions() {
        return _displayOptions;
    }

    @Override
    int getDefaultResource() {
        return _defaultResource;
    }

    public static ViewPictureContext phrasebookContext(){
        // Combines the disk-cached options with the phrasebook placeholder.
        return new ViewPictureContext(CACHED_OPTIONS, R.drawable.ic_placeholder_phrasebook);
    }
}
