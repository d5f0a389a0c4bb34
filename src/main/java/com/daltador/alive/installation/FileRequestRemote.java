/*
 * Downloads a requested file from the account's storage URI with RequestDownloadFile, streaming
 * the body into the given reader. When the arguments ask to skip bytes, the request becomes a
 * ranged resume carrying the file token. A failed host lookup is rethrown as
 * FileRequestRemoteException so callers can tell it apart from other I/O failures.
 */
package com.daltador.alive.installation;

import com.daltador.alive.common.installation.IFileRequest;
import com.daltador.alive.common.installation.IFileRequestArgs;
import com.daltador.alive.common.rest.request.RequestDownloadFile;
import com.daltador.alive.common.rest.response.IStreamReader;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.hp_interfaces.HPContext;

import java.io.IOException;
import java.net.UnknownHostException;

public class FileRequestRemote extends HPContext implements IFileRequest
{
	private final IFileRequestArgs _args;
	public FileRequestRemote(IFileRequestArgs args, IHPAccountEnvironment environment)
	{
		super(environment);
		_args = args;
	}
	
	@Override
	public void execute(IStreamReader reader) throws Exception
	{
		IFileRequestArgs args = _args;
		RequestDownloadFile request = new RequestDownloadFile(getEnvironment().getters().uriStorage(args.getFile()), reader, 0)
		{
			@Override
			protected void caughtException(Exception exc) throws IOException
			{
				// Base handling runs first; only an UnknownHostException is then escalated to the
				// distinct exception type.
				super.caughtException(exc);
				if (exc instanceof UnknownHostException)
				{
					throw new FileRequestRemoteException(exc);
				}
			}
		};
		int skip = args.skip();
		if (skip > 0)
		{
			request.addHeader("FileToken", args.getFileToken());
			// Standard HTTP range from the skip offset to the end, e.g. skip 400 sends bytes=400-.
			request.addHeader("Range", "bytes=" + skip + "-");
			request.addHeader("x-ms-version", "2011-08-18");
		}
		request.execute();
	}
	
	public static class FileRequestRemoteException extends IOException
	{
		/**
		 * The wrapped exception is kept here rather than as the IOException cause, so read it
		 * through getExc.
		 */
		private final Exception _exc;
		
		public FileRequestRemoteException(Exception exc)
		{
			_exc = exc;
		}
		
		public Exception getExc()
		{
			return _exc;
		}
	}
}
