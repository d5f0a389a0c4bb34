// Stand-in for the effect engine (org.draletro) that the Xmagic wrapper drives. The native light-sdk engine
// is not rebuilt here; this plain stand-in lets the wrapper run and applies no effect.
package org.draletro;

public class AudioOutput {

    /** The engine decodes no effect audio here: there is never a next sample. */
    public AudioFrame copyNextSample() {
        return null;
    }

    public void release() {
    }
}
