/*
 * Builds and streams a multipart/form-data POST that uploads one or more local files to a URL the
 * caller gives. The constructor fixes the boundary and puts the boundary-bearing Content-Type into
 * headers, and the chained add and set methods fill more header values and the file type.
 * writeBody then runs the steps in a fixed order: getEntries builds a FileEntry per file with its
 * part header bytes and sums the exact body length, that length is declared through fixed-length
 * streaming, and flush writes each part and then the closing boundary. The progress listener is
 * called once after writing, and the reply becomes a ResponseMPFUploadFile.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.media.IProgressListener;
import com.daltador.alive.common.rest.BasicNameValuePair;
import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.response.ResponseMPFUploadFile;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.codec.binary.StringUtils;
import org.apache.commons.io.FilenameUtils;
import org.json.JSONException;

public class RequestUploadFileV4 extends HPAbstractRequest<ResponseMPFUploadFile, IHPAccountRequestContext> {
    private String _url;
    /**
     * Header pairs sent with the request. The constructor seeds it with the multipart
     * Content-Type, and the add methods append in call order, so a name added twice is sent twice.
     */
    private List<NameValuePair> headers = new ArrayList<>();
    private List<NameValuePair> parameters = new ArrayList<>();
    private static final String NEW_LINE = "\r\n";
    private static final String TWO_HYPHENS = "--";
    /**
     * The same boundary text goes into the Content-Type header, into each part header and into the
     * closing line, so all three must use this one value.
     */
    private final String _boundary;
    private final List<File> _files;
    private final IProgressListener _progressListener;
    private String _containerName;
    private String _contentType;
    /**
     * Written into each part's filetype attribute; it stays 0 unless setFileType is called before
     * the body is written.
     */
    private int _fileType;
    /**
     * Default filename for the part headers; getFields swaps it per part for jpg and mp4 files.
     */
    private String _fileName;

    public RequestUploadFileV4(IHPAccountEnvironment confProvider, String fileName, String url, List<File> files,
                               String containerName, String contentType, IProgressListener progressListener) {
        super(confProvider.getRequestContext());
        _url = url;
        _boundary = "unique-consistent-string";
        _files = files;
        _progressListener = progressListener;
        _containerName = containerName;
        _contentType = contentType;
        _fileName = fileName;
        // The three-argument addParameter comes from the base class and writes into the given
        // list, here headers. It is not this class's two-argument overload, which fills
        // parameters.
        addParameter(headers, "Content-Type", String.format("multipart/form-data; boundary=\"%s\"", _boundary));
    }

    /**
     * The int overload of addHeader goes through the inherited addParameter rather than building
     * the pair directly.
     */
    public RequestUploadFileV4 addApiType(int apiType) {
        return addHeader("ApiType", apiType);
    }

    public RequestUploadFileV4 addAuthorizationToken(String tokenValue) {
        return addHeader("Authorization", tokenValue);
    }

    public RequestUploadFileV4 addSessionToken(String tokenValue) {
        return addHeader("SessionToken", tokenValue);
    }

    public RequestUploadFileV4 setFileType(int fileType) {
        _fileType = fileType;
        return this;
    }

    public RequestUploadFileV4 addUserId(String userId) {
        return addHeader("UserID", userId);
    }

    /**
     * The id is turned into text first, so this call takes the String overload of addHeader.
     */
    public RequestUploadFileV4 addEndpointID(int endpointID) {
        return addHeader("EndpointID", String.valueOf(endpointID));
    }

    public RequestUploadFileV4 addBundleID(String bundleID) {
        return addHeader("BundleID", bundleID);
    }

    @Override
    protected String getContentType() {
        return "multipart/form-data";
    }

    private RequestUploadFileV4 addHeader(String name, String value) {
        headers.add(new BasicNameValuePair(name, value));
        return this;
    }

    private RequestUploadFileV4 addHeader(String name, int value) {
        addParameter(headers, name, value);
        return this;
    }

    /**
     * Fills parameters, not headers, and returns this so calls can be chained.
     */
    protected RequestUploadFileV4 addParameter(String name, String value) {
        parameters.add(new BasicNameValuePair(name, value));
        return this;
    }

    @Override
    public String getUrl() {
        return _url;
    }

    @Override
    public List<NameValuePair> getParameters() {
        return parameters;
    }

    @Override
    public List<NameValuePair> getHeaders() {
        return headers;
    }

    @Override
    public EHttpMethod getMethod() {
        return EHttpMethod.POST;
    }

    @Override
    protected ResponseMPFUploadFile createResponse(int responseCode, Map<String, List<String>> responseHeaders, InputStream inputStream) throws IOException, JSONException {
        // The whole reply stream is read into a byte array before ResponseMPFUploadFile.create
        // parses it.
        return ResponseMPFUploadFile.create(responseCode, responseHeaders, readToArray(inputStream));
    }

    @Override
    protected void writeBody(HttpURLConnection connection) {
        OutputStream bost = null;
        try {

            List<FileEntry> entries = new ArrayList<>(_files.size());
            byte[] end = getEndSection();

            // сначала рассчитываем длину тела
            long len = getEntries(entries);
            // Example: two files of 100 and 200 bytes, each with a 150-byte header, give
            // (150+100+2)+(150+200+2)=604 bytes of parts, and the closing boundary's bytes are
            // added to that.
            len += end.length;

            // Must be called before getOutputStream, and the connection then expects exactly len
            // bytes, so the body written by flush has to match the sum from getEntries.
            connection.setFixedLengthStreamingMode((int) len);
            bost = new BufferedOutputStream(connection.getOutputStream());

            flush(bost, entries, end);

        } catch (Exception e) {
            LogWriter.e(e);
        } finally {

            try {
                if (bost != null) {
                    bost.close();
                }
            } catch (IOException e) {
            }
        }

        // когда всё закончили
        publishProgress(-1, -1);
    }

    /**
     * Forwards to the listener only when one was given; in this class the only call passes -1, -1,
     * after the body is written.
     */
    private void publishProgress(int progress, int total) {
        if (_progressListener != null) {
            _progressListener.onProgressChanged(progress, total);
        }
    }

    /**
     * Writes the parts in entries order: header bytes, file content, then CRLF. An error in one
     * part is logged and the loop goes on to the next part, and the closing boundary is written
     * after the loop in every case. With no files the body is only the closing boundary.
     */
    private void flush(OutputStream bost, Collection<FileEntry> entries, byte[] end) {

        if (_files != null && _files.size() > 0) {

            // создаём буфер для данных `чтения файла`
            final int bufferLength = 1024 * 1024; // блок 1 мега
            for (FileEntry fe : entries) {
                InputStream streamFile = null;
                try {
                    // записываем 1) заголовок файла
                    bost.write(fe._fields);

                    // и копируем байты
                    streamFile = fe.getInputStream();
                    // The buffer size is taken once, from the first min(available, 1 MiB): a 10 KB
                    // file gets a 10 KB buffer, and a 3 MiB file gets a 1 MiB buffer that is
                    // filled in turns.
                    int blockSize = Math.min(streamFile.available(), bufferLength);
                    int readBufferBytes;

                    byte[] buffer = new byte[blockSize];
                    int bufferOffset = 0;
                    readBufferBytes = streamFile.read(buffer, bufferOffset, blockSize);

                    // The loop ends when read returns 0 or less. Once available() reaches 0 the
                    // requested length is 0, and a read of 0 bytes returns 0.
                    while (readBufferBytes > 0) {
                        // Writes only the bytes actually read, so the count sent matches the
                        // declared length.
                        bost.write(buffer, 0, readBufferBytes);
                        blockSize = Math.min(streamFile.available(), bufferLength);
                        readBufferBytes = streamFile.read(buffer, 0, blockSize);
                    }

                    // перевод строки в конце
                    bost.write(FileEntry.End);

                } catch (Exception e) {
                    LogWriter.e(e);
                } finally {
                    try {
                        streamFile.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        // в конце пишем закрывающую границу
        try {
            bost.write(end);
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    /**
     * Fills entries in _files order and returns only the sum of the part sizes; writeBody adds the
     * closing boundary's length itself.
     */
    private long getEntries(List<FileEntry> entries) {
        long length = 0;

        for (File file : _files) {
            FileEntry fe = new FileEntry(file, getFields(file));
            length += fe._size;
            entries.add(fe);
        }

        return length;
    }

    /**
     * Builds the closing line from two hyphens, the boundary, two hyphens and CRLF, encoded as
     * UTF-8.
     */
    private byte[] getEndSection() {
        return StringUtils.getBytesUtf8(String.format("%s%s%s%s",
                TWO_HYPHENS, _boundary, TWO_HYPHENS, NEW_LINE));
    }

    /**
     * Builds one part header: the opening boundary line, Content-Disposition with uploaded_file,
     * filename, container and filetype, then Content-Type as contentType/subtype. The extension is
     * compared case-sensitively, so photo.jpg gets filename photo.jpg and subtype jpg, PHOTO.JPG
     * keeps _fileName with subtype JPG, and data.db gets subtype octet-stream.
     */
    private byte[] getFields(File file) {
        // TODO: это типа MIME тип, надо реализовать определение по расширению файла
        String contentType = _contentType;

        // берём исходное имя файла
        String fileName = file.getName();
        // Takes the text after the last dot, or an empty string when the name has no dot.
        String namePart = FilenameUtils.getExtension(fileName);
        String partFileName = _fileName;
        String fileEx = namePart;
        // если это фото или видео, в заголовок идёт имя самого файла
        if (namePart.equals("jpg") || namePart.equals("mp4")) {
            // For jpg and mp4 files the part's filename becomes the file's own name, for this
            // part only.
            partFileName = fileName;
        }
        // для файла .db подтип octet-stream
        if (namePart.equals("db")) {
            fileEx = "octet-stream";
        }

        // параметры кидаем в заголовок формы
        StringBuilder fileFieldHeader = new StringBuilder();

        // Locale.US keeps the %d filetype value in ASCII digits whatever the device locale.
        fileFieldHeader.append(String.format(Locale.US, "%s%s%s", TWO_HYPHENS, _boundary, NEW_LINE));

        fileFieldHeader.append(String.format(Locale.US,
                "Content-Disposition: form-data; name=\"%s\"; filename=\"%s\"; container=\"%s\"; filetype=\"%d\"%s",
                "uploaded_file", partFileName, _containerName, _fileType, NEW_LINE));

        // The second NEW_LINE leaves a blank line that ends the part headers; the file bytes
        // follow right after it.
        fileFieldHeader.append(String.format(Locale.US, "Content-Type: %s/%s%s%s", contentType, fileEx, NEW_LINE, NEW_LINE));

        return StringUtils.getBytesUtf8(fileFieldHeader.toString());
    }

    /**
     * Pairs a file with its header bytes and the full byte size of its part. The size is taken
     * from file.length() when the entry is built, so the file must not change between getEntries
     * and flush or the declared length will not match.
     */
    private static class FileEntry {
        public static final byte[] End = StringUtils.getBytesUtf8(NEW_LINE);
        final File _file;
        final byte[] _fields;
        final long _size;

        FileEntry(File file, byte[] fields) {
            this._file = file;
            this._fields = fields;
            this._size = file.length() + fields.length + End.length;
        }

        InputStream getInputStream() throws FileNotFoundException {
            // Each call opens a new buffered stream; flush closes it after writing that entry.
            return new BufferedInputStream(new FileInputStream(_file));
        }
    }

}
