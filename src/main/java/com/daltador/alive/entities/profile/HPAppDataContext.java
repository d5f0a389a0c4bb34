/*
 * An app-wide data context that is not tied to any user. It supplies only the shared database
 * name. Every per-user path and cache accessor throws UnsupportedOperationException, so callers
 * must use the per-account HPDataContext for those.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.data_access_layer.connection.IHPDataContext;
import com.daltador.alive.data_access_layer.connection.cache.ChatMessageCache;
import com.daltador.alive.data_access_layer.connection.cache.ChatRoomCache;
import com.daltador.alive.data_access_layer.connection.cache.MsgDecoratorCache;
import com.daltador.alive.data_access_layer.connection.cache.UsersCache;

public class HPAppDataContext extends HPAbstractDataContext implements IHPDataContext {

    @Override
    public String getUserDataBasePath() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getDataBasePath() {
        // The same database name that HPDataContext returns, so both contexts point at one shared
        // database.
        return "live";
    }

    @Override
    public String getMediaLibraryPath() {
        throw new UnsupportedOperationException();
    }

    @Override
    public UsersCache getUsersCache() {
        throw new UnsupportedOperationException();
    }

    @Override
    public ChatRoomCache getChatRoomCache() {
        throw new UnsupportedOperationException();
    }

    @Override
    public ChatMessageCache getChatMassageCache() {
        throw new UnsupportedOperationException();
    }

    @Override
    public MsgDecoratorCache getMessageDecoratorCache() {
        throw new UnsupportedOperationException();
    }

}
