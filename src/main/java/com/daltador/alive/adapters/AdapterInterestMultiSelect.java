/*
 * Declares an empty class with no fields or methods.
 */
package com.daltador.alive.adapters;

public class AdapterInterestMultiSelect {
}
