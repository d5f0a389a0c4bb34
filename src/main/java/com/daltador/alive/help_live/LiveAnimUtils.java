/*
 * Plays a short pop-in on a view: scaleX and scaleY grow together from 0.75 to 1 over 300 ms, and
 * the OvershootInterpolator makes them pass 1 briefly before settling.
 */
package com.daltador.alive.help_live;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class LiveAnimUtils {

    public static void overshootAnim(View v){
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, "scaleX", 0.75f, 1f);
        scaleX.setDuration(300);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, "scaleY", 0.75f, 1f);
        scaleY.setDuration(300);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY );
        set.setInterpolator(new OvershootInterpolator());
        set.start();
    }
}
