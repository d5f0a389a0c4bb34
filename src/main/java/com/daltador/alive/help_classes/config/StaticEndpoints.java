/*
 * Keeps a fixed list of three endpoints, with ids 1, 2 and 4, and looks them up by id or by host.
 * It also builds data for a developer endpoint picker: id and name arrays with a "None" entry (id
 * -1) placed first, and conversions between an id, its picker index and its name.
 */
package com.daltador.alive.help_classes.config;

import android.net.Uri;

import com.daltador.alive.common.help_classes.config.StaticEndpoint;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.help_classes.LogWriter;

import java.util.ArrayList;
import java.util.List;

public class StaticEndpoints {

    private static final String DEV_ENDPOINT_NAME = "None";

    public static final int DEV_ENDPOINT_NONE = -1;

    private StaticEndpoints() {
    }

    private static final List<StaticEndpoint> ENDPOINTS = new ArrayList<>();
    static {
        ENDPOINTS.add(new StaticEndpoint("Asia", "https://centralasia.service.example", 1));
        ENDPOINTS.add(new StaticEndpoint("China", "https://centralchina.service.example", 2));
        ENDPOINTS.add(new StaticEndpoint("Asia Dev", "https://centralasiadev.service.example", 4));
    }

    /**
     * With isAdvancedConnection set, a copy of all entries is returned; otherwise the id-4 entry
     * "Asia Dev" is left out, which leaves Asia and China.
     */
    public static List<StaticEndpoint> getEntries(boolean isAdvancedConnection){
        if(isAdvancedConnection)
            return new ArrayList<>(ENDPOINTS);
        else
            return Functions.findAll(ENDPOINTS, item -> item.getId() != 4);
    }

    public static CharSequence[] getDevEndpointIDs() {
        // Gives {"-1","1","2","4"}, in the same order as getDevEndpointNames gives
        // {"None","Asia","China","Asia Dev"}, so index i in one array matches index i in the
        // other.
        List<String> result = Functions.map(ENDPOINTS, item -> String.valueOf(item.getId()));
        result.add(0, String.valueOf(DEV_ENDPOINT_NONE));
        return result.toArray(new CharSequence[result.size()]);
    }

    public static CharSequence[] getDevEndpointNames() {
        List<String> result = Functions.map(ENDPOINTS, StaticEndpoint::getName);
        result.add(0, DEV_ENDPOINT_NAME);
        return result.toArray(new CharSequence[result.size()]);
    }

    public static CharSequence getDevEndpointName(int endpointID) {
        if (endpointID == DEV_ENDPOINT_NONE)
            return DEV_ENDPOINT_NAME;

        StaticEndpoint result = getEntry(endpointID);

        return result != null ? result.getName() : DEV_ENDPOINT_NAME;
    }

    /**
     * Example: id 2 is at list position 1, so this returns 2, which is its slot in
     * getDevEndpointIDs.
     */
    public static int getDevEndpointIndex(final int endpointID) {
        if (endpointID == DEV_ENDPOINT_NONE)
            return 0;

        // The index is into getDevEndpointIDs, whose "None" slot comes first; an unknown id gives 0,
        // the same as NONE.
        return Functions.position(ENDPOINTS, item -> item.getId() == endpointID, -1) + 1;
    }

    /**
     * Accepts any object whose toString is an integer. A known id other than -1 is returned
     * unchanged. Any other input gives -1, whether it is an unknown number, text that fails to
     * parse, or null; parse and null failures are also logged. Example: "4" gives 4 and "7" gives
     * -1.
     */
    public static int parseDevEndpoint(Object referenceID) {
        try {
            int id = Integer.parseInt(referenceID.toString());
            if (id != DEV_ENDPOINT_NONE) {

                StaticEndpoint entry = getEntry(id);
                if (entry != null)
                    return id;

            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return DEV_ENDPOINT_NONE;
    }

    /**
     * Returns static endpoint by its ID
     *
     * @param endpointId Endpoint ID
     */
    public static StaticEndpoint getEntry(final int endpointId) {
        return Functions.find(ENDPOINTS, item -> item.getId() == endpointId);
    }

    /**
     * Returns static endpoint by its host name
     *
     * @param host Host name
     */
    public static StaticEndpoint getEntry(final String host) {
        // Compares only the host part of each stored URL, so "centralchina.service.example"
        // matches the China entry but a full URL does not.
        return Functions.find(ENDPOINTS, item -> Uri.parse(item.getHost()).getHost().equals(host));
    }

    /**
     * Returns Name of Endpoint by its ID
     *
     * @param id Endpoint ID
     */
    public static String getEndpointName(final int id){
        StaticEndpoint entry = getEntry(id);
        if(entry == null)
            return "";

        StringBuilder builder = new StringBuilder();
        builder.append(entry.getName());
        return builder.toString();
    }
}
