/*
 * Storage for a single serialized string, read raw or through a deserialization callback.
 */
package com.daltador.moment.cache;

import com.daltador.alive.common.help_classes.functions.Functions;

interface IContainerCache
{
    boolean put(Object value);
    String get();
    <T> T get(Functions.IF1<T, String> deserializationCallback);
    boolean exists();
}
