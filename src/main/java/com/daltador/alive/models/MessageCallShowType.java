package com.daltador.alive.models;

/**
 * Int codes for call message appearance; NORMAL is 0 and outcomes run 1 to 6.
 */
public class MessageCallShowType {
    public static final int NORMAL = 0;
    public static final int CALL_MISSED = 1;// ЗВОНОК НЕ СОСТОЯЛСЯ
    public static final int CALL_NOT_SUPPORTED = 2;// Неизвестный звонок
    public static final int CALL_CANCELED = 3;// Исходящий НЕ дошел
    public static final int CALL_REJECTED = 4;// Исходящий сброшен
    public static final int CALL_NO_ANSWER = 5;// Исходящий не дошел
    public static final int CALL_USER_BUSY = 6;// Занят
}
