/*
 * Connection for local.db that builds a fresh database from the localdb script and lists the ten
 * patches an existing database may need. FactoryLocal creates it with version 11. How the patches
 * are picked and applied for a given old and new version is left to DbConnection, since onUpgrade
 * only forwards there.
 */
package com.daltador.alive.data_access_layer.connection;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.R;
import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;
import com.daltador.alive.data_access_layer.patches.PatchLocalV10;
import com.daltador.alive.data_access_layer.patches.PatchLocalV11;
import com.daltador.alive.data_access_layer.patches.PatchLocalV2;
import com.daltador.alive.data_access_layer.patches.PatchLocalV3;
import com.daltador.alive.data_access_layer.patches.PatchLocalV4;
import com.daltador.alive.data_access_layer.patches.PatchLocalV5;
import com.daltador.alive.data_access_layer.patches.PatchLocalV6;
import com.daltador.alive.data_access_layer.patches.PatchLocalV7;
import com.daltador.alive.data_access_layer.patches.PatchLocalV8;
import com.daltador.alive.data_access_layer.patches.PatchLocalV9;

import java.util.ArrayList;
import java.util.List;

public class LocalDbConnection extends DbConnection
{
  /**
   * Package-private, so only code in this package, such as FactoryLocal, can create it.
   */
  LocalDbConnection(Context context, IDbContext dbContext, final int version)
  {
    super(context, dbContext, version);
  }

  @Override
  public void onCreate(SQLiteDatabase db)
  {
    // createFromScript logs and rethrows script failures, so the database is not stamped with an
    // incomplete schema.
    createFromScript(db, R.raw.localdb);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
  {
    // Defers entirely to DbConnection, which has getPatches available to it.
    super.onUpgrade(db, oldVersion, newVersion);
  }

  @Override
  protected List<AbstractPatch> getPatches()
  {
    // A new list is built on each call, holding ten patches from V2 to V11 in ascending order.
    List<AbstractPatch> list = new ArrayList<>();
    list.add(new PatchLocalV2());
    list.add(new PatchLocalV3());
    list.add(new PatchLocalV4());
    list.add(new PatchLocalV5());
    list.add(new PatchLocalV6());
    list.add(new PatchLocalV7());
    list.add(new PatchLocalV8());
    list.add(new PatchLocalV9());
    list.add(new PatchLocalV10());
    list.add(new PatchLocalV11());
    return list;
  }
}
