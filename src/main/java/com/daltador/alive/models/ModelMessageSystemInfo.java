/*
 * An abstract chat item that is not a real message. Its type comes from the constructor, and
 * subclasses supply getText. Every id, date, UUID and type query returns 0, null or false. The
 * item always reports outgoing, never sorts before another item and has no asset. Its only mutable
 * state is the deleted flag, set through the chainable setDeleted.
 */
package com.daltador.alive.models;

import com.daltador.alive.servers.chat.IChatRoomModel;

import java.util.Date;

public abstract class ModelMessageSystemInfo extends ModelChatItem
{
	public static final int TypeStepGameSuggestion = -30;
	private final int _type;
    private boolean _isDeleted;

	public ModelMessageSystemInfo(final IChatRoomModel chat, final int type)
	{
		super(chat);
		_type = type;
	}

	@Override
	public boolean isIncoming()
	{
		return false;
	}

    /**
     * Returns this so the flag can be set in the same expression that creates the item.
     */
    public ModelMessageSystemInfo setDeleted(final boolean isDeleted)
    {
        _isDeleted = isDeleted;
        return this;
    }

	@Override
	public int getType()
	{
		return _type;
	}

    @Override
	public boolean isDeleted()
	{
		return _isDeleted;
	}

	@Override
	public boolean lessPosition(final IChatItem iModelMessage)
	{
		// Always false, so a position comparison never places this item before another.
		return false;
	}

    @Override
    public EAssetState getAssetState()
    {
        return EAssetState.NONE;
    }

	@Override
	public int getCompositeId()
	{
		return 0;
	}

	/**
	 * Nothing to restore: the only state is the deleted flag, which is left as it is.
	 */
	@Override
	public void setMemento(final IChatItem item)
	{

	}

	@Override
	public Date getDate()
	{
		// No date; callers that order or format by date must handle null.
		return null;
	}

	@Override
	public int getId()
	{
		return 0;
	}

	@Override
	public int getMessageId()
	{
		return 0;
	}

	@Override
	public int getMessageNumber()
	{
		return 0;
	}

	@Override
	public String getRawDate()
	{
		return null;
	}

	@Override
	public int getType2()
	{
		return 0;
	}

	@Override
	public String getUUID()
	{
		return null;
	}
	public abstract CharSequence getText();

    @Override
	public boolean isFailedUpload()
	{
		return false;
	}

    @Override
	public boolean isMessage()
	{
		return false;
	}

	@Override
	public boolean isPartial()
	{
		return false;
	}

	@Override
	public boolean isHidden()
	{
		return false;
	}

	@Override
	public boolean isSecret()
	{
		return  false;
	}

    @Override
	public boolean containsId(final int id)
	{
		return false;
	}

    @Override
	public boolean isMessage(final int type)
	{
		return false;
	}

    @Override
	public boolean hasType(final int type)
	{
		return false;
	}
}
