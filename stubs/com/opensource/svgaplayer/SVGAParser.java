// Stand-in for the animation player com.opensource.svgaplayer (not served): written from this app's calls; it decodes and draws nothing.
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.List;

/**
 * Loads animations. The stand-in reads nothing: it checks only that a bundled asset can be opened
 * (onError when it cannot) and otherwise completes with an animation of no frames and no sound.
 * Results arrive on the main thread after the call returns.
 */
public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<? extends File> file);
    }

    private final Context mContext;
    private final android.os.Handler mMainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    public SVGAParser(Context context) {
        mContext = context == null ? null : context.getApplicationContext();
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        boolean found;
        try {
            mContext.getAssets().open(name).close();
            found = true;
        } catch (IOException | RuntimeException e) {
            found = false;
        }
        report(found, callback, playCallback);
    }

    public void decodeFromURL(URL url, ParseCompletion callback, PlayCallback playCallback) {
        report(url != null, callback, playCallback);
    }

    public void parse(URL url, ParseCompletion callback) {
        decodeFromURL(url, callback, null);
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream, PlayCallback playCallback, String alias) {
        if (closeInputStream) {
            try {
                inputStream.close();
            } catch (IOException ignored) {
                // nothing was read from it
            }
        }
        report(inputStream != null, callback, playCallback);
    }

    /** A loaded animation has no sound files here, so the play callback gets an empty list. */
    private void report(boolean ok, ParseCompletion callback, PlayCallback playCallback) {
        mMainHandler.post(() -> {
            if (ok) {
                if (playCallback != null) {
                    playCallback.onPlay(Collections.<File>emptyList());
                }
                if (callback != null) {
                    callback.onComplete(new SVGAVideoEntity(0));
                }
            } else if (callback != null) {
                callback.onError();
            }
        });
    }
}
