/*
 * Defines emotion codes as int constants and lets any instance iterate a fixed list of them.
 */
package com.daltador.chat.servers.chat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EmotionType implements Iterable<Integer> {
    public static final int NONE                    = 0x00000000;

    public static final int SMILE_LAUGH             = 0x00000001;

    public static final int THUMBS_UP               = 0x00000002;
    /**
     * These are sequential codes, not bits: 0x3 equals 0x2 OR 0x1, so compare emotions for
     * equality, not with masks.
     */
    public static final int TWO_THUMBS_UP           = 0x00000003;

    public static final int SMILE_SIMPLE            = 0x00000004;

    public static final int SMILE_PUZZLED           = 0x00000005;

    /**
     * One static list shared by all instances, iterated in insertion order starting with
     * SMILE_SIMPLE; NONE is never included.
     */
    private static List<Integer> Items = new ArrayList<>();
    static {
        Items.add(SMILE_SIMPLE);
        Items.add(SMILE_LAUGH);

        Items.add(THUMBS_UP);
        Items.add(TWO_THUMBS_UP);

        Items.add(SMILE_PUZZLED);
    }

    @Override
    public Iterator<Integer> iterator() {
        return Items.iterator();
    }
}
