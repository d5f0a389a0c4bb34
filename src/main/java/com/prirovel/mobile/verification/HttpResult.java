package com.prirovel.mobile.verification;

/**
 * Simple container class for the results of an HTTP operation.
 *
 * @private
 */
final class HttpResult
{
    /** The status code parsed from the response entity of an HTTP operation. */
    final int statusCode;

    /** The body parsed from the response entity of an HTTP operation. */
    final String body;

    /** The URL queried. */
    final String url;

    /** A description of the response entity. */
    final String description;

    /**
     * Constructs an {@link HttpResult} object
     *
     * @param statusCode HTTP status code from the response
     * @param body HTTP response body
     * @param url The URL queried
     */
    HttpResult(int statusCode, String body, String url) {
        this.statusCode = statusCode;
        this.body = body;
        this.url = url;

        // Built once at construction, so toString always returns the same text. The body is
        // included verbatim, and null prints as "null".
        this.description = "httpStatusCode: " + statusCode + "\nhttpEntityString: " + body + "\n";
    }

    /**
     * Combines the response fields into a single, human-readable string.
     */
    @Override
    public final String toString() {

        return this.description;
    }
}
