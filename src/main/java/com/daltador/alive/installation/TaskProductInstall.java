/*
 * Runs one product installation on a worker thread and records the outcome in a download entry. It
 * marks the entry as installing, removes any product already stored under the same id along with
 * its directories, creates the target directories, and then has the processor's file request call
 * back into read with the package stream. read checks free space, takes or restores the header and
 * scheme, and passes the rest to StreamSplitter2, which reports each extracted file to
 * onProgressChanged. Failures in read are kept in _installationException so run can rethrow them
 * after the request returns. installDatabase then inserts the product and runs four installers in
 * a fixed order.
 */
package com.daltador.alive.installation;

import android.os.StatFs;

import com.daltador.alive.common.entities.products.IProduct;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.installation.EErrorCause;
import com.daltador.alive.common.installation.FileEntry;
import com.daltador.alive.common.installation.HandlersConnector;
import com.daltador.alive.common.installation.Header;
import com.daltador.alive.common.installation.InstallationException;
import com.daltador.alive.common.installation.StreamSplitter2;
import com.daltador.alive.common.rest.response.IStreamReader;
import com.daltador.alive.data_access_layer.providers.ProviderProduct;
import com.daltador.alive.entities.products.Product;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.servers.web.processors.ProcessorInstallation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedByInterruptException;
import java.nio.charset.Charset;

public class TaskProductInstall implements Runnable, StreamSplitter2.IProgressListener, IStreamReader {

    private final DownloadEntry _entry;
    /**
     * Last failure raised through abort; run checks it once the file request has finished, so a
     * failure inside read still stops the installation.
     */
    private InstallationException _installationException;
    private final ProcessorInstallation _processor;
    /**
     * Count of bytes consumed from the response stream by readBytes; the next read starts from
     * here, and reads that ask for a later offset skip ahead from it.
     */
    private int _position = 0;
    private IHPAccountEnvironment _environment;

    public TaskProductInstall(DownloadEntry entry, ProcessorInstallation processor, IHPAccountEnvironment environment) {
        _entry = entry;
        _processor = processor;
        _environment = environment;
    }


    @Override
    public void run() {


        LogWriter.d("New Installation");
        try {

            // The INSTALLATION state is stored before any files are touched, so the saved record
            // matches the work in progress.
            _entry.setState(DownloadEntry.INSTALLATION);
            _environment.getDataProviders().downloads().update(_entry);

            _entry.prepare();

            // A product already installed under this id has its data removed and both directories
            // deleted, so extraction always writes into directories that start empty.
            Product product = _environment.getDataProviders().product().getById(_entry.getProductId());
            if (product != null) {
                new RemoverProduct(product).execute(_environment);
                RemoverProduct.deleteDirectory(_entry.getDatabaseDirectory());
                RemoverProduct.deleteDirectory(_entry.getMediaDirectory());
            }

            checkTargetDirectory(_entry.getDatabaseDirectory());
            checkTargetDirectory(_entry.getMediaDirectory());

            // execute delivers the response by calling read on this object, so header parsing,
            // extraction and progress updates all happen inside this call.
            _processor.getFileRequest(_entry).execute(this);

            if (_installationException != null) {
                throw _installationException;
            }

            LogWriter.d("files extracted");

            // Database work starts only after every file has been extracted without a recorded
            // failure.
            installDatabase(_entry.getProduct(), _environment);

            _entry.setState(DownloadEntry.COMPLETED);

        } catch (Exception ex) {

            // A NETWORK_ERROR becomes PAUSE so the download can resume later. Other installation
            // causes keep an existing PAUSE and otherwise fall back to INSTALLATION. A remote
            // file-request failure pauses only if some file offset was already reached; any other
            // exception marks the entry COMPLETED.
            if(ex instanceof InstallationException){
                final InstallationException installException = (InstallationException) ex;
                if (installException.getErrorCause() == EErrorCause.NETWORK_ERROR) {
                    _entry.setState(DownloadEntry.PAUSE);
                } else if (_entry.getState() != DownloadEntry.PAUSE) {
                    _entry.setState(DownloadEntry.INSTALLATION);
                }
                LogWriter.e(installException.getCause());
            }
            else if(ex instanceof FileRequestRemote.FileRequestRemoteException) {
                if(_entry.getFilesOffset() > 0)
                    _entry.setState(DownloadEntry.PAUSE);
                else
                    _entry.setState(DownloadEntry.COMPLETED);
            }else {
                _entry.setState(DownloadEntry.COMPLETED);
            }
            LogWriter.e(ex);

            // publishState is reached only on this failure path.
            _processor.publishState(_entry);

        }
    }

    /**
     * StreamSplitter2 calls this after each file. The interruption check comes first, so a
     * cancelled thread stops at the next file with CANCELLED. When current is above 0, the file's
     * size is added to the offset, for example 1000 plus a 250-byte file gives 1250. The position
     * then records current for resuming.
     */
    @Override
    public void onProgressChanged(int current, int total, FileEntry receivedFile) throws InstallationException {

        checkInterruption();

        if (current > 0) {
            _entry.setOffset(_entry.getOffset() + receivedFile.getSize());
        }
        _entry.setPosition(current);
    }

    /**
     * An existing directory is kept as it is; a directory that cannot be created raises PAUSE
     * rather than a format or database error.
     */
    private void checkTargetDirectory(File targetDirectory) throws InstallationException {

        if (!targetDirectory.exists()) {
            if (!targetDirectory.mkdirs()) {
                throw new InstallationException(EErrorCause.PAUSE);
            }
        }
    }

    private void checkInterruption() throws InstallationException {

        if (Thread.currentThread().isInterrupted()) {
            throw new InstallationException(EErrorCause.CANCELLED);
        }
    }

    /**
     * The exception is stored before it is thrown, so run still sees it after the file request
     * returns.
     */
    private void abort(EErrorCause errorCause) throws InstallationException {
        _installationException = new InstallationException(errorCause);
        throw _installationException;
    }


    @Override
    public void read(InputStream stream, int contentLength) throws IOException {

        // A missing stream means the package could not be fetched and raises FILE_NOT_FOUND.
        if (stream == null) {
            abort(EErrorCause.FILE_NOT_FOUND);
        }

        // require the content size plus 100 MB of free space
        StatFs size = new StatFs(_entry.getMediaDirectory().getAbsolutePath());
        // Free bytes are available blocks times block size. For example, a contentLength of
        // 50,000,000 needs more than 154,857,600 free bytes.
        if (size.getAvailableBlocksLong() * size.getBlockSizeLong() <= contentLength + 1024 * 1024 * 100)
            abort(EErrorCause.NOT_ENOUGH_SPACE);

        // A header saved on an earlier attempt means nothing is read here and the stream goes
        // straight to the splitter. Otherwise the first 60 bytes are read, parsed and stored on
        // the entry.
        Header header = _entry.parseHeader();

        boolean headerExists = header != null;
        if (!headerExists) {

            byte[] bytes = readBytes(stream, 60);
            header = new Header(bytes);
            _entry.setHeader(bytes);
        }

        if (!header.isProtocolSupported()) {
            abort(EErrorCause.BAD_FILE_FORMAT);
        }

        // On a first attempt the scheme is read from SchemeStart for SchemeLength bytes, skipping
        // any gap after the 60 header bytes. The offset is set to the end of the scheme so that
        // file sizes accumulate from there, and the position is reset to 0.
        if (!headerExists) {

            String scheme = readString(stream, header.SchemeStart, header.SchemeLength);

            _entry.setFileToken(header.Uuid);
            _entry.setScheme(scheme);
            _entry.setOffset(header.SchemeStart + header.SchemeLength);
            _entry.setPosition(0);
            _entry.setTimeStamp(System.currentTimeMillis());

            try {
                _environment.getDataProviders().downloads().update(_entry);
            } catch (DBaseException ex) {
                // The entry must be saved with its header and scheme before extraction; a save
                // failure raises BAD_DATABASE.
                abort(EErrorCause.BAD_DATABASE);
            }

            LogWriter.d("header and scheme extracted");
        }

        try {

            StreamSplitter2 splitter = new StreamSplitter2(_entry.getMediaDirectory(), _entry.getDatabaseDirectory());
            splitter.setProgressListener(this);

            // The saved position is the last file reported, so a resume starts one past it. A
            // position of 3 restarts at file 4, while 0 starts at file 0.
            int offset = _entry.getPosition();

            splitter.write(stream, _entry.getFiles(), offset > 0 ? offset + 1 : offset);

        } catch (SocketTimeoutException ex) {
            abort(EErrorCause.NETWORK_ERROR);
        } catch (InterruptedException | ClosedByInterruptException | InterruptedIOException ex) {
            abort(EErrorCause.CANCELLED);
        } catch (SocketException ex) {
            abort(EErrorCause.NETWORK_ERROR);
        } catch (InstallationException ex) {
            abort(EErrorCause.CANCELLED);
        } catch (IOException ex) {
            abort(EErrorCause.NETWORK_ERROR);
        } catch (Exception ex) {
            abort(EErrorCause.CANCELLED);
        }

    }

    /**
     * Reads from the current stream position, so no bytes are skipped.
     */
    private byte[] readBytes(InputStream stream, int length) throws IOException {

        return readBytes(stream, _position, length);
    }

    /**
     * Skips from _position forward to offset, then loops because a single read may return fewer
     * bytes than asked. For example, after the 60 header bytes, a SchemeStart of 64 would skip 4
     * bytes. At end of stream the loop stops, and unfilled bytes stay zero.
     */
    private byte[] readBytes(InputStream stream, int offset, int length) throws IOException {

        byte[] buffer = new byte[length];

        int position = _position;
        if (offset != position) {
            stream.skip(offset - position);
        }

        int read = 0;
        while (read < length) {

            int count = stream.read(buffer, read, length - read);
            if (count > 0) {
                read += count;
                _position += count;
            } else {
                break;
            }
        }

        return buffer;
    }

    /**
     * Decodes the bytes as UTF-8.
     */
    private String readString(InputStream stream, int offset, int length) throws IOException {
        return this.readString(stream, offset, length, Charset.forName("utf-8"));
    }

    private String readString(InputStream stream, int offset, int length, Charset charset) throws IOException {

        byte[] bytes = readBytes(stream, offset, length);

        return charset.decode(ByteBuffer.wrap(bytes)).toString();
    }

    /**
     * The product is inserted first, and its id is read only after the insert. All four installers
     * share one connector, and each runs prepare, execute and commit in turn: folders, presets,
     * preset profiles, then words.
     */
    private static void installDatabase(IProduct product, IHPAccountEnvironment environment) throws Exception {


        final ProviderProduct providerProduct = environment.getDataProviders().product();

        providerProduct.insert(product);

        final HandlersConnector<EntitiesInstaller> connector = new HandlersConnector<>();

        final int productId = product.getId();

        InstallerFolder folderInstaller = new InstallerFolder(productId, connector, environment);
        connector.add(folderInstaller);
        InstallerPreset presetInstaller = new InstallerPreset(productId, connector, environment);
        connector.add(presetInstaller);
        InstallerPresetProfiles presetProfileInstaller = new InstallerPresetProfiles(productId, connector, environment);
        connector.add(presetProfileInstaller);
        InstallerWords wordInstaller = new InstallerWords(productId, connector, environment);
        connector.add(wordInstaller);

        try {

            folderInstaller.prepare();
            folderInstaller.execute();
            folderInstaller.commit();

            presetInstaller.prepare();
            presetInstaller.execute();
            presetInstaller.commit();

            presetProfileInstaller.prepare();
            presetProfileInstaller.execute();
            presetProfileInstaller.commit();

            wordInstaller.prepare();
            wordInstaller.execute();
            wordInstaller.commit();

        } catch (Exception exc) {

            // On any failure the product row is deleted and all four installers are rolled back,
            // including any that had already committed or had not run yet. The original exception
            // is then replaced by BAD_DATABASE.
            providerProduct.delete(product);

            folderInstaller.rollback();
            presetInstaller.rollback();
            presetProfileInstaller.rollback();
            wordInstaller.rollback();

            throw new InstallationException(EErrorCause.BAD_DATABASE);
        }
    }
}
