/*
 * Iterable over the channel codes. The static block hands the shared list and this class to
 * TypeHelper.initTypesList, and every instance iterates that one list.
 */
package com.daltador.alive.servers.session;

import com.daltador.alive.help_classes.TypeHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PieceChannel implements Iterable<Integer> {
    public static final int BADGES = 1;
    public static final int MODAL = 2;
    public static final int BANNER = 3;

    private static final List<Integer> Items = new ArrayList<>();

    static {
        TypeHelper.initTypesList(Items, PieceChannel.class);
    }

    @Override
    public Iterator<Integer> iterator() {
        // Returns the shared list's iterator, so removing through it would change the list for
        // every instance.
        return Items.iterator();
    }
}
