/*
 * Inflates a single-image layout and asks the model to load its image through a FileImageListener,
 * showing a gray placeholder when the model signals a default or the downloaded file is invalid.
 * All the work runs in the constructor: inflate, find the ImageView, then request the image.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.servers.central.FileImageListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.models.IModelImage;

public class ControllerRemoteImage
{
	private final Context _context;
	private final View _view;
	private final IModelImage _model;

	private ImageView _img;
	private FileImageListener _fileImageListener = new FileImageListener()
	{
		@Override
		public void onShowDefault()
		{
			super.onShowDefault();
			UILHelper.displayImage(_img, R.drawable.gray_big);
		}

		@Override
		public void onDownloaded(RemoteFileArgs args)
		{
			super.onDownloaded(args);
			// An invalid file falls back to the same placeholder path as onShowDefault.
			if (args.isValidFile())
			{
				UILHelper.displayImage(args.getFile(), _img);
			}
			else
			{
				onShowDefault();
			}
		}
	};

	public View getView()
	{
		return _view;
	}

	public ControllerRemoteImage(Context context, IModelImage model)
	{
		_model = model;
		_context = context;
		// Inflated with no parent, so the caller must attach getView to a container.
		_view = LayoutInflater.from(context).inflate(R.layout.layout_remote_image, null);
		loadControls();
		initControls();
		initByModel();
	}

	private void loadControls()
	{
		_img = (ImageView) _view.findViewById(R.id.img);
	}

	private void initControls()
	{}

	private void initByModel()
	{
		// The image is requested only once, here; loadControls must have run first so that the
		// listener finds _img set.
		_model.getImage(_fileImageListener);
	}
}
