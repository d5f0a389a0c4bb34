/*
 * Static view helpers. They find views by id with a fallback to the activity window, run alpha
 * fades that also switch visibility, and run slide transitions on a layout. They also clamp a
 * size's width while keeping its aspect ratio. Every fade overload ends in the private fade
 * method, with 300 ms as the default duration.
 */
package com.daltador.alive.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.transition.Transition;
import androidx.transition.TransitionInflater;
import androidx.transition.TransitionManager;

import com.daltador.alive.help_classes.Size;

public class ViewUtil {

    public static final int DEFAULT_ANIMATION_DURATION = 300;

    private ViewUtil() {
    }

    /**
     * Searches the whole tree from the root view, not just this view's children. If nothing is
     * found and the context is an Activity, it then searches the window's decor view. Otherwise it
     * returns null. The unchecked cast means a wrong view type fails only at the caller's
     * assignment.
     */
    public static <T extends View> T findViewById(View parentView, int id) {
        View result = parentView.getRootView().findViewById(id);
        if (result == null) {
            Context ctx = parentView.getContext();
            if (ctx instanceof Activity) {
                Window w = ((Activity) ctx).getWindow();
                result = w.getDecorView().findViewById(id);
            }
        }
        return (T) result;
    }

    public static void fadeIn(View view) {
        fadeIn(view, DEFAULT_ANIMATION_DURATION);
    }

    public static void fadeIn(View view, int duration) {
        fadeIn(view, duration, null);
    }

    public static void fadeIn(View view, int duration, Animation.AnimationListener animationListener) {
        fade(view, View.VISIBLE, duration, 0, 1, 0, animationListener);
    }

    public static void fadeInDelayed(View view, int startOffset) {
        fade(view, View.VISIBLE, DEFAULT_ANIMATION_DURATION, 0, 1, startOffset, null);
    }

    public static void fadeOut(View view) {
        fadeOut(view, DEFAULT_ANIMATION_DURATION);
    }

    public static void fadeOutDelayed(View view, int offset) {
        fade(view, View.GONE, DEFAULT_ANIMATION_DURATION, 1, 0, offset, null);
    }

    public static void fadeOut(View view, int duration) {
        fadeOut(view, duration, null);
    }

    public static void fadeOut(View view, int duration, Animation.AnimationListener animationListener) {
        fade(view, View.GONE, duration, 1, 0, 0, animationListener);
    }

    private static void fade(View v, int visibility, int duration, float startAlpha, float endAlpha,
                             int startOffset, Animation.AnimationListener animationListener) {
        // A null view is ignored, so callers can pass views that may not exist.
        if (v == null) {
            return;
        }
        // Visibility is set at once, before the animation runs, not when it ends; fading out
        // therefore sets GONE immediately.
        v.setVisibility(visibility);
        AlphaAnimation animation = new AlphaAnimation(startAlpha, endAlpha);
        animation.setDuration(duration);
        // Delay in milliseconds before the fade starts; only the Delayed variants pass a non-zero
        // value.
        animation.setStartOffset(startOffset);
        if (animationListener != null) {
            animation.setAnimationListener(animationListener);
        }
        v.startAnimation(animation);
    }

    /**
     * Clamps the width to the range minSize..maxSize and scales the height by the same ratio,
     * truncating toward zero. Example: 800x600 with maxSize 400 gives a ratio of 0.5 and 400x300.
     * 100x50 with minSize 200 gives a ratio of 2 and 200x100. A null or empty size is returned as
     * is.
     */
    public static Size scaleSize(Size size, int maxSize, int minSize) {
        if (size == null || size.isEmpty()) {
            return size;
        }

        int toWidth;
        int toHeight;

        if (size.width() > maxSize) {
            float ratio = ((float) maxSize) / size.width();
            toWidth = maxSize;
            toHeight = (int) (size.height() * ratio);
        } else if (size.width() < minSize) {
            float ratio = ((float) minSize) / size.width();
            toWidth = minSize;
            toHeight = (int) (size.height() * ratio);
        } else {
            toWidth = size.width();
            toHeight = size.height();
        }

        return new Size(toWidth, toHeight);
    }

    /**
     * No-op listener, so callers override only the callbacks they need.
     */
    public static class SimpleAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * beginDelayedTransition must come before the visibility change, so that the change is
     * captured and animated with the slide_top transition. A null context or layout does nothing.
     */
    public static void slideTop(Context ctx, ViewGroup layout, int visibility){
        if(ctx == null || layout == null) return;
        Transition transition = TransitionInflater.from(ctx).inflateTransition(android.R.transition.slide_top);
        TransitionManager.beginDelayedTransition(layout, transition);
        layout.setVisibility(visibility);
    }

    /**
     * Same as slideTop, but uses the platform slide_bottom transition.
     */
    public static void slideBottom(Context ctx,ViewGroup layout, int visibility){
        if(ctx == null || layout == null) return;
        Transition transition = TransitionInflater.from(ctx).inflateTransition(android.R.transition.slide_bottom);
        TransitionManager.beginDelayedTransition(layout, transition);
        layout.setVisibility(visibility);
    }
}
