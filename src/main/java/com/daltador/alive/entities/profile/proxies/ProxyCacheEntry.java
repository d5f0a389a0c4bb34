/*
 * Holds one cached user-profile proxy for a user id, together with an expiry deadline and the kind
 * of entry it holds. The user id is fixed, while item, type and deadline can be changed, so a
 * refreshed entry can be updated in place.
 */
package com.daltador.alive.entities.profile.proxies;

import com.daltador.alive.entities.profile.IUserProfileProxy;

public class ProxyCacheEntry
{
    public long getTtl()
    {
        return _ttl;
    }

    public void setTtl( long ttl )
    {
        _ttl = ttl;
    }

    public IUserProfileProxy getItem()
    {
        return _item;
    }

    public void setItem( IUserProfileProxy item )
    {
        _item = item;
    }

    /**
     * Null until setType is called.
     */
    public ProxyEntryType getType()
    {
        return _type;
    }

    public void setType( ProxyEntryType type )
    {
        _type = type;
    }

    /**
     * _ttl is an absolute System.nanoTime() deadline, not a duration: an entry built with
     * System.nanoTime() + 5_000_000_000L reports expired about five seconds later.
     */
    public boolean isExpired()
    {
        return _ttl < System.nanoTime();
    }

    public String getUserId()
    {
        return _userId;
    }

    public ProxyCacheEntry( String userId, long ttl )
    {
        _ttl = ttl;
        _userId = userId;
    }

    private final String _userId;

    private long _ttl;

    private boolean _isLocal;

    private IUserProfileProxy _item;

    private ProxyEntryType _type;
}
