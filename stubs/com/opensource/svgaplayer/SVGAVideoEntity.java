// Stand-in for the animation player com.opensource.svgaplayer (not served): written from this app's calls; it decodes and draws nothing.
package com.opensource.svgaplayer;

/**
 * A loaded animation. This stand-in decodes no frames, so it holds none.
 */
public class SVGAVideoEntity {

    private final int frames;

    SVGAVideoEntity(int frames) {
        this.frames = frames;
    }

    public int getFrames() {
        return frames;
    }
}
