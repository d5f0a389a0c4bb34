/*
 * Connection factory for a per-product item.db whose location depends on a product id. Its
 * database path adds the product id as a second segment after the user database path, and its
 * storage directory lies inside the media library, again under the product id.
 */
package com.daltador.alive.data_access_layer.connection;

import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.exceptions.DBaseConfigException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FactoryItem extends HPConnectionFactory
{
  public static final String ITEM_DB_NAME = "item.db";

  private final String _productId;

  public FactoryItem(IHPDataContext dataContext, String productId)
  {
    super(dataContext);
    _productId = productId;
  }

  @Override
  protected String getName()
  {
    return ITEM_DB_NAME;
  }

  @Override
  protected DbConnection create(final HPContextWrapper context, final IDbContext dbContext, final int version)
  {
    return new ItemDbConnection(context, dbContext, version);
  }

  @Override
  protected List<String> getDbPath()
  {
    // Builds two segments: a user path /u and product p1 give [/u, p1]. Unlike toList, an empty
    // product id is still added.
    ArrayList<String> path = new ArrayList<String>(2);
    path.add(getDataContext().getUserDataBasePath());
    path.add(_productId);
    return path;
  }

  @Override
  protected String getStorage()
  {
    try
    {
      // With media path /m and product p1 this gives the absolute path /m/p1.
      return new File(getDataContext().getMediaLibraryPath(), _productId).getAbsolutePath();
    }
    catch (Exception e)
    {
      // Any failure while resolving the media path reaches callers as DBaseConfigException, with
      // the original cause kept.
      throw new DBaseConfigException(e);
    }
  }
}
