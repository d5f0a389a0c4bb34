/*
 * A GLSurfaceView whose pixel size can be set through bindPush, which writes FrameLayout layout
 * params.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HPGLSurfaceView extends GLSurfaceView {
    public HPGLSurfaceView(Context context) {
        this(context, null);
    }

    public HPGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 可以调整 GLSurfaceView 的宽高，注意这里是 FrameLayout.LayoutParams
     * @param width
     * @param height
     * @param context
     */
    public void bindPush(int width, int height, Object context) {
        FrameLayout.LayoutParams lp;
        // With no layout params yet, it starts from zero-size FrameLayout params. Existing params
        // are cast to FrameLayout.LayoutParams, so they must be of that type.
        if (HPGLSurfaceView.this.getLayoutParams() == null) {
            lp = new FrameLayout.LayoutParams(0, 0);
        } else {
            lp = (FrameLayout.LayoutParams) HPGLSurfaceView.this.getLayoutParams();
        }

        // setLayoutParams runs only when the width or height actually changes, so repeated calls
        // with the same size skip a new layout pass.
        if (lp.height != height || lp.width != width) {
            lp.height = height;
            lp.width = width;
            HPGLSurfaceView.this.setLayoutParams(lp);
        }
    }

}
