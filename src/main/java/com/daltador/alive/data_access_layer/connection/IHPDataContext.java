/*
 * Contract the connection factories and their callers rely on. It manages connections by id,
 * reports the user, shared and media-library directories, and exposes the chat, message decorator
 * and user caches.
 */
package com.daltador.alive.data_access_layer.connection;

import com.daltador.alive.common.data_access_layer.connection.IRepositoryConnection;
import com.daltador.alive.data_access_layer.connection.cache.ChatMessageCache;
import com.daltador.alive.data_access_layer.connection.cache.ChatRoomCache;
import com.daltador.alive.data_access_layer.connection.cache.MsgDecoratorCache;
import com.daltador.alive.data_access_layer.connection.cache.UsersCache;

public interface IHPDataContext
{
  void closeConnection(final int connectionId);
  IRepositoryConnection getConnection(final int id);
  IRepositoryConnection addConnection(final int id, final HPConnectionFactory factory);

  /**
   * Default directory for HPConnectionFactory. FactoryGlobalCache uses getDataBasePath instead,
   * and FactoryItem joins getMediaLibraryPath with a product id.
   */
  String getUserDataBasePath();
  String getDataBasePath();
  String getMediaLibraryPath();

  ChatRoomCache getChatRoomCache();
  ChatMessageCache getChatMassageCache();
  MsgDecoratorCache getMessageDecoratorCache();
  UsersCache getUsersCache();
}
