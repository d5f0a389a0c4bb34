package com.daltador.alive.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.help_classes.UILHelper;

/**
 * Sprite animator whose frames come from UILHelper instead of the base class's own resource
 * loading.
 */
public class HPControlSpriteAnimator extends ControlSpriteAnimator {

    /**
     * Creates a HPControlSpriteAnimator from code.
     *
     * @param context The Context the view is running in.
     * @see #HPControlSpriteAnimator(Context, AttributeSet)
     */
    public HPControlSpriteAnimator(Context context) {
        this(context, null);
    }

    /**
     * Creates a HPControlSpriteAnimator with the given attributes and a default style of -1.
     *
     * @param context The Context the view is running in.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     * @see #HPControlSpriteAnimator(Context, AttributeSet, int)
     */
    public HPControlSpriteAnimator(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Creates a HPControlSpriteAnimator with the given attributes and default style.
     *
     * @param context  The Context the view is running in.
     * @param attrs    The attributes of the XML tag that is inflating the view.
     * @param defStyle The default style to apply to this view.
     * @see #HPControlSpriteAnimator(Context, AttributeSet)
     */
    public HPControlSpriteAnimator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Bitmap openResource(int id) {
        // Every frame id is resolved through UILHelper.loadImage, so frame decoding follows that
        // helper's loading rules.
        return UILHelper.loadImage(id);
    }
}
