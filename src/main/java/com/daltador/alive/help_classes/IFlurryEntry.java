/*
 * Describes an event to log as an event name plus a map of string parameters.
 */
package com.daltador.alive.help_classes;

import java.util.Map;

public interface IFlurryEntry {
    String getEventName();

    Map<String, String> getParameters();
}
