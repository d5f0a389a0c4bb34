// Stand-in for the effect engine (org.draletro) that the Xmagic wrapper drives. The native light-sdk engine
// is not rebuilt here; this plain stand-in lets the wrapper run and applies no effect.
package org.draletro.listener;

public interface OnTipsStatusListener {

    void tipsNeedHide(String type, String message, int duration);

    void tipsNeedShow(String type, String message, int level, int duration);
}
