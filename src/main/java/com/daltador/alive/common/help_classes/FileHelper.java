/*
 * Static helpers for working with files and directories, plus one instance pair for moving files.
 * Reads and writes go through whole byte arrays, so copyFile holds the entire file in memory and
 * is built on readFile and writeFile. The root-path helpers choose between external storage and
 * the app's private data folder. They do this by probing external storage with a throwaway file.
 * Most methods report failure as false or null instead of throwing. The exceptions are the paths
 * that call length or endsWith on a null result.
 */
package com.daltador.alive.common.help_classes;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FileHelper {

	public interface IFilesListener {
		void onComplete(List<File> value);
	}

	/**
	 * If the rename fails, the source File is returned, so callers can use the result either way.
	 */
	public static File renameFile(String filePath, String newFilePath) {
		File src = new File(filePath);
		File dest = new File(newFilePath);
		return renameFile(src, dest) ? dest : src;
	}

	public static boolean exist(String path) {
		return new File(path).exists();
	}

	public static boolean existFolder(String f_path) {
		try {
			File fDir = new File(f_path);
			// This returns false for an empty folder as well as a missing one. If listFiles
			// returns null, the resulting exception also maps to false.
			return fDir.exists() && fDir.isDirectory() && fDir.listFiles().length > 0;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * A path that does not exist counts as empty. Only an existing directory with entries makes
	 * this return false.
	 */
	public static boolean isEmpty(String fDirName) {
		File fDir = new File(fDirName);
		boolean isEmpty = true;
		if (fDir.exists()) {
			String[] lFiles = fDir.list();
			isEmpty = lFiles.length == 0;
		}
		return isEmpty;
	}

	public static boolean writeFile(String f_fullPath, byte[] f_data) {
		try {
			File f_file = new File(f_fullPath);
			// FileOutputStream creates the file or truncates an existing one before anything is
			// written.
			OutputStream f_oStream = new FileOutputStream(f_file);
			if (f_data != null) {
				f_oStream.write(f_data);
				f_oStream.close();
			}
			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	public static byte[] readFile(String value) {
		byte[] result = null;
		try {
			File file = new File(value);
			if (file.exists() && file.isFile()) {
				InputStream inputStream = new FileInputStream(file);
				// The whole file is read with one read call into a buffer sized to the file. Bytes
				// are returned only when that single call fills the buffer; otherwise the result
				// stays null.
				int length = (int) file.length();
				byte[] bytes = new byte[length];
				int readLength = inputStream.read(bytes, 0, length);
				if (readLength == length)
					result = bytes;
				inputStream.close();
			}
		} catch (Exception ex) {
			try {
				ex.getMessage().trim();
			} catch (Exception exception) {
			}
		}
		return result;
	}

	public static boolean deleteFile(String value) {
		File file = new File(value);
		// Only regular files are deleted. A missing path or a directory is reported as success
		// (true).
		if (file.isFile() && file.exists()) {
			return file.delete();
		} else
			return true;
	}

	/**
	 * This removes the tree depth-first. result holds only the outcome of the last entry handled.
	 * When deleteDirectory is true, the return value is just whether the top directory itself was
	 * removed.
	 */
	public static boolean deleteDir(String dir, boolean deleteDirectory) {
		boolean result = true;
		File file = new File(dir);
		// See if first argument exists and is a directory
		if (file.exists() && file.isDirectory()) {
			// Get all files and sub-directories within this dir
			File[] contents = file.listFiles();
			for (int i = 0; i < contents.length; i++) {
				// Determine if we're looking at file or dir
				if (contents[i].isFile()) {
					// If it's a file just delete it!
					result = deleteFile(contents[i].getAbsolutePath());
				} else {
					// Otherwise dig deeper and recurse for more files
					result = deleteDir(contents[i].getAbsolutePath(), true);
				}
			}
		}
		// This succeeds only if every child was removed first, because File.delete refuses a
		// non-empty directory.
		if (deleteDirectory)
			// We should now be able to delete the first argument dir
			return file.delete();
		return result;
	}

	/**
	 * The source and destination folders may be given with or without a trailing separator. The
	 * destination folder is created, including any parents, before the write. An unreadable or
	 * empty source never gets past the null check: readFile returns null on failure, and an empty
	 * file yields a zero-length array that is still written.
	 */
	public static boolean copyFile(String srcPath, String dstPath, String srcFileName, String dstFileName) {
		byte[] data = readFile(addSeparator(srcPath) + srcFileName);
		if (data != null) {
			String dstFullPath = addSeparator(dstPath);
			if (createDirectory(dstFullPath))
				return writeFile(dstFullPath + dstFileName, data);
		}
		return false;
	}

	/**
	 * The source is deleted only after the copy reports success. The result of the delete is not
	 * checked.
	 */
	public boolean moveFile(String srcPath, String dstPath, String fileName) {
		boolean completed = copyFile(srcPath, dstPath, fileName, fileName);
		if (completed)
			deleteFile(addSeparator(srcPath) + fileName);
		return completed;
	}

	/**
	 * Copies files, recurses into subfolders, then deletes the source tree only if every copy
	 * succeeded.
	 */
	public boolean moveFiles(String srcPath, String dstPath) {
		File src = new File(srcPath);
		File dst = new File(dstPath);

		if (!dst.exists()) {
			// mkdir creates only the last path level, so the parent of dstPath must already exist
			// for the isDirectory check below to pass.
			dst.mkdir();
		}

		if (src.isDirectory() && dst.isDirectory()) {
			File[] contentFiles = src.listFiles();
			boolean allCopied = true;
			for (int i = 0; i < contentFiles.length; i++) {
				if (contentFiles[i].isFile())
					allCopied &= copyFile(srcPath, dstPath, contentFiles[i].getName(), contentFiles[i].getName());
				else if (contentFiles[i].isDirectory())
					allCopied &= moveFiles(addSeparator(srcPath) + contentFiles[i].getName() + File.separator,
							addSeparator(dstPath) + contentFiles[i].getName() + File.separator);
			}
			if (allCopied)
				deleteDir(srcPath, true);
			return allCopied;
		}
		return false;
	}

	public static boolean checkSDCardAvailability() {
		try {
			// The current time in milliseconds makes the probe file name unique, in the form
			// delete<millis>.test. createNewFile throws if the storage cannot be written, and the
			// catch turns that into false.
			long time = new Date().getTime();
			String fullPath = Environment.getExternalStorageDirectory().toString() + File.separator + "delete" + time
					+ ".test";
			File file = new File(fullPath);
			file.createNewFile();
			file.delete();
			return true;
		} catch (Exception ex) {

		}
		return false;
	}

	/**
	 * This builds the app's private data path from its package name, with a trailing separator,
	 * for example /data/data/<package>/. A null context gives null.
	 */
	public static String getCurrentDataPath(Context context) {
		if (context != null)
			return File.separator + "data" + File.separator + "data" + File.separator
					+ context.getPackageName().toString() + File.separator;
		else
			return null;
	}

	/**
	 * A regular file that occupies the target path is deleted, so the directory can be created in
	 * its place. mkdirs also creates any missing parents.
	 */
	public static boolean createDirectory(String value) {
		File file = new File(value);
		if (file.exists()) {
			if (file.isDirectory())
				return true;
			else
				file.delete();
		}
		return file.mkdirs();
	}

	/**
	 * The result is the external storage root followed by the package name and a trailing
	 * separator.
	 */
	public static String getCurrentDataPathInSDCard(Context context) {
		if (context != null)
			return Environment.getExternalStorageDirectory().toString() + File.separator
					+ context.getPackageName().toString() + File.separator;
		else
			return null;
	}

	public static boolean createDirectoryInSDCard(Context context, String value) {
		String fullPath = getCurrentDataPathInSDCard(context) + value;
		File file = new File(fullPath);
		if (file.exists()) {
			if (file.isDirectory())
				return true;
			else
				file.delete();
		}
		return file.mkdirs();
	}

	/**
	 * External storage is used when the probe file can be created there; otherwise the private
	 * data path is returned.
	 */
	public static String createRootDir(Context context) {
		String rootDir;
		if (FileHelper.checkSDCardAvailability())
			rootDir = FileHelper.getCurrentDataPathInSDCard(context);
		else
			rootDir = FileHelper.getCurrentDataPath(context);
		return rootDir;
	}

	/**
	 * For example, "a/b" becomes "a/b/", while "a/b/" is returned unchanged.
	 */
	public static String addSeparator(String value) {
		if (!value.endsWith(File.separator)) {
			value += File.separator;
		}

		return value;
	}

	/**
	 * This differs from deleteDir. A directory is removed only when it is found already empty. A
	 * non-empty directory has its contents removed, but the directory itself remains until a later
	 * call finds it empty. Exceptions are swallowed, and result reflects the last child handled.
	 */
	public static boolean deleteDirectory(String dir) {
		boolean result = true;
		File file = new File(dir);
		// See if first argument exists and is a directory
		try {
			if (file.exists()) {
				if (file.isDirectory()) {
					// Get all files and directories within this dir
					File[] contents = file.listFiles();
					if (contents.length == 0)
						file.delete();
					else {
						for (int i = 0; i < contents.length; i++) {
							// Determine if we're looking at file or dir
							if (contents[i].isFile()) {
								// If it's a file just delete it!
								result = deleteFile(contents[i].getAbsolutePath());
							} else {
								// Otherwise dig deeper and recurse for more
								// files
								result = deleteDirectory(contents[i].getAbsolutePath());
							}
						}
					}
				}
			}
		} catch (Exception ex) {
		}
		return result;
	}

	/**
	 * An existing destination counts as success, and the source is left untouched. The public
	 * overload then returns the destination File.
	 */
	private static boolean renameFile(File src, File dest) {
		if (dest.exists()) {
			return true;
		}

		return src.renameTo(dest);
	}

	public static String readFileMetaData(File file) {
		if (file == null || !file.exists()) {
			return "";
		}

		// setDataSource throws for a file it cannot open, and this method does not catch that.
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		retriever.setDataSource(file.getPath());
		// Each key produces one "KEY: value" line. When the retriever returns null, String.format
		// prints the word null.
		StringBuilder sb = new StringBuilder();
		// These two keys are only queried on API level M (23) and above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			sb.append(String.format(Locale.US, "METADATA_KEY_CAPTURE_FRAMERATE: %s\n",
					retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE)));
			sb.append(String.format(Locale.US, "METADATA_KEY_VIDEO_ROTATION: %s\n",
					retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)));
		}
		sb.append(String.format(Locale.US, "METADATA_KEY_ALBUM: %s\n",
				retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM)));
		sb.append(String.format(Locale.US, "METADATA_KEY_ALBUMARTIST: %s\n",
				retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUMARTIST)));
		sb.append(String.format(Locale.US, "METADATA_KEY_ARTIST: %s\n",
				retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)));
		sb.append(String.format(Locale.US, "METADATA_KEY_AUTHOR: %s\n",
				retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_AUTHOR)));
		sb.append(String.format(Locale.US, "METADATA_KEY_BITRATE: %s\n",
				retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)));
		sb.append(String.format(Locale.US, "METADATA_KEY_CD_TRACK_NUMBER: %s\n",
				retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CD_TRACK_NUMBER)));
		sb.append(String.format(Locale.US, "METADATA_KEY_COMPILATION: %s\n",
				retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_COMPILATION)));
		sb.append(String.format(Locale.US, "METADATA_KEY_COMPOSER: %s\n",
				retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_COMPOSER)));
		sb.append(String.format(Locale.US, "METADATA_KEY_DATE: %s\n",
				retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE)));
		sb.append(String.format(Locale.US, "METADATA_KEY_DISC_NUMBER: %s\n",
				retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DISC_NUMBER)));
		sb.append(String.format(Locale.US, "METADATA_KEY_DURATION: %s\n",
				retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
		sb.append(String.format(Locale.US, "METADATA_KEY_HAS_AUDIO: %s\n",
				retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)));
		sb.append(String.format(Locale.US, "METADATA_KEY_HAS_VIDEO: %s\n",
				retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO)));
		sb.append(String.format(Locale.US, "METADATA_KEY_LOCATION: %s\n",
				retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_LOCATION)));
		sb.append(String.format(Locale.US, "METADATA_KEY_MIMETYPE: %s\n",
				retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)));
		sb.append(String.format(Locale.US, "METADATA_KEY_NUM_TRACKS: %s\n",
				retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_NUM_TRACKS)));
		sb.append(String.format(Locale.US, "METADATA_KEY_TITLE: %s\n",
				retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)));
		sb.append(String.format(Locale.US, "METADATA_KEY_VIDEO_HEIGHT: %s\n",
				retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
		sb.append(String.format(Locale.US, "METADATA_KEY_VIDEO_WIDTH: %s\n",
				retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
		sb.append(String.format(Locale.US, "METADATA_KEY_WRITER: %s\n",
				retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_WRITER)));
		sb.append(String.format(Locale.US, "METADATA_KEY_YEAR: %s\n",
				retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_YEAR)));
		sb.append(String.format(Locale.US, "OPTION_CLOSEST: %s\n",
				retriever.extractMetadata(MediaMetadataRetriever.OPTION_CLOSEST)));
		sb.append(String.format(Locale.US, "OPTION_CLOSEST_SYNC: %s\n",
				retriever.extractMetadata(MediaMetadataRetriever.OPTION_CLOSEST_SYNC)));
		sb.append(String.format(Locale.US, "OPTION_NEXT_SYNC: %s\n",
				retriever.extractMetadata(MediaMetadataRetriever.OPTION_NEXT_SYNC)));
		sb.append(String.format(Locale.US, "OPTION_PREVIOUS_SYNC: %s\n",
				retriever.extractMetadata(MediaMetadataRetriever.OPTION_PREVIOUS_SYNC)));
		sb.append(String.format(Locale.US, "OPTION_CLOSEST: %s",
				retriever.extractMetadata(MediaMetadataRetriever.OPTION_CLOSEST)));
		return sb.toString();
	}
}
