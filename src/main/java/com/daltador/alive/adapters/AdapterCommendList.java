/*
 * Declares an empty adapter class with no members.
 */
package com.daltador.alive.adapters;

public class AdapterCommendList {
}
