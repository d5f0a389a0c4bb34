package com.daltador.alive.common.help_classes;

/**
 * Перечисления абстрактые флаги.
 */
public abstract class AbstractFlags<T extends AbstractFlags> {
    /**
     * Bit set of flags; 0 means no flag is set.
     */
    private int _flags = 0;

    /**
     * Конструктор абстрактый флаги.
     *
     * @param flag флаг
     */
    public AbstractFlags(T flag) {
        // A null flag throws NullPointerException here.
        _flags = flag.getFlags();
    }

    /**
     * Конструктор из массива флагов.
     *
     * @param flags массив флагов
     */
    public AbstractFlags(T... flags) {
        // Bits are OR-ed together, so repeated flags are harmless and an empty call leaves the
        // value at 0.
        for (T flag : flags) {
            _flags |= flag.getFlags();
        }
    }

    /**
     * Конструктор абстрактных флагов.
     *
     * @param flags целое число
     */
    protected AbstractFlags(int flags) {
        _flags = flags;
    }

    /**
     * Получите флаги.
     *
     * @return целое число
     */
    public int getFlags() {
        return _flags;
    }

    /**
     * Содержит.
     *
     * @param flags флаг
     * @return логическое значение
     */
    public boolean contains(int flags) {
        // True only when every bit of the argument is set. contains(0) is always true.
        return (_flags & flags) == flags;
    }

    public boolean contains(T flags) {
        return contains(flags.getFlags());
    }

    public boolean contains(int flags1, int flags2) {
        // Both arguments must be fully present, not just either one.
        int flags = flags1 | flags2;
        return (_flags & flags) == flags;
    }

    public boolean contains(T flags1, T flags2) {
        int flags = flags1.getFlags() | flags2.getFlags();
        return (_flags & flags) == flags;
    }

    public boolean contains(T flags1, T flags2, T flags3) {
        int flags = flags1.getFlags() | flags2.getFlags() | flags3.getFlags();
        return (_flags & flags) == flags;
    }

    /**
     * Перекресток.
     *
     * @param flags флаг
     * @return логическое значение
     */
    public boolean intersect(int flags) {
        // True when any bit is shared. intersect(0) is always false. Example: with 0b0110,
        // intersect(0b1001) is false and intersect(0b0011) is true.
        return (flags & _flags) != 0;
    }

    public boolean intersect(T flags) {
        return intersect(flags.getFlags());
    }

    public boolean intersect(T flags1, T flags2) {
        return intersect(flags1.getFlags() | flags2.getFlags());
    }

    public boolean intersect(T flags1, T flags2, T flags3) {
        return intersect(flags1.getFlags() | flags2.getFlags() | flags3.getFlags());
    }

    /**
     * Находится в состоянии.
     *
     * @param flags флаг
     * @return логическое значение
     */
    public boolean in(int flags) {
        // This reverses the subset test: every bit held here must be inside the argument. With
        // 0b0110, in(0b1110) is true and in(0b0010) is false. An empty set is in anything.
        return (flags & _flags) == _flags;
    }

    public boolean in(T flags) {
        return in(flags.getFlags());
    }

    /**
     * Преобразовать в строку.
     *
     * @return строка
     */
    @Override
    public String toString() {
        return String.valueOf(_flags);
    }

    /**
     * Равно.
     *
     * @param flags флаг
     * @return логическое значение
     */
    public boolean equals(T flags) {
        // This overload does not override Object.equals(Object), so hash-based collections still
        // compare by identity.
        return _flags == flags.getFlags();
    }

    public boolean equals(int flags) {
        return _flags == flags;
    }

    public boolean isEmpty() {
        return _flags == 0;
    }
}
