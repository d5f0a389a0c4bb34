/*
 * The twelve zodiac signs; lookup order comes from AstrologyHelper's table, not from this order.
 */
package com.daltador.alive.help_classes.astrology;

public enum EZodiacSign {
    ARIES,
    LEO,
    SAGITTARIUS,
    TAURUS,
    VIRGO,
    CAPRICORN,
    GEMINI,
    LIBRA,
    AQUARIUS,
    CANCER,
    SCORPIO,
    PISCES
}
