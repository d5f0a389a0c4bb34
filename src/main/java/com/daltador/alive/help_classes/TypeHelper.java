/*
 * Fills a list with the values of a class's public static final fields, read by reflection.
 */
package com.daltador.alive.help_classes;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

public class TypeHelper {

    /**
     * A field needs all three modifier bits to match. Each value is cast to Integer, so a
     * non-Integer constant throws, which is logged and stops the loop. For TypePayload.class this
     * adds 1.
     */
    public static void initTypesList(List<Integer> items, Class<?> clzz) {
        try {
            for (Field field : clzz.getDeclaredFields()) {
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.FINAL | Modifier.PUBLIC)) ==
                        (Modifier.STATIC | Modifier.FINAL | Modifier.PUBLIC)) {
                    items.add((Integer) field.get(null));
                }
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }
}
