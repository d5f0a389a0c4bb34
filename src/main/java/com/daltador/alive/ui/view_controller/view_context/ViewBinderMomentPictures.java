/*
 * Coordinates per-picture binders for a multi-picture moment. Binders are created lazily on
 * MEDIA_DISPATCHER, one per ImageView, and kept for reuse across calls; they all share one target
 * size read from the remote post settings at construction. Exceptions thrown while binding are
 * logged and not passed on.
 */
package com.daltador.alive.ui.view_controller.view_context;

import android.widget.ImageView;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.hp_interfaces.IImageSettings;
import com.daltador.alive.models.moment.ImageUrls;
import com.daltador.alive.models.moment.ModelMomentMultiPicture;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.ExecutorHolder;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.ArrayList;
import java.util.List;

public class ViewBinderMomentPictures {
    private final ModelMomentMultiPicture _item;
    /**
     * Touched only inside executor tasks; index i drives the ImageView at the same position in the
     * list.
     */
    private final List<ViewBinderMomentPicture> _binders = new ArrayList<>();
    private ImageSize _imageSize;

    public ViewBinderMomentPictures(ModelMomentMultiPicture item) {
        _item = item;
        _imageSize = getImageSize();
    }

    public void bindImage(List<ImageView> images) {
        // A null or empty list submits no task.
        if (Functions.isEmpty(images)) {
            return;
        }
        ExecutorHolder.MEDIA_DISPATCHER.submit(() -> bind(images));
    }

    private void bind(List<ImageView> images) {
        try {
            // Adds binders only until there is one per view; binders already in the list are kept.
            for (int j = 0; _binders.size() < images.size(); j++) {
                ImageUrls imageUrl = _item.getImageUrl(j);
                _binders.add(new ViewBinderMomentPicture(imageUrl, _imageSize));
            }
            for (int i = 0; i < images.size(); i++) {
                _binders.get(i).bindImage(images.get(i));
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }

    /**
     * Uses the small-thumbnail width and height when both are positive; a missing setting, a
     * non-positive dimension or an exception anywhere in the lookup chain gives 400x400 instead.
     */
    private ImageSize getImageSize() {
        ImageSize result;
        try {
            IImageSettings settings = AppServices.getRemoteConfigService().getPostSettings().getMediaSettings().getImage().getThumbSmallSettings();
            if (settings != null && settings.getWidth() > 0 && settings.getHeight()>0) {
                result = new ImageSize(settings.getWidth(), settings.getHeight());
            } else {
                result = new ImageSize(400, 400);
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
            result = new ImageSize(400, 400);
        }
        return result;
    }
}
