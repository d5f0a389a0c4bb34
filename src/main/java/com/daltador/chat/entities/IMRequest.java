/*
 * Wraps one IMData value behind a getter and setter; it is null until set.
 */
package com.daltador.chat.entities;

public class IMRequest {
    private IMData data;

    public IMData getData()
    {
        return data;
    }

    public void setData(IMData data)
    {
        this.data = data;
    }
}
