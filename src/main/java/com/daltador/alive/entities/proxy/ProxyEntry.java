/*
 * Abstract base for proxy entries that keeps their ids, ordering, state and image in public fields
 * and leaves getBaseType to subclasses. The image path is joined with a media location on first
 * request and then cached, so setMediaLocation must come before the first getImage call.
 */
package com.daltador.alive.entities.proxy;

import com.daltador.alive.entities.Common;

import java.io.File;

public abstract class ProxyEntry implements IProxyEntry
{
    public int id;
    public int productId;
    public int objectId;
    public int parentId;
    public int sortKey;
    public int state;
    public int type;

    public String name;
    public String image = "";
    public Common.EUsingState usingState = Common.EUsingState.NEVER;

    private String _imageLocation;
    private String _mediaLocation = "";

    protected ProxyEntry()
    {
    }

    /**
     * Copies the public fields only, so the copy starts with its own default media location and no
     * cached image path.
     */
    protected ProxyEntry( ProxyEntry proxyEntry )
    {
        id = proxyEntry.id;
        productId = proxyEntry.productId;
        objectId = proxyEntry.objectId;
        parentId = proxyEntry.parentId;
        sortKey = proxyEntry.sortKey;
        state = proxyEntry.state;
        type = proxyEntry.type;
        name = proxyEntry.name;
        image = proxyEntry.image;
        usingState = proxyEntry.usingState;
    }

    public String getImage()
    {
        // Once computed, the path is never rebuilt, so later changes to image or the media
        // location are not seen; for example, media location "/media" and image "a.png" give
        // "/media/a.png".
        if ( _imageLocation == null )
        {
            _imageLocation = new File( _mediaLocation, image ).getAbsolutePath();
        }

        return _imageLocation;
    }

    public Common.EUsingState getUsingState()
    {
        return usingState;
    }

    public int getId()
    {
        return id;
    }

    public int getParentId()
    {
        return parentId;
    }

    public String getName()
    {
        return name;
    }

    public int getSortKey()
    {
        return sortKey;
    }

    public int getProductId()
    {
        return productId;
    }

    public int getObjectId()
    {
        return objectId;
    }

    @Override
    public int compareTo( String another )
    {
        return name.compareTo( another );
    }

    public void setMediaLocation( String location )
    {
        _mediaLocation = location;
    }
}
