/*
 * Holds one server endpoint as a name, a host address and an integer id, all fixed at
 * construction.
 */
package com.daltador.alive.common.help_classes.config;

public class StaticEndpoint {
    /**
     * ASIA, CHINA and ASIA_DEV are 1, 2 and 4; DEFAULT equals ASIA, so an id of 1 matches both
     * constants.
     */
    public static final int DEFAULT = 1;
    public static final int ASIA = 1;
    public static final int CHINA = 2;
    public static final int ASIA_DEV = 4;
    private final String _address;
    private final String _name;
    private final int _id;

    public StaticEndpoint(String name, String address, int id){
        _address = address;
        _name = name;
        _id = id;
    }

    public String getHost() {
        return _address;
    }

    public String getName() {
        return _name;
    }

    public int getId() {
        return _id;
    }
}
