/*
 * Keys for the button, toast, header and message texts of permission prompts.
 */
package com.daltador.alive.common.help_classes.permissions;

public enum EPermissionTexts {


    ALLOW,
    DENY,
    NOT_NOW,
    APP_SETTINGS,
    TOAST_DENIED,
    HEADER_RATIONALE,
    MESSAGE_RATIONALE,
    HEADER_BLOCKED,
    MESSAGE_BLOCKED;

}
