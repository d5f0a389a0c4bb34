/*
 * Loads a catalog image from a local URI first and falls back to a remote URI. It reuses the weak
 * view binding, failure cooldown and loader calls of ViewImageContextBase. bind starts a load, and
 * the one-argument bindImage override chooses which URI to use. After the base records a failure,
 * onLoadingFailed forces an immediate load of the remote URI. Once withErrors reports a recorded
 * failure, later binds go straight to the remote URI.
 */
package com.daltador.alive.ui.view_controller.view_context;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.servers.AppServices;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class ViewCatalogsImageBinder extends ViewImageContextBase {
    /**
     * Shared no-op instance: view binding and bind do nothing. Since both URIs are null and no
     * default resource is set, the one-argument bindImage returns before loading anything.
     */
    public static ViewCatalogsImageBinder EMPTY = new ViewCatalogsImageBinder(null, null){
        @Override
        public void compareAndResetView(ImageView view) {
            // do nothing
        }

        @Override
        public void bind() {
            // do nothing
        }

        @Override
        public void setView(ImageView view) {
            // do nothing
        }
    };

    /**
     * Uses the same flag drawable for an empty URI and for a failure, and caches in memory and on
     * disk. AppServices is asked for the UI handler when this class is first initialized.
     */
    public static final DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.ic_flag_bot_big)
            .showImageOnFail(R.drawable.ic_flag_bot_big)
            .resetViewBeforeLoading(true)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(false)
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .displayer(new SimpleBitmapDisplayer())
            .handler(AppServices.getInstance().getUIHandler().getHandler())
            .build();

    private final String _localUri;
    private final String _remoteUri;

    public ViewCatalogsImageBinder(String localUri, String remoteUri) {
        _localUri = localUri;
        _remoteUri = remoteUri;
    }



    @Override
    DisplayImageOptions getOptions() {
        return OPTIONS;
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        // This check ends the fallback chain: when the remote URI itself fails, nothing more is
        // loaded. Forcing skips the 5-second cooldown that the base call above has just started;
        // with a null remote URI the forced bind returns without loading.
        if (!imageUri.equals(_remoteUri)) {
            super.bindImage(_remoteUri, true);
        }
    }

    public void bind() {
        this.bindImage(_localUri);
    }

    @Override
    public void bindImage(String imageUri) {
        // The argument is ignored. The local URI is used until a failure has been recorded, and
        // the remote URI from then on.
        super.bindImage(withErrors() ? _remoteUri : _localUri);
    }
}
