/*
 * Uploads one asset blob on a pool thread, retrying until the record reports it finished, then
 * saves the record and passes it back to AssetManager.merge. Upload progress arrives through
 * onProgressChanged and is stored atomically, while AssetManager reads it from another thread
 * through publishProgress. An interrupt, as sent by AssetManager.cancel, stops the loop at its
 * next pass and deletes the record.
 */
package com.daltador.alive.servers.chat.assets;

import com.daltador.alive.common.media.IProgressListener;
import com.daltador.alive.entities.EntryAsset;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.files.ContainerFileV4;
import com.daltador.alive.servers.central.remote_files.AssetBlob;
import com.daltador.chat.servers.IChatMessage;

import java.util.concurrent.atomic.AtomicInteger;

class TaskAsset implements Runnable, IProgressListener
{
	private static final int UPLOAD_ATTEMPTS = 5;
	/**
	 * Both counters hold -10 until the first progress callback, so a message sees that value
	 * before any real progress arrives.
	 */
	private static final int WAIT_PROGRESS = -10;

	private AtomicInteger _progressTotal = new AtomicInteger(WAIT_PROGRESS);
	private AtomicInteger _progressCurrent = new AtomicInteger(WAIT_PROGRESS);
	private final AssetManager _context;
	private final EntryAsset _assetEntry;
	private final AssetBlob _blob;
	private final IChatMessage _message;
	private final IHPAccountEnvironment _environment;

	TaskAsset(AssetManager context, IChatMessage message, EntryAsset assetMessage, AssetBlob blob,
			  IHPAccountEnvironment environment)
	{
		_context = context;
		_assetEntry = assetMessage;
		_blob = blob;
		_message = message;
		_environment = environment;
	}

	private IHPAccountEnvironment getEnvironment()
	{
		return _environment;
	}

	public EntryAsset getEntry()
	{
		return _assetEntry;
	}

	@Override
	public void run()
	{
		// The attempt is counted in finally even when push throws, so a failing upload still moves
		// toward the limit passed to isFinished.
		do
		{
			if (Thread.interrupted())
			{
				_context.cancel(_assetEntry);
				return;
			}

			try
			{
				ContainerFileV4 assetPart = _blob.push(getEnvironment(), 1);

				// State 2 marks the part as uploaded; a null or unfinished part leaves the state
				// for another attempt.
				if (assetPart != null && assetPart.isUploaded())
					_assetEntry.setState(2);
			}
			catch (Exception e)
			{
				LogWriter.e(e);
			}
			finally
			{
				_assetEntry.incrementAttempt();
			}
		}
		while (!_assetEntry.isFinished(UPLOAD_ATTEMPTS));

		// Anything not completed is stored as state 3, which mergeMessage turns into a
		// failed-upload decorator.
		if (!_assetEntry.isCompleted())
			_assetEntry.setState(3);

		updateEntry(_assetEntry, getEnvironment());

		// merge applies the result only while this task is still in AssetManager's map.
		_context.merge(_assetEntry);
	}

	private static void updateEntry(EntryAsset assetEntry, IHPAccountEnvironment environment)
	{
		try
		{
			environment.getDataProviders().uploadAssets().update(assetEntry);
		}
		catch (Exception e)
		{
			LogWriter.e(e);
		}
	}

	private int getProgressTotal()
	{
		return _progressTotal.get();
	}

	private int getProgressCurrent()
	{
		return _progressCurrent.get();
	}

	public void publishProgress()
	{
		_message.publishProgress(getProgressCurrent(), getProgressTotal());
	}

	@Override
	public void onProgressChanged(int current, int total)
	{
		_progressCurrent.set(current);
		_progressTotal.set(total);
	}
}
