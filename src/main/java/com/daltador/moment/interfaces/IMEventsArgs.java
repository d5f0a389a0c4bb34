/*
 * Event argument type with a single string accessor, moment().
 */
package com.daltador.moment.interfaces;

public interface IMEventsArgs {
    String moment();
}
