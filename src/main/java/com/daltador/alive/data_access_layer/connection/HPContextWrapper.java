package com.daltador.alive.data_access_layer.connection;

import android.content.Context;

import com.daltador.alive.common.data_access_layer.connection.CustomDbContext;

import java.util.List;

/**
 * Context handed to the connections: database files go into the nested directory built from the
 * path parts, as CustomDbContext does for its arguments; an empty list keeps the default
 * database directory.
 */
public class HPContextWrapper extends CustomDbContext
{
  public HPContextWrapper(Context base, List<String> path)
  {
    super(base, path.toArray(new String[0]));
  }
}
