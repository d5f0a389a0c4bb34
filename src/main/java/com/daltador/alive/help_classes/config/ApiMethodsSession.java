/*
 * Holds the session and relation URLs under social/v4 on the session host. The constructor passes
 * the host and base to the inherited validatePath, and the getters return the annotated fields in
 * whatever state that call leaves them. The getters are not in field order, so match each one to
 * its field by name.
 */
package com.daltador.alive.help_classes.config;

import com.daltador.alive.common.help_classes.config.IUrl;
import com.daltador.alive.common.help_classes.config.MethodsHolder;
import com.daltador.alive.hp_interfaces.IApiMethodsSession;

public class ApiMethodsSession extends MethodsHolder implements IApiMethodsSession {

    @IUrl(path = "StartSession")
    private String _startSession;

    @IUrl(path = "UpdateSession")
    private String _updateSession;

    @IUrl(path = "EndSession")
    private String _endSession;

    @IUrl(path = "Logout")
    private String _logout;

    @IUrl(path = "PutRelations")
    private String _putRelations;

    @IUrl(path = "GetRelations")
    private String _getRelations;
    /**
     * dailyactivity is the only segment in this class written all in lower case; every other
     * segment begins with a capital, as in StartSession.
     */
    @IUrl(path = "dailyactivity")
    private String _getDailyActivity;

    public ApiMethodsSession(String host) {
        validatePath(this, host, "social/v4");
    }

    @Override
    public String getEndSession() {
        return _endSession;
    }

    @Override
    public String getStartSession() {
        return _startSession;
    }

    @Override
    public String getUpdateSession() {
        return _updateSession;
    }

    @Override
    public String getLogout() {
        return _logout;
    }

    @Override
    public String getPutRelations() {
        return _putRelations;
    }
    /**
     * The getter name repeats Get because it wraps the GetRelations route, in the same way that
     * getPutRelations wraps PutRelations.
     */
    @Override
    public String getGetRelations() {
        return _getRelations;
    }

    @Override
    public String getDailyActivity() {
        return _getDailyActivity;
    }
}
