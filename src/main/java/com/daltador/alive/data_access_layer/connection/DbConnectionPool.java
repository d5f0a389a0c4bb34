/*
 * Holds open repository connections keyed by integer id, with fixed negative ids reserved for the
 * app's named databases. Reads go straight to a concurrent map. put, close and destroy share one
 * lock, so a put cannot slip in while destroy is running, and after destroy the pool stays empty.
 */
package com.daltador.alive.data_access_layer.connection;

import com.daltador.alive.common.data_access_layer.connection.IRepositoryConnection;
import com.daltador.alive.help_classes.LogWriter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DbConnectionPool
{
  public static final int MASTER_CONNECTION_ID = -1;
  public static final int LOCAL_CONNECTION_ID = -2;
  public static final int CACHE_CONNECTION_ID = -3;
  public static final int DOWNLOADS_CONNECTION_ID = -4;
  public static final int VOCAB_CONNECTION_ID = -5;
  public static final int GLOBAL_CACHE_CONNECTION_ID = -6;
  public static final int PIECES_CONNECTION_ID = -7;
  public static final int PAYLOAD_PHRASES_CONNECTION_ID = -8;
  public static final int LAST_SEARCHES_CONNECTION_ID = -9;

  private final Map<Integer, IRepositoryConnection> Entries = new ConcurrentHashMap<Integer, IRepositoryConnection>();
  private volatile boolean isDestroyed = false;

  public IRepositoryConnection get(final int key)
  {
    return Entries.get(key);
  }

  public synchronized void put(final int id, final IRepositoryConnection connection)
  {
    // Once destroyed, the pool drops any later put and stores nothing.
    if (isDestroyed)
      return;
    Entries.put(id, connection);
  }

  public synchronized void close(final int id)
  {
    // The entry is removed before it is closed, so a second close of the same id finds nothing and
    // does nothing.
    final IRepositoryConnection connection = Entries.remove(id);
    if (connection != null)
      try
      {
        // A failing close is logged and swallowed, and the entry stays removed.
        connection.close();
      }
      catch (Exception e)
      {
        LogWriter.e(e);
      }
  }

  public synchronized void destroy()
  {
    for (IRepositoryConnection connection: Entries.values())
      try
      {
        connection.close();
      }
      catch (Exception e)
      {
        LogWriter.e(e);
      }
    Entries.clear();
    // The flag is set under the same lock as put, so no entry can be added after destroy returns.
    isDestroyed = true;
  }
}
