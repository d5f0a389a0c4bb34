/*
 * Measures a SurfaceView so that it keeps a video's aspect ratio: the owner passes the video's
 * pixel size through setVideoSize, and onMeasure then shrinks one side of the space the parent
 * offers.
 */
package com.daltador.alive.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class AdvancedVideoSurfaceView extends SurfaceView {
 
    private int _mVideoWidth;
    private int _mVideoHeight;
 
    public AdvancedVideoSurfaceView(Context context) {
        super(context);
    }
 
    public AdvancedVideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
 
    public AdvancedVideoSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
 
    public void setVideoSize(int width, int height) {
    	_mVideoWidth = width;
    	_mVideoHeight = height;
    }
 
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize gives the spec's size for AT_MOST or EXACTLY and uses the stored video
        // size only for UNSPECIFIED; both stored sizes stay 0 until setVideoSize is called.
        int width = getDefaultSize(_mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(_mVideoHeight, heightMeasureSpec);
        
        // Shrink one side so the measured size keeps the video's aspect ratio
        if (_mVideoWidth > 0 && _mVideoHeight > 0 ) {
            // Cross-multiplying compares the two ratios without division: a 1920x1080 video in
            // 1000x1000 gives 1920000 > 1080000, so height becomes 1000*1080/1920 = 562.
            if ( _mVideoWidth * height > width * _mVideoHeight ) {
                height = width * _mVideoHeight / _mVideoWidth;
            } else if ( _mVideoWidth * height < width * _mVideoHeight ) {
                width = height * _mVideoWidth / _mVideoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }
    
}
