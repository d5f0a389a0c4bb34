/*
 * Report about a user; its type is always TypeUser, whatever the JSON holds.
 */
package com.daltador.alive.tasks.report;

public class ReportEntryUser extends ReportEntry {
    public ReportEntryUser(String jsonString) {
        super(jsonString);
    }

    public ReportEntryUser() {
    }

    @Override
    public int getType() {
        return ReportEntry.TypeUser;
    }
}
