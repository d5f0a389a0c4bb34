/*
 * Chat-scoped dependency whose key is "chat:" followed by the chat id; the factories use it for
 * the calls, messages and feedback-set types. With the type-only constructor the id is null,
 * giving the key "chat:null".
 */
package com.daltador.alive.servers.web.processors;

public class DependencyCommon extends PiecesDependency
{
    public DependencyCommon(int type, String chatId)
    {
        super(type, chatId);
    }

    public DependencyCommon(int type)
    {
        super(type);
    }

    @Override
    public String getKey()
    {
        return "chat:" + this.getId();
    }
}
