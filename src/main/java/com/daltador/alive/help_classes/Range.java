/*
 * Pair of int bounds whose size is To minus From: Range(3, 7).size() is 4.
 */
package com.daltador.alive.help_classes;

public class Range
{
    public final int From;
    public final int To;

    public static Range EMPTY = new Range(0, 0);

    public Range(int from, int to)
    {
        From = from;
        To = to;
    }

    public boolean isEmpty()
    {
        // (0, 0) and any From greater than To count as empty; (5, 5) is not empty yet has size 0.
        return (From == 0 && To == 0) || From > To;
    }

    public int size()
    {
        return To - From;
    }
}
