/*
 * Small static helpers for view animations. Two of them load an animation resource through the
 * application context and start it on the given view. The third runs an integer ValueAnimator
 * between two values for 200 ms and passes each frame and lifecycle event to caller-supplied
 * listeners.
 */
package com.daltador.alive.help_live;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class AnimatorHelper
{
    public static void animatorBottomUp(View v)
    {
        Animation loadAnimation = AnimationUtils.loadAnimation( ContextHelper.getApplicationContext(), R.anim.viewfrombottom );
        v.startAnimation( loadAnimation );
    }

    public static void animatorUpBottom(View v)
    {
        Animation loadAnimation = AnimationUtils.loadAnimation( ContextHelper.getApplicationContext(), R.anim.viewtobottom );
        v.startAnimation( loadAnimation );
    }

    public static void animatorBottomUp(final int start, final int end, ValueAnimator.AnimatorUpdateListener animatorUpdateListener, Animator.AnimatorListener animatorListener)
    {
        // Built with ofInt, so update listeners receive Integer values from getAnimatedValue
        // despite the variable name.
        ValueAnimator ofFloat = ValueAnimator.ofInt(start, end);
        ofFloat.setDuration( 200 );//设置动画时间

        ofFloat.addListener( animatorListener );
        ofFloat.addUpdateListener( animatorUpdateListener );
        ofFloat.start();
    }
}
