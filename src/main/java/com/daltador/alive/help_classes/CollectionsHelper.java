/*
 * Generic list and iterable utilities.
 */
package com.daltador.alive.help_classes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CollectionsHelper {

    /**
     * Copies each slice into a new ArrayList, so the chunks do not depend on the source list. With
     * 7 elements and chunkSize 3, the slices are [0,3), [3,6) and [6,7), and the last chunk holds
     * the single remaining element.
     */
    public static <T> List<List<T>> splitList(List<T> list, final int chunkSize) {
        final List<List<T>> chunks = new ArrayList<>();
        final int size = list.size();
        for (int i = 0; i < size; i += chunkSize) {
            final int chunkEndIndex = Math.min(size, i + chunkSize);
            final List<T> chunk = new ArrayList<>(list.subList(i, chunkEndIndex));
            chunks.add(chunk);
        }
        return chunks;
    }

    /**
     * A null iterable returns null, but an empty one throws NoSuchElementException from next().
     */
    public static <T> T getFirstElement(final Iterable<T> elements) {
        if (elements == null) return null;
        return elements.iterator().next();
    }

    /**
     * Walks the whole iterable, which is O(n); an empty iterable throws NoSuchElementException on
     * the first next().
     */
    public static <T> T getLastElement(final Iterable<T> elements) {
        final Iterator<T> itr = elements.iterator();
        T lastElement = itr.next();
        while(itr.hasNext()) {
            lastElement=itr.next();
        }
        return lastElement;
    }
}
