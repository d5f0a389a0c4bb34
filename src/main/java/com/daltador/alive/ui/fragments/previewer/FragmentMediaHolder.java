/*
 * Base for gallery pages. It rebuilds the page's GalleryImageItem from the fragment arguments when
 * the view is created and keeps a binder that draws the item into an image view. Subclasses must
 * call super.onViewCreated before getItem or bindImage, since both are unset until then.
 */
package com.daltador.alive.ui.fragments.previewer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.ui.fragments.HPFragment;
import com.daltador.alive.ui.view_controller.view_context.ViewBinderGallery;

public abstract class FragmentMediaHolder extends HPFragment {
    private ViewBinderGallery _binderImage;

    /**
     * Contract the hosting gallery offers its pages: a paging lock, a progress bar and control
     * over the navigation panel's visibility.
     */
    public interface IFragmentImageHolderCallback {
        void setPaging(boolean value);

        void setProgress(boolean value);

        void setControllerVisibility(int visibility);

        void toggleControllerVisibility();
    }

    private GalleryImageItem _item;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        _item = new GalleryImageItem(args);
        _binderImage = new ViewBinderGallery(_item);
    }

    protected GalleryImageItem getItem() {
        return _item;
    }

    protected void bindImage(ImageView image) {
        _binderImage.bindImage(image);
    }
}
