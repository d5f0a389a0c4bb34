package com.daltador.alive.common.help_classes;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import com.daltador.alive.common.log.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Bitmap helpers: scaling, tinting, combining, and writing bitmaps to files.
 */
public class ImageHelper {

    private static final String TAG = "ImageHelper";

    private ImageHelper() {
    }

    /**
     * The file extension (with the dot) of a compress format.
     */
    public static String getExtension(Bitmap.CompressFormat format) {
        if (format == Bitmap.CompressFormat.PNG) return ".png";
        if (format == Bitmap.CompressFormat.JPEG) return ".jpg";
        return ".webp";
    }

    /**
     * Writes the bitmap to the file in the given format and quality. Returns the file, or null
     * when the bitmap is null or can't be written.
     */
    public static File compress(File file, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        if (file == null || bitmap == null) return null;
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, quality, out)) return null;
            return file;
        } catch (IOException ex) {
            LogUtils.e(TAG, "compress: " + ex);
            return null;
        }
    }

    public static File compressJPG(File file, Bitmap bitmap, int quality) {
        return compress(file, bitmap, Bitmap.CompressFormat.JPEG, quality);
    }

    /**
     * Scales the bitmap down, keeping its proportions, so that it fits into width x height. A
     * bitmap that fits already is returned as it is.
     */
    public static Bitmap scaleImage(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) return bitmap;
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        if (srcWidth <= width && srcHeight <= height) return bitmap;
        float scale = Math.min(width / (float) srcWidth, height / (float) srcHeight);
        int newWidth = Math.max(1, Math.round(srcWidth * scale));
        int newHeight = Math.max(1, Math.round(srcHeight * scale));
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * Decodes a drawable resource sampled down so that its width is about maxWidth pixels.
     */
    public static Bitmap getFromResourceLarge(int resId, int maxWidth) {
        Context context = ContextHelper.getApplicationContext();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        int sample = 1;
        while (maxWidth > 0 && options.outWidth / (sample * 2) >= maxWidth) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    /**
     * The size of the image in the file, read without decoding its pixels.
     */
    public static Rect getBitmapSize(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return new Rect(0, 0, Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
    }

    /**
     * Copies the image behind a content or file uri into a new file in the directory. Returns null
     * when it can't be read.
     */
    public static File getImageFileFromUri(Uri uri, String directoryPath) {
        if (uri == null || directoryPath == null) return null;
        File directory = new File(directoryPath);
        if (!directory.exists()) directory.mkdirs();
        ContentResolver resolver = ContextHelper.getApplicationContext().getContentResolver();
        File file = new File(directory, UUID.randomUUID().toString() + ".jpg");
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file;
        } catch (Exception ex) {
            LogUtils.e(TAG, "copy image: " + ex);
            file.delete();
            return null;
        }
    }

    /**
     * A copy of the bitmap with each pixel painted in the color at the given alpha (0-255); the
     * shape keeps the alpha of the source.
     */
    public static Bitmap paintColorImage(int color, int alpha, Bitmap source) {
        if (source == null) return null;
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        paint.setAlpha(alpha);
        canvas.drawBitmap(source, 0, 0, paint);
        return result;
    }

    /**
     * A copy of the bitmap drawn at the given alpha (0-255).
     */
    public static Bitmap paintTransparentImage(int alpha, Bitmap source) {
        if (source == null) return null;
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAlpha(alpha);
        canvas.drawBitmap(source, 0, 0, paint);
        return result;
    }

    /**
     * A gray-scale copy of the bitmap.
     */
    public static Bitmap toGrayScale(Bitmap source) {
        if (source == null) return null;
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setColorFilter(createGrayFilter());
        canvas.drawBitmap(source, 0, 0, paint);
        return result;
    }

    /**
     * Shows the whole view (content and background) in gray, or in its colors again.
     */
    public static void setGray(View view, boolean gray) {
        if (view == null) return;
        if (gray) {
            Paint paint = new Paint();
            paint.setColorFilter(createGrayFilter());
            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        } else {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    /**
     * Puts the bitmaps one after another: below each other when vertical, else side by side.
     */
    public static Bitmap combineImages(boolean vertical, Bitmap... images) {
        int width = 0;
        int height = 0;
        for (Bitmap image : images) {
            if (vertical) {
                width = Math.max(width, image.getWidth());
                height += image.getHeight();
            } else {
                width += image.getWidth();
                height = Math.max(height, image.getHeight());
            }
        }
        Bitmap result = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int offset = 0;
        for (Bitmap image : images) {
            if (vertical) {
                canvas.drawBitmap(image, 0, offset, null);
                offset += image.getHeight();
            } else {
                canvas.drawBitmap(image, offset, 0, null);
                offset += image.getWidth();
            }
        }
        return result;
    }

    private static ColorMatrixColorFilter createGrayFilter() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }
}
