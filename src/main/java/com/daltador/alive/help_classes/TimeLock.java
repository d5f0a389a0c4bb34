package com.daltador.alive.help_classes;

public class TimeLock {

    private final long _lockDelay;
    private long _startLock;

    public TimeLock(long lockDelay) {
        _lockDelay = lockDelay;
    }

    public void lock() {
        _startLock = System.currentTimeMillis();
    }

    /**
     * Проверяет заблокирован ли или действие, и автоматически разблокирует по истечении определённого времени
     *
     * @return Заблокирован ли объект действием
     */
    public boolean isLocked() {
        // Zero means never locked or already unlocked. lock() can therefore be called again at any
        // time to restart the period.
        if (0 == _startLock) {
            return false;
        }

        if ((_startLock + _lockDelay) > System.currentTimeMillis()) {
            return true;
        }

        // Clears the lock once the delay has passed, so later checks return early.
        _startLock = 0;
        return false;
    }
}
