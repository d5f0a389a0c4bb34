/*
 * Models a video message cell. putMessage registers the model as the message's progress listener,
 * so progress reported by the message is stored here and forwarded to an attached
 * IViewMessageVideo. Media details come from the video entry for the app language or the default
 * entry, and the thumbnail size is scaled between the image width limits shared with
 * ModelMessageImage. setView decides from direction and asset state whether the thumbnail is bound
 * through ViewBinderDialogueImage or the image is cleared.
 */
package com.daltador.alive.models;

import android.widget.ImageView;

import com.daltador.alive.common.media.IProgressListener;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.Size;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.alive.ui.ViewUtil;
import com.daltador.alive.ui.view_controller.view_context.ViewBinderDialogueImage;
import com.daltador.chat.entities.EntriesVideo;
import com.daltador.chat.entities.EntryVideo;
import com.daltador.chat.servers.MessageType;
import com.daltador.chat.servers.chat.MessageData;

public class ModelMessageVideo extends ModelMessageSingle implements IProgressListener, IModelMessageImage
{
	private ModelAsset _modelAsset;
	/**
	 * Both progress values stay -1 until the first progress callback.
	 */
	private int _currentProgress = -1;
	private int _totalProgress = -1;
	private Size _imageSize;
	private final ViewBinderDialogueImage _viewBinder;

	ModelMessageVideo(final boolean isIncoming, final IChatRoomModel chatRoomModel)
	{
		super(isIncoming, chatRoomModel);

		_viewBinder = new ViewBinderDialogueImage(chatRoomModel.getEnvironment(), this);
	}

	@Override
	public void putMessage(MessageModel message)
	{
		super.putMessage(message);

		message.setProgressListener(this);
	}

	@Override
	public int getType()
	{
		return MessageType.VIDEO;
	}

	@Override
	public Common.EChatCellLayout getChatCellLayoutId()
	{
		if (isIncoming())
		{
			// Incoming videos show a disabled-picture layout when the chat has photos disabled;
			// outgoing ones always use the right-side video layout.
			return getChat().isPhotosDisabled()
					? Common.EChatCellLayout.PICTURE_DISABLED
					: Common.EChatCellLayout.VIDEO_LEFT;
		} else
		{
			return Common.EChatCellLayout.VIDEO_RIGHT;
		}
	}

	private MessageData getData()
	{
		return getModel().getData();
	}

	private EntryVideo videoEntry()
	{
		final EntriesVideo videos = getData().getVideos();
		EntryVideo videoEntry = videos.get(getApplicationLanguage());

		if (videoEntry == null)
		{
			videoEntry = videos.getDefault();
		}

		return videoEntry;
	}

	public Size getThumbnailSize()
	{
		// A thumbnail size that parses empty falls back to Size.SQUARE_100.
		Size result = Size.parse(videoEntry().getThumbnailSize());

		if (result.isEmpty())
		{
			result = Size.SQUARE_100;
		}

		return result;
	}

	@Override
	public Size getImageSize()
	{
		if (_imageSize == null)
		{
			// Computed once from the thumbnail size and then cached.
			_imageSize = ViewUtil.scaleSize(getThumbnailSize(), ModelMessageImage.MAX_IMAGE_WIDTH, ModelMessageImage.MIN_IMAGE_WIDTH);
		}

		return _imageSize;
	}

	@Override
	public void onProgressChanged(final int current, final int total)
	{
		_currentProgress = current;
		_totalProgress = total;

		final IViewMessageVideo view = (IViewMessageVideo) getView();
		if (view != null)
		{
			view.onProgressChanged(current, total);

			// The data timestamp is refreshed only when a view is attached to receive the update.
			getData().setTimestamp(System.nanoTime());
		}
	}

	public int getCurrentProgress()
	{
		return _currentProgress;
	}

	public int getTotalProgress()
	{
		return _totalProgress;
	}

	@Override
	protected ModelAsset getModelAsset()
	{
		if (_modelAsset == null)
		{
			// Built lazily from the current model; invalidate drops it so the next call rebuilds
			// it.
			_modelAsset = new ModelAsset(getModel());
		}

		return _modelAsset;
	}

	@Override
	public void invalidate()
	{
		super.invalidate();

		_modelAsset = null;
	}

	public void setView(IViewMessageVideo view)
	{
		super.setView(view);

		final EAssetState assetState = getAssetState();
		// The view must be non-null here because its content view is read immediately.
		final ImageView contentView = view.getContentView();

		if (isIncoming())
		{
			// Incoming thumbnails are bound only once one of the two decorator flags is set;
			// otherwise the image is cleared.
			if (isThumbnailComplete())
			{
				_viewBinder.bind(contentView);
			} else
			{
				contentView.setImageDrawable(null);
			}
		} else
		{
			// Outgoing messages bind the thumbnail in the NONE, NORMAL, REPEAT and BROKEN states
			// and show no image in any other state.
			if (assetState == EAssetState.NONE ||
					assetState == EAssetState.NORMAL ||
					assetState == EAssetState.REPEAT ||
					(!isIncoming() && assetState == EAssetState.BROKEN))
			{
				_viewBinder.bind(contentView);
			} else
			{
				contentView.setImageDrawable(null);
			}
		}
	}

	private boolean isThumbnailComplete()
	{
		return hasDecorator(256) || hasDecorator(8);
	}

	@Override
	public String getOriginalUrl()
	{
		return getMediaUri(videoEntry().getVideo());
	}

	@Override
	public String getThumbUrl()
	{
		return getMediaUri(videoEntry().getThumbnail());
	}

	@Override
	public String getThumbnailResource()
	{
		return videoEntry().getThumbnail();
	}


	@Override
	public String getOriginalResource()
	{
		return videoEntry().getThumbnail();
	}

	public int getDuration()
	{
		return videoEntry().getVideoDuration();
	}

	@Override
	public int getContentType()
	{
		return 2;
	}
}
