/*
 * Fixed set of proxy entry kinds, each with an integer rank; the private constructor keeps the
 * five constants as the only instances.
 */
package com.daltador.alive.entities.profile.proxies;

public class ProxyEntryType
{
    public static final ProxyEntryType EMPTY = new ProxyEntryType(0);
    public static final ProxyEntryType NAME_AVATAR = new ProxyEntryType(0x1);
    public static final ProxyEntryType FULL = new ProxyEntryType( 0x2 );
    public static final ProxyEntryType LANGUAGE = new ProxyEntryType( 0x3 );
    public static final ProxyEntryType PUBLIC_PROFILE = new ProxyEntryType( 0x4 );

    private final int _value;

    private ProxyEntryType(int value)
    {
        _value = value;
    }


    /**
     * Orders by rank, so FULL.less(LANGUAGE) is 2 < 3, which is true; other must not be null.
     */
    public boolean less( ProxyEntryType other )
    {
        return this._value < other._value;
    }

    /**
     * This overloads rather than overrides Object.equals, so it is picked only when the argument's
     * static type is ProxyEntryType; other must not be null.
     */
    public boolean equals( ProxyEntryType other )
    {
        return this._value == other._value;
    }
}
