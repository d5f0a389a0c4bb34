package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.transition.Transition;

import java.lang.ref.WeakReference;

/**
 * Listens to an activity's enter transition and calls onEnterAnimationComplete once it ends or is
 * cancelled, while the activity is still alive.
 */
public abstract class ActivityTransitionCallback implements Transition.TransitionListener {

    private final WeakReference<Activity> _activity;
    private boolean _completed;

    public ActivityTransitionCallback(Activity activity) {
        _activity = new WeakReference<>(activity);
    }

    public abstract void onEnterAnimationComplete();

    private void complete(Transition transition) {
        transition.removeListener(this);
        Activity activity = _activity.get();
        if (!_completed && activity != null && !activity.isFinishing()) {
            _completed = true;
            onEnterAnimationComplete();
        }
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        complete(transition);
    }

    @Override
    public void onTransitionCancel(Transition transition) {
        complete(transition);
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
