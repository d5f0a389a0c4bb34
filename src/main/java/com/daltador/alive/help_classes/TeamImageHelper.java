/*
 * Builds one composite avatar bitmap from a list of image URLs and hands it to a callback on the
 * main thread. createImage does all the work on new worker threads. getBitmap loads each URL
 * blocking through Glide, with placeholder fallbacks. circleBitmap clips each image to a circle,
 * and the branch for the list size places the circles on a canvas. A single image is clipped with
 * a shader instead, and five or more images yield a placeholder drawable.
 */
package com.daltador.alive.help_classes;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.daltador.alive.R;
import com.daltador.alive.common.log.LogUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Publisher;

public class TeamImageHelper {

    /**
     * Returns null without doing any work when the list is null or empty, so callers must
     * null-check before disposing. Otherwise the returned Disposable cancels delivery of the
     * result. Any exception thrown while loading or drawing goes to LogWriter.e, and the observer
     * is not called.
     */
    public static Disposable createImage(List<String> images, IBitmapObserver o) {
        if (!(images == null || images.isEmpty())) {
            // Flowable.just emits the whole list once, and concatMap turns it into one inner
            // Flowable that does the blocking work. That Flowable is subscribed on its own new
            // thread, so Glide's blocking get calls stay off the main thread.
            return Flowable.just(images)
                    .concatMap(new Function<List<String>, Publisher<Bitmap>>() {
                        @Override
                        public Publisher<Bitmap> apply(List<String> images) throws Exception {
                            return Flowable.create(new FlowableOnSubscribe<Bitmap>() {
                                @Override
                                public void subscribe(FlowableEmitter<Bitmap> e) throws Exception {
                                    // A single image skips circleBitmap and is painted through a
                                    // BitmapShader, so its circle is centered even when the bitmap
                                    // is not square; for a 60 by 40 source the circle has radius
                                    // 20 at (30, 20).
                                    if (images.size() == 1) {
                                        Paint paint = new Paint();
                                        paint.setAntiAlias(true);
                                        Bitmap bitmap = getBitmap(images.get(0));
                                        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader
                                            .TileMode.REPEAT);
                                        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config
                                            .ARGB_8888);
                                        Canvas canvas = new Canvas(output);
                                        paint.setShader(bitmapShader);
                                        // The radius is half the min side, so the single image
                                        // comes out clipped round like the other layouts.
                                        canvas.drawCircle(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, Math.min(bitmap.getWidth()
                                            , bitmap.getHeight()) / 2f, paint);
                                        e.onNext(output);
                                    } else if (images.size() == 2) {
                                        Paint paint = new Paint();
                                        paint.setAntiAlias(true);
                                        Bitmap bit1 = getBitmap(images.get(0));
                                        bit1 = circleBitmap(bit1);
                                        Bitmap bit2 = getBitmap(images.get(1));
                                        bit2 = circleBitmap(bit2);
                                        // Every image is drawn into a cell of side min, the
                                        // smallest edge of any clipped image, so larger sources
                                        // are scaled down by drawBitmap's source-to-destination
                                        // rects.
                                        int min = Math.min(Math.min(bit1.getWidth(), bit1.getHeight()), Math.min(bit2.getWidth(), bit2
                                            .getHeight()));
                                        LogUtils.d("TeamHelper", "size:" + min);
                                        // Two circles of diameter min overlap by half. With min =
                                        // 100 the canvas is 150 by 150, the first circle spans x
                                        // 0..100 and the second x 50..150, and both sit at y
                                        // 25..125, centered vertically. The second is drawn last
                                        // and covers the overlap.
                                        Bitmap bitmap = Bitmap.createBitmap((int) (min * 1.5f), (int) (min * 1.5f), Bitmap.Config
                                            .ARGB_8888);
                                        Canvas canvas = new Canvas(bitmap);
                                        canvas.drawBitmap(bit1, new Rect(0, 0, bit1.getWidth(), bit1.getHeight()),
                                            new RectF(0,
                                                0.25f * min, min, 0.25f * min + min), paint);
                                        canvas.drawBitmap(bit2, new Rect(0, 0, bit2.getWidth(), bit2.getHeight()),
                                            new RectF(0.5f * min, 0.25f
                                                * min, min + 0.5f * min, 0.25f * min + min), paint);
                                        e.onNext(bitmap);
                                    } else if (images.size() == 3) {
                                        Paint paint = new Paint();
                                        paint.setAntiAlias(true);
                                        paint.setColor(Color.BLACK);
                                        Bitmap bit1 = getBitmap(images.get(0));
                                        bit1 = circleBitmap(bit1);
                                        Bitmap bit2 = getBitmap(images.get(1));
                                        bit2 = circleBitmap(bit2);
                                        Bitmap bit3 = getBitmap(images.get(2));
                                        bit3 = circleBitmap(bit3);
                                        int min = Math.min(Math.min(Math.min(bit1.getWidth(), bit1.getHeight()), Math.min(bit2.getWidth
                                            (), bit2.getHeight())), Math.min(bit3.getWidth(), bit3.getHeight()));
                                        LogUtils.d("TeamHelper", "size:" + min);
                                        // Three circles sit on an equilateral triangle with side
                                        // min. With min = 100 and sin 60 ≈ 0.866, the offset (100
                                        // - 86.6) / 2 ≈ 6.7 centers the 186.6-high group in the
                                        // 200-high canvas. The top circles span x 0..100 and
                                        // 100..200, and the bottom one spans x 50..150 at y ≈
                                        // 93.3..193.3, touching both.
                                        Bitmap bitmap = Bitmap.createBitmap((min * 2), (min * 2), Bitmap.Config.ARGB_8888);
                                        Canvas canvas = new Canvas(bitmap);
                                        canvas.drawBitmap(bit1, new Rect(0, 0, bit1.getWidth(), bit1.getHeight()),
                                            new RectF(0, (int) ((min - (
                                                min * ((float) Math.sin(Math.toRadians(60))))) / 2f), min, (int) ((min - (
                                                min * ((float) Math.sin(Math.toRadians(60))))) / 2f + min)), paint);
                                        canvas.drawBitmap(bit2, new Rect(0, 0, bit2.getWidth(), bit2.getHeight()),
                                            new RectF(min, (min - (min *
                                                ((float) Math.sin(Math.toRadians(60))))) / 2f, (min * 2), (min - (min
                                                * ((float) Math.sin(Math.toRadians(60))))) / 2f + min), paint);
                                        canvas.drawBitmap(bit3, new Rect(0, 0, bit3.getWidth(), bit3.getHeight()),
                                            new RectF(min / 2f,
                                                (min - (min * ((float) Math.sin(Math.toRadians(60))))) / 2f + (((float)
                                                    Math.sin(Math.toRadians(60))) * min), (1.5f * min), (min - (min *
                                                    ((float) Math.sin(Math.toRadians(60))))) / 2f + (((float) Math
                                                        .sin(Math.toRadians(60))) * min) + min), paint);
                                        e.onNext(bitmap);
                                    } else if (images.size() == 4) {
                                        Paint paint = new Paint();
                                        paint.setAntiAlias(true);
                                        Bitmap bit1 = getBitmap(images.get(0));
                                        bit1 = circleBitmap(bit1);
                                        Bitmap bit2 = getBitmap(images.get(1));
                                        bit2 = circleBitmap(bit2);
                                        Bitmap bit3 = getBitmap(images.get(2));
                                        bit3 = circleBitmap(bit3);
                                        Bitmap bit4 = getBitmap(images.get(3));
                                        bit4 = circleBitmap(bit4);
                                        int min = Math.min(Math.min(Math.min(bit1.getWidth(), bit1.getHeight()), Math.min(bit2.getWidth
                                            (), bit2.getHeight())), Math.min(Math.min(bit3.getWidth(), bit3.getHeight()), Math.min(bit4
                                                .getWidth(), bit4.getHeight())));
                                        LogUtils.d("TeamHelper", "size:" + min);
                                        // Four circles fill a 2 by 2 grid of min-sized cells in
                                        // list order: top-left, top-right, bottom-left,
                                        // bottom-right; with min = 100 the canvas is 200 by 200.
                                        Bitmap bitmap = Bitmap.createBitmap((min * 2), (min * 2), Bitmap.Config.ARGB_8888);
                                        Canvas canvas = new Canvas(bitmap);
                                        canvas.drawBitmap(bit1, new Rect(0, 0, bit1.getWidth(), bit1.getHeight()),
                                            new RectF(0, 0, min, min),
                                            paint);
                                        canvas.drawBitmap(bit2, new Rect(0, 0, bit2.getWidth(), bit2.getHeight()),
                                            new RectF(min, 0, (min * 2),
                                                min), paint);
                                        canvas.drawBitmap(bit3, new Rect(0, 0, bit3.getWidth(), bit3.getHeight()),
                                            new RectF(0, min, min, (min *
                                                2)), paint);
                                        canvas.drawBitmap(bit4, new Rect(0, 0, bit4.getWidth(), bit4.getHeight()),
                                            new RectF(min, min, (min * 2), (min * 2)), paint);
                                        e.onNext(bitmap);
                                    } else {
                                        // Five or more images are not composed: the placeholder
                                        // drawable is loaded at the same override size and emitted
                                        // without circle clipping. A failure here is not caught
                                        // and reaches the error handler.
                                        int ic_live_placeholder = R.drawable.ic_live_placeholder;
                                        Bitmap bit1 = Glide.with(ContextHelper.getApplicationContext())
                                                .asBitmap()
                                                .load(ic_live_placeholder)
                                                .override((int) My.Device.dpToPx(44), (int) My.Device.dpToPx(44))
                                                .submit()
                                                .get();
                                        e.onNext(bit1);
                                    }
                                }
                            }, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread());
                        }
                    })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bitmap -> {
                        // Runs on the main thread because of observeOn, so the observer may touch
                        // views directly; a null observer just drops the bitmap.
                        if (o != null) {
                            o.onCreate(bitmap);
                        }
                    }, LogWriter::e);
        }
        // Only reached for a null or empty list, since the non-empty branch returns above.
        return null;
    }

    /**
     * Blocks the calling thread until Glide finishes, with the image scaled by override to a
     * square whose side comes from dpToPx(44). If the load throws, the portrait placeholder is
     * loaded the same way. If that also throws, the placeholder is decoded with BitmapFactory at
     * its resource size, so a bad URL falls back instead of propagating an exception.
     */
    public static Bitmap getBitmap(String url) {
        try {
            return Glide.with(ContextHelper.getApplicationContext())
                    .asBitmap()
                    .load(url)
                    .override((int) My.Device.dpToPx(44), (int) My.Device.dpToPx(44))
                    .submit()
                    .get();
        } catch (Exception ex) {
            try {
                return Glide.with(ContextHelper.getApplicationContext())
                        .asBitmap()
                        .load(R.drawable.ic_head_portrait_placeholder_figure)
                        .override((int) My.Device.dpToPx(44), (int) My.Device.dpToPx(44))
                        .submit()
                        .get();
            } catch (Exception e) {
                return BitmapFactory.decodeResource(ContextHelper.getResources(), R.drawable
                    .ic_head_portrait_placeholder_figure, new BitmapFactory.Options());
            }
        }
    }

    /**
     * Returns a circle-clipped copy: a black circle of diameter min is painted, then the bitmap is
     * drawn with SRC_IN. The circle is anchored top-left, so a 60 by 40 source gets radius 20 at
     * (20, 20) and its right 20 columns become transparent. On any exception the unclipped input
     * is returned.
     */
    private static Bitmap circleBitmap(final Bitmap bitmap) {
        try {
            final Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(output);
            final Paint paint = new Paint();
            final Rect srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final RectF rectF = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            int min = Math.min(bitmap.getWidth(), bitmap.getHeight());
            paint.setAntiAlias(true);
            paint.setColor(Color.BLACK);
            canvas.drawCircle(min / 2f, min / 2f, min / 2f, paint);
            // Order matters: SRC_IN keeps source pixels only where the destination already has
            // alpha, so the circle must be on the canvas before the bitmap.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, srcRect, rectF, paint);
            return output;
        } catch (Exception ex) {
        }
        return bitmap;
    }

    /**
     * Callback for createImage; onCreate receives the finished composite on the main thread.
     */
    public interface IBitmapObserver {
        void onCreate(Bitmap bitmap);
    }
}
