/*
 * Declares a class with no fields or methods in this package.
 */
package com.daltador.alive.common.help_classes.permissions;

public class MPermission {


}
