/*
 * Uploads one local file as a raw octet-stream POST body to a given URL for the account context,
 * streaming it in 8192-byte pieces and reporting progress to an optional listener. The setters
 * append query parameters to a list that getParameters returns. getHeaders adds bundle, device and
 * authorization headers to the base ones. writeBody ends every run, including one with no file,
 * with a (-1, -1) progress call.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.media.IProgressListener;
import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.rest.response.Response;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;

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
public class RequestUploadFile extends HPAbstractRequest<Response, IHPAccountRequestContext> {

    /**
     * If this is null or the file does not exist, no body is written and only the final (-1, -1)
     * progress call is made.
     */
    private final File _file;
    private final IProgressListener _progressListener;
    /**
     * Query parameters added by the setters; calling a setter twice adds the key twice.
     */
    private List<NameValuePair> _parameters = new ArrayList<>();
	private final String _url;

    public RequestUploadFile(IHPAccountRequestContext context, String url, File file, IProgressListener progressListener) {
        super(context);
        _file = file;
        _progressListener = progressListener;
		_url = url;
    }

    //region Overrides of AbstractRequest

    @Override
    public List<NameValuePair> getHeaders() {
        List<NameValuePair> headers = super.getHeaders();

        HPRequestHelper.Headers.addBundleID(headers);
        HPRequestHelper.Headers.addDeviceID(headers);
        // The auth token is read from the context each time headers are built.
        HPRequestHelper.Headers.addAuthorization(headers, getHPContext().getAuthToken());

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

    //region Parameters

    public void setType(int type) {
        // Passes the int directly to addParameter; the other setters pass strings.
        HPRequestHelper.addParameter(_parameters, "type", type);
    }

    public void setFileName(String filename) {
        HPRequestHelper.addParameter(_parameters, "filename", filename);
    }

    public void setWait(String wait) {
        HPRequestHelper.addParameter(_parameters, "wait", wait);
    }

    public void setPrevFileName(String previous) {
        HPRequestHelper.addParameter(_parameters, "previous", previous);
    }

    public void setUser(String user) {
        HPRequestHelper.addParameter(_parameters, "user", user);
    }

    //endregion

    //region Overrides of AbstractRequest

    @Override
    protected List<NameValuePair> getParameters() {
        return _parameters;
    }

    @Override
    protected Response createResponse(int statusCode, Map<String, List<String>> headerFields, InputStream input) throws IOException, JSONException {
        return new Response(statusCode, readToArray(input));
    }

    @Override
    protected String getContentType() {
        return "application/octet-stream";
    }

    @Override
    protected void writeBody(HttpURLConnection connection) throws IOException {
        if (_file != null && _file.exists()) {
            // Cast to int and used both as the declared content length and as the total passed to
            // the listener.
            int pictureSize = (int) _file.length();

            // Declared before getOutputStream connects, so the body is streamed with a known
            // length instead of being buffered whole.
            connection.setFixedLengthStreamingMode(pictureSize);
            BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(_file));
            BufferedOutputStream outputStream = new BufferedOutputStream(connection.getOutputStream());

            // Splits the file into about 50 progress steps. A 400,000-byte file gives a step of
            // 8,000, so with 8192-byte reads every full read triggers a callback. Below 50 bytes
            // the step stays 50 and no callback fires before the final one.
            int notifyStep = 50;

            if (pictureSize >= notifyStep)
                notifyStep = pictureSize / notifyStep;

            byte[] piece = new byte[8192];
            int size = 0, prevSize = 0;

            try {
                while (true) {
                    int count = inputStream.read(piece, 0, piece.length);

                    // A count of 0 or -1 ends the loop after flushing the output and closing the
                    // input.
                    if (count > 0) {
                        outputStream.write(piece, 0, count);
                        size += count;
                        prevSize += count;

                        if (prevSize >= notifyStep) {
                            publishProgress(size, pictureSize);
                            prevSize = 0;
                        }

                    } else {
                        outputStream.flush();
                        inputStream.close();
                        break;
                    }
                }
            } finally {
                // Runs on success and on failure so both streams are released. Close errors are
                // ignored so that any original exception still propagates.
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
                try {
                    outputStream.close();
                } catch (Exception ignored) {
                }

                // The (-1, -1) call tells the listener the upload has ended.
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
