/*
 * Starts one-shot property animations on views: fading groups in or out together, collapsing a
 * view vertically while fading it, bouncing a row of dot views in turn on an Rx timer, and a
 * scale-up with a Y-axis spin. Each method plays its animators in parallel through an AnimatorSet
 * and starts it at once. Nothing reverses them, so the views keep their final alpha, scale or
 * rotation.
 */
package com.daltador.alive.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AnimationUtils {


    public static void fadeOutViews(long duration, View... views) {
        fadeOutViews(duration, null, Arrays.asList(views));
    }

    /**
     * Null entries are skipped. Each view fades from its current alpha to 0, so all of them finish
     * together whatever their starting opacity.
     */
    public static void fadeOutViews(long duration, Animator.AnimatorListener listener, List<View> views) {
        if (views == null || views.isEmpty()) {
            return;
        }
        List<Animator> animators = new ArrayList<>();
        for (View view : views) {
            if (view != null) {
                animators.add(ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 0));
            }
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setDuration(duration);
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.start();
    }

    public static void fadeInViews(long duration, View... views) {
        fadeInViews(duration, null, Arrays.asList(views));
    }

    /**
     * Each view is forced to start at alpha 0, not its current value, so an already visible view
     * blinks out before fading back to 1.
     */
    public static void fadeInViews(long duration, Animator.AnimatorListener listener, List<View> views) {
        if (views == null || views.isEmpty()) {
            return;
        }
        List<Animator> animators = new ArrayList<>();
        for (View view : views) {
            if (view != null) {
                animators.add(ObjectAnimator.ofFloat(view, "alpha", 0, 1));
            }
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setDuration(duration);
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.start();

    }

    public static void animateViewScaleAndFade(View view, long duration) {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleY", view.getScaleY(), 0);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    public static void animateViewScaleAndFadeAlignBottom(View view, long duration) {
        // A bottom pivot makes the view shrink onto its bottom edge. Before layout the height is
        // 0, which puts the pivot at the top instead.
        view.setPivotY(view.getHeight());
        animateViewScaleAndFade(view, duration);
    }

    public static Disposable animteDotLoading(final View... views) {
        // Only the first view's visibility is checked. If it is not visible, no timer starts and
        // null is returned.
        if (views == null || views.length == 0 || views[0].getVisibility() != View.VISIBLE) {
            return null;
        }
        // The target Y is -2.5 times the view's own height, which moves it upward. With 100 ms,
        // reverse mode and one repeat, each dot goes up and comes back in 200 ms.
        final TranslateAnimation mTranslate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -2.5F);
        mTranslate.setDuration(100L);
        mTranslate.setRepeatMode(Animation.REVERSE);
        mTranslate.setInterpolator(new BounceInterpolator());
        mTranslate.setRepeatCount(1);
        // The tick count picks the dot: with three views, ticks 0, 1, 2, 3 animate views 0, 1, 2,
        // 0, one every 300 ms. The timer runs until the returned Disposable is disposed, and
        // errors are dropped.
        Disposable disposable = Flowable.interval(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> views[(int) (aLong % views.length)].startAnimation(mTranslate),
                        throwable -> {
                        });
        return disposable;
    }

    //缩放旋转
    public static AnimatorSet scaleAndRotaion(View view, Animator.AnimatorListener listener) {
        view.setScaleX(0.1f);
        view.setScaleY(0.1f);
        view.setRotationY(0.0f);
        //缩放大小
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0, 1);
        scaleX.setDuration(1000);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0, 1);
        scaleY.setDuration(1000);
        // 旋转
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION_Y, 0, 360);
        animator.setInterpolator(new OvershootInterpolator());
        animator.setDuration(1800);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY, animator);
        set.start();
        // The listener is added after start(), so it misses the start callback but still gets end
        // and cancel for this run.
        if (listener != null) {
            set.addListener(listener);
        }
        return set;
    }
}
