/*
 * Holds a class, fragment arguments and flags as one entry; the two-argument constructor leaves
 * Flags at 0.
 */
package com.daltador.alive.servers.notifications;

import android.os.Bundle;

class StackItem {
    public Class<?> AClass;
    public Bundle FragmentArgs;
    public int Flags;

    public StackItem(Class<?> aClass, Bundle fragmentArgs)
    {
        this.AClass = aClass;
        FragmentArgs = fragmentArgs;
    }

    public StackItem(Class<?> aClass, Bundle fragmentArgs, int flags)
    {
        this.AClass = aClass;
        FragmentArgs = fragmentArgs;
        Flags = flags;
    }
}
