// Stand-in for the native engine's log switch (org.draletro.utils): the native engine is absent, so the
// level is only kept.
package org.draletro.utils;

public class TELog {

    private static int sLevel = 2;

    public static void init() {
    }

    /** 0 verbose ... 5 assert. */
    public static void setLevel(int level) {
        sLevel = level;
    }
}
