/*
 * Declares an empty class with no fields or methods.
 */
package com.daltador.alive.ui.activities;

public class ActivityTitle
{
}
