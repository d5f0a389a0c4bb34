/*
 * Splits one input stream into consecutive files, one per FileEntry, copying exactly each entry's
 * size in bytes in list order. The first entry goes to the database directory and the rest go to
 * storage, where an entry with a positive type switches the target directory for itself and the
 * entries after it. A shared Buffer carries bytes read past one entry's end into the next, and
 * every write goes through a reused 64 KiB ByteBuffer. Each name is checked to resolve inside its
 * parent, and the optional listener is notified after each storage entry.
 */
package com.daltador.alive.common.installation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;

public class StreamSplitter2 {

    public interface IProgressListener {

        void onProgressChanged(int position, int length, FileEntry entry) throws InstallationException;

    }

    /**
     * Holds bytes read past the end of the previous entry: Start indexes the first unused byte and
     * Length counts them.
     */
    private static class Buffer {

        byte[] Data;

        int Start;

        int Length;

        private Buffer(int size) {
            Data = new byte[size];
        }

        public void reset() {
            Length = Start = 0;
        }

        public void offset(int value) {
            Start += value;
            Length -= value;
        }

    }

    private static final int BUFFER_SIZE = 65536;

    private final File _dbDirectory;

    private final File _storage;

    private final ByteBuffer _buffer;

    private IProgressListener _progressListener;

    public StreamSplitter2(File storage, File dbDirectory) {
        _storage = storage;
        _dbDirectory = dbDirectory;
        _buffer = ByteBuffer.allocate(BUFFER_SIZE);
    }

    public void setProgressListener(IProgressListener progressListener) {
        _progressListener = progressListener;
    }

    /**
     * When start is above zero the stream must already sit at entry start, and the nearest earlier
     * directory entry restores the target folder; with no such entry, files go straight into
     * storage.
     */
    public void write(InputStream source, List<FileEntry> entries, int start) throws IOException, InterruptedException {
        File fileDirectory;
        Buffer buffer = new Buffer(BUFFER_SIZE);

        if (start == 0) {
            writeEntry(source, entries.get(start++), _dbDirectory, buffer);
            fileDirectory = _storage;
        }
        else {
            FileEntry directory = findLastDirectory(entries, start);
            if (directory != null) resolve(_storage, directory.getName());
            fileDirectory = getLocation(directory, _storage);
        }

        for (; start < entries.size(); ++start) {
            FileEntry entry = entries.get(start);
            if (entry.getType() > 0) {
                resolve(_storage, entry.getName());
                fileDirectory = getLocation(entry, _storage);
            }
            writeEntry(source, entry, fileDirectory, buffer);
            // Reports the index of the entry just written, so the last call passes the list size
            // minus one.
            publishProgress(start, entries.size(), entry);
        }
    }

    private void writeBuffer(FileChannel dest, Buffer buffer, int offset, int length) throws IOException, InterruptedException {
        _buffer.clear();
        _buffer.put(buffer.Data, offset, length);
        _buffer.flip();

        // FileChannel.write may write fewer bytes than remain, hence the loop; length never
        // exceeds BUFFER_SIZE because Buffer has the same capacity.
        while (_buffer.hasRemaining()) {
            dest.write(_buffer);
        }
    }

    private void writeEntry(InputStream source, FileEntry entry, File parentDirectory, Buffer buffer) throws IOException, InterruptedException {
        File dest = resolve(parentDirectory, entry.getName());
        FileOutputStream fileOutputStream = new FileOutputStream(dest, false);
        FileChannel destChannel = fileOutputStream.getChannel();

        int readCount = 0,
            length = 0;

        if (buffer.Length > 0) {
            // The leftovers alone cover the entry: copy just its size and leave the rest for the
            // next entry.
            if (buffer.Length >= entry.getSize()) {
                writeBuffer(destChannel, buffer, buffer.Start, entry.getSize());
                buffer.offset(entry.getSize());
                destChannel.close();
                return;
            }

            writeBuffer(destChannel, buffer, buffer.Start, buffer.Length);
            readCount = buffer.Length;
            buffer.reset();
        }

        while ((length = source.read(buffer.Data, 0, buffer.Data.length)) > 0) {
            // Stops at the chunk that reaches the size without writing it; that chunk's head is
            // split off below.
            if ((readCount + length) >= entry.getSize()) {
                break;
            }
            writeBuffer(destChannel, buffer, 0, length);
            readCount += length;
        }
        // stream ended before the entry was complete
        if (length <= 0) {
            destChannel.close();
            if (readCount < entry.getSize()) {
                throw new IOException("Stream ended before entry " + entry.getName() + " was complete");
            }
            return;
        }
        // Example: size 100, readCount 70, chunk 50: the first 30 bytes finish this file, Start
        // becomes 30 and Length becomes 20 for the next entry.
        buffer.Start = entry.getSize() - readCount;
        writeBuffer(destChannel, buffer, 0, buffer.Start);
        destChannel.close();

        buffer.Length = length - buffer.Start;
    }

    /**
     * Canonical paths catch names like "../x" or symlinks that lead outside the parent; such a
     * name raises BAD_FILE_FORMAT.
     */
    private static File resolve(File parentDirectory, String name) throws IOException {
        File location = new File(parentDirectory, name);
        String base = parentDirectory.getCanonicalPath();
        String path = location.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!path.equals(base) && !path.startsWith(prefix)) {
            throw new InstallationException(EErrorCause.BAD_FILE_FORMAT);
        }
        return location;
    }

    private static File getLocation(FileEntry subDirectory, File parentDirectory) {
        if (subDirectory == null) return parentDirectory;

        File location = new File(parentDirectory, subDirectory.getName());
        location.mkdirs();

        return location;
    }

    /**
     * Walks back from currentEntry to index 1, so the database entry at index 0 is never taken as
     * a directory.
     */
    private FileEntry findLastDirectory(List<FileEntry> entries, int currentEntry) {
        if (currentEntry < 1) return null;

        for (FileEntry item = null; currentEntry > 0; --currentEntry) {
            item = entries.get(currentEntry);
            if (item.getType() > 0) return item;
        }

        return null;
    }

    private void publishProgress(int position, int length, FileEntry entry) throws InstallationException {
        if (_progressListener != null) {
            _progressListener.onProgressChanged(position, length, entry);
        }
    }

}
