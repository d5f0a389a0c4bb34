/*
 * Event carrying one boolean flag, is_city, about a privacy setting change; setters let a receiver
 * change it after posting.
 */
package com.daltador.alive.ui.personal_center.eventbus;

public class PrivacyChangeEvent {
    private boolean is_city;

    public PrivacyChangeEvent(boolean is_city) {
        this.is_city = is_city;
    }

    public boolean isIs_city() {
        return is_city;
    }

    public void setIs_city(boolean is_city) {
        this.is_city = is_city;
    }
}
