package com.daltador.alive;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.daltador.alive.common.entities.event.EnterBackgroundEvent;
import com.daltador.alive.common.entities.event.EnterForegroundEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts the started activities: when the first one starts the app comes to the front, and when the
 * last one stops it goes to the back. Each change is posted on the EventBus, and coming to the front
 * is also told to the registered observers.
 */
public class MemoryLifecycleManager implements Application.ActivityLifecycleCallbacks {
    private final List<IObserver> _observers = new ArrayList<>();
    private int _startedCount;

    public interface IObserver {
        void onAppFront();
    }

    public void addObserver(IObserver observer) {
        if (!_observers.contains(observer)) {
            _observers.add(observer);
        }
    }

    public void removeObserver(IObserver observer) {
        _observers.remove(observer);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (_startedCount++ == 0) {
            EventBus.getDefault().post(new EnterForegroundEvent());
            for (IObserver observer : new ArrayList<>(_observers)) {
                observer.onAppFront();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (_startedCount > 0 && --_startedCount == 0) {
            EventBus.getDefault().post(new EnterBackgroundEvent());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
