/*
 * Iterates a fixed sequence of five integer codes in the order 3, 2, 1, 4, 5, held in one static
 * list that every instance shares.
 */
package com.daltador.moment.models;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EmotionTypeMoments implements Iterable<Integer> {

    private static List<Integer> Items;

    static {
        Items = new ArrayList<>();

        Items.add(3);
        Items.add(2);
        Items.add(1);
        Items.add(4);
        Items.add(5);
    }

    @Override
    public Iterator<Integer> iterator() {
        return Items.iterator();
    }
}
