/*
 * Checked exception with no message, thrown when a protocol patch fails to apply.
 */
package com.daltador.alive.update_install_protocol;

public class PatchException extends Exception
{
}
