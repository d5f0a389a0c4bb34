/*
 * Base for profile sections backed by a JSONObject that report edits to one optional state
 * listener. The listeners built by createStateListener and createMapStateListener ignore which
 * property, value or key changed and just call propertyChanged. That method passes the subclass's
 * getChangesFlag value to the state listener, so every change in a section reports the same flag.
 */
package com.daltador.alive.common.servers.central;

import com.daltador.alive.common.properties.AbstractProperty;
import com.daltador.alive.common.properties.IPropertyListener;
import com.daltador.alive.common.properties.IPropertyMapListener;
import com.daltador.alive.common.properties.MapProperty;
import com.daltador.alive.common.servers.IPropertyStateListener;

import org.json.JSONObject;

public abstract class ProfileData {
    private IPropertyStateListener _stateListener;
    private JSONObject _source;

    public void setStateListener(IPropertyStateListener listener) {
        _stateListener = listener;
    }

    protected void propertyChanged() {
        // Read into a local so a concurrent setStateListener(null) between the null check and the
        // call cannot cause a null dereference.
        IPropertyStateListener listener = _stateListener;
        if (listener != null)
            listener.onChanged(getChangesFlag());
    }

    /**
     * Returns the flag that is sent to the state listener on every change.
     */
    protected abstract int getChangesFlag();

    protected <T> IPropertyListener<T> createStateListener() {
        return new IPropertyListener<T>() {
            @Override
            public void onPropertyChanged(AbstractProperty<T> property, T oldValue, T newValue) {
                propertyChanged();
            }
        };
    }

    protected <K, V> IPropertyMapListener<K, V> createMapStateListener() {
        return new IPropertyMapListener<K, V>() {
            @Override
            public void onPropertyChanged(MapProperty<K, V> property, K key) {
                propertyChanged();
            }
        };
    }

    protected JSONObject getSource() {
        // Lazily creates an empty object, so getSource never returns null, even after
        // setSource(null).
        if (_source == null)
            _source = new JSONObject();

        return _source;
    }

    protected void setSource(JSONObject source) {
        _source = source;
    }
}
