/*
 * Reasons an installation step failed or stopped, carried by InstallationException.
 */
package com.daltador.alive.common.installation;

public enum EErrorCause {
    NONE,
    CANCELLED,
    NETWORK_ERROR,
    NOT_ENOUGH_SPACE,
	PATH_NOT_FOUND,
    FILE_NOT_FOUND,
    BAD_FILE_FORMAT,
    BAD_DATABASE,
    PAUSE
}
