/*
 * Models a post that carries several images. When a view is attached, it binds each ImageView the
 * view supplies to that image's thumbnail and original URLs through ViewBinderMomentsPreview.
 * Per-index URLs are built lazily from the environment's resources context and cached in an array
 * sized at construction. getImages builds separate gallery items for the previewer.
 */
package com.daltador.alive.models.moment;

import android.widget.ImageView;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.catalogs.IUserResourcesContext;
import com.daltador.alive.ui.fragments.previewer.GalleryImageItem;
import com.daltador.alive.ui.fragments.previewer.IGalleryImage;
import com.daltador.alive.ui.view_controller.moment.IViewMomentDataPicture;
import com.daltador.alive.ui.view_controller.view_context.ViewBinderMomentsPreview;
import com.daltador.alive.ui.view_controller.view_context.ViewPictureContext;
import com.daltador.alive.ui.view_controller.view_context.ViewWithImageModelContext;
import com.daltador.moment.jemodels.JEMomentPostDataImage;

import java.util.ArrayList;
import java.util.List;

public class ModelMomentMultiPicture
        extends ModelMomentDataBase<ViewWithImageModelContext<IViewMomentDataPicture>, IViewMomentDataPicture>
        implements IModelMomentContent {

    private final List<JEMomentPostDataImage> _entries;
    /**
     * One cache slot per entry, fixed at construction, so indexes must stay below the entry count
     * given then.
     */
    private final ImageUrls[] _urls;
    private final ViewBinderMomentsPreview _binderImage;

    public ModelMomentMultiPicture(IHPAccountEnvironment environment, List<JEMomentPostDataImage> entries) {
        super(environment, new ViewWithImageModelContext<>(new ViewPictureContext(false)));
        _entries = entries;
        _urls = new ImageUrls[entries.size()];
        _binderImage = new ViewBinderMomentsPreview(this);
    }

    /**
     * Binding runs on every attach; indexes come from the returned ImageView list, so the view
     * must return no more views than entries, or getImageUrl would index past the cache.
     */
    @Override
    public void setView(IViewMomentDataPicture view) {
        super.setView(view);
        List<ImageView> images = view.getImages(_entries.size());
        for (int i = 0; i < images.size(); i++) {
            ImageView iv = images.get(i);
            ImageUrls url = getImageUrl(i);
            if (url == null)
                continue;
            int width = iv.getWidth();
            int height = iv.getHeight();
            // Width and height are still 0 before layout, so the sized bind is used only once the
            // view has measured dimensions.
            if (width > 0 && height > 0) {
                _binderImage.bindImage(iv, url.getThumb(), width, height, url.getOriginal());
            } else {
                _binderImage.bindImage(iv, url.getThumb(), url.getOriginal());
            }
        }
    }

    public List<IGalleryImage> getImages() {
        // A new list is built on every call and nothing is cached; each item uses the full image's
        // post-picture URI.
        List<IGalleryImage> list = new ArrayList<>();
        for (JEMomentPostDataImage url : _entries) {
            list.add(GalleryImageItem.fromImage(
                    getEnvironment().getResourcesContext().getPostPictureUri(url.getFullImage()),
                    null));
        }
        return list;
    }

    public ImageUrls getImageUrl(int index) {
        List<JEMomentPostDataImage> list = _entries;
        if (list == null)
            return null;
        // Both URIs are derived from the full image path; the first request for an index builds
        // them, and later requests reuse the cached pair.
        ImageUrls url = _urls[index];
        if (url == null) {
            JEMomentPostDataImage model = list.get(index);
            IUserResourcesContext resourcesContext = getEnvironment().getResourcesContext();
            url = new ImageUrls(
                    resourcesContext.getPostPictureUri(model.getFullImage()),
                    resourcesContext.getPostPictureThumbUri(model.getFullImage()));
            _urls[index] = url;
        }
        return url;
    }
}
