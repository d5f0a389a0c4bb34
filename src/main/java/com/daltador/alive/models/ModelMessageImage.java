/*
 * Message model for images. It picks the image and thumbnail entries for the application language,
 * sizes the bubble within fixed dp limits, and passes download progress to the bound view.
 * putMessage registers this object as the message's progress listener, so onProgressChanged stores
 * the latest counts and forwards them to the current view. setView binds the image through the
 * view binder only for asset states that allow it, and clears the image otherwise. The scaled size
 * and the asset model are built lazily, and invalidate drops the asset model.
 */
package com.daltador.alive.models;

import android.widget.ImageView;

import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.media.IProgressListener;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.Size;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.alive.ui.ViewUtil;
import com.daltador.alive.ui.view_controller.view_context.ViewBinderDialogueImage;
import com.daltador.chat.entities.EntriesImage;
import com.daltador.chat.entities.EntryImage;
import com.daltador.chat.servers.MessageType;
import com.daltador.chat.servers.chat.MessageData;

public class ModelMessageImage extends ModelMessageSingle implements IProgressListener, IModelMessageImage {

	/**
	 * Pixel limits worked out once at class load from 196 dp and 100 dp, using the device density
	 * at that time.
	 */
	public static final int MAX_IMAGE_WIDTH = (int) My.Device.dpToPx(196);
	public static final int MIN_IMAGE_WIDTH = (int) My.Device.dpToPx(100);


	private ModelAsset _modelAsset;
	private volatile Size _imageSize;

	/**
	 * -1 means no progress has been reported yet.
	 */
	private int _currentProgress = -1;
	private int _totalProgress = -1;

	private final ViewBinderDialogueImage _viewBinder;


	ModelMessageImage(boolean isIncome, IChatRoomModel chat) {
		super(isIncome, chat);
		_viewBinder = new ViewBinderDialogueImage(chat.getEnvironment(), this);
	}


	@Override
	public void putMessage(MessageModel model) {
		super.putMessage(model);
		model.setProgressListener(this);
	}


	@Override
	public int getType() {
		return MessageType.IMAGE;
	}


	@Override
	public Common.EChatCellLayout getChatCellLayoutId() {
		// Incoming images use the disabled cell when the chat turns photos off, and the left cell
		// otherwise. Outgoing images always use the right cell.
		return isIncoming() ? getChat().isPhotosDisabled() ? Common.EChatCellLayout.PICTURE_DISABLED : Common.EChatCellLayout.PICTURE_LEFT
		: Common.EChatCellLayout.PICTURE_RIGHT;
	}


	public void setView(IViewMessageImage target) {
		super.setView(target);
		EAssetState state = getAssetState();

		ImageView contentView = target.getContentView();
		// Outgoing messages are still bound in the BROKEN state, but incoming ones are cleared.
		if (state == EAssetState.NONE
				|| state == EAssetState.NORMAL
				|| state == EAssetState.REPEAT
				|| !isIncoming() && state == EAssetState.BROKEN) {

			_viewBinder.bind(contentView);

		} else {
			contentView.setImageDrawable(null);
		}
	}


	@Override
	public String getOriginalUrl() {
		return getMediaUri(imageEntry().getImage());
	}


	@Override
	public String getThumbUrl() {
		return getMediaUri(imageEntry().getThumbnail());
	}


	@Override
	public String getThumbnailResource() {
		return imageEntry().getThumbnail();
	}


	@Override
	public String getOriginalResource() {
		return imageEntry().getImage();
	}


	private MessageData getData() {
		return getModel().getData();
	}


	private EntryImage imageEntry() {
		EntriesImage list = getData().getImages();
		EntryImage entry = list.get(getApplicationLanguage());
		// Falls back to the default entry when the application language has no image.
		return entry == null ? list.getDefault() : entry;
	}


	private Size getFullSize() {
		try {
			Size size = Size.parse(imageEntry().getImageSize());
			// An empty or unparsable size falls back to SQUARE_100, so scaling always gets a
			// usable size.
			return size.isEmpty() ? Size.SQUARE_100 : size;
		} catch (Exception ex) {
			LogWriter.e(ex);
			return Size.SQUARE_100;
		}
	}


	@Override
	public Size getImageSize() {
		if (_imageSize == null) {
			// Scaled into the limits once and kept in a volatile field. Later calls reuse it until
			// the object is rebuilt.
			_imageSize = ViewUtil.scaleSize(getFullSize(), MAX_IMAGE_WIDTH, MIN_IMAGE_WIDTH);
		}
		return _imageSize;
	}

	@Override
	public void onProgressChanged(int current, int total) {
		_currentProgress = current;
		_totalProgress = total;

		// The counts above are stored even with no view, so a view bound later can read them
		// through the getters.
		IViewMessageImage v = (IViewMessageImage) getView();
		if (v != null) {
			v.onProgressChanged(current, total);
			// The data timestamp is refreshed with System.nanoTime only while a view is attached.
			getData().setTimestamp(System.nanoTime());
		}
	}


	public int getCurrentProgress() {
		return _currentProgress;
	}


	public int getTotalProgress() {
		return _totalProgress;
	}

	@Override
	protected ModelAsset getModelAsset() {
		if (_modelAsset == null) {
			_modelAsset = new ModelAsset(getModel());
		}
		return _modelAsset;
	}


	@Override
	public void invalidate() {
		super.invalidate();
		// Clearing the field makes the next getModelAsset build a new asset from the current
		// message model.
		_modelAsset = null;
	}


	@Override
	public int getContentType() {
		return 1;
	}

}
