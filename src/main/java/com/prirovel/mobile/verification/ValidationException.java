package com.prirovel.mobile.verification;

/**
 * An exception thrown when fields fail validation.
 *
 *  @private
 */
final class ValidationException extends VerificationException {}
