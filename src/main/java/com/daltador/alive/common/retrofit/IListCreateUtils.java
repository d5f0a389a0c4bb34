/*
 * Copies a list or a single element into a new ArrayList typed by the supertype T; a null argument
 * yields an empty mutable list rather than null.
 */
package com.daltador.alive.common.retrofit;

import java.util.ArrayList;
import java.util.List;

public class IListCreateUtils {

    public static <T, M extends T> List<T> createList(List<M> list) {
        List<T> tList = new ArrayList<>();
        if (list != null) tList.addAll(list);
        return tList;
    }

    public static <T, M extends T> List<T> createList(M m) {
        List<T> tList = new ArrayList<>();
        if (m != null) tList.add(m);
        return tList;
    }

}
