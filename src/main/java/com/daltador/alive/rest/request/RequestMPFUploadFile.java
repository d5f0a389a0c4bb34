/*
 * Uploads one local file to the chat user-data endpoint as a multipart/form-data POST. The
 * constructor fixes a boundary from the current time and captures the chat token. getHeaders
 * announces that boundary, and writeBody calls getStream to build the whole body in memory: the
 * file part first, then one form field per pair from getMPFHeaders, then the closing delimiter.
 * The body's byte count is set as Content-Length before the bytes are copied to the connection,
 * and the listener is notified once afterwards. The server reply is read fully into a byte array
 * and parsed by ResponseMPFUploadFile.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.media.IProgressListener;
import com.daltador.alive.common.rest.BasicNameValuePair;
import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.response.ResponseMPFUploadFile;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.StringUtils;
import org.apache.commons.io.FilenameUtils;
import org.json.JSONException;

public class RequestMPFUploadFile extends HPAbstractRequest<ResponseMPFUploadFile,IHPAccountRequestContext> {

    private final String      _boundary;
    private final File        _file;
    private final String      _chatToken;
    private final IProgressListener _progressListener;

    public RequestMPFUploadFile(IHPAccountRequestContext hpContext, File file, IProgressListener progressListener) {
        super(hpContext);
        // Example: a clock reading of 1000 ms gives "*****1000*****". The same value must appear
        // in the Content-Type header and in every delimiter written by getStream, so it is fixed
        // once per instance.
        _boundary = "*****" + Long.toString(System.currentTimeMillis()) + "*****";
        _file = file;
        // Read once at construction, so getMPFHeaders later sends this captured value and not a
        // fresh one from the context.
        _chatToken = getHPContext().getChatToken();
        _progressListener = progressListener;
    }

    @Override
    public List<NameValuePair> getParameters() {
        final List<NameValuePair> parameters = new ArrayList<>();
        parameters.add(new BasicNameValuePair("method", "uploadUserData"));

        return parameters;
    }

    @Override
    public List<NameValuePair> getHeaders() {
        final List<NameValuePair> headers = new ArrayList<>();
        HPRequestHelper.Headers.addHPConnection(headers, "Keep-Alive");
        HPRequestHelper.Headers.addUserAgent(headers, "Android Multipart HTTP Client 1.0");
        HPRequestHelper.Headers.addContentType(headers, String.format("multipart/form-data; boundary=%s", _boundary));

        return headers;
    }

    /**
     * These pairs are not request headers: getStream writes them as extra form-data fields after
     * the file part, with the chat token under "ct" plus whatever addBundleID appends.
     */
    public List<NameValuePair> getMPFHeaders() {
        final List<NameValuePair> parameters = new ArrayList<>();

        HPRequestHelper.addParameter(parameters, "ct", _chatToken);
        HPRequestHelper.Headers.addBundleID(parameters);

        return parameters;
    }

    @Override
    public EHttpMethod getMethod() {
        return EHttpMethod.POST;
    }

    @Override
    public String getUrl() {
        return getHPContext().apiChat().getUserData();
    }

    @Override
    protected ResponseMPFUploadFile createResponse(int code, Map<String, List<String>> hs, InputStream stream) throws IOException, JSONException {
        // Reads the entire response stream into a byte array before parsing.
        return ResponseMPFUploadFile.create(code, hs, readToArray(stream));
    }

    /**
     * Returns null when no file is set or the file does not exist, and writeBody then sends no
     * body.
     */
    private ByteArrayOutputStream getStream() {
        ByteArrayOutputStream os = null;

        InputStream fis = null;

        if (_file != null && _file.exists()) {

            try {
                fis = new FileInputStream(_file);

                os = new ByteArrayOutputStream();

                StringBuilder request = new StringBuilder();
                request.append(String.format("%s%s%s", "--", _boundary, "\r\n"));
                request.append(String.format("Content-Disposition: form-data; name=\"%s\"; filename=\"%s\"%s", "uploaded_file", _file.getName(), "\r\n"));
                // The MIME subtype is the file extension as it stands, so "photo.png" gives
                // "image/png" and a name without an extension gives "image/".
                request.append(String.format("Content-Type: image/%s%s", FilenameUtils.getExtension(_file.getName()), "\r\n"));
                request.append(String.format("Content-Transfer-Encoding: binary%s%s", "\r\n", "\r\n"));
                os.write(StringUtils.getBytesUtf8(request.toString()));

                // Reads in chunks of at most 1,048,576 bytes. For a 300,000-byte file whose
                // available() reports all 300,000 bytes, the buffer is sized to 300,000 and a
                // single read fills it.
                int bufferSize = Math.min(fis.available(), 1 * 1024 * 1024);
                byte[] buffer = new byte[bufferSize];

                int l = fis.read(buffer, 0, bufferSize);

                while (l > 0) {
                    // Writes only the bytes actually read.
                    os.write(buffer, 0, l);
                    bufferSize = Math.min(fis.available(), 1 * 1024 * 1024);
                    l = fis.read(buffer, 0, bufferSize);
                }

                // The CRLF ends the file's data, so the next delimiter starts on its own line.
                os.write(StringUtils.getBytesUtf8("\r\n"));

                request = new StringBuilder();
                // Each pair becomes its own part: a delimiter, a Content-Disposition naming the
                // field, a blank line, the value and a CRLF.
                final List<NameValuePair> parameters = getMPFHeaders();
                if (parameters != null && parameters.size() > 0) {
                    for (final NameValuePair pair : parameters) {
                        request.append(String.format("%s%s%s", "--", _boundary, "\r\n"));
                        request.append(String.format("Content-Disposition: form-data; name=\"%s\"%s%s", pair.getName(), "\r\n", "\r\n"));
                        request.append(pair.getValue());
                        request.append("\r\n");
                    }
                }
                // After the last field this writes the closing "--boundary--" delimiter followed
                // by CRLF.
                request.append(String.format("%s%s%s", "--", _boundary, "--\r\n"));

                os.write(StringUtils.getBytesUtf8(request.toString()));

            } catch (Exception e) {
                LogWriter.e(e);
            } finally {
                try {
                    fis.close();
                } catch (Exception ignored) {
                }
            }
        }
        return os;

    }

    @Override
    protected void writeBody(HttpURLConnection connection) {
        final ByteArrayOutputStream os = getStream();
        if (os != null) {
            // This is set before getOutputStream because HttpURLConnection rejects request
            // properties once it is connected. The size is exact because the whole body is already
            // in memory.
            connection.addRequestProperty("Content-Length", String.valueOf(os.size()));

            DataOutputStream wr = null;
            try {
                wr = new DataOutputStream(connection.getOutputStream());
                os.writeTo(wr);

            } catch (Exception e) {
                LogWriter.e(e);
            } finally {
                try {
                    if (wr != null) {
                        wr.flush();
                        wr.close();
                    }
                } catch (Exception ignored) {
                }

            }
        }

        // Runs whether or not the body was built or written, and signals the listener with -1 for
        // both values.
        publishProgress(-1, -1);
    }

    private void publishProgress(int length2, int length) {
        if (_progressListener != null) {
            _progressListener.onProgressChanged(length2, length);
        }
    }

    @Override
    protected String getContentType() {
        // Returns the same boundary as getHeaders, here wrapped in quotes.
        return String.format("multipart/form-data; boundary=\"%s\"", _boundary);
    }

}
