/*
 * Base for parameter groups that persist as strings. Subclasses supply the parser, the protocol
 * number, parsing and default initialization, and build wires them up by initializing first and
 * then attaching the notifier. readValue and setValue translate between a string map and typed
 * values, and setValue drops values equal to their default while the static useDefaultParameters
 * flag is on. Change notifications go out only when a notifier is set and notify is enabled.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.common.help_classes.EnumInfo;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.ParametersParser;

import java.lang.reflect.Field;
import java.util.Map;

public abstract class ParametersBase {
    /**
     * This flag is static, so toggling it changes how every subclass instance serializes.
     */
    private static boolean _useDefaultParameters = true;

    private int _version;
    private INotifier _notifier;
    private boolean _isNotify;

    protected ParametersBase() {
        _isNotify = true;
        _version = 1;
    }

    /**
     * A null or empty string selects the defaults. Any other text goes to the subclass parser.
     */
    protected void initializeThis(String parameters) {
        if (parameters == null || parameters.isEmpty()) {
            initializeDefault();
        } else {
            initialize(parameters);
        }
    }

    public abstract String getParameters(int generation, Common.ECompatibility compatibility);

    public abstract int getProtocol();

    protected abstract void initialize(String parameters);

    protected abstract void initializeDefault();

    protected abstract ParametersParser getParser();

    public boolean isNotify() {
        return _isNotify;
    }

    public void setNotify(boolean isNotify) {
        _isNotify = isNotify;
    }

    public int getVersion() {
        return _version;
    }

    public void setVersion(int version) {
        _version = version;
    }

    public INotifier getNotifier() {
        return _notifier;
    }

    public void setNotifier(INotifier notifier) {
        _notifier = notifier;
    }

    public static boolean useDefaultParameters() {
        return _useDefaultParameters;
    }

    public static void setUseDefaultParameters(boolean default_) {
        _useDefaultParameters = default_;
    }

    protected void provideCompatibility(
        Map<String, String> mp,
        int generation,
        Common.ECompatibility compatibility) {
    }

    protected void notifyListeners() {
        notifyListeners(INotifier.NotifierArgs.Default);
    }

    protected void notifyListeners(INotifier.NotifierArgs args) {
        // Without a notifier, or with notify turned off, the change is dropped silently.
        if (_notifier != null && isNotify()) {
            _notifier.notifyListeners(this, args);
        }
    }

    /**
     * A missing key returns def. A present key is parsed by Convert.parse even when its value is
     * empty. A null map fails fast with a NullPointerException named "pairs".
     */
    protected <T> T readValue(Map<String, String> pairs, String key, T def, Class<T> type) {
        if (pairs == null) {
            throw new NullPointerException("pairs");
        }

        if (pairs.containsKey(key)) {
            String str = pairs.get(key);
            return Convert.parse(str, type);
        }

        return def;
    }

    protected <T> void setValue(Map<String, String> pairs, String key, T value) {
        // The default here is null, and by the equals contract value.equals(null) is false, so the
        // value is always written.
        setValue(pairs, key, value, null, true);
    }

    protected <T> void setValue(
        Map<String, String> pairs,
        String key,
        T value,
        T defaultValue) {
        setValue(pairs, key, value, defaultValue, true);
    }

    private <T> void setValue(
        Map<String, String> pairs,
        String key,
        T value,
        T defaultValue,
        boolean defaultHasSpecial) {
        // A value equal to its default is skipped, so speed 0 against default 0 adds no pair. A
        // null value throws NullPointerException here.
        if (useDefaultParameters()
            && defaultHasSpecial
            && value.equals(defaultValue)) {
            return;
        }

        String valueStr = "";

        Class<?> clazz = value.getClass();
        // An enum without EnumInfo is written as its ordinal. With EnumInfo, the public int field
        // "value" is read when isInteger is true and "flag" otherwise. Any reflection failure
        // becomes IllegalArgumentException.
        if (clazz.isEnum()) {
            EnumInfo ei = clazz.getAnnotation(EnumInfo.class);
            if (ei == null) {
                valueStr = Integer.toString(((Enum<?>) value).ordinal());
            } else {
                try {
                    Field f = ei.isInteger() ? clazz.getField("value") : clazz.getField("flag");
                    int v = f.getInt(value);
                    valueStr = String.valueOf(v);
                } catch (Exception e) {
                    throw new IllegalArgumentException("Parameters - setValue");
                }
            }
        } else {
            // Other types use toString, so Boolean true becomes "true".
            valueStr = value.toString();
        }

        pairs.put(key, valueStr);
    }

    protected static <T extends ParametersBase> T build(T entity, INotifier notifier) {
        return build(entity, notifier, "");
    }

    protected static <T extends ParametersBase> T build(T entity,
        INotifier notifier,
        String parameters) {
        // Initialization runs before the notifier is attached, so parsing or applying defaults
        // never reaches listeners.
        entity.initializeThis(parameters);
        entity.setNotifier(notifier);
        return entity;
    }
}
