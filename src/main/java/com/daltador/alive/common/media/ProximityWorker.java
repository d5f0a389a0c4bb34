/*
 * One shared instance registers with the platform proximity sensor on request and stores the
 * latest reading and the sensor's maximum range. It passes each reading to registered listeners.
 * MediaServerV2 starts and stops the updates and reads getCurrentValue and getMaxValue to decide
 * whether the phone is near. Both values stay 0 until the first sensor event arrives.
 */
package com.daltador.alive.common.media;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;

import java.util.ArrayList;
import java.util.List;

public class ProximityWorker implements SensorEventListener {

    public static final ProximityWorker INSTANCE = new ProximityWorker();

    private SensorManager _sensorManager;
    private boolean _isListenProximity;
    private float _minValue;
    private float _maxValue;
    private float _currentValue;
    private List<IProximityListener> _listeners = new ArrayList<>();

    private ProximityWorker() {
    }

    /**
     * Obtained lazily from the application context. A failure is logged and null is returned, and
     * the lookup is tried again on the next call.
     */
    public SensorManager getSensorManager() {
        if (_sensorManager == null) {
            try {
                Context context = ContextHelper.getApplicationContext();
                _sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }
        return _sensorManager;
    }

    /**
     * Only a change of state touches the sensor service. The flag is updated only after the call
     * succeeds, so a failed or skipped registration is tried again on the next request.
     */
    public void listenProximity(boolean isListen) {
        if (this._isListenProximity != isListen) {
            SensorManager sensorManager = getSensorManager();
            if (sensorManager == null) return;
            try {
                if (isListen) {
                    Sensor proximity = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
                    sensorManager.registerListener(this, proximity, SensorManager.SENSOR_DELAY_UI);
                } else {
                    sensorManager.unregisterListener(this);
                }
                this._isListenProximity = isListen;
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }
    }

    public void addListener(IProximityListener listener) {
        if (!this._listeners.contains(listener)) {
            this._listeners.add(listener);
        }
    }

    public void removeListener(IProximityListener listener) {
        this._listeners.remove(listener);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            // The minimum is fixed at 0 and the maximum is the sensor's own range, which listeners
            // compare the reading against.
            if (event != null && event.sensor != null) {
                this._minValue = 0;
                this._maxValue = event.sensor.getMaximumRange();
                this._currentValue = event.values[0];
                notifyChanges(0, event.sensor.getMaximumRange(), event.values[0]);
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    private void notifyChanges(float minValue, float maxValue, float value) {
        // Iterating backwards lets null entries be removed by index without skipping any listener.
        for (int i = this._listeners.size() - 1; i >= 0; i--) {
            IProximityListener listener = this._listeners.get(i);
            if (listener == null) {
                this._listeners.remove(i);
            } else {
                listener.onProximityChanged(minValue, maxValue, value);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    public interface IProximityListener {
        void onProximityChanged(float minValue, float maxValue, float value);
    }

    public float getCurrentValue() {
        return _currentValue;
    }

    public float getMaxValue() {
        return _maxValue;
    }

}
