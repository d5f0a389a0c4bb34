/*
 * Keeps process-wide values in memory in one shared instance, with separate maps for strings,
 * ints, booleans, string lists, int lists and int-to-boolean maps. The same key lives
 * independently in each map, so setting "k" as a string does not affect "k" as an int. Getters for
 * a missing key return null, -1, false or the caller's default. List and map getters hand back the
 * stored object itself, so callers' changes show up in later reads.
 */
package com.daltador.alive.common.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GlobalData {

    private static GlobalData _instance = null;

    /**
     * Returns the single shared instance, creating it on the first call.
     */
    public static GlobalData newInstance() {

        if (_instance == null) {
            _instance = new GlobalData();
        }

        return _instance;
    }

    /**
     * Package-private, so code outside this package reaches the store only through newInstance.
     */
    GlobalData() {

    }

    private Map<String, String> strList = new HashMap<>();
    private Map<String, Integer> numList = new HashMap<>();
    private Map<String, Boolean> boolList = new HashMap<>();
    private Map<String, List<String>> multiStrList = new HashMap<>();
    private Map<String, List<Integer>> multiIntList = new HashMap<>();
    private Map<String, Map<Integer, Boolean>> multiIntBoolList = new HashMap<>();

    public void setKeyValue(String key, String value) {
        strList.put(key, value);
    }

    public void setKeyValue(String key, int value) {
        numList.put(key, value);
    }

    public void setKeyValue(String key, boolean value) {
        boolList.put(key, value);
    }

    public String getValueForString(String key) {
        if (strList.containsKey(key)) {
            return strList.get(key);
        } else {
            return null;
        }
    }

    public String getValueForString(String key, String defaultValue) {
        if (strList.containsKey(key)) {
            return strList.get(key);
        } else {
            return defaultValue;
        }
    }

    public int getValueForInt(String key) {
        if (numList.containsKey(key)) {
            return numList.get(key);
        } else {
            // -1 marks a missing key, so a stored -1 looks the same as absence; use the overload
            // with a default when -1 is a valid value.
            return -1;
        }
    }

    public int getValueForInt(String key, int defaultValue) {
        if (numList.containsKey(key)) {
            return numList.get(key);
        } else {
            return defaultValue;
        }
    }

    public boolean getValueForBool(String key) {
        if (boolList.containsKey(key)) {
            // Boolean.TRUE.equals turns a stored null into false.
            return Boolean.TRUE.equals(boolList.get(key));
        } else {
            return false;
        }
    }

    public boolean getValueForBool(String key, boolean defaultValue) {
        // Unlike the one-argument version, a key present with a null value falls back to
        // defaultValue.
        if (boolList.containsKey(key) && boolList.get(key) != null) {
            return Boolean.TRUE.equals(boolList.get(key));
        } else {
            return defaultValue;
        }
    }

    public void setMultiStrList(String key, List<String> list) {
        multiStrList.put(key, list);
    }

    /**
     * Appends into whatever list is stored, including one passed to setMultiStrList, so that
     * caller's list changes too; add("k","a") then add("k","b") leaves ["a","b"].
     */
    public void addMultiStrList(String key, String val) {
        if (multiStrList.containsKey(key)) {
            multiStrList.get(key).add(val);
        } else {
            List<String> list = new ArrayList<String>();
            list.add(val);
            multiStrList.put(key, list);
        }
    }

    public List<String> getMultiStrList(String key) {
        if (multiStrList.containsKey(key)) {
            return multiStrList.get(key);
        } else {
            return null;
        }
    }

    public void setMultiIntList(String key, List<Integer> list) {
        multiIntList.put(key, list);
    }

    public void addMultiIntList(String key, int val) {
        if (multiIntList.containsKey(key)) {
            multiIntList.get(key).add(val);
        } else {
            List<Integer> list = new ArrayList<Integer>();
            list.add(val);
            multiIntList.put(key, list);
        }
    }

    public List<Integer> getMultiIntList(String key) {
        if (multiIntList.containsKey(key)) {
            return multiIntList.get(key);
        } else {
            return null;
        }
    }

    public void setMultiIntBoolList(String key, Map<Integer, Boolean> map) {
        multiIntBoolList.put(key, map);
    }

    /**
     * Creates a HashMap for the key on first use; a repeated index overwrites the earlier value.
     */
    public void addMultiIntBoolList(String key, int index, boolean val) {
        if (multiIntBoolList.containsKey(key)) {
            multiIntBoolList.get(key).put(index, val);
        } else {
            Map<Integer, Boolean> map = new HashMap<>();
            map.put(index, val);
            multiIntBoolList.put(key, map);
        }
    }

    public Map<Integer, Boolean> getMultiIntBoolList(String key) {
        if (multiIntBoolList.containsKey(key)) {
            return multiIntBoolList.get(key);
        } else {
            return null;
        }
    }

    /**
     * Drops the whole map for the key; removing an absent key does nothing.
     */
    public void removeMultiIntBoolList(String key) {
        multiIntBoolList.remove(key);
    }

    /**
     * Returns the live boolean map, so edits made through it change what getValueForBool reads.
     */
    public Map<String, Boolean> getBoolList() {
        if (boolList == null) {
            boolList = new HashMap<>();
        }
        return boolList;
    }
}
