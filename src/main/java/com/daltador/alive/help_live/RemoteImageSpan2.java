/*
 * Inline text span that shows a remote image, loaded with Glide, in place of a character range.
 * Until the download arrives it draws a bundled default resource. When Glide delivers the bitmap,
 * the listener caches it and asks the weakly held InvalidateCallback to redraw the text. Layout
 * size comes from the default drawable's bounds, and draw scales whichever bitmap is current to
 * fit those bounds, centred, then optionally paints an overlay on top. Both cached drawables are
 * held through weak references, so they can be collected and rebuilt on demand.
 */
package com.daltador.alive.help_live;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.ui.view_controller.InvalidateCallback;

import java.lang.ref.WeakReference;

public class RemoteImageSpan2 extends DynamicDrawableSpan {
    /**
     * Square of image_ico_size pixels, built once when the class loads, so ContextHelper must
     * already return the application by then.
     */
    private static final Rect DefaultBounds;

    static {
        Resources res = ContextHelper.getApplication().getResources();
        DefaultBounds = new Rect(0, 0, res.getDimensionPixelSize(R.dimen.image_ico_size), res.getDimensionPixelSize(R.dimen.image_ico_size));
    }

    /**
     * Held weakly, so redraw requests are skipped once the callback has been collected.
     */
    private final WeakReference<InvalidateCallback> _callbackReference;
    private final String _url;
    private final int _defaultResId;

    /**
     * Null means no overlay is drawn.
     */
    private Integer _overlay;
    private Point _size;
    private Context _context;

    /**
     * Both caches start empty, so the first getDrawable and getDefault calls always build a
     * drawable.
     */
    private WeakReference<BitmapDrawable> _drawableCache = new WeakReference<>(null);
    private WeakReference<BitmapDrawable> _defaultCache = new WeakReference<>(null);

    public RemoteImageSpan2(String url, int defaultResId, Point size, Context context, InvalidateCallback callback) {
        this._url = url;
        this._defaultResId = defaultResId;
        this._size = size;
        this._context =context;
        this._callbackReference = new WeakReference<>(callback);
    }

    public RemoteImageSpan2 setOverlay(int overlay) {
        this._overlay = overlay;
        return this;
    }

    private Bitmap getDefaultOverlay() {
        if (_overlay != null)
            return UILHelper.loadImage(_overlay);
        else
            return null;
    }

    @Override
    public BitmapDrawable getDrawable() {
        // While no downloaded drawable is cached, returns the default and starts a Glide load into
        // the shared target. Each such call can start another request until onResourceReady fills
        // the cache.
        BitmapDrawable drawable = _drawableCache.get();
        if (drawable == null) {
            try {
                Drawable defaultDrawable = getDefault();
                drawable = (BitmapDrawable) defaultDrawable;
                Glide.with(_context).asBitmap().load(_url).override(_size.x,_size.y).into(_imageLoadingListener);
            } catch (Exception ex) {
                // On failure the error is logged and whatever was assigned so far is returned.
                LogWriter.e(ex);
            }
        }
        return drawable;
    }

    private BitmapDrawable getDefault() {
        BitmapDrawable drawable = _defaultCache.get();
        if (drawable == null) {
            // Decodes the bundled resource and re-caches it weakly, so it is decoded again only
            // after collection.
            drawable = prepareDrawable(BitmapFactory.decodeResource(ContextHelper.getResources(), _defaultResId));
            _defaultCache = new WeakReference<>(drawable);
        }
        return drawable;
    }

    private BitmapDrawable prepareDrawable(Bitmap bitmap) {
        if (bitmap == null)
            return null;
        BitmapDrawable drawable = new BitmapDrawable(ContextHelper.getResources(), bitmap);
        // A freshly created BitmapDrawable has empty bounds, so in practice every drawable built
        // here gets DefaultBounds.
        if (drawable.getBounds().isEmpty())
            drawable.setBounds(DefaultBounds);
        return drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDefault();
        // E.g. with bounds 0,0,48,48 the span reserves 48 pixels of width, ascent -48 and descent
        // 0, so the image sits on the baseline.
        final Rect rect = drawable == null ? DefaultBounds : drawable.getBounds();
        if (fm != null) {
            fm.ascent = -rect.bottom;
            fm.descent = 0;
            fm.top = fm.ascent;
            fm.bottom = 0;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Rect defaultBounds = getDefault().getBounds();
        BitmapDrawable drawable = getDrawable();
        canvas.save();

        Bitmap bitmap = drawable.getBitmap();
        // E.g. bounds 48x48 and a 96x64 bitmap give xScale 0.5 and yScale 0.75. Scale 0.5 yields
        // 48x32, centred with offsets 0 and 8.
        float xScale = (float) defaultBounds.width() / (float) bitmap.getWidth();
        float yScale = (float) defaultBounds.height() / (float) bitmap.getHeight();
        float scale = Math.min(xScale, yScale);
        int width = (int) (bitmap.getWidth() * scale);
        int height = (int) (bitmap.getHeight() * scale);
        int leftOffset = (defaultBounds.width() - width) / 2;
        int topOffset = (defaultBounds.height() - height) / 2;
        // Centres the bounds vertically in the line, e.g. top 0, bottom 60 and bounds bottom 48
        // translate down by 6.
        canvas.translate(x, (top + bottom - defaultBounds.bottom) / 2.0F);
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(defaultBounds.left + leftOffset, defaultBounds.top + topOffset, defaultBounds.left + leftOffset + width, defaultBounds.top + topOffset + height), null);

        Bitmap overlay = getDefaultOverlay();
        if (overlay != null) {
            // The overlay is stretched into the same rectangle as the image, whatever its own
            // size.
            canvas.drawBitmap(overlay, new Rect(0, 0, overlay.getWidth(), overlay.getHeight()), new Rect(defaultBounds.left + leftOffset, defaultBounds.top + topOffset, defaultBounds.left + leftOffset + width, defaultBounds.top + topOffset + height), null);
        }
        canvas.restore();
    }

    /**
     * One target is shared by every load from this span. onResourceReady swaps in the downloaded
     * drawable, while onLoadCleared leaves the cache as it is.
     */
    private final CustomTarget<Bitmap> _imageLoadingListener = new CustomTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            _drawableCache = new WeakReference<>(prepareDrawable(resource));
            InvalidateCallback callback = _callbackReference.get();
            if (callback != null) {
                callback.invalidateText();
            }
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
        }
    };
}
