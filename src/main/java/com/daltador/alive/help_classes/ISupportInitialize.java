package com.daltador.alive.help_classes;

/**
 * Brackets setup between beginInit and endInit; isInit reports the state.
 */
public interface ISupportInitialize {
    /**
     * Signals the object that initialization is starting.
     */
    void beginInit();

    /**
     * Signals the object that initialization is complete.
     */
    void endInit();

    /**
     * Показывает инициализирован ли обьект.
     */
    boolean isInit();


}
