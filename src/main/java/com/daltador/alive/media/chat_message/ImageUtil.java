package com.daltador.alive.media.chat_message;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Sizes of image thumbnails in chats and moments, and image type checks.
 */
public class ImageUtil {

    /**
     * A display size in pixels.
     */
    public static class ImageSize {
        public int width;
        public int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * The size to show an image of the given size at: scaled down so its longer edge fits dstMaxWH,
     * or up so its shorter edge reaches dstMinWH, keeping the aspect ratio; a very long or very wide
     * image is then clamped to both bounds. An unknown size gives a dstMinWH square.
     */
    public static ImageSize getThumbnailDisplaySize(float srcWidth, float srcHeight, float dstMaxWH, float dstMinWH) {
        if (srcWidth <= 0 || srcHeight <= 0) {
            return new ImageSize((int) dstMinWH, (int) dstMinWH);
        }
        float longEdge = Math.max(srcWidth, srcHeight);
        float shortEdge = Math.min(srcWidth, srcHeight);
        float scale = 1f;
        if (longEdge > dstMaxWH) {
            scale = dstMaxWH / longEdge;
        } else if (shortEdge < dstMinWH) {
            scale = dstMinWH / shortEdge;
        }
        int width = Math.round(clamp(srcWidth * scale, dstMinWH, dstMaxWH));
        int height = Math.round(clamp(srcHeight * scale, dstMinWH, dstMaxWH));
        return new ImageSize(width, height);
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * True when the file at path is a GIF: by its header when it can be read, else by its extension.
     */
    public static boolean isGif(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (file.isFile()) {
            byte[] header = new byte[4];
            try (InputStream in = new FileInputStream(file)) {
                if (in.read(header) == 4) {
                    return header[0] == 'G' && header[1] == 'I' && header[2] == 'F' && header[3] == '8';
                }
            } catch (IOException ignored) {
                // falls back to the extension
            }
        }
        return path.toLowerCase(Locale.US).endsWith(".gif");
    }
}
