/*
 * Holds one extra either as its raw stored text (Data) or as a parsed ParametersExtra object
 * (Object).
 */
package com.daltador.alive.entities.extras;

public class ExtraEntry
{
    public ExtraEntry()
    {
    }

    public ExtraEntry(String p_data)
    {
        Data = p_data;
    }

    public ExtraEntry(ParametersExtra p_object)
    {
        Object = p_object;
    }

    public String Data;
    public ParametersExtra Object;
}
