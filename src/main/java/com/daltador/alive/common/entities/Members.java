package com.daltador.alive.common.entities;

/**
 * Base of the private Members infrastructure classes that keep an entity's fields lazily.
 */
public abstract class Members {

    /**
     * Drops the stored fields; the next access fills them again.
     */
    public abstract void reset();

    /**
     * The value as the given class: itself when it already is one, a number converted to the
     * wanted number class, its text for String, or parsed from text for numbers and Boolean.
     * Null when the value is null or cannot be converted.
     */
    @SuppressWarnings("unchecked")
    protected static <T> T as(Class<T> clazz, Object value) {
        if (value == null) {
            return null;
        }
        if (clazz.isInstance(value)) {
            return (T) value;
        }
        if (clazz == String.class) {
            return (T) value.toString();
        }
        try {
            if (value instanceof Number) {
                Number number = (Number) value;
                if (clazz == Integer.class) return (T) Integer.valueOf(number.intValue());
                if (clazz == Long.class) return (T) Long.valueOf(number.longValue());
                if (clazz == Double.class) return (T) Double.valueOf(number.doubleValue());
                if (clazz == Float.class) return (T) Float.valueOf(number.floatValue());
                if (clazz == Short.class) return (T) Short.valueOf(number.shortValue());
                if (clazz == Boolean.class) return (T) Boolean.valueOf(number.intValue() != 0);
            } else if (value instanceof String) {
                String text = ((String) value).trim();
                if (clazz == Integer.class) return (T) Integer.valueOf(text);
                if (clazz == Long.class) return (T) Long.valueOf(text);
                if (clazz == Double.class) return (T) Double.valueOf(text);
                if (clazz == Float.class) return (T) Float.valueOf(text);
                if (clazz == Short.class) return (T) Short.valueOf(text);
                if (clazz == Boolean.class) return (T) Boolean.valueOf(text);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return null;
    }
}
