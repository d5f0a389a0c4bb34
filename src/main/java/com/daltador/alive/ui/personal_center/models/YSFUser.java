/*
 * Holds one key string and one value string, both set by the constructor and both public and
 * mutable.
 */
package com.daltador.alive.ui.personal_center.models;

public class YSFUser {
    public String key;
    public String value;

    public YSFUser(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
