/*
 * Gives access to the gift posting settings held as a nested section.
 */
package com.daltador.alive.help_classes.linkvariables;

public interface IGiftSettings {
    IGiftPostSettings getPostSettings();
}
