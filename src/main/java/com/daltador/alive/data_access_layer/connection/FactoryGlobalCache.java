/*
 * Opens the same cache.db through CacheDbConnection as FactoryCache, but under the shared database
 * path instead of the per-user one.
 */
package com.daltador.alive.data_access_layer.connection;

import java.util.List;

public class FactoryGlobalCache extends FactoryCache
{
  public FactoryGlobalCache(IHPDataContext dataContext)
  {
    super(dataContext);
  }

  @Override
  protected List<String> getDbPath()
  {
    return toList(getDataContext().getDataBasePath());
  }
}
