/*
 * An ImageView that shows one image resource while pressed and another when released; setSkins
 * supplies both.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ButtonImage extends ImageView
{
    private boolean _isPressed;

    public int _normalImage;
    public int _pressedImage;

    //region Constructors

    public ButtonImage(Context context)
    {
        super(context);
    }

    public ButtonImage(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ButtonImage(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    //endregion

    public void setSkins(int normalImage, int pressedImage)
    {
        // Takes effect at once through updateView, using the current pressed flag.
        _normalImage = normalImage;
        _pressedImage = pressedImage;
        updateView();
    }

    /**
     * Only ACTION_DOWN and ACTION_UP change the image. The event is still passed to ImageView, so
     * click handling there keeps working.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                _isPressed = true;
                updateView();
                break;

            case MotionEvent.ACTION_UP:
                _isPressed = false;
                updateView();
                break;
        }
        return super.onTouchEvent(event);
    }

    private void updateView()
    {
        int image = _isPressed ? _pressedImage : _normalImage;
        // A resource id of 0 means no image for that state, and the current image is left as it
        // is.
        if (image != 0)
        {
            setImageResource(image);
        }
    }
}
