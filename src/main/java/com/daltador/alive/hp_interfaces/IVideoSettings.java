/*
 * Video encoding limits: size, maximum rate, quality, duration limit and small-thumbnail image
 * settings.
 */
package com.daltador.alive.hp_interfaces;

public interface IVideoSettings {
    int getWidth();
    int getHeight();
    int getMaxRate();
    int getQuality();
    int getLimitDuration();
    IImageSettings getThumbSmallSettings();
}
