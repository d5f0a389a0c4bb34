/*
 * Abstract base for one chat cell backed by a single MessageModel. putMessage or setMemento stores
 * the model and calls invalidate, which clears the derived state: cell state, decorator cache and
 * feedback info. Most getters dereference the stored model, so one of those two calls must come
 * first. Actions such as emotions, notes, acks, audio played and deletion go through the chat
 * room. Reads check the model's raw decorators and wrap them lazily in a cache keyed by type.
 * getMessageState derives send and read progress for outgoing messages and played state for
 * incoming audio.
 */
package com.daltador.alive.models;

import android.util.SparseArray;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.controllers.ControllerChatFeedback;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.FeedbackInfo;
import com.daltador.alive.help_classes.chat_input.SendDataAudio;
import com.daltador.alive.help_classes.chat_input.SendDataText;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.MessageDecoratorModel;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.alive.ui.view_controller.view_context.ViewAvatarBinder;
import com.daltador.alive.ui.view_controller.view_context.ViewWithImageModelContext;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.helpers.ChatTime;
import com.daltador.chat.servers.IChatMessage;
import com.daltador.chat.servers.MessageType;

import java.util.Date;

public abstract class ModelMessageSingle extends ModelMessageBase implements IModelMessageSingle
{
	/**
	 * Number of leading UUID characters shown in developer info. A UUID of this length or shorter
	 * shows as an empty string.
	 */
	private static final int GUID_LENGTH = 8;
	/**
	 * Used by getMessageState to test, through MessageType.in, whether the raw message type covers
	 * audio.
	 */
	private static final MessageType AUDIO_TYPE = new MessageType(MessageType.AUDIO);

	/**
	 * Cached cell state, where NONE means not yet derived. invalidate puts it back to NONE.
	 */
	private Common.EChatCellState _messageState = Common.EChatCellState.NONE;
	private MessageModel _message;
	/**
	 * Decorator models keyed by type. The map stays null until the first addDecorator call, and
	 * invalidate drops it.
	 */
	private SparseArray<ModelDecorator> _decorators;
    private ViewWithImageModelContext<IViewMessage> _viewContext;
	/**
	 * Set only by setDeletedByUser and reported by isMessageChanged. Nothing here clears it,
	 * including invalidate and commitMessageChanges.
	 */
	private boolean _isChanged;
	private FeedbackInfo _feedbackInfoSmile;
	private FeedbackInfo _feedbackInfoBubble;
    private boolean _showedUploadProgress;
    private boolean _showedCheckBeforeProgress;

    protected ModelMessageSingle(final boolean isIncoming, final IChatRoomModel chat)
    {
        super(isIncoming, chat);

        // One avatar binder per model. Each setView call binds a new view into this same context.
        _viewContext = new ViewWithImageModelContext<>(new ViewAvatarBinder(true));
    }

    @Override
    public boolean isShowedCheckBeforeProgress()
    {
        return _showedCheckBeforeProgress;
    }

    @Override
    public void setShowedCheckBeforeProgress(final boolean value)
    {
        _showedCheckBeforeProgress = value;
    }

    @Override
    public boolean isShowedUploadProgress()
    {
        return _showedUploadProgress;
    }
    
    @Override
    public void setShowedUploadProgress(final boolean value)
    {
        _showedUploadProgress = value;
    }

    @Override
	public FeedbackInfo getFeedbackInfoSmile()
	{
		// Created on demand. After invalidate nulls the field, the next call returns a fresh
		// instance.
		if (_feedbackInfoSmile == null)
		{
			_feedbackInfoSmile = new FeedbackInfo();
		}

		return _feedbackInfoSmile;
	}

    @Override
	public FeedbackInfo getFeedbackInfoBubble()
	{
		if (_feedbackInfoBubble == null)
		{
			_feedbackInfoBubble = new FeedbackInfo();
		}

		return _feedbackInfoBubble;
	}

	/**
	 * The view is stored before the chat check, so without a chat it is kept but no avatar is
	 * bound. The author of the message must be set, because its user UID is read.
	 */
	public void setView(final IViewMessage value)
	{
        _viewContext.set(value);

		MessageModel message = getMessage();
		IChatRoomModel chat = getChat();

        if (chat == null)
        {
            return;
        }

		// A removed or banned author gets the fixed banned icon unless developer mode is on.
		// Otherwise the chat's avatar URI is bound through the view context.
		if (chat.isRemovedOrBannedUser(message.getUserUID()) &&
           !AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode())
		{
			value.getImageView().setImageResource(R.drawable.ic_user_avatar_banned);
		}
		else
		{
			String uri = chat.getAvatarUri(message.getUserUID());
			_viewContext.bindImage(uri);
		}
	}

	public void compareAndResetView(IViewMessage view)
	{
        _viewContext.compareAndReset(view);
	}

    /**
     * The cast is unchecked, so a wrong T shows up as a ClassCastException where the caller uses
     * the result.
     */
    protected <T extends IViewMessage> T getView()
    {
        return (T)_viewContext.get();
    }

	public void tryAddComment()
	{
		final IViewMessage view = getView();
		// Only views that are feedback controllers get a read comment; any other view, or no view,
		// is ignored.
		if (view != null && view instanceof ControllerChatFeedback)
		{
			((ControllerChatFeedback)view).addReadComment();
		}
	}

	/**
	 * Leaves the view, the change flag and the two progress flags alone. Only state derived from
	 * the message is reset.
	 */
	@Override
	public void invalidate()
	{
		_messageState = Common.EChatCellState.NONE;

		if (_decorators != null)
		{
			_decorators.clear();
			_decorators = null;
		}

		_feedbackInfoBubble = null;
		_feedbackInfoSmile = null;
	}

	@Override
	public void putMessage(final MessageModel message)
	{
		// The model is assigned before invalidate so the reset state is rebuilt from the new
		// message.
		_message = message;
		invalidate();
	}

	@Override
	public MessageModel getMessage()
	{
		return _message;
	}

	@Override
	public String getUUID()
	{
		return getRawMessage().getUuid();
	}

	@Override
	public int getId()
	{
		return _message.getMessage().getId();
	}

	@Override
	public int getMessageId()
	{
		return _message.getMessageId();
	}
    public String getChatUID()
    {
        return _message.getMessage().getChatUID();
    }
	@Override
	public int getMessageNumber()
	{
		return _message.getMessageNumber();
	}

	@Override
	public String getRawDate()
	{
		return _message.getRawItemTime();
	}

	@Override
	public int getCompositeId()
	{
		return _message.getCompositeId();
	}

	@Override
	public boolean containsId(final int id)
	{
		return _message.containsId(id);
	}

	@Override
	public Date getDate()
	{
		return _message.getMessage().getDate();
	}

	public IChatMessage getRawMessage()
	{
		return _message.getMessage();
	}

	@Override
	public MessageModel getModel()
	{
		return _message;
	}

	@Override
	public boolean lessPosition(final IChatItem messageModel)
	{
		return _message.lessPosition(messageModel);
	}

	@Override
	public boolean setEmotion(final int emotion)
	{
		// Only incoming messages with no type-1 decorator (the one hasEmotion checks) can get an
		// emotion. The chat's answer is returned, otherwise false.
		if (isIncoming() && !hasDecorator(1))
		{
			return getChat().addDecoratorEmotion(getModel(), emotion);
		}

		return false;
	}

	@Override
	public void setNotes(final SendDataText text)
	{
		getChat().addDecoratorNotes(getModel(), text);
	}

	@Override
	public void setAudioNotes(final SendDataAudio data)
	{
		getChat().addDecoratorNotes(getModel(), data);
	}

	@Override
	public void confirm(final ModelDecorator decorator)
	{
		// An ack is requested only once per decorator. One that already has an ack is skipped.
		if (!decorator.hasAck())
		{
			getChat().addDecoratorAck(getModel(), decorator.getModel());
		}
	}

	void setPlayed()
	{
		// The guard only looks at the cached state. After invalidate resets it to NONE, a call
		// made before getMessageState recomputes the state can add the audio decorator again.
		if (_messageState != Common.EChatCellState.AUDIO_PLAYED)
		{
			_messageState = Common.EChatCellState.AUDIO_PLAYED;
			getChat().addDecoratorAudio(getModel());
		}
	}

    @Override
	public boolean isFailedUpload()
	{
		return _message.isFailedUpload();
	}

	@Override
	public boolean isHidden()
	{
		return _message.isHidden();
	}

	@Override
	public boolean isDeleted()
	{
		return _message.isDeleted();
	}

	@Override
	public boolean isDeletedByUser()
	{
		return _message.isDeletedByUser();
	}

	@Override
	public boolean isSecret()
	{
		return _message.isSecret();
	}

	private void setDeleted()
	{
		setDeleted(0);
	}

	/**
	 * isDeleted can be overridden (ModelMessageRelease does), so whether the call is skipped
	 * follows the subclass's rule.
	 */
	public void setDeleted(final int offset)
	{
		if (!isDeleted())
		{
			getChat().addDecoratorDeleted(getModel(), offset);
		}
	}

	public void setDeletedByUser(final int offset)
	{
		if (!isDeleted())
		{
			getChat().addDecoratorDeletedByUser(getModel(), offset);
			// Marks the item for isMessageChanged. The plain setDeleted path does not set this
			// flag.
			_isChanged = true;
		}
	}

	public boolean hasComment()
	{
		return hasAudioNotes() || hasNotes();
	}

	@Override
	public boolean hasNotes()
	{
		return hasDecorator(2);
	}

	@Override
	public boolean hasEmotion()
	{
		return hasDecorator(1);
	}

	@Override
	public boolean hasAudioNotes()
	{
		return hasDecorator(34);
	}

	/**
	 * Reads the raw model's decorators, not the _decorators cache, so it is correct even before
	 * any getter has built a wrapper.
	 */
	boolean hasDecorator(final int type)
	{
		return _message.hasDecorator(type);
	}

	/**
	 * Worked cases for an outgoing message. A message id of 0 or less gives SEND_PROGRESS. Id 120
	 * with the friend's last seen id at 125 gives READ, which then sticks because this branch is
	 * skipped. Last seen at 100 gives SENT, re-evaluated on every call.
	 */
	@Override
	public Common.EChatCellState getMessageState()
	{
		IChatMessage message = getRawMessage();

		if (!isIncoming() && _messageState != Common.EChatCellState.READ)
		{
			if (message.getMessageId() <= 0)
			{
				_messageState = Common.EChatCellState.SEND_PROGRESS;
			}
			else
			{
				if (getChat().getFriendsLastSeenId() >= message.getMessageId())
				{
					_messageState = Common.EChatCellState.READ;
				}
				else
				{
					_messageState = Common.EChatCellState.SENT;
				}
			}
		}
		else if (_messageState == Common.EChatCellState.NONE && AUDIO_TYPE.in(message.getType()))
		{
			MessageDecoratorModel model = _message
										.getFirstDecorator(4,
														   MessageDecoratorModel.PREDICATE_MODIFIER_AUDIO);
			if (model != null)
			{

				// An audio state of 0 means AUDIO_NEW, and any other value means AUDIO_PLAYED.
				// With no matching decorator the state is AUDIO_NEW.
				_messageState = model.getData(false).getAudioState() == 0
								? Common.EChatCellState.AUDIO_NEW
								: Common.EChatCellState.AUDIO_PLAYED;
			}
			else
			{
				_messageState = Common.EChatCellState.AUDIO_NEW;
			}
		}

		return _messageState;
	}

	@Override
	public int getType2()
	{
		return _message.getType2();
	}

	@Override
	public String getMessageInfo()
	{
		IChatMessage message = getRawMessage();
		// In developer mode the result looks like "ID:5 / VID:3 / T:<utc time> / G:<first 8 UUID
		// chars>". Otherwise it is only the local message time.
		if (AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode())
		{
			return String.format("ID:%s / VID:%s / T:%s / G:%s",
								 message.getMessageId(),
								 message.getMessageNumber(),
								 ChatTime.getUtcTime(message.getDate()),
								 getGUID(message));
		}

		return ChatTime.getUiInstance().toMessageTimeLocalFormat(message.getDate());
	}

	private static String getGUID(final IChatMessage message)
	{
		return !StringHelper.isEmpty(message.getUuid()) && message.getUuid().length() > GUID_LENGTH
			   ? message.getUuid().substring(0, GUID_LENGTH)
			   : "";
	}

	@Override
	public boolean isPartial()
	{
		return _message.isPartial();
	}

	@Override
    public EAssetState getAssetState()
	{
		// The base getModelAsset returns null, so this is NONE unless a subclass supplies an
		// asset.
		return getModelAsset() == null ? EAssetState.NONE: getModelAsset().getState();
	}

	@Override
	public void setMemento(final IChatItem item)
	{
		// The item must be a ModelMessageSingle, or the cast throws. Its model is adopted and the
		// derived state invalidated through putMessage.
		putMessage(((ModelMessageSingle)item).getModel());
	}

	@Override
	public boolean isMessageChanged()
	{
		return _isChanged;
	}

    @Override
	public MessageModel commitMessageChanges()
	{
		return getModel();
	}

	@Override
	public boolean isMessage(final int type)
	{
		return getModel().isType(type);
	}

    @Override
	public boolean hasType(final int type)
	{
		return getModel().hasType(type);
	}

	/**
	 * Looks in the cache first, then wraps the model's first raw decorator of that type and caches
	 * it. The result is null when the message has no such decorator. The wrapper is stored under
	 * its own getType(), so later lookups hit the cache only if that equals the requested type.
	 */
	@Override
	public ModelDecoratorAudio getAudioDecorator()
	{
        ModelDecorator decorator = getDecorator(34);
		if (decorator == null && getModel().getFirstDecorator(34) != null)
		{
			decorator = new ModelDecoratorAudio(getEnvironment(),
												getModel().getFirstDecorator(34));
            addDecorator(decorator);
		}
		return (ModelDecoratorAudio)decorator;
	}

	@Override
	public ModelDecoratorEmotion getEmotionDecorator()
	{
		ModelDecorator decorator = getDecorator(1);
		if (decorator == null && getModel().getFirstDecorator(1) != null)
		{
			decorator = new ModelDecoratorEmotion(getEnvironment(),
												  getModel().getFirstDecorator(1));
            addDecorator(decorator);
		}
		return (ModelDecoratorEmotion)decorator;
	}

	@Override
	public int getEmotion()
	{
		ModelDecoratorEmotion emotionDecorator = getEmotionDecorator();
		// No emotion decorator gives 0.
		return emotionDecorator == null ? 0 : emotionDecorator.getEmotion();
	}

	@Override
	public ModelDecoratorText getTextDecorator()
	{
		ModelDecorator decorator = getDecorator(2);
		if (decorator == null && getModel().getFirstDecorator(2) != null)
		{
			decorator = new ModelDecoratorText(getEnvironment(),
											   getModel().getFirstDecorator(2));
            addDecorator(decorator);
		}
		return (ModelDecoratorText)decorator;
	}

    private ModelDecorator getDecorator(final int type)
    {
        return _decorators == null ? null : _decorators.get(type);
    }

	private void addDecorator(final ModelDecorator decorator)
	{
		if (_decorators == null)
		{
			_decorators = new SparseArray<>();
		}
		_decorators.put(decorator.getType(), decorator);
	}

	@Override
	public boolean isSystemStyleMessage()
	{
		return _message.isSystemStyleMessage();
	}

	@Override
	public boolean isSupportComment()
	{
		return isIncoming();
	}

	@Override
	public void sendAssetAgain()
	{
		IChatMessage entryChatMessage = getRawMessage();
		// The raw message must be an EntryChatMessage, or the cast throws. After the send stops,
		// the message is marked deleted with offset 0.
		getChat().stopSendAsset((EntryChatMessage)entryChatMessage);

		setDeleted();
	}

	@Override
	public void deleteAsset()
	{
		IChatMessage entryChatMessage = getRawMessage();
		getChat().stopSendAsset(entryChatMessage);

		setDeleted();
	}

	String getMediaUri(final String mime)
	{
		// Asks the resources context for a storage URI for the given MIME type, always passing
		// false.
		return getEnvironment().getResourcesContext().getStorageUri(mime, false);
	}

    /**
     * Default for messages without an asset. Subclasses that carry one override this.
     */
    protected ModelAsset getModelAsset()
    {
        return null;
    }
}
