/*
 * Binds images from a loader to an ImageView held only through a weak reference, with this object
 * itself acting as the loading listener. A caller sets the view and then calls a bindImage
 * overload; each overload funnels into the four-argument form. That form shows the default
 * resource, applies a 5-second cooldown after failures and starts the load with an explicit or
 * view-measured size. Results arrive in onLoadingComplete and go on whichever view is held at that
 * moment, so a view replaced with setView in the meantime receives the new bitmap.
 */
package com.daltador.alive.ui.view_controller.view_context;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.UniqueNonViewImageAware;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public abstract class ViewImageContextBase implements ImageLoadingListener {
    private static final int EMPTY_SIZE = -1;
    /**
     * 5 seconds expressed in nanoseconds (5,000,000,000) to match System.nanoTime.
     */
    private static final long DELAY = TimeUnit.NANOSECONDS.convert(5, TimeUnit.SECONDS);

    private WeakReference<ImageView> _reference = new WeakReference<>(null);
    /**
     * Deadline, in System.nanoTime units, until which non-forced loads are skipped. It stays 0
     * until the first failure, and nothing in this class clears it once set.
     */
    private long _failTime = 0;

    abstract DisplayImageOptions getOptions();

    public void compareAndResetView(ImageView view) {
        ImageView current = _reference.get();
        // Clears only when the given view is the one held, so releasing a view that setView has
        // since replaced leaves the newer binding intact.
        if (current != null && current.equals(view)) {
            _reference = new WeakReference<>(null);
        }
    }

    public void setView(ImageView view) {
        _reference = new WeakReference<>(view);
    }

    public long getDelay(){
        return DELAY;
    }

    boolean withErrors() {
        return _failTime > 0;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        applyImage((Bitmap) null);

        // Example: a failure at nanoTime T sets the deadline to T + 5,000,000,000. A non-forced
        // bind at T + 2 s is skipped, and one at T + 6 s proceeds.
        _failTime = System.nanoTime() + getDelay();
    }

    private void applyImage(Bitmap loadedImage) {
        ImageView view = _reference.get();
        // Nothing is set when the view has been collected or released, or when the bitmap is null.
        if (view != null && loadedImage != null) {
            view.setImageBitmap(loadedImage);
        }
    }

    private void applyImage(int resource) {
        ImageView view = _reference.get();
        if (view != null) {
            view.setImageResource(resource);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        applyImage(loadedImage);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    public void bindImage(String imageUri, boolean force) {
        bindImage(imageUri, EMPTY_SIZE, EMPTY_SIZE, force);
    }

    public void bindImage(String imageUri) {
        bindImage(imageUri, EMPTY_SIZE, EMPTY_SIZE, false);
    }

    public void bindImage(String imageUri, int width, int height) {
        bindImage(imageUri, width, height, false);
    }

    public void bindImage(String imageUri, int width, int height, boolean force) {
        // The placeholder is applied first, even when the URI is null or the cooldown is active. A
        // value of 0 or less means no placeholder.
        int defaultResource = getDefaultResource();
        if (defaultResource > 0) {
            applyImage(defaultResource);
        }

        if (imageUri == null) {
            return;
        }

        // force bypasses the cooldown, as the remote fallback in ViewCatalogsImageBinder does.
        if (!force && _failTime != 0 && System.nanoTime() <= _failTime) {
            return;
        }

        ImageView view = _reference.get();
        // An explicit width starts the load even with no view held, and the height is passed as
        // given. Otherwise the held view's current size is used, which is 0 by 0 before layout.
        // With neither a width nor a view, nothing is loaded.
        if (width > 0) {
            loadImage(view, imageUri, width, height, getOptions(), this);
        } else if (view != null) {
            loadImage(view, imageUri, view.getWidth(), view.getHeight(), getOptions(), this);
        }
    }

    private void loadImage(ImageView imageView, String uri, int w, int h, DisplayImageOptions displayImageOptions, ImageLoadingListener imageLoadingListener) {
        final ImageSize sizeCell = new ImageSize(w, h);
        // The loader gets a UniqueNonViewImageAware instead of the view. It is keyed by the view's
        // hash code or, without a view, by this context's own hash code. The bitmap is then put on
        // the held view by onLoadingComplete.
        UILHelper.displayImage(uri, new UniqueNonViewImageAware(imageView == null ? this.hashCode() : imageView.hashCode(), uri, sizeCell, ViewScaleType.CROP), displayImageOptions, imageLoadingListener);
    }

    /**
     * The default of 0 means no placeholder; subclasses return a drawable id.
     */
    int getDefaultResource() {
        return 0;
    }
}
