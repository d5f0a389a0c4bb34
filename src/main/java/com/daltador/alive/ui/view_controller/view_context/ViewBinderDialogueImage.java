/*
 * Binds a chat message image in two stages: the thumbnail first, then the full-size original once
 * a load has completed. For messages that are not incoming, a matching file in the account's chat
 * media folder is used in place of the remote URL. URI resolution runs as a task on
 * MEDIA_DISPATCHER, and the actual load goes through ViewImageContextBase at the item's image
 * size. _uri keeps the last URI that finished loading, so binding a view again reuses it instead
 * of starting over from the thumbnail.
 */
package com.daltador.alive.ui.view_controller.view_context;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.Size;
import com.daltador.alive.models.IModelMessageImage;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.ExecutorHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.io.File;

import org.apache.commons.io.FilenameUtils;

public class ViewBinderDialogueImage extends ViewImageContextBase {

    private static final DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder()
            .resetViewBeforeLoading(true)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(false)
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .displayer(new SimpleBitmapDisplayer())
            .handler(AppServices.getInstance().getUIHandler().getHandler())
            .build();

    private final IModelMessageImage _item;
    private final IHPAccountEnvironment _environment;

    /**
     * Null until the first load completes; volatile because it is read and written both in the
     * loader callback and in executor tasks.
     */
    private volatile String _uri;

    public ViewBinderDialogueImage(IHPAccountEnvironment environment, IModelMessageImage item) {
        _item = item;
        _environment = environment;
    }

    @Override
    DisplayImageOptions getOptions() {
        return OPTIONS;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        // The first completion is the thumbnail, so the original URI is resolved on the executor
        // and bound. _uri is set just below, so later completions do not submit again and this
        // happens once per instance.
        if (_uri == null) {
            ExecutorHolder.MEDIA_DISPATCHER.submit(() -> bind(this::getFullSizeUri));
        }
        if (!StringHelper.equals(imageUri, _uri)) {
            _uri = imageUri;
        }
    }

    public void bind(ImageView imageView) {
        setView(imageView);
        // No load has completed yet: the thumbnail URI is resolved on the executor, since getUri
        // may check the file system.
        if (_uri == null) {
            ExecutorHolder.MEDIA_DISPATCHER.submit(() -> bind(this::getThumbUri));
        } else {
            bind(_uri);
        }
    }

    /**
     * Resolves the URI via the supplied factory on the current thread, then binds it at the item's
     * image size.
     */
    private void bind(Functions.IF<String> uriFactory) {
        bind(uriFactory.call());
    }

    private void bind(String uri) {
        Size size = _item.getImageSize();
        super.bindImage(uri, size.width(), size.height());
    }

    private String getFullSizeUri() {
        return getUri(_item.isIncoming(), _item.getOriginalUrl(), _item.getOriginalResource());
    }

    private String getThumbUri() {
        return getUri(_item.isIncoming(), _item.getThumbUrl(), _item.getThumbnailResource());
    }

    private String getUri(boolean isIncoming, String uri, String resource) {
        if (!isIncoming) {
            File absolutePath = new File(_environment.getPathProvider().getChatMediaFolder(), FilenameUtils.getName(resource));
            if (absolutePath.exists()) {
                uri = "file://" + absolutePath.getAbsolutePath();
            }
        }
        return uri;
    }
}
