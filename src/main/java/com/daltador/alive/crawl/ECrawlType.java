/*
 * Maps each crawl kind to an integer code and back. fromInt scans every constant for a matching
 * code.
 */
package com.daltador.alive.crawl;

public enum ECrawlType
{
  PHRASEBOOK(0),
  ;

  private final int _value;

  public int getValue()
  {
    return _value;
  }

  ECrawlType(int value)
  {
    _value = value;
  }

  public static ECrawlType fromInt(Integer value)
  {
    ECrawlType[] types = ECrawlType.values();
    ECrawlType result = null;
    for (ECrawlType type : types)
      if (type.getValue() == value)
      {
        result = type;
        break;
      }
    // An unmatched code such as 5 throws IllegalArgumentException. A null argument fails earlier,
    // when it is unboxed for the comparison.
    if (result == null)
      throw new IllegalArgumentException("ECrawlType - fromInt");
    return result;
  }
}
