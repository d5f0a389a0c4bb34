/*
 * Integer product type codes; Vocab and VocabList set PARTITION when they are parsed from JSON.
 */
package com.daltador.alive.common.entities.products;

public class ProductType
{

    public static final int PARTITION = 0;

    public static final int RESOURCES = 1;

    public static final int SYSTEM = 2;

    public static final int PB_AUDIO = 3;
}
