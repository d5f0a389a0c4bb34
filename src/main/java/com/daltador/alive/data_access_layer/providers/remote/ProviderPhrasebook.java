/*
 * Reads and drops the recent-phrases table in the local database through the inherited
 * ProviderLocal helpers. One shared TableRecentPhrases description supplies the table name, the
 * field list and the column indexes to both the SELECT and the row builder. The query's column
 * order and the builder's cursor reads therefore come from the same source.
 */
package com.daltador.alive.data_access_layer.providers.remote;

import android.database.Cursor;

import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.data_access_layer.providers.ProviderLocal;
import com.daltador.alive.data_access_layer.providers.Table;
import com.daltador.alive.data_access_layer.providers.tables.TableRecentPhrases;
import com.daltador.alive.entities.phrasebook.PhraseId;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;

import java.util.List;

public class ProviderPhrasebook extends ProviderLocal
{
	//region Fields and variables

	public final static int REVISION_PHRASEBOOK = 15;
	public final static int REVISION_PHRASEBOOK_FILE = 9;
	/**
	 * 24*60*60*1000 = 86,400,000 milliseconds, which fits in an int.
	 */
	private final static int ONE_DAY = 24 * 60 * 60 * 1000;
	private final static TableRecentPhrases RECENT_PHRASES = TableRecentPhrases.create("TRecentPhrases", "rph");
	private final IHPAccountEnvironment _environment;
	private volatile Integer _maxCacheAge;

	//endregion Fields and variables

	//region Constructor

	public ProviderPhrasebook(IHPAccountEnvironment environment)
	{
		super(environment.getDataContext());

		_environment = environment;
	}

	//endregion Constructor

	//region Methods

	protected IHPAccountEnvironment getEnvironment()
	{
		return _environment;
	}

	//endregion Methods

	//region Recent phrases

	public List<PhraseId> getAllRecentPhrases()
	{
		// With no WHERE clause, every row is returned, and each one is mapped by BuilderPhraseId.
		return select(String.format("SELECT %s FROM %s", RECENT_PHRASES.getFields(), RECENT_PHRASES.getName()), new BuilderPhraseId());
	}

	public boolean isRecentPhrasesExist()
	{
		return hasTable();
	}

	public void dropRecentPhrases() throws DBaseException
	{
		// This is a plain DROP TABLE without IF EXISTS, so SQLite rejects it when the table is
		// already gone; check isRecentPhrasesExist first.
		execSQL(String.format("DROP TABLE %s", RECENT_PHRASES.getName()));
	}

	//endregion Recent phrases

	//region Table

	@Override
	protected Table getTable()
	{
		return RECENT_PHRASES;
	}

	private static class BuilderPhraseId implements IEntryBuilder<PhraseId>
	{
		@Override
		public PhraseId create(Cursor cursor, IDbContext context)
		{
			// Relies on the cursor holding the columns of RECENT_PHRASES.getFields() at their
			// Index positions, as getAllRecentPhrases selects them.
			TableRecentPhrases table = RECENT_PHRASES;
			PhraseId phrase = new PhraseId();

			phrase.setId(cursor.getInt(table.id.Index));
			phrase.setPhrasebookId(cursor.getInt(table.phrasebook.Index));
			phrase.setCategoryId(cursor.getInt(table.category.Index));
			phrase.setPhraseId(cursor.getInt(table.phrase.Index));

			return phrase;
		}
	}

	//endregion Table
}
