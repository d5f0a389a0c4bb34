/*
 * Splits one input stream into files described by a FileEntry list, in list order. The entry at
 * position 0 goes into the database directory. Later entries go under the storage root, where an
 * entry with type > 0 switches the target directory for the entries that follow. A call that
 * starts at a later position finds the current directory by walking backward. One Buffer carries
 * bytes read past the end of an entry into the next, so entries must be written in stream order
 * with the same buffer.
 */
package com.daltador.alive.installation;

import com.daltador.alive.common.installation.FileEntry;
import com.daltador.alive.common.installation.InstallationException;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class StreamSplitter
{
    /**
     * Each stream read asks for up to 64 KiB.
     */
    private static final int BUFFER_SIZE = 64 * 1024;

    private final File _storage;
    private final File _dbDirectory;
    private IProgressListener _progressListener;

    public StreamSplitter(File root, File dbDirectory)
    {
        _storage = root;
        _dbDirectory = dbDirectory;
    }

    public void setProgressListener(IProgressListener progressListener)
    {
        _progressListener = progressListener;
    }

    public void write(InputStream is, List<FileEntry> items, int position) throws IOException, InterruptedException
    {
        Buffer buffer = new Buffer(BUFFER_SIZE);

        File location;
        // Position 0 is the database file. A call resuming later recovers its directory from the
        // nearest earlier entry with type > 0, or uses the storage root if there is none.
        if (position == 0)
        {
            FileEntry entry = items.get(position);
            writeEntry(is, entry, _dbDirectory, buffer);
            position++;
            location = _storage;
        }
        else
            location = getLocation(checkEntry(findLastDirectory(items, position), _storage), _storage);

        FileEntry entry;

        while (position < items.size())
        {
            entry = items.get(position);

            // Directory entries are resolved against the storage root, not against the previous
            // directory.
            if (entry.getType() > 0)
                location = getLocation(checkEntry(entry, _storage), _storage);

            writeEntry(is, entry, location, buffer);

            // Progress is reported after each entry; an InstallationException from the listener
            // stops the write.
            publishProgress(position, items.size(), entry);

            position++;
        }
    }

    private void writeEntry(InputStream is, FileEntry oEntry, File location, Buffer buffer) throws IOException, InterruptedException
    {
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(resolve(location, oEntry.getName()), false));

        int writeLength = 0;
        int read;

        if (buffer.Length > 0)
        {
            // Leftover bytes from the previous read are used first. With 100 left and an entry of
            // 30, 30 are written and offset leaves Start +30 and Length 70 for the next entry.
            if (buffer.Length >= oEntry.getSize())
            {
                bos.write(buffer.Data, buffer.Start, oEntry.getSize());
                buffer.offset(oEntry.getSize());
                bos.flush();
                bos.close();
                return;
            }
            else
            {
                // When the leftover is shorter than the entry, it is all written and counted
                // toward the size, and the buffer is emptied before reading.
                bos.write(buffer.Data, buffer.Start, buffer.Length);
                writeLength = buffer.Length;
                buffer.reset();
            }
        }

        // A read that returns 0 or -1 stops the loop. A stream that ends before the entry is
        // complete throws.
        while ((read = is.read(buffer.Data, 0, buffer.Data.length)) > 0)
        {
            writeLength += read;
            if (writeLength >= oEntry.getSize())
            {
                // Start becomes the number of bytes in this read that belong to the entry. With
                // size 100, 90 already written and a 64-byte read, Start is 10 and Length becomes
                // 54 for the next entry.
                buffer.Start = oEntry.getSize() - (writeLength - read);
                bos.write(buffer.Data, 0, buffer.Start);
                bos.flush();
                bos.close();
                buffer.Length = read - buffer.Start;
                return;
            }

            bos.write(buffer.Data, 0, read);
        }
        bos.close();
        if (writeLength < oEntry.getSize())
            throw new IOException("Stream ended before entry " + oEntry.getName() + " was complete");
    }

    private static File resolve(File base, String name) throws IOException
    {
        // Comparing canonical paths resolves ".." and links first. The separator check means
        // "/data/app2" is not accepted for the base "/data/app".
        File target = new File(base, name);
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator))
            throw new IOException("Entry is outside of the target directory: " + name);
        return target;
    }

    private static FileEntry checkEntry(FileEntry entry, File base) throws IOException
    {
        // Checks a directory entry's name before getLocation creates it; a null entry passes
        // through.
        if (entry != null)
            resolve(base, entry.getName());
        return entry;
    }

    private static File getLocation(FileEntry entry, File location)
    {
        if (entry == null)
            return location;

        File cLocation = new File(location, entry.getName());
        // The result of mkdirs is ignored, so an existing directory is fine.
        cLocation.mkdirs();

        return cLocation;
    }

    private FileEntry findLastDirectory(List<FileEntry> items, int start)
    {
        // At start 0 there is no earlier directory, so the storage root is used.
        if (start < 1)
            return null;

        int index = start;
        // Walks back from start inclusive and returns the nearest entry with type > 0; reaching
        // index 0 yields null.
        while (index > 0)
        {
            FileEntry fileEntry = items.get(index);
            if (fileEntry.getType() > 0)
                return fileEntry;
            index--;
        }

        return null;
    }

    private void publishProgress(int index, int total, FileEntry entry) throws InstallationException
    {
        if (_progressListener == null)
            return;

        _progressListener.onProgressChanged(index, total, entry);
    }

    /* ENTITY */

    private static class Buffer
    {
        /**
         * Fixed-size read area; Length counts unconsumed bytes beginning at Start.
         */
        byte[] Data;
        int Length;
        int Start;

        private Buffer(int length)
        {
            Data = new byte[length];
        }

        public void reset()
        {
            Length = 0;
            Start = 0;
        }

        public void offset(int value)
        {
            // Consumes value bytes from the front of the unread region.
            Start += value;
            Length -= value;
        }
    }

    public interface IProgressListener
    {
        void onProgressChanged(int position, int total, FileEntry entry) throws InstallationException;
    }
}
