package com.prirovel.mobile.verification;

/**
 * An exception thrown when an error response code is returned from the REST API.
 *
 * @private
 */
final class NetworkException extends VerificationException {}
