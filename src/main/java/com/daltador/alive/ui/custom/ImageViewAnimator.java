/*
 * Cycles an ImageView through image resources, loading each frame through UILHelper and reposting
 * itself on a Handler. init must come before start, and start does nothing while a loop is already
 * running. The first frame is drawn synchronously inside start, and the loop ends itself once the
 * view is no longer shown.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.daltador.alive.help_classes.UILHelper;

public class ImageViewAnimator  extends ImageView {

    private int[] _resources;
    private int _index;
    private int _duration;
    /**
     * Created with the view, so frames are posted to the looper of the constructing thread.
     */
    private Handler _handler = new Handler();
    private Runnable _task;


    public ImageViewAnimator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public ImageViewAnimator(Context context) {
        this(context, null);
    }


    public ImageViewAnimator(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public void init(int duration, final int[] resources){
        // Stopping first keeps a running loop from reading the new array partway through a cycle.
        stop();
        _duration = duration;
        _resources = resources;
        _index = 0;
    }

    public void start() {
        // A non-null task means a loop is already running.
        if (_task != null)
            return;
        _index = 0;
        // Per-frame delay, for example 1000 ms over 4 frames gives 250 ms; an empty array gets no
        // delay and is stopped by the length check inside the task.
        int delay = _resources.length == 0 ? 0 : _duration / _resources.length;

        (_task = new Runnable() {
            @Override
            public void run() {
                // A hidden view stops the loop and clears the task, so start must be called again
                // to resume.
                if (isShown()) {
                    if (_resources.length == 0) {
                        stop();
                        return;
                    } else if (_index >= _resources.length)
                        _index = 0;
                    // The index wraps at the end of the array, so with 3 frames the order is 0, 1,
                    // 2, 0.
                    setImageBitmap(UILHelper.loadImage(_resources[_index++]));
                    _handler.postDelayed(_task, delay);
                } else
                    stop();
            }
        }).run();
    }

    public void stop(){
        if (_task != null) {
            _handler.removeCallbacks(_task);
            _task = null;
        }
    }
}
