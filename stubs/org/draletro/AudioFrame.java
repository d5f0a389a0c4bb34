// Stand-in for the effect engine (org.draletro) that the Xmagic wrapper drives. The native light-sdk engine
// is not rebuilt here; this plain stand-in lets the wrapper run and applies no effect.
package org.draletro;

public class AudioFrame {

    public byte[] data;
    public long length;
}
