/*
 * Mutable argument holder whose setters return this so calls can be chained. Every flag starts
 * false and the item list stays null until setItems is called.
 */
package com.daltador.alive.servers.web.processors;

import com.daltador.alive.entities.pieces.IPiece;

import java.util.List;

public class PiecesArgs
{
    private List<IPiece> _items;
    private boolean _isPush;
    private boolean _isSessionOpen;
    private boolean _isSynchronization;

    public List<IPiece> getItems()
    {
        return _items;
    }

    public PiecesArgs setItems(List<IPiece> items)
    {
        _items = items;
        return this;
    }

    public boolean isPush()
    {
        return _isPush;
    }

    public PiecesArgs setPush(boolean isPush)
    {
        _isPush = isPush;
        return this;
    }

    public boolean isSynchronization()
    {
        return _isSynchronization;
    }

    public PiecesArgs setSynchronization(boolean isSynchronization)
    {
        _isSynchronization = isSynchronization;
        return this;
    }

    /**
     * isNewData and setIsNewData read and write the _isSessionOpen field; no other member touches
     * it.
     */
    public boolean isNewData()
    {
        return _isSessionOpen;
    }

    public PiecesArgs setIsNewData(boolean isSessionOpen)
    {
        _isSessionOpen = isSessionOpen;
        return this;
    }
}
