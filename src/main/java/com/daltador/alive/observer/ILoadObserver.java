package com.daltador.alive.observer;

/**
 * Класс для отслеживание событие загрузки данных, обычно в выше стоящих состояниях.
 * Например для анимации загрузки
 */

public interface ILoadObserver {
    /**
     * Start, end and completion of a load are reported as separate events.
     */
    void onLoadStart();
    void onLoadEnd();
    void onLoadComplete();
}
