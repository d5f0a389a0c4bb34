package com.daltador.alive.common.help_classes;

import com.daltador.alive.help_classes.LogWriter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnZipper
{
	private static final int BUFFER_SIZE = 4096;
	
	/**
	 * Extracts a zip file from resource from res/raw to a directory
	 *
	 * @param resourceId zip file id to extract
	 * @param folderPath where to extract
	 * @param overrideDirs Dir override
	 * @param overwrite whether existing files are replaced
	 * @return false if extraction failed
	 */
	public static boolean unzipRaw(int resourceId, String folderPath, Map<String, String> overrideDirs, boolean overwrite)
	{
		// Declared outside try so the finally block can close it even when opening or unzipping
		// throws.
		InputStream inputStream = null;
		try
		{
			inputStream = ContextHelper.getResources().openRawResource(resourceId);
			UnZipper.unzip(inputStream, folderPath, overrideDirs, overwrite);
		}
		catch (Exception e)
		{
			// Every exception is swallowed and reported as false, so a partial extraction can be
			// left on disk.
			LogWriter.e(e);
			return false;
		}
		finally
		{
			if (inputStream != null)
			{
				try
				{
					inputStream.close();
				}
				catch (IOException e)
				{
					LogWriter.e(e);
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Extract specific file
	 * @param resourceId zip file id in res/raw
	 * @param folderPath target path the entry is written to
	 * @param fileName name of the entry to extract
	 * @param overwrite whether an existing file is replaced
	 * @throws Exception
	 */
	public static void unzipRawFile(int resourceId, String folderPath, String fileName, boolean overwrite) throws Exception
	{
		// The streams are closed only on the normal path; an exception while reading leaves them
		// open.
		InputStream inputStream = ContextHelper.getResources().openRawResource(resourceId);
		ZipInputStream stream = new  ZipInputStream(new BufferedInputStream(inputStream));
		ZipEntry zipEntry = null;
		// Entries are matched by exact name including any directory prefix, and only the first
		// match is written.
		while ((zipEntry = stream.getNextEntry()) != null)
		{
			if (zipEntry.getName().equals(fileName))
			{
				// The entry is written to folderPath itself, so folderPath must be the full target
				// file path, not a directory.
				UnZipper.extractFile(stream, folderPath, overwrite);
				
				// Close the zip entry before leaving
				stream.closeEntry();
				break;
			}
			
			stream.closeEntry();
		}
		stream.close();
		inputStream.close();
	}
	
	/**
	 * Extracts a zip file to a directory
	 * @param stream The inputstream from zip file
	 * @param folderPath Where to extract the file in the system
	 * @param overrideDirs Override for custom paths in zip file
	 * @param overwrite When a existing file found, overrides or not?
	 *
	 * @throws Exception
	 */

	public static void unzip(InputStream stream, String folderPath,  Map<String, String> overrideDirs, boolean overwrite) throws Exception
	{
		ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(stream));
		ZipEntry zipEntry = null;
		File folder = new File(folderPath);
		// mkdir creates only the last path element; if the parent is missing the folder is not
		// created and extraction fails later.
		if (!folder.exists())
		{
			folder.mkdir();
		}
		while ((zipEntry = zipInputStream.getNextEntry()) != null)
		{
			// Entry names in overrideDirs take precedence over the default location under
			// folderPath.
			String currentPath = preparePath(zipEntry.getName(), folderPath, overrideDirs);
			if (!zipEntry.isDirectory())
			{
				UnZipper.extractFile(zipInputStream, currentPath, overwrite);
			}
			else
			{
				// Relies on directory entries arriving before their files, since file entries do
				// not create parent folders here.
				folder = new File(currentPath);
				folder.mkdir();
			}
			
			// Close the zip entry before reading the next one
			zipInputStream.closeEntry();
		}
		zipInputStream.close();
	}
	
	private static String preparePath(String entryName, String folderPath,  Map<String, String> overrideDirs)
	{
		String entryPath;
		// Overrides are keyed by the exact entry name and their parent directories are created on
		// demand.
		if (overrideDirs != null && overrideDirs.containsKey(entryName))
		{
			entryPath = overrideDirs.get(entryName);
			File createDir = new File(entryPath).getParentFile();
			if (createDir != null && !createDir.exists())
			{
				createDir.mkdirs();
			}
		}
		else
		{
			File folder = new File(folderPath, entryName);
			entryPath = folder.getAbsolutePath();
		}
		
		return entryPath;
	}
	
	private static void extractFile(ZipInputStream zipInputStream, String targetPath, boolean overwrite) throws Exception
	{
		File targetFile = new File(targetPath);
		// With overwrite false an existing file is kept and the entry data is skipped by the
		// caller's closeEntry.
		if (targetFile.exists())
		{
			if (!overwrite)
			{
				return;
			}
			else
			{
				targetFile.delete();
			}
		}
		BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(targetPath));
		byte[] buffer = new byte[BUFFER_SIZE];
		int readByte = -1;
		// Copies until the current entry ends; ZipInputStream returns -1 at the entry boundary,
		// not the archive end.
		while ((readByte = zipInputStream.read(buffer)) != -1)
		{
			stream.write(buffer, 0, readByte);
		}
		stream.close();
		
	}
}
