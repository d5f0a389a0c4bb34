/*
 * Base class for the database connection factories. Each subclass supplies a file name and a
 * DbConnection constructor, and may override the version, the path segments or the storage. Every
 * createConnection call routes through one private method, which wraps the application context
 * with the path, builds a LocalDbContext from the name and storage, and passes both with the
 * version to create.
 */
package com.daltador.alive.data_access_layer.connection;

import android.content.Context;

import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IConnectionFactory;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.connection.LocalDbContext;
import com.daltador.alive.common.help_classes.ContextHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class HPConnectionFactory implements IConnectionFactory
{
  private final IHPDataContext _dataContext;

  public HPConnectionFactory(IHPDataContext dataContext)
  {
    _dataContext = dataContext;
  }

  protected abstract String getName();
  protected abstract DbConnection create(final HPContextWrapper context, final IDbContext dbContext, final int version);

  protected IHPDataContext getDataContext()
  {
    return _dataContext;
  }

  @Override
  public DbConnection createConnection()
  {
    // Uses the subclass's own path, such as the per-user database path unless getDbPath is
    // overridden.
    return createConnection(getDbPath());
  }

  /**
   * Lets a caller choose the directory in place of getDbPath. A null or empty path becomes an
   * empty segment list.
   */
  public DbConnection createConnection(final String path)
  {
    return createConnection(toList(path));
  }

  private DbConnection createConnection(final List<String> path)
  {
    // Java evaluates the arguments left to right, so getContext and the path wrapping run before
    // getName, getStorage and getVersion.
    return create(new HPContextWrapper(getContext(), path), createDbContext(getName(), getStorage()), getVersion());
  }

  protected int getVersion()
  {
    return 1;
  }

  protected Context getContext()
  {
    return ContextHelper.getApplicationContext();
  }

  protected List<String> getDbPath()
  {
    return toList(getDataContext().getUserDataBasePath());
  }

  protected String getStorage()
  {
    // An empty storage is the default. FactoryItem overrides it with a media-library directory.
    return "";
  }

  protected IDbContext createDbContext(final String name, final String storage)
  {
    return new LocalDbContext(name, storage);
  }

  protected List<String> toList(final String value)
  {
    List<String> result = null;
    // Null and empty both give an empty list, and any other value gives a one-element list, e.g.
    // "/u" gives [/u].
    if (value == null || value.isEmpty())
      result = new ArrayList<String>();
    else
    {
      result = new ArrayList<String>();
      result.add(value);
    }
    return result;
  }
}
