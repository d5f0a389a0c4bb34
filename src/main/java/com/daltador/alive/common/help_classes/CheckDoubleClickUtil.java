/*
 * Throttles repeated actions per id. A lazily created singleton keeps the last accepted time of
 * each id in a map, and both checkCd overloads report whether a new call falls inside the
 * cooldown, recording the time only when it does not.
 */
package com.daltador.alive.common.help_classes;

import java.util.HashMap;
import java.util.Map;

public class CheckDoubleClickUtil {

    /**
     * Default cooldown in milliseconds, used by the one-argument checkCd.
     */
    private final int cdTime = 500;

    private Map<Long, Long> list;

    private static CheckDoubleClickUtil INSTANCE;

    public static CheckDoubleClickUtil getInstance(){
        if (INSTANCE == null) {
            INSTANCE = new CheckDoubleClickUtil();
        }
        return INSTANCE;
    }

    /**
     * True means "too soon" and leaves the stored time alone. Taps at 0, 400 and 800 ms return
     * false, true, false, because 800 is measured from the accepted tap at 0.
     */
    public boolean checkCd(long id) {
        if (null == list) {
            list = new HashMap<>();
        }
        if (null != list.get(id)) {
            long time = System.currentTimeMillis();
            long lastTime = list.get(id);
            if (time - lastTime < cdTime) {
                return true;
            } else {
                list.put(id, System.currentTimeMillis());
                return false;
            }
        } else {
            list.put(id, System.currentTimeMillis());
            return false;
        }
    }

    /**
     * Same as checkCd(id) but with a caller-given cooldown in ms; a time of 0 or less never
     * blocks.
     */
    public boolean checkCd(long id,int time) {
        if (null == list) {
            list = new HashMap<>();
        }
        if (null != list.get(id)) {
            long newTime= System.currentTimeMillis();
            long lastTime = list.get(id);
            if (newTime - lastTime < time) {
                return true;
            } else {
                list.put(id, System.currentTimeMillis());
                return false;
            }
        } else {
            list.put(id, System.currentTimeMillis());
            return false;
        }
    }

}
