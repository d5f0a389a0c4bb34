/*
 * Image encoding settings: quality, size, file suffix and small-thumbnail settings.
 */
package com.daltador.alive.hp_interfaces;

public interface IImageSettings {
    int getQuality();
    int getWidth();
    int getHeight();
    String getFileSuffix();
    IImageSettings getThumbSmallSettings();

    int TypeThumbSmall = 1;
    int TypeThumbNone = 0;
}
