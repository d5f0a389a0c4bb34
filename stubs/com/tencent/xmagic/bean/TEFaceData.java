// Stand-in for the absent part of the Tencent Xmagic SDK (com.tencent.xmagic), which drives a native
// effect engine that is not rebuilt here. This plain stand-in lets the present wrapper classes run.
package com.tencent.xmagic.bean;

public class TEFaceData {

    public float[] points;

    public TEFaceData(float[] points) {
        this.points = points;
    }
}
