/*
 * Reading and writing the last cached data under a string key.
 */
package com.daltador.moment.cache;

public interface IEnvironmentCache
{
    String getLastDataCache(String key);

    void setLastData(String key, Object value);
}
