// Stand-in for the video animation player com.tencent.qgame.animplayer (VAP, not served): written from this app's calls; it decodes and draws nothing.
package com.tencent.qgame.animplayer.util;

/**
 * How the video is fitted into the view.
 */
public enum ScaleType {
    FIT_CENTER,
    CENTER_CROP
}
