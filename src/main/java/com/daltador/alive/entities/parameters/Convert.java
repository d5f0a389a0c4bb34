/*
 * Turns a string into a value of a requested class by looking up a converter in a static table
 * keyed by class. parse sends every enum to one shared Enum entry and throws for any class with no
 * entry.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.common.help_classes.EnumInfo;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class Convert {
  /**
   * Keys are wrapper and reference classes; primitive classes such as int.class have no entry, so
   * parse throws for them.
   */
  private static Map<Class<?>, ActionConvert> _primitives = new HashMap<Class<?>, ActionConvert>();
  static {
    _primitives.put(Integer.class, new ActionConvert() {
      @Override
      public <T> T convert(Class<T> cls, String strValue) {
        return (T) Integer.valueOf(strValue);
      }
    });
    _primitives.put(Double.class, new ActionConvert() {
      @Override
      public <T> T convert(Class<T> cls, String strValue) {
        return (T) Double.valueOf(strValue);
      }
    });
    _primitives.put(Boolean.class, new ActionConvert() {
      @Override
      public <T> T convert(Class<T> cls, String strValue) {
        return (T) Boolean.valueOf(strValue);
      }
    });
    _primitives.put(Character.class, new ActionConvert() {
      @Override
      public <T> T convert(Class<T> cls, String strValue) {
        // Only the first character is kept, so "xy" gives 'x'; an empty string throws
        // StringIndexOutOfBoundsException.
        return (T) Character.valueOf(strValue.charAt(0));
      }
    });
    _primitives.put(String.class, new ActionConvert() {
      @Override
      public <T> T convert(Class<T> cls, String strValue) {
        return (T) strValue;
      }
    });
    _primitives.put(Enum.class, new ActionConvert() {
      @Override
      public <T> T convert(Class<T> cls, String strValue) {
        // Enum text must be an integer; non-numeric text throws NumberFormatException before the
        // annotation is checked.
        int value = Integer.parseInt(strValue);
        EnumInfo annotation = cls.getAnnotation(EnumInfo.class);
        if (annotation != null) {
          if (annotation.isFlag()) {
            throw new IllegalArgumentException("Convert Enum flag");
          }

          try {
            // Annotated enums must expose a public static fromInt(Integer); if that method is
            // missing or fails, the error becomes an IllegalArgumentException without the cause.
            Method m = cls.getMethod("fromInt", Integer.class);
            return (T) m.invoke(null, value);

          } catch (Exception e) {
            throw new IllegalArgumentException(
                "Parse enum parameter");
          }
        }

        // Without the annotation the number is an ordinal index, so "2" gives the third constant
        // and an out-of-range number throws.
        return cls.getEnumConstants()[value];
      }
    });
  }

  public static <T> T parse(String s, Class<T> cls) {
    Class<? extends T> keyCls;
    // Only the lookup key changes; the real enum class is still passed to the converter.
    if (cls.isEnum()) {
      keyCls = (Class<? extends T>) Enum.class;
    } else {
      keyCls = cls;
    }
    if (_primitives.containsKey(keyCls)) {
      return _primitives.get(keyCls).convert(cls, s);
    }

    throw new IllegalArgumentException();
  }

  private interface ActionConvert {
    <T> T convert(Class<T> cls, String s);

  }
}
