/*
 * Downloads remote files and images on a shared background executor and reports each request to a
 * FileListener. The public entry points check the URL, and loadFileStatic also checks whether the
 * local copy is valid, then either call the listener at once on the caller's thread or start an
 * AsyncTask. File tasks run fetchFile, while image tasks show an already valid file or download it
 * through readRemoteImage. Each task hands the same args object back to the listener from
 * onPostExecute, whether or not the download succeeded.
 */
package com.daltador.alive.data_access_layer.providers.remote;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.daltador.alive.common.rest.request.RequestDownloadFile;
import com.daltador.alive.common.rest.response.IStreamReader;
import com.daltador.alive.common.servers.central.FileListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.common.servers.central.remote_files.RemoteImageArgs;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.servers.ExecutorHolder;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class ProviderFiles
{
	/**
	 * Builds a one-shot task that uses only params[0]; the listener gets that args object in
	 * onPostExecute on the main thread, even when fetchFile logged a failure.
	 */
	private static AsyncTask<RemoteFileArgs, Integer, RemoteFileArgs> fileTask(final FileListener listener)
	{
		return new AsyncTask<RemoteFileArgs, Integer, RemoteFileArgs>()
		{
			@Override
			protected RemoteFileArgs doInBackground(RemoteFileArgs... params)
			{
				RemoteFileArgs args = params[0];

				fetchFile(args);

				return args;
			}

			@Override
			protected void onPostExecute(RemoteFileArgs args)
			{
				super.onPostExecute(args);

				if (listener != null)
					listener.onDownloaded(args);
			}
		};
	}

	/**
	 * Runs synchronously on the calling thread, and a valid local file means no request is made.
	 * onLoadComplete is reached only if nothing throws, because any exception is logged and ends
	 * the method.
	 */
	public static void fetchFile(final RemoteFileArgs args)
	{
		try
		{
			if (args.isValidFile())
				return;

			IStreamReader reader = (stream, contentLength) -> args.save(stream);

			new RequestDownloadFile(args.getUrl(), reader, args.getMaxAge()).execute();

			args.onLoadComplete();
		}
		catch (Exception e)
		{
			LogWriter.e(e);
		}
	}

	/**
	 * A saved image is passed to UILHelper only when save reports true. A FileNotFoundException is
	 * dropped without logging, and other errors are logged.
	 */
	private static void readRemoteImage(final RemoteImageArgs args)
	{
		try
		{
			IStreamReader reader = new IStreamReader()
			{
				@Override
				public void read(InputStream stream, int contentLength)
				{
					try
					{
						if (args.save(stream))
							UILHelper.loadImage(args.getFile());
					}
					catch (Exception e)
					{
						LogWriter.e(e);
					}
				}
			};

			new RequestDownloadFile(args.getUrl(), reader, args.getMaxAge()).execute();
		}
		catch (FileNotFoundException e)
		{
		}
		catch (Exception e)
		{
			LogWriter.e(e);
		}
	}

	private static AsyncTask<RemoteImageArgs, Integer, RemoteImageArgs> imageTask(final FileListener listener)
	{
		return new AsyncTask<RemoteImageArgs, Integer, RemoteImageArgs>()
		{
			@Override
			protected RemoteImageArgs doInBackground(RemoteImageArgs... params)
			{
				RemoteImageArgs args = params[0];

				try
				{
					// A failure in this check is logged and falls through to the download below.
					if (args.isValidFile())
					{
						UILHelper.loadImage(args.getFile());

						return args;
					}
				}
				catch (Exception e)
				{
					LogWriter.e(e);
				}

				readRemoteImage(args);

				return args;
			}

			@Override
			protected void onPostExecute(RemoteImageArgs args)
			{
				super.onPostExecute(args);

				if (listener != null)
					listener.onDownloaded(args);
			}
		};
	}

	public void loadFile(RemoteFileArgs args, FileListener listener)
	{
		// An empty or null URL notifies the listener synchronously with no null check, so a
		// listener is required on this path.
		if (TextUtils.isEmpty(args.getUrl()))
			listener.onDownloaded(args);
		else
			fileTask(listener).executeOnExecutor(ExecutorHolder.EXECUTOR, args);
	}

	public static void optFile(RemoteFileArgs args, FileListener listener)
	{
		// An empty or null URL notifies the listener synchronously with no null check, so a
		// listener is required on this path.
		if (TextUtils.isEmpty(args.getUrl()))
			listener.onDownloaded(args);
		else
			fileTask(listener).executeOnExecutor(ExecutorHolder.EXECUTOR, args);
	}

	public static void loadFileStatic(RemoteFileArgs args, FileListener listener)
	{
		// Skips the task both for an empty URL and for an already valid file, and notifies the
		// listener directly, if there is one, instead.
		if (TextUtils.isEmpty(args.getUrl()) == false && args.isValidFile() == false)
			fileTask(listener).executeOnExecutor(ExecutorHolder.EXECUTOR, args);
		else if (listener != null)
			listener.onDownloaded(args);
	}

	public static void loadImageStatic(RemoteImageArgs args, FileListener listener)
	{
		if (TextUtils.isEmpty(args.getUrl()))
			listener.onDownloaded(args);
		else
			imageTask(listener).executeOnExecutor(ExecutorHolder.EXECUTOR, args);
	}
}
