/*
 * A service chat message drawn with the system cell layout. Its text is the localized "user no
 * longer ignored" string when the wrapped model carries the release type pair, and otherwise
 * empty. The release check, the text and the deleted flag are computed lazily into boxed fields,
 * where null means not yet computed.
 */
package com.daltador.alive.models;

import com.daltador.alive.R;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.chat.servers.MessageType;

public class ModelMessageRelease extends ModelMessageSingle
{
    private Boolean _isMessageRelease;
    private String _text;
    private Boolean _isDeleted;

	ModelMessageRelease(boolean isIncoming, final IChatRoomModel chat)
	{
		super(isIncoming, chat);
	}

	@Override
	public int getType()
	{
		return MessageType.SERVICE;
	}

    @Override
    public Common.EChatCellLayout getChatCellLayoutId()
    {
        return Common.EChatCellLayout.MESSAGE_SYSTEM;
    }

    /**
     * Computed once from the wrapped model and cached. A later putMessage does not reset it,
     * because invalidate does not touch this field.
     */
    private boolean isMessageRelease()
    {
        if (_isMessageRelease == null)
        {
            // type2/type3 pair that marks the "user unblocked" service message
            _isMessageRelease =
                            getModel().getType2() == 2 &&
                            getModel().getType3() == 2;
        }
        return _isMessageRelease;
    }

    /**
     * Replaces the base rule: the message counts as deleted once it sits before the chat's bottom
     * message, whatever the model's own deleted flag says.
     */
    @Override
    public boolean isDeleted()
    {
        // A true result is cached for good. A false result is recomputed on every call, so the
        // message becomes deleted as soon as the chat's bottom message moves past it.
        if (_isDeleted == null || _isDeleted == false)
        {
            final MessageModel upper =  getChat().getBottomMessage();
            // With no bottom message the result stays false.
            _isDeleted = upper != null && getModel().lessPosition(upper);
        }

        return _isDeleted;
    }

	public String getText()
	{
		// Cached after the first call. The empty string stands for any service message without the
		// release pair.
		if (_text == null)
		{
			if (isMessageRelease())
			{
				_text = ContextHelper.getString(R.string.unblock_feature_user_no_longer_ignored);
			}
			else
			{
				_text = "";
			}
		}

		return _text;
	}
}
