// Stand-in for the video animation player com.tencent.qgame.animplayer (VAP, not served): written from this app's calls; it decodes and draws nothing.
package com.tencent.qgame.animplayer;

/**
 * Description of a loaded animation; the stand-in reads none, so it carries nothing.
 */
public class AnimConfig {
}
