package com.daltador.alive.help_live;

public class PayType {
    /**
     * GP： 是否支持google pay  true 支持 false 不支持
     */
    public static final boolean HAS_GOOGLE_PAY = true;
    /**
     * The default payment type has the same value as GOOGLE_PAY.
     */
    public static final int DEFAULT_PAY = 3;
    public static final int GOOGLE_PAY = 3;
}
