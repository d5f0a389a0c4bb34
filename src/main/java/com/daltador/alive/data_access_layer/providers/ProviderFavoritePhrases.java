/*
 * Stores favorite-phrase entries in the TFavorites table, reading them back by phrasebook and
 * writing or deleting them in batches. Reads run a fixed SELECT and turn each cursor row into an
 * EntryFavoritePhrase through BuilderFavorites. Writes hand a collection and a Binder to the
 * inherited update method; the binder supplies the SQL and binds each item's fields to statement
 * parameters. The column indexes declared in TableFavorites serve both as cursor positions when
 * reading and as parameter positions when binding, so the two must stay in step.
 */
package com.daltador.alive.data_access_layer.providers;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.entities.favorites.EntryFavoritePhrase;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;

import java.util.Collection;
import java.util.List;

public class ProviderFavoritePhrases extends ProviderPayloadPhrases {
	/**
	 * Built once through create so that prepare runs on the table before any query uses it.
	 */
	public final static TableFavorites TABLE = TableFavorites.create("TFavorites");

	private static final BuilderFavorites BUILDER = new BuilderFavorites();
	/**
	 * %s formats TABLE through its string form, so the selected column list follows the table
	 * definition; the single ? is filled with the phrasebook id.
	 */
	private static final String SQL_SELECT_BY_PHRASEBOOK = String.format("SELECT %s FROM %s WHERE %s=?", TABLE, TABLE.getName(), TABLE.phrasebook);

	public ProviderFavoritePhrases(IHPAccountEnvironment modules) {
		super(modules);	
	}

	@Override
	protected Table getTable()
	{
		return TABLE;
	}

	public List<EntryFavoritePhrase> getByPhrasebook(int phrasebookId) {
		// getArgs turns the id into the one argument for the WHERE parameter; an unknown
		// phrasebook gives an empty list.
		return select(SQL_SELECT_BY_PHRASEBOOK, getArgs(phrasebookId), getConnection(), BUILDER);
	}
	
	public void deleteByPhrasebook(Collection<Integer> source) throws DBaseException {
		// Each id in source is handed to BinderDeleteByKey, which targets the phrasebook column,
		// so all favorites of every listed phrasebook are removed.
		update(source, new BinderDeleteByKey(TABLE.getName(), TABLE.phrasebook));
	}

	public void deleteByPhrase(Collection<Integer> source) throws DBaseException {
		update(source, new BinderDeleteByKey(TABLE.getName(), TABLE.phrase));
	}

	public void insert(EntryFavoritePhrase unit) throws DBaseException {
		// Wraps the single entry in a list so that one and many entries share the same batch path
		// and binder.
		update(toList(unit), new BinderInsert());
	}

	public void insert(List<EntryFavoritePhrase> units) throws DBaseException {
		update(units, new BinderInsert());
	}

	public static class TableFavorites extends Table {
		/**
		 * Index values must match both the column order read by BuilderFavorites and the parameter
		 * order expected by the table's insert and update queries.
		 */
		public Column phrasebook = new Column("phrasebook", 1);
		public Column phrase = new Column("phrase", 2);
		public Column category = new Column("category", 3);
		public Column use_count = new Column("use_count", 4);
		public Column date = new Column("date", 5);
		public Column data = new Column("data", 6);
		
		private TableFavorites(String name) {
			super(name);
		}

		private static TableFavorites create(String name) {
			TableFavorites table = new TableFavorites(name);
			prepare(table);
			return table;
		}
	}

	private static class BuilderFavorites implements IEntryBuilder<EntryFavoritePhrase> {

		@Override
		public EntryFavoritePhrase create(Cursor cursor, IDbContext context) {
			EntryFavoritePhrase result = new EntryFavoritePhrase();
			result.setId(cursor.getInt(TABLE.id.Index));
			result.setPhrasebookId(cursor.getInt(TABLE.phrasebook.Index));
			result.setPhraseId(cursor.getInt(TABLE.phrase.Index));
			result.setCategoryId(cursor.getInt(TABLE.category.Index));
			result.setDate(cursor.getString(TABLE.date.Index));
			result.setData(cursor.getString(TABLE.data.Index));
			return result;
		}
	}

	private static class BinderUpdate extends Binder<EntryFavoritePhrase> {
		@Override
		public String getQuery() {
			// The row id is bound last, at position TABLE.size(), after the data columns.
			return TABLE.getQueryUpdate();
		}

		@Override
		public void bind(EntryFavoritePhrase unit, SQLiteStatement stmt) {
			stmt.bindLong(TABLE.phrasebook.Index, unit.getPhrasebookId());
			stmt.bindLong(TABLE.phrase.Index, unit.getPhraseId());
			stmt.bindLong(TABLE.category.Index, unit.getCategoryId());
			stmt.bindString(TABLE.date.Index, unit.getDate());
			stmt.bindString(TABLE.data.Index, unit.getData());
			stmt.bindLong(TABLE.size(), unit.getId());
		}
	}

	private static class BinderInsert extends Binder<EntryFavoritePhrase> {
		@Override
		public String getQuery() {
			// An insert that conflicts with a table constraint is skipped rather than raising an
			// error.
			return TABLE.getQueryInsertOrIgnore();
		}

		@Override
		public void bind(EntryFavoritePhrase unit, SQLiteStatement stmt) {
			stmt.bindLong(TABLE.phrasebook.Index, unit.getPhrasebookId());
			stmt.bindLong(TABLE.phrase.Index, unit.getPhraseId());
			stmt.bindLong(TABLE.category.Index, unit.getCategoryId());
			stmt.bindLong(TABLE.use_count.Index, unit.getUseCount());
			stmt.bindString(TABLE.data.Index, unit.getData());
			stmt.bindString(TABLE.date.Index, unit.getDate());
		}

		/**
		 * Receives an id for the bound entry and stores it on that entry.
		 */
		@Override
		public void update(EntryFavoritePhrase unit, int id) {
			unit.setId(id);
		}
	}

	protected static class BinderDelete extends Binder<EntryFavoritePhrase> {
		@Override
		public String getQuery() {
			// Deletes only the row matching both the phrasebook and the phrase, so the same phrase
			// stays in other phrasebooks.
			return String.format("DELETE FROM %s WHERE %s=? AND %s=?", TABLE.getName(), TABLE.phrasebook, TABLE.phrase);
		}

		@Override
		public void bind(EntryFavoritePhrase key, SQLiteStatement stmt) {
			stmt.bindLong(1, key.getPhrasebookId());
			stmt.bindLong(2, key.getPhraseId());
		}
	}
}
