// Stand-in for the absent part of the Tencent Xmagic SDK (com.tencent.xmagic), which drives a native
// effect engine that is not rebuilt here. This plain stand-in lets the present wrapper classes run.
// The renderer that would redraw a texture at another size is absent: the texture is passed on as it is.
package com.tencent.xmagic;

public class TextureRenderer {

    public int render(int textureId, int width, int height) {
        return textureId;
    }

    public void release() {
    }
}
