/*
 * Event carrying three date-line strings, a single value and a from/to pair, all set together by
 * the constructor. They are kept as raw strings with no parsing or checking, so their format, and
 * whether from comes before to, depend on whoever builds the event.
 */
package com.daltador.alive.entities.event;

public class ClubDateLineChangeEvent {
    private String dateline;

    private String dateline_from;
    private String dateline_to;

    public ClubDateLineChangeEvent(String dateline, String dateline_from, String dateline_to) {
        this.dateline = dateline;
        this.dateline_from = dateline_from;
        this.dateline_to = dateline_to;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getDateline_from() {
        return dateline_from;
    }

    public void setDateline_from(String dateline_from) {
        this.dateline_from = dateline_from;
    }

    public String getDateline_to() {
        return dateline_to;
    }

    public void setDateline_to(String dateline_to) {
        this.dateline_to = dateline_to;
    }
}
