/*
 * Connection for pieces.db that builds a fresh database from the pieces script and supplies
 * upgrade patches. FactoryPieces creates it with version 6, and upgrades are forwarded to
 * DbConnection.
 */
package com.daltador.alive.data_access_layer.connection;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.R;
import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;
import com.daltador.alive.data_access_layer.patches.PatchPiecesV2;
import com.daltador.alive.data_access_layer.patches.PatchPiecesV3;
import com.daltador.alive.data_access_layer.patches.PatchPiecesV4;
import com.daltador.alive.data_access_layer.patches.PatchPiecesV5;
import com.daltador.alive.data_access_layer.patches.PatchPiecesV6;

import java.util.List;

public class PiecesDbConnection extends DbConnection
{
  public PiecesDbConnection(Context context, IDbContext dbContext, int version)
  {
    super(context, dbContext, version);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
  {
    // Defers entirely to DbConnection, which has getPatches available to it.
    super.onUpgrade(db, oldVersion, newVersion);
  }

  @Override
  public void onCreate(SQLiteDatabase db)
  {
    // createFromScript logs and rethrows script failures, so the database is not marked as
    // created.
    createFromScript(db, R.raw.pieces);
  }

  @Override
  protected List<AbstractPatch> getPatches()
  {
    // Starts from whatever list DbConnection's getPatches returns and appends five patches, from
    // V2 to V6, after any entries it already holds.
    List<AbstractPatch> patches = super.getPatches();
    patches.add(new PatchPiecesV2());
    patches.add(new PatchPiecesV3());
    patches.add(new PatchPiecesV4());
    patches.add(new PatchPiecesV5());
    patches.add(new PatchPiecesV6());
    return patches;
  }
}
