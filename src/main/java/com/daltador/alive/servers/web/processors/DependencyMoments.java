/*
 * Dependency for one moment notification type plus a timestamp. Its chat id is fixed to "moment"
 * and getKey returns null, unlike the chat dependencies, which build a string key.
 */
package com.daltador.alive.servers.web.processors;

public class DependencyMoments extends PiecesDependency
{
    private final int _momentType;
    private final String _timeStamp;

    DependencyMoments(int type, int momentType, String timeStamp)
    {
        super(type, "moment");
        _momentType = momentType;
        _timeStamp = timeStamp;
    }

    public int getMomentType()
    {
        return _momentType;
    }

    public String getTimeStamp()
    {
        return _timeStamp;
    }

    @Override
    public String getKey()
    {
        return null;
    }

}
