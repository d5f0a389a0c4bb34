// Stand-in for the video animation player com.tencent.qgame.animplayer (VAP, not served): written from this app's calls; it decodes and draws nothing.
package com.tencent.qgame.animplayer.inter;

import com.tencent.qgame.animplayer.mix.Resource;

/**
 * Told when a slot of the playing animation is tapped.
 */
public interface OnResourceClickListener {
    void onClick(Resource resource);
}
