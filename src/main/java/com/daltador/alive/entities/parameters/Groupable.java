/*
 * Holds either one concrete value or a reference to a group, and converts it to and from a
 * parameter string. A group is written as "Grp" followed by a versioned key-value block holding
 * id, type and custom type. A specific value is written as its own string or as nested parameters.
 * Parsing tries the group form first, then falls back to reading a value of the class given at
 * creation; only Integer and ParametersFont are read. Assigning a value, or a nonzero custom type,
 * also switches what kind of entry this is.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.ParametersParser;

import java.util.HashMap;
import java.util.Map;

/**
 * @param <T> type of the specific item value; otherwise the entry refers to a group
 */
public class Groupable<T> extends ParametersBase implements Cloneable {
  private static final String KeyDelimiter = "$";
  private static final String PairDelimiter = "^";
  private static final String TGroupIdentificator = "Grp";
  private static final String TType = "Type";
  private static final String TTypeCustom = "CustType";
  private static final String TGroupId = "Id";

  /**
   * One static parser, built from the two delimiters, is shared by every instance.
   */
  private static final ParametersParser _parser = new ParametersParser(KeyDelimiter, PairDelimiter);

  private Common.EGroupableType _groupableType;
  private int _customGroupableType;
  private int _groupId;
  private T _value;

  /**
   * Class used to parse the value from a parameters string
   */
  private Class<T> _valueClass;

  private Groupable() {}

  public static <V> Groupable<V> create(INotifier notifier, V value) {
    Groupable<V> groupable = build(new Groupable<V>(), notifier);
    groupable._groupableType = Common.EGroupableType.SPECIFIC;
    groupable._value = value;
    return groupable;
  }

  public static <V> Groupable<V> create(INotifier notifier, Common.EGroupableType groupableType,
      int customGroupableType,
      int groupId, V value) {
    Groupable<V> groupable = build(new Groupable<V>(), notifier, "");
    groupable._groupableType = groupableType;
    groupable._customGroupableType = customGroupableType;
    groupable._groupId = groupId;
    groupable._value = value;
    return groupable;
  }

  /**
   * Unlike the other factories, the type and value class are set before build receives the
   * parameter string, so they are already in place when that string is read.
   */
  public static <V> Groupable<V> create(INotifier notifier, String parameters, Class<V> clas) {
    Groupable<V> groupable = new Groupable<V>();
    groupable._groupableType = Common.EGroupableType.SPECIFIC;
    groupable._valueClass = clas;
    return build(groupable, notifier, parameters);
  }

  public T getValue() {
    return _value;
  }

  /**
   * Assigning a value always turns the entry back into SPECIFIC, and a nested ParametersBase
   * receives this entry's notifier.
   */
  public void setValue(T value) {
    _groupableType = Common.EGroupableType.SPECIFIC;
    _value = value;
    if (value instanceof ParametersBase) {
      ((ParametersBase) value).setNotifier(getNotifier());
    }
  }

  public boolean isGroup() {
    return _groupableType != Common.EGroupableType.SPECIFIC;
  }

  public Common.EGroupableType getGroupableType() {
    return _groupableType;
  }

  public void setGroupableType(Common.EGroupableType value) {
    _groupableType = value;
  }

  public int getCustomGroupableType() {
    // Returns 0 for any type other than CUSTOM, even when a custom number is stored.
    if (_groupableType != Common.EGroupableType.CUSTOM) {
      return 0;
    }
    return _customGroupableType;
  }

  public void setCustomGroupableType(int value) {
    if (_customGroupableType == value) {
      return;
    }

    // A nonzero value switches the type to CUSTOM, so RANDOM followed by 5 gives CUSTOM with 5;
    // zero keeps the current type.
    if (_groupableType != Common.EGroupableType.CUSTOM && value != 0) {
      _groupableType = Common.EGroupableType.CUSTOM;
    }
    _customGroupableType = value;
  }

  public int getGroupId() {
    return _groupId;
  }

  public void setGroupId(int value) {
    _groupId = value;
  }

  @Override
  protected ParametersParser getParser() {
    return _parser;
  }

  @Override
  public String getParameters(int version, Common.ECompatibility compatibility) {
    String parameters;

    if (isGroup()) {
      Map<String, String> map = new HashMap<String, String>();
      setValue(map, TGroupId, getGroupId());
      setValue(map, TType, getGroupableType());
      // The custom type is written through its getter, so groups that are not CUSTOM store 0.
      setValue(map, TTypeCustom, getCustomGroupableType());

      parameters = TGroupIdentificator
          + ParametersParser.generateString(getProtocol(), map, version);
    } else {
      if (_value == null) {
        return "";
      }

      if (_value.getClass().isPrimitive()) {
        parameters = String.valueOf(_value);
      } else {
        // Nested parameters are written with the version raised by one.
        parameters = (_value instanceof ParametersBase)
            ? ((ParametersBase) _value).getParameters(version + 1, compatibility)
            : _value.toString();
      }
    }

    return parameters;
  }

  @Override
  protected void initialize(String parameters) {
    if (parameters.startsWith(TGroupIdentificator)) {
      String parametersAfterIdentificator = parameters.substring(TGroupIdentificator.length());
      int version = getParser().getParametersVersion(parametersAfterIdentificator);
      setVersion(version);
      try {
        // a group written by a newer protocol is left unread
        if (version <= getProtocol()) {
          Map<String, String> groupParameters = getParser()
              .parseParameters(parametersAfterIdentificator);
          // Only version 1 has a layout; other versions up to the protocol set the version but
          // read no fields.
          switch (version) {
            case 1: {
              // Missing keys default to the RANDOM type, custom type 0 and group id -1.
              _groupableType = readValue(groupParameters, TType, Common.EGroupableType.RANDOM,
                  Common.EGroupableType.class);
              _customGroupableType = readValue(groupParameters, TTypeCustom, 0, Integer.class);
              _groupId = readValue(groupParameters, TGroupId, -1, Integer.class);
              break;
            }
            default:
              break;
          }
        }
        // A group string that parses without an exception never sets a value.
        return;

      } catch (Exception e) {
        // when parametersAfterIdentificator has invalid format then read parameters as object
      }
    }

    // Reached for strings without the prefix and for "Grp" strings whose parse threw. Value
    // classes other than Integer and ParametersFont leave the value untouched, and non-numeric
    // text for Integer throws NumberFormatException.
    if (_valueClass == Integer.class) {
      _value = (T) new Integer(parameters);
    } else if (_valueClass == ParametersFont.class) {
      _value = (T) ParametersFont.create(getNotifier(), parameters);
    }
  }

  @Override
  protected void initializeDefault() {
    // The defaults describe a custom group with type 0, no group id and no value, rather than a
    // specific entry.
    _groupableType = Common.EGroupableType.CUSTOM;
    _customGroupableType = 0;
    _groupId = -1;
    _value = null;
  }

  void copy(Groupable<T> source) {
    copy(source, true);
  }

  void copy(Groupable<T> source, boolean notify) {
    if (source == null) {
      return;
    }

    // The value reference is shared with the source, not duplicated; passing notify as false
    // updates the fields without alerting listeners.
    _groupableType = source._groupableType;
    _customGroupableType = source._customGroupableType;
    _groupId = source._groupId;
    _value = source._value;

    if (notify) {
      notifyListeners();
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public Groupable<T> clone() {
    Groupable<T> copy;
    try {
      // Any exception from super.clone is swallowed and null is returned.
      copy = (Groupable<T>) super.clone();
      return copy;
    } catch (Exception e) {
    }
    return null;
  }

  @Override
  public int getProtocol() {
    return 1;
  }
}
