/*
 * Uploads one local file as a raw octet-stream POST body to a caller-supplied URL, streaming it in
 * 8192-byte pieces and reporting progress to an optional listener. Builder methods collect headers
 * and query parameters in two lists. getHeaders and getParameters later hand those lists to the
 * base request, so the builders must be called before the request runs. writeBody streams the
 * file, and every run of it, including one where the file is null or missing, ends with a progress
 * call of (-1, -1).
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.media.IProgressListener;
import com.daltador.alive.common.rest.BasicNameValuePair;
import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.rest.request.AbstractRequest;
import com.daltador.alive.common.rest.response.Response;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Запрос загрузки файла.
 */
public class RequestPushFile extends AbstractRequest<Response> {

    /**
     * If this is null or the file does not exist, writeBody sends no body and only reports (-1,
     * -1).
     */
    private final File _file;
    /**
     * May be null; publishProgress then skips every callback.
     */
    private final IProgressListener _progressListener;
    /**
     * Query parameters appended by the builder methods. Repeating a key adds a second pair rather
     * than replacing the first.
     */
    private List<NameValuePair> _parameters = new ArrayList<>();
    private List<NameValuePair> _headers = new ArrayList<>();
    private final String _url;

    public RequestPushFile(String url, File file, IProgressListener progressListener) {
        super();
        _file = file;
        _url = url;
        _progressListener = progressListener;
    }

    //region Overrides of AbstractRequest

    @Override
    public List<NameValuePair> getHeaders() {
        // Headers from the base request come first, followed by those added through addHeader in
        // the order they were added.
        List<NameValuePair> headers = super.getHeaders();

        headers.addAll(_headers);

        return headers;
    }

    @Override
    public EHttpMethod getMethod() {
        return EHttpMethod.POST;
    }

    @Override
    public String getUrl() {
        return _url;
    }

    //endregion

    //region Add Headers

    protected RequestPushFile addHeader(String key, String value) {
        _headers.add(new BasicNameValuePair(key, value));
        return this;
    }

    protected RequestPushFile addParameter(String key, String value) {
        _parameters.add(new BasicNameValuePair(key, value));
        return this;
    }

    //endregion

    //region Builder

    public RequestPushFile addUserId(String userId) {
        return addHeader("UserId", userId);
    }

    public RequestPushFile addToken(String token) {
        return addHeader("Authorization", token);
    }

    public RequestPushFile addMD5Hash(String md5) {
        return addHeader("MD5", md5);
    }

    public RequestPushFile addFileName(String fileName) {
        return addParameter("filename", fileName);
    }

    public RequestPushFile addContainerName(String name) {
        return addParameter("containername", name);
    }

    public RequestPushFile addFileType(int fileType) {
        return addParameter("fileType", String.valueOf(fileType));
    }

    /**
     * The value is stored under the parameter key "wait"; addDestination below stores under
     * "endpoints".
     */
    public RequestPushFile addMainEndpoints(String endpoints) {
        return addParameter("wait", endpoints);
    }

    public RequestPushFile addDestination(String destination) {
        return addParameter("endpoints", destination);
    }

    //endregion

    //region Overrides of AbstractRequest

    @Override
    protected List<NameValuePair> getParameters() {
        return _parameters;
    }

    @Override
    protected Response createResponse(int statusCode, Map<String, List<String>> headerFields, InputStream input) throws IOException, JSONException {
        // The whole response body is read into an array and paired with the status code; response
        // headers are not kept.
        return new Response(statusCode, readToArray(input));
    }

    @Override
    protected String getContentType() {
        return "application/octet-stream";
    }

    @Override
    protected void writeBody(HttpURLConnection connection) throws IOException {
        if (_file != null && _file.exists()) {
            // The file length is cast to int and serves both as the fixed body length and as the
            // total reported to the listener.
            int pictureSize = (int) _file.length();

            // This must be set before getOutputStream connects. The content length is then
            // declared up front and the body is streamed instead of being buffered in memory.
            connection.setFixedLengthStreamingMode(pictureSize);
            BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(_file));
            BufferedOutputStream outputStream = new BufferedOutputStream(connection.getOutputStream());

            // Aims for about 50 progress updates. For a 1,000,000-byte file the step is 20,000;
            // with 8192-byte reads the running count first passes it at 24,576 bytes, so a
            // callback fires every third read. Files under 50 bytes keep the step at 50 and report
            // nothing before the end.
            int notifyStep = 50;

            if (pictureSize >= notifyStep)
                notifyStep = pictureSize / notifyStep;

            byte[] piece = new byte[8192];
            int size = 0, prevSize = 0;

            try {
                while (true) {
                    // read returns -1 at end of file; the else branch also treats a zero count as
                    // the end and leaves the loop.
                    int count = inputStream.read(piece, 0, piece.length);

                    if (count > 0) {
                        outputStream.write(piece, 0, count);
                        size += count;
                        prevSize += count;

                        if (prevSize >= notifyStep) {
                            publishProgress(size, pictureSize);
                            prevSize = 0;
                        }

                    } else {
                        // Flushing pushes the last buffered bytes to the connection before the
                        // streams are closed.
                        outputStream.flush();
                        inputStream.close();
                        break;
                    }
                }
            } finally {
                // Both streams are also closed here, so a failed read or write still releases
                // them. Close errors are swallowed so they do not replace the original exception.
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
                try {
                    outputStream.close();
                } catch (Exception ignored) {
                }

                // (-1, -1) marks the end of the transfer, whether it finished normally or threw.
                publishProgress(-1, -1);
            }

        } else {
            publishProgress(-1, -1);
        }
    }

    private void publishProgress(int position, int length) {
        if (_progressListener != null)
            _progressListener.onProgressChanged(position, length);
    }

    //endregion

    //region Overrides of AbstractRequest

    @Override
    protected int getConnectTimeout() {
        // 60 * 1000 gives 60000, one minute when counted in milliseconds; the read timeout below
        // uses the same value.
        return 60 * 1000;
    }

    @Override
    protected int getReadTimeout() {
        return 60 * 1000;
    }

    //endregion
}
