/*
 * Holds one preset template string, filled by Gson from the BeautyEffect remote configuration.
 */
package com.daltador.alive.common.apollo.entities;

public class BeautyEffect {
    private String presetTemplate;

    public String getPresetTemplate() {
        return presetTemplate;
    }

    public void setPresetTemplate(String presetTemplate) {
        this.presetTemplate = presetTemplate;
    }
}
