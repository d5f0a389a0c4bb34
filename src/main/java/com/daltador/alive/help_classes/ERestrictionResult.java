/*
 * Four named results that a restriction check can produce.
 */
package com.daltador.alive.help_classes;

public enum  ERestrictionResult {
    None,
    Default,
    NotVerified,
    NotVerifiedExtended
}
