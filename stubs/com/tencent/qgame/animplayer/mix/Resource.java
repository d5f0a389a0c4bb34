// Stand-in for the video animation player com.tencent.qgame.animplayer (VAP, not served): written from this app's calls; it decodes and draws nothing.
package com.tencent.qgame.animplayer.mix;

import android.graphics.Bitmap;

/**
 * A slot of the animation that the app fills with an image or a text, named by its tag.
 */
public class Resource {

    private final String tag;

    public Resource(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    /** The image fetched for the slot; the stand-in plays nothing and fetches none. */
    public Bitmap getBitmap() {
        return null;
    }
}
