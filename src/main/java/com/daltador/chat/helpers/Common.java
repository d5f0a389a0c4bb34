/*
 * Bit-flag step types that are sent as request parameters, each mapped to its integer value.
 */
package com.daltador.chat.helpers;

import com.daltador.alive.common.help_classes.EnumInfo;
import com.daltador.alive.common.rest.IRequestParameter;

public class Common {

  /**
   * INFO_STATUS is the OR of START_STATUS and SCORE_STATUS, 1 | 32 = 33; each of the other
   * constants holds a single bit or none.
   */
  @EnumInfo(isInteger = true, isFlag = true)
  public enum EGameInfoStepType implements IRequestParameter {
    /** 0 */
    NONE(0x0),
    /** 1 */
    START_STATUS(0x1),
    /** 2 */
    QUESTION_STEP_STATUS(0x2),
    /** 4 */
    FINISH_STEP_STATUS(0x4),
    /** 8 */
    ANSWER_STEP_STATUS(0x8),
    /** 16 */
    START_MESSAGE(0x10),
    /** 32 */
    SCORE_STATUS(0x20),
    /** 33 */
    INFO_STATUS(EGameInfoStepType.START_STATUS.getValue() | EGameInfoStepType.SCORE_STATUS.getValue());
    private final int _value;

    public int getValue() {
      return _value;
    }

    private EGameInfoStepType(int value) {
      _value = value;
    }

    /**
     * Returns only an exact match, so a combination without its own constant, such as 3, throws
     * IllegalArgumentException. A null argument fails when it is unboxed for the comparison.
     */
    public static EGameInfoStepType fromInt(Integer value) {
      EGameInfoStepType result = null;
      for (final EGameInfoStepType temp : EGameInfoStepType.values()) {
        if (temp.getValue() == value) {
          result = temp;
          break;
        }
      }
      if (result == null) {
        throw new IllegalArgumentException("EGameInfoStepType - fromInt");
      }
      return result;
    }

    /**
     * The step types whose messages may raise a notification.
     */
    public static EGameInfoStepType[] getAllowedGameTypes() {
      // Builds a new array on each call, so a caller can change it without affecting later calls.
      return new EGameInfoStepType[]{START_STATUS, QUESTION_STEP_STATUS, ANSWER_STEP_STATUS, FINISH_STEP_STATUS};
    }

    @Override
    public String toParam() {
      // Sends the decimal value, so INFO_STATUS becomes 33.
      return String.valueOf(getValue());
    }
  }

}
