package com.daltador.alive.media.chat_message;

import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Reads image facts without decoding the pixels.
 */
public class BitmapDecoder {

    /**
     * @return {width, height} of the image file, or null when the file is missing or no image.
     */
    public static int[] decodeBound(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        return new int[]{options.outWidth, options.outHeight};
    }
}
