/*
 * Holds fixed web page addresses for the payment agreement, exchange and FAQ pages.
 */
package com.daltador.alive.help_live;

public class LiveUrlLink {
    public static final String AGREEMENT = "http://wap.app.example/page/pay";
    public static final String EXCHANGE = "http://wap.app.example/page/exchange";
    public static final String FAQ = "http://wap.app.example/page/faq";
}
