package com.daltador.alive.common.help_classes;

import java.util.List;

public class ArrayUtils {

    /**
     * Взять часть массива.
     *
     * @param list  массив
     * @param count сколько взять
     * @return часть массива
     */
    public static <T> List<T> subList(List<T> list, int count) {
        // Null and empty lists are returned as they are.
        if (list == null || list.isEmpty()) {
            return list;
        }

        // можно взять не больше размера массива
        if (list.size() < count) {
            count = list.size();
        }

        // вернем часть
        return list.subList(0, count);
    }


    /**
     * Взять часть массива.
     *
     * @param list  массив
     * @param obj   элемент для добавления
     * @param count сколько взять
     * @return часть массива
     */
    public static <T> List<T> subAddList(List<T> list, T obj, int count) {
        if (list != null) {
            // Mutates the caller's list. The new element is added at the end, so it is cut off
            // when the size goes past count.
            list.add(obj);
            return subList(list, count);
        }
        // A null list gives null, and obj is dropped.
        return null;
    }
}
