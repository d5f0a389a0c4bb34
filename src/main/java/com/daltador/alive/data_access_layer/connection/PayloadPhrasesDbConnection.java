/*
 * Connection for payload_phrases.db. On first creation it runs the payload_phrases script, then
 * moves any recent phrases held by the phrasebook provider into the new database and drops them
 * from the provider. Upgrades go through DbConnection with a single patch.
 */
package com.daltador.alive.data_access_layer.connection;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.R;
import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;
import com.daltador.alive.data_access_layer.patches.PatchLocalV2;
import com.daltador.alive.data_access_layer.providers.remote.ProviderPhrasebook;
import com.daltador.alive.entities.phrasebook.PhraseId;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;

import java.util.ArrayList;
import java.util.List;

public class PayloadPhrasesDbConnection extends DbConnection
{
  private final IHPAccountEnvironment _environment;

  public PayloadPhrasesDbConnection(Context context, final IHPAccountEnvironment environment, IDbContext dbContext, int version)
  {
    super(context, dbContext, version);
    _environment = environment;
  }

  @Override
  protected List<AbstractPatch> getPatches()
  {
    List<AbstractPatch> patches = new ArrayList<AbstractPatch>();
    // Reuses PatchLocalV2 as its only patch.
    patches.add(new PatchLocalV2());
    return patches;
  }

  @Override
  public void onCreate(SQLiteDatabase db)
  {
    try
    {
      createFromScript(db, R.raw.payload_phrases);
      ProviderPhrasebook provider = _environment.getDataProviders().phrasebook();
      // The copy runs only when the provider reports recent phrases, so a fresh install just gets
      // the empty schema.
      if(provider.isRecentPhrasesExist())
      {
        List<PhraseId> recentPhrases = provider.getAllRecentPhrases();
        // The insert receives the database handle being created.
        _environment.getDataProviders().recentPhrases().insert(recentPhrases, db);
        // The drop follows the insert, so if the insert throws, the provider's recent phrases are
        // left in place.
        provider.dropRecentPhrases();
      }
    }
    catch (Exception e)
    {
      LogWriter.e(e);
      // The failure is logged and then rethrown unchecked, so a schema error or a failed migration
      // does not pass silently.
      throw new RuntimeException(e);
    }
  }
}
