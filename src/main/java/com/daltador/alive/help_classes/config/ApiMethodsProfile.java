/*
 * Holds the profile-search and user-lookup URLs under userprofile/social/v4. ApiMethods builds it
 * on the main host, the same one it gives the account and portal holders. The inherited
 * validatePath call in the constructor is the only code in this class that can affect the fields.
 */
package com.daltador.alive.help_classes.config;

import com.daltador.alive.common.help_classes.config.IUrl;
import com.daltador.alive.common.help_classes.config.MethodsHolder;
import com.daltador.alive.hp_interfaces.IApiMethodsProfile;

public class ApiMethodsProfile extends MethodsHolder implements IApiMethodsProfile {
    @IUrl(path = "findpal")
    private String _findProfiles;
    @IUrl(path = "findpalgame")
    private String _findProfilesGame;
    @IUrl(path = "usersget")
    private String _usersGet;
    @IUrl(path = "usersproxyget")
    private String _userProxyGet;

    public ApiMethodsProfile(String host) {
        validatePath(this, host, "userprofile/social/v4");
    }

    @Override
    public String getFindProfiles() {
        return _findProfiles;
    }

    @Override
    public String getFindProfilesGame() {
        return _findProfilesGame;
    }

    @Override
    public String getUsersGet() {
        return _usersGet;
    }

    /**
     * userProxyGet lacks the get prefix used by the other three getters; it returns the
     * usersproxyget value.
     */
    @Override
    public String userProxyGet() {
        return _userProxyGet;
    }
}
