package com.prirovel.mobile.verification;

/**
 * An exception thrown when an error is seen in the mobile service.
 *
 * @private
 */
final class ServiceException2 extends VerificationException {}
