/*
 * Binds a preview image, using an existing local file before the remote URL and falling back to
 * the remote URL if the local load fails. Every bind overload reaches the four-argument form,
 * which records the remote URL before swapping in the file URI, so onLoadingFailed can tell which
 * of the two failed. When a Size limit is given, its width and height go to the base loader.
 */
package com.daltador.alive.ui.view_controller.view_context;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.Size;
import com.daltador.alive.servers.AppServices;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.io.File;

public class ViewBinderImagePreview extends ViewImageContextBase {
    private static final DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder()
            .resetViewBeforeLoading(true)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(false)
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .displayer(new SimpleBitmapDisplayer())
            .handler(AppServices.getInstance().getUIHandler().getHandler())
            .build();

    /**
     * The remote URL of the latest bind; compared against the failed URI to decide whether a retry
     * is due.
     */
    private String _remoteUri;

    @Override
    DisplayImageOptions getOptions() {
        return OPTIONS;
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        // Retries only when the failed URI was the local file; a failing remote URL stops here, so
        // failures do not loop.
        if (!imageUri.equals(_remoteUri)) {
            super.bindImage(_remoteUri, true);
        }
    }

    public void bind(String uri) {
        bind(null, uri);
    }

    public void bind(String uri, Size size) {
        bind(null, uri, size);
    }

    public void bind(File filePath, String remoteUrl) {
        bind(filePath, remoteUrl, null);
    }

    public void bind(File filePath, String remoteUrl, Size max) {
        _remoteUri = remoteUrl;
        String corePath = getCorePath(filePath);
        if (!StringHelper.isEmpty(corePath)) {
            remoteUrl = corePath;
        }
        // Without a Size the base loader is called without explicit dimensions.
        if (max != null) {
            super.bindImage(remoteUrl, max.width(), max.height());
        } else {
            super.bindImage(remoteUrl);
        }
    }

    /**
     * A null or missing file yields no core path, so the remote URL is kept; otherwise the file
     * URI is decoded, e.g. a percent-escaped space becomes a plain space.
     */
    private String getCorePath(File filePath) {
        return Uri.decode(filePath == null || !filePath.exists() ? null : Uri.fromFile(filePath).toString());
    }
}
