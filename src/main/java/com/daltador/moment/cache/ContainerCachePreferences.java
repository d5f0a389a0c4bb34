/*
 * Stores the cache string in the environment's last-moments setting instead of a file. Because of
 * this, put always reports success and exists always returns true.
 */
package com.daltador.moment.cache;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.moment.main.interfaces.IMEnvironment;

class ContainerCachePreferences implements IContainerCache
{
    private final IMEnvironment _environment;

    ContainerCachePreferences(IMEnvironment environment)
    {
        _environment = environment;
    }

    protected IMEnvironment getEnvironment()
    {
        return _environment;
    }

    @Override
    public boolean put(Object json)
    {
        getEnvironment().setLastMoments(json.toString());

        return true;
    }

    @Override
    public String get()
    {
        String json = getEnvironment().getLastMoments();

        return json;
    }

    @Override
    public <T> T get(Functions.IF1<T, String> deserializationCallback)
    {
        String json = get();

        return deserializationCallback.call(json);
    }

    private boolean delete()
    {
        // Clearing writes an empty string, which the moments restore turns into an empty JSON
        // object.
        boolean success = put("");

        return success;
    }

    @Override
    public boolean exists()
    {
        return true;
    }
}
