package com.prirovel.mobile.verification;

/**
 * Exception class for verification.
 * Subclasses:
 *  {@link ValidationException}
 *  {@link NetworkException}
 *  {@link ServiceException2}
 *
 * @private
 */
class VerificationException extends Exception {}
