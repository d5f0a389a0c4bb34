/*
 * Inline text span that shows a remote image inside a fixed-size box. Until the image loads it
 * draws a bundled default bitmap. getDrawable starts an async load through UILHelper, and the
 * listener caches the loaded image weakly and asks the InvalidateCallback to redraw the text. The
 * size always comes from the default drawable's bounds, and draw scales the current bitmap to fit
 * those bounds, centred, with an optional overlay on top.
 */
package com.daltador.alive.help_classes.smiles;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.ui.view_controller.InvalidateCallback;
import com.daltador.alive.ui.view_controller.view_context.ViewCatalogsImageBinder;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.lang.ref.WeakReference;

public class RemoteImageSpan extends DynamicDrawableSpan {

    /**
     * A new BitmapDrawable has empty bounds, so every prepared drawable takes this box from the
     * chat_cell_flag dimensions. getSize also uses it when no default drawable exists.
     */
    private static final Rect DefaultBounds;

    private final String _url;
    private final int _defaultResId;
    /**
     * Both caches are weak, so the drawables can be reclaimed. getDefault then decodes the default
     * again, and getDrawable starts a new load.
     */
    private WeakReference<BitmapDrawable> _drawableCache= new WeakReference<>(null);
    private WeakReference<BitmapDrawable> _defaultCache= new WeakReference<>(null);
    /**
     * The callback is held weakly; if it is gone, a finished load still updates the cache but
     * triggers no redraw.
     */
    private final WeakReference<InvalidateCallback> _callbackReference;
    private Integer _overlay;

    static {
        // Runs when the class first loads, so ContextHelper must already hold the application at
        // that point.
        Resources resources = ContextHelper.getApplication().getResources();
        DefaultBounds = new Rect(
                0,
                0,
                resources.getDimensionPixelSize(R.dimen.chat_cell_flag_width),
                resources.getDimensionPixelSize(R.dimen.chat_cell_flag_height));
    }

    private SimpleImageLoadingListener _imageLoadingListener = new SimpleImageLoadingListener() {
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // A null bitmap yields a null drawable, which keeps getDrawable on the default path.
            _drawableCache= new WeakReference<BitmapDrawable>(prepareDrawable(loadedImage));
            InvalidateCallback callback = _callbackReference.get();
            if(callback != null) {
                callback.invalidateText();
            }
        }
    };

    public RemoteImageSpan(String url, int defaultResId, InvalidateCallback callbackHandler) {
        _url = url;
        _defaultResId = defaultResId;
        _callbackReference =  new WeakReference<>(callbackHandler);
    }

    /**
     * Returns this for chaining. getDefaultOverlay calls UILHelper.loadImage for this resource on
     * every draw.
     */
    public RemoteImageSpan setOverlay(int resId) {
        _overlay = resId;
        return this;
    }

    private Bitmap getDefaultOverlay() {
        if(_overlay != null) {
            return UILHelper.loadImage(_overlay);
        } else {
            return null;
        }
    }

    @Override
    public BitmapDrawable getDrawable() {
        // While nothing is cached, this returns the default drawable and requests the URL; each
        // call made before the load completes requests it again.
        BitmapDrawable drawable = _drawableCache.get();
        if(drawable == null) {
            try {
                drawable = getDefault();
                UILHelper.loadImageAsync(_url, ViewCatalogsImageBinder.OPTIONS, _imageLoadingListener);
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        }
        return drawable;
    }

    private BitmapDrawable getDefault() {
        BitmapDrawable drawable = _defaultCache.get();
        if(drawable == null) {
            // decodeResource returns null when the resource cannot be decoded, and prepareDrawable
            // passes that null on.
            Bitmap btm=BitmapFactory.decodeResource(ContextHelper.getResources(), _defaultResId);
            drawable = prepareDrawable(btm);
            _defaultCache = new WeakReference<>(drawable);
        }
        return drawable;
    }

    private BitmapDrawable prepareDrawable(Bitmap bitmap) {
        if(bitmap == null) {
            return null;
        }
        BitmapDrawable result = new BitmapDrawable(ContextHelper.getResources(), bitmap);
        if(result.getBounds().isEmpty()) {
            result.setBounds(DefaultBounds);
        }
        return result;
    }

    /**
     * The width is the box's right edge. With font metrics given, the span rises from the baseline
     * by the box's bottom: bounds 0,0,24,16 give ascent and top -16, descent and bottom 0, and
     * width 24.
     */
    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDefault();
        Rect rect = null;
        if (d == null) {
            rect = DefaultBounds;
        } else {
            rect = d.getBounds();
        }
        if (fm != null) {
            fm.ascent = -rect.bottom;
            fm.descent = 0;
            fm.top = fm.ascent;
            fm.bottom = 0;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        BitmapDrawable defaultDrawable = getDefault();
        Rect bounds = defaultDrawable.getBounds();
        BitmapDrawable d = getDrawable();

        canvas.save();
        Bitmap bitmap = d.getBitmap();
        // The smaller ratio fits the whole bitmap in the box. For a 24x16 box and a 32x32 bitmap,
        // the ratios are 0.75 and 0.5, so the image is drawn at 16x16 with a left offset of 4 and
        // a top offset of 0.
        float widthRatio = (float)bounds.width() / (float) bitmap.getWidth();
        float heightRatio = (float)bounds.height() / (float) bitmap.getHeight();
        float ratio = Math.min(widthRatio, heightRatio);
        int newWidth = (int)(bitmap.getWidth() * ratio);
        int newHeight = (int)(bitmap.getHeight() * ratio);
        int leftRatio = (bounds.width() - newWidth) / 2;
        int topRatio = (bounds.height() - newHeight) / 2;
        // Centres the box vertically in the line: with top 0, bottom 30 and a box bottom of 16,
        // the canvas moves down (30-0-16)/2 = 7.
        int transition = top + (bottom - top - bounds.bottom) / 2;
        canvas.translate(x, transition);
        Rect imagePos = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect spritePos = new Rect(
                bounds.left + leftRatio,
                bounds.top + topRatio,
                bounds.left + leftRatio + newWidth,
                bounds.top + topRatio + newHeight);
        canvas.drawBitmap(bitmap, imagePos, spritePos, null);

        // The overlay is stretched into the same rectangle as the scaled image, so it covers
        // exactly the drawn picture.
        Bitmap defaultOverlay = getDefaultOverlay();
        if(defaultOverlay != null) {
            imagePos = new Rect(0, 0, defaultOverlay.getWidth(), defaultOverlay.getHeight());
            canvas.drawBitmap(defaultOverlay, imagePos, spritePos, null);
        }
        // Restoring undoes the translate so that later drawing on the shared canvas is not
        // shifted.
        canvas.restore();
    }
}
