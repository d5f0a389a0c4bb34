/*
 * Stores and reads recent search entries in the TLastSearches table, using connections from
 * FactoryLastSearches under connection id -9. writeNew inserts items with BinderInsert, and
 * removeOld deletes the given entries. getSearches returns the entries for one search place,
 * highest id first, built by BuilderSearches. Both write methods log a DBaseException and return
 * normally, so callers get no sign that a write failed.
 */
package com.daltador.alive.data_access_layer.providers;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntry;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.entities.ISearchItem;
import com.daltador.alive.common.entities.SearchItem;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.data_access_layer.connection.FactoryLastSearches;
import com.daltador.alive.data_access_layer.connection.HPConnectionFactory;
import com.daltador.alive.data_access_layer.connection.IHPDataContext;
import com.daltador.alive.help_classes.LogWriter;

import java.util.Collection;
import java.util.List;

public class ProviderLastSearches extends HPAbstractProvider {
	
	public static final TableLastSearches TABLE = TableLastSearches.create("TLastSearches", "tls");
	private static final BuilderSearches BUILDER = new BuilderSearches();
	
	public ProviderLastSearches(IHPDataContext data_context) {
		super(data_context);
	}

	@Override
	protected Table getTable() {
		return TABLE;
	}
	
	@Override
	protected HPConnectionFactory getFactory(IHPDataContext data_context) {
		return new FactoryLastSearches(data_context);
	}
	
	public void removeOld(Collection<? extends IEntry> searches) {
		try {
			deleteEntries(searches);
		}
		catch (DBaseException e) {
			LogWriter.e(e);
		}
	}
	
	public void writeNew(Iterable<ISearchItem> search) {
		BinderInsert searches_insert = new BinderInsert();
		try {
			insert(search, searches_insert);
		}
		catch (DBaseException e) {
			LogWriter.e(e);
		}
	}
	
	/**
	 * For example, search_place 3 is bound as "3" and returns only rows with that place, with id
	 * 12 listed before id 9.
	 */
	public List<ISearchItem> getSearches(int search_place) {
		return select(SQL_SELECT_BY_PLACE, new String[]{String.valueOf(search_place)}, BUILDER);
	}

	/**
	 * Declared after TABLE, which it reads while static fields initialise; String.format's %s
	 * fills in the field list and column names from the toString of TABLE and of its columns.
	 */
	private static final String SQL_SELECT_BY_PLACE = String.format(
			"SELECT %s FROM %s WHERE %s=? ORDER BY %s DESC", TABLE, TABLE.getName(), 
			TABLE.searchPlace, TABLE.id
	);
	
	@Override
	protected int getConnectionID() {
		return -9;
	}
	
	private static class TableLastSearches extends Table {
		/**
		 * Indexes 1 and 2 are the cursor positions BuilderSearches reads these columns from.
		 */
		public Column searchText = new Column("search_text", 1);
		public Column searchPlace = new Column("search_place", 2);
		
		protected TableLastSearches(String name, String alias) {
			super(name, alias);
		}
		
		private static TableLastSearches create(String name, String alias) {
			TableLastSearches table = new TableLastSearches(name, alias);
			prepare(table);
			return table;
		}
		
	}
	
	private static class BuilderSearches implements IEntryBuilder<ISearchItem> {
		@Override
		public SearchItem create(Cursor cursor, IDbContext context) {
			// Reads only id, text and place; the id comes from the id column that Table itself
			// defines.
			SearchItem item = new SearchItem();
			item.setId(cursor.getInt(TABLE.id.Index));
			item.setText(cursor.getString(TABLE.searchText.Index));
			item.setPlace(cursor.getInt(TABLE.searchPlace.Index));
			return item;
		};
	}
	
	protected static class BinderInsert extends Binder<ISearchItem> {
		@Override
		public String getQuery() {
			return TABLE.getQueryInsert();
		}
		@Override
		public void bind(ISearchItem item, SQLiteStatement statement) {
			// Only place and text are bound; each column's bind must line up with its placeholder
			// in the table's insert query.
			TABLE.searchPlace.bind(statement, item.getPlace());
			TABLE.searchText.bind(statement, item.getText());
		}
	}
	
}
