package com.daltador.alive.common.rest.response;

import com.daltador.alive.common.rest.IMaintenanceRule;
import com.daltador.alive.common.serialization.models.MaintenanceRule;

import java.io.UnsupportedEncodingException;

/**
 * Status code and raw body of an HTTP reply. A reply built from a message (no connection or a
 * failed request) has no body and carries the message as its error body.
 */
public class Response {

    /**
     * Status the server answers with while it is in maintenance; the error body then holds the
     * maintenance rule.
     */
    public static final int STATUS_MAINTENANCE = 503;

    private final int _statusCode;
    private byte[] _body;
    private final String _message;

    public Response(int statusCode, byte[] body) {
        _statusCode = statusCode;
        _body = body;
        _message = null;
    }

    public Response(int statusCode, String message) {
        _statusCode = statusCode;
        _body = null;
        _message = message;
    }

    public static String bodyAsString(byte[] body) throws UnsupportedEncodingException {
        if (body == null)
            return null;
        return new String(body, "UTF-8");
    }

    public static boolean isSuccessful(int statusCode) {
        return statusCode >= 200 && statusCode < 300;
    }

    public int getStatus() {
        return _statusCode;
    }

    public byte[] getBody() {
        return _body;
    }

    public boolean hasBody() {
        return _body != null && _body.length > 0;
    }

    /**
     * Drops the raw body once a subclass has parsed it, so the bytes are not kept twice.
     */
    protected void clearBody() {
        _body = null;
    }

    /**
     * The body as UTF-8 text, or null when there is none.
     */
    public String bodyAsString() {
        try {
            return bodyAsString(_body);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public boolean isSuccessful() {
        return isSuccessful(_statusCode);
    }

    /**
     * The message of a reply built from one, else the body of an unsuccessful reply; null for a
     * successful reply.
     */
    public String getErrorBody() {
        if (_message != null)
            return _message;
        if (isSuccessful())
            return null;
        return bodyAsString();
    }

    public boolean withError() {
        String error = getErrorBody();
        return !isSuccessful() || (error != null && !error.isEmpty());
    }

    /**
     * The maintenance rule of a maintenance reply, or null for any other reply.
     */
    public IMaintenanceRule getMaintenance() {
        if (getStatus() != STATUS_MAINTENANCE)
            return null;
        String error = getErrorBody();
        if (error == null || error.isEmpty())
            return null;
        try {
            return new MaintenanceRule(error);
        } catch (Exception e) {
            return null;
        }
    }
}
