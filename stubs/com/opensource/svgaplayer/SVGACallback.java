// Stand-in for the animation player com.opensource.svgaplayer (not served): written from this app's calls; it decodes and draws nothing.
package com.opensource.svgaplayer;

/**
 * Playback events of an {@link SVGAImageView}.
 */
public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
