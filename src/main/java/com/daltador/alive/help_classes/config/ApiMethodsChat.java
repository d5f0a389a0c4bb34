/*
 * Exposes a single URL, index.php under the v4/apis base, and returns it from every getter. Report
 * user, news, tutorials, user data, user docs and urls therefore all target the same address.
 * Callers have to tell those operations apart by what the request itself carries.
 */
package com.daltador.alive.help_classes.config;

import com.daltador.alive.common.help_classes.config.IUrl;
import com.daltador.alive.common.help_classes.config.MethodsHolder;
import com.daltador.alive.hp_interfaces.IApiMethodsChat;

public class ApiMethodsChat extends MethodsHolder implements IApiMethodsChat {
    @IUrl(path = "index.php")
    private String _chatStream;

    public ApiMethodsChat(String host) {
        validatePath(this, host, "v4/apis");
    }

    @Override
    public String getChatStream() {
        return _chatStream;
    }

    /**
     * This and the getters below delegate to getChatStream, so they always return exactly the chat
     * stream value.
     */
    @Override
    public String getReportUser() {
        return getChatStream();
    }

    @Override
    public String getNews() {
        return getChatStream();
    }

    @Override
    public String getTutorials() {
        return getChatStream();
    }

    @Override
    public String getUserData() {
        return getChatStream();
    }

    @Override
    public String getUserDocs() {
        return getChatStream();
    }

    @Override
    public String getUrls() {
        return getChatStream();
    }
}
