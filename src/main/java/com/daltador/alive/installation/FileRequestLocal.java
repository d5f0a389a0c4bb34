/*
 * Serves a file request from the app cache directory instead of the network. The request's file
 * reference is URL-decoded and cut down to its last name component, and execute streams that
 * cached file to the reader after skipping the resume offset from the request arguments. isValid
 * tells callers whether the cached copy exists.
 */
package com.daltador.alive.installation;

import com.daltador.alive.common.installation.IFileRequest;
import com.daltador.alive.common.installation.IFileRequestArgs;
import com.daltador.alive.common.rest.response.IStreamReader;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.PathHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.apache.commons.io.FilenameUtils;

public class FileRequestLocal implements IFileRequest
{
	private final IFileRequestArgs _args;
	private File _file;
	
	public FileRequestLocal(IFileRequestArgs args)
	{
		_args = args;
		String fileName = getFileName(args);
		if (fileName != null)
		{
			_file = new File(PathHelper.getCacheDir(), fileName);
		}
	}
	
	/**
	 * Example: a%2Fb%2Fc.bin decodes to a/b/c.bin and yields c.bin; an encoding failure yields
	 * null, leaving _file unset so isValid is false.
	 */
	private static String getFileName(IFileRequestArgs args)
	{
		String uri;
		try
		{
			uri = URLDecoder.decode(args.getFile(), "utf-8");
			uri = FilenameUtils.getName(uri);
		}
		catch (UnsupportedEncodingException e)
		{
			LogWriter.e(e);
			uri = null;
		}
		return uri;
	}
	
	public boolean isValid()
	{
		return _file != null && _file.exists();
	}
	
	@Override
	public void execute(IStreamReader reader) throws IOException
	{
		// The stream is closed in finally on every path, and close errors are ignored so they
		// can't hide an exception from reading.
		BufferedInputStream bin = null;
		try
		{
			bin = new BufferedInputStream(new FileInputStream(_file));
			int skip = _args.skip();
			if (skip > 0)
			{
				bin.skip(skip);
			}
			reader.read(bin, (int) _file.length());
		}
		finally
		{
			if (bin != null)
			{
				try
				{
					bin.close();
				}
				catch (Exception e)
				{
				}
			}
		}
	}
}
