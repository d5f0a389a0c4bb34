/*
 * Runs SQL through DbRepository on a connection chosen by index and turns each cursor row into an
 * object with an IEntryBuilder, collecting the results as a list, a map, a SparseArray, grouped
 * lists or a single value. Subclasses supply the table and the indexed connections; every read
 * helper opens a cursor, walks it once and closes it in a finally block. The read helpers log any
 * exception and return an empty collection or the default value, so a failed query looks the same
 * as one with no rows. Writes go to DbRepository with Binder objects, and static helpers build
 * argument arrays, IN-list strings and map capacities.
 */
package com.daltador.alive.common.data_access_layer.providers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.SparseArray;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.BinderCheck;
import com.daltador.alive.common.data_access_layer.connection.DbRepository;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.connection.IRepositoryConnection;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.help_classes.LogWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractProvider
{
	protected final DbRepository _repository = new DbRepository();
	
	/**
	 * Supplies the table whose name hasTable and deleteEntries put into their SQL.
	 */
	protected abstract Table getTable();
	

	/**
	 * Every overload that takes an int index resolves its connection through this method, so the
	 * index meaning is set by the subclass.
	 */
	protected abstract IRepositoryConnection getConnection(int connectionIndex);
	

	protected <V> List<V> select(String sql, int index, IEntryBuilder<V> builder)
	{
		return select(sql, null, getConnection(index), builder);
	}

	protected <V> List<V> select(String sql, String[] args, int index, IEntryBuilder<V> builder)
	{
		return select(sql, args, getConnection(index), builder);
	}

	/**
	 * Builds one item per row in cursor order and returns them as a list. A null from the builder
	 * is skipped, which lets a Joiner return null for rows that only add sub-items to an earlier
	 * parent.
	 */
	protected <V> List<V> select(String sql, String[] args,
			IRepositoryConnection cn, IEntryBuilder<V> builder)
	{
		Cursor c = null;
		try
		{
			c = DbRepository.rawQuery(sql, args, cn);
			// The row count sizes the list up front, so no resizing happens while rows are read.
			List<V> l = new ArrayList<V>(c.getCount());
			while (c.moveToNext())
			{
				V item = builder.create(c, cn.getContext());
				if (item != null)
				{
					l.add(item);
				}
			}
			return l;
		}
		catch (Exception e)
		{
			// Any failure, including one thrown by the builder halfway through, discards the
			// partial list and returns an empty one.
			LogWriter.e(e);
			return new ArrayList<V>();
		}
		finally
		{
			// The cursor is closed on success and on failure; c stays null only if rawQuery itself
			// threw.
			if (c != null)
			{
				c.close();
			}
		}
	}

	protected <K, V extends IKey<K>> Map<K, V> selectMap(String sql, 
			String[] args, int index, IEntryBuilder<V> builder)
	{
		return selectMap(sql, args, getConnection(index), builder);
	}

	/**
	 * Keys each built item by its own primary key.
	 */
	protected <K, V extends IKey<K>> Map<K, V> selectMap(String sql, 
			String[] args, IRepositoryConnection cn, IEntryBuilder<V> builder)
	{
		Cursor c = null;
		try
		{
			c = DbRepository.rawQuery(sql, args, cn);
			Map<K, V> l = new HashMap<K, V>(getHashMapCapacity(c.getCount()));
			while (c.moveToNext())
			{
				V item = builder.create(c, cn.getContext());
				if (item != null)
				{
					// On a duplicate key the later row replaces the earlier one, so the map can
					// hold fewer entries than the cursor had rows.
					l.put(item.getPrimaryKey(), item);
				}
			}
			return l;
		}
		catch (Exception e)
		{
			LogWriter.e(e);
			return new HashMap<K, V>();
		}
		finally
		{
			if (c != null)
			{
				c.close();
			}
		}
	}

	protected <K, V> Map<K, V> selectMap(String sql, String[] args, 
			int index, IEntryBuilder<V> builder, IKeySelector<V, K> selector)
	{
		return selectMap(sql, args, getConnection(index), builder, selector);
	}

	/**
	 * Same as the primary-key map, but the key comes from the given selector, so V needs no IKey.
	 */
	protected <K, V> Map<K, V> selectMap(String sql, String[] args, 
			IRepositoryConnection cn, IEntryBuilder<V> builder, IKeySelector<V, K> selector)
	{
		Cursor c = null;
		try
		{
			c = DbRepository.rawQuery(sql, args, cn);
			Map<K, V> l = new HashMap<K, V>(getHashMapCapacity(c.getCount()));
			while (c.moveToNext())
			{
				V item = builder.create(c, cn.getContext());
				if (item != null)
				{
					l.put(selector.getKey(item), item);
				}
			}
			return l;
		}
		catch (Exception e)
		{
			LogWriter.e(e);
			return new HashMap<K, V>();
		}
		finally
		{
			if (c != null)
			{
				c.close();
			}
		}
	}

	/**
	 * Collects items into a SparseArray keyed by the int the selector returns; a repeated key
	 * keeps the last row.
	 */
	protected <V> SparseArray<V> selectSparseArray(String sql, String[] args, 
			IRepositoryConnection cn, IEntryBuilder<V> builder, IKeySelector<V, Integer> selector)
	{
		Cursor c = null;
		try
		{
			c = DbRepository.rawQuery(sql, args, cn);
			SparseArray<V> result = new SparseArray<V>();
			while (c.moveToNext())
			{
				V item = builder.create(c, cn.getContext());
				if (item != null)
				{
					result.put(selector.getKey(item), item);
				}
			}
			return result;
		}
		catch (Exception e)
		{
			LogWriter.e(e);
			return new SparseArray<V>();
		}
		finally
		{
			if (c != null)
			{
				c.close();
			}
		}
	}

	/**
	 * SparseArray variant that keys each item by its Integer primary key.
	 */
	protected <K, V extends IKey<Integer>> SparseArray<V> selectSparseArray(String sql,
			String[] args, IRepositoryConnection cn, IEntryBuilder<V> builder)
	{
		Cursor c = null;
		try
		{
			c = DbRepository.rawQuery(sql, args, cn);
			SparseArray<V> result = new SparseArray<V>();
			while (c.moveToNext())
			{
				V item = builder.create(c, cn.getContext());
				if (item != null)
				{
					result.put(item.getPrimaryKey(), item);
				}
			}
			return result;
		}
		catch (Exception e)
		{
			LogWriter.e(e);
			return new SparseArray<V>();
		}
		finally
		{
			if (c != null)
			{
				c.close();
			}
		}
	}

	protected <K, V extends IKey<K>> Map<K, List<V>> selectGroups(String sql, 
			String[] args, int index, IEntryBuilder<V> builder)
	{
		return selectGroups(sql, args, getConnection(index), builder);
	}

	/**
	 * Gathers every item sharing a primary key into one list; lists keep cursor order.
	 */
	protected <K, V extends IKey<K>> Map<K, List<V>> selectGroups(String sql, 
			String[] args, IRepositoryConnection cn, IEntryBuilder<V> builder)
	{
		Cursor c = null;
		try
		{
			c = DbRepository.rawQuery(sql, args, cn);
			Map<K, List<V>> l = new HashMap<K, List<V>>(getHashMapCapacity(c.getCount()));
			while (c.moveToNext())
			{
				V item = builder.create(c, cn.getContext());
				if (item != null)
				{
					// The first item seen for a key creates its list; later items with that key
					// append to it.
					if (!l.containsKey(item.getPrimaryKey()))
					{
						l.put(item.getPrimaryKey(), new ArrayList<V>());
					}
					l.get(item.getPrimaryKey()).add(item);
				}
			}
			return l;
		}
		catch (Exception e)
		{
			LogWriter.e(e);
			return new HashMap<K, List<V>>();
		}
		finally
		{
			if (c != null)
			{
				c.close();
			}
		}
	}

	protected <K, V extends IKey<K>> Map<K, List<V>> selectGroups(String sql, 
			String[] args, int index, IEntryBuilder<V> builder, IKeySelector<V, K> selector)
	{
		return selectGroups(sql, args, getConnection(index), builder, selector);
	}

	/**
	 * Grouping as above, but by the key the selector returns instead of the primary key.
	 */
	protected <K, V extends IKey<K>> Map<K, List<V>> selectGroups(String sql, String[] args, 
			IRepositoryConnection cn, IEntryBuilder<V> builder, IKeySelector<V, K> selector)
	{
		Cursor c = null;
		try
		{
			c = DbRepository.rawQuery(sql, args, cn);
			Map<K, List<V>> l = new HashMap<K, List<V>>(getHashMapCapacity(c.getCount()));
			while (c.moveToNext())
			{
				V item = builder.create(c, cn.getContext());
				if (item != null)
				{
					K key = selector.getKey(item);
					if (!l.containsKey(key))
					{
						l.put(key, new ArrayList<V>());
					}
					l.get(key).add(item);
				}
			}
			return l;
		}
		catch (Exception e)
		{
			LogWriter.e(e);
			return new HashMap<K, List<V>>();
		}
		finally
		{
			if (c != null)
			{
				c.close();
			}
		}
	}

	protected <K, V extends IKey<K>> Map<K, V> selectLinkedMap(String sql, 
			String[] args, int index, IEntryBuilder<V> builder)
	{
		return selectLinkedMap(sql, args, getConnection(index), builder);
	}

	/**
	 * A LinkedHashMap keeps keys in the order they first appear in the cursor; a later row with
	 * the same key replaces the value but keeps that key's original position.
	 */
	protected <K, V extends IKey<K>> Map<K, V> selectLinkedMap(String sql, 
			String[] args, IRepositoryConnection cn, IEntryBuilder<V> builder)
	{
		Cursor c = null;
		try
		{
			c = DbRepository.rawQuery(sql, args, cn);
			Map<K, V> m = new LinkedHashMap<K, V>(getHashMapCapacity(c.getCount()));
			while (c.moveToNext())
			{
				V item = builder.create(c, cn.getContext());
				if (item != null)
				{
					m.put(item.getPrimaryKey(), item);
				}
			}
			return m;
		}
		catch (Exception e)
		{
			LogWriter.e(e);
			return new LinkedHashMap<K, V>();
		}
		finally
		{
			if (c != null)
			{
				c.close();
			}
		}
	}

	protected <K, V extends IKeys<K>> Map<K, V> selectMultiMap(String sql, 
			String[] args, int index, IEntryBuilder<V> builder)
	{
		return selectMultiMap(sql, args, getConnection(index), builder);
	}

	/**
	 * Stores each item under its primary key and again under every extra key it reports, so one
	 * item can fill several map entries.
	 */
	protected <K, V extends IKeys<K>> Map<K, V> selectMultiMap(String sql, 
			String[] args, IRepositoryConnection cn, IEntryBuilder<V> builder)
	{
		Cursor c = null;
		try
		{
			c = DbRepository.rawQuery(sql, args, cn);
			Map<K, V> l = new HashMap<K, V>(getHashMapCapacity(c.getCount()));
			while (c.moveToNext())
			{
				V item = builder.create(c, cn.getContext());
				if (item != null)
				{
					l.put(item.getPrimaryKey(), item);
					// With no extra keys, or a null collection, the item is stored only under its
					// primary key.
					Collection<K> keys = item.getKeys();
					if (keys != null && !keys.isEmpty())
					{
						for (K key : keys)
						{
							// An extra key equal to another item's key overwrites that entry, so
							// the last row to claim a key wins.
							l.put(key, item);
						}
					}
				}
			}
			return l;
		}
		catch (Exception e)
		{
			LogWriter.e(e);
			return new HashMap<K, V>();
		}
		finally
		{
			if (c != null)
			{
				c.close();
			}
		}
	}

	/**
	 * Counts sqlite_master rows of type table with this provider's table name. A failed query
	 * yields the default 0, so errors read as no table.
	 */
	protected boolean hasTable(int connectionIndex)
	{
		final String sqlHasEntry = "SELECT COUNT(*) FROM sqlite_master WHERE type=? AND name=?";
		int count = selectSingle(
				sqlHasEntry, new String[]{ "table", getTable().getName() }, 
				getConnection(connectionIndex), new BuilderInteger(), 0);
		return count > 0;
	}
	

	protected <V> V selectSingle(String sql, int connectionIndex, 
			IEntryBuilder<V> builder, V defaultValue)
	{
		return selectSingle(sql, null, getConnection(connectionIndex), builder, defaultValue);
	}

	protected <V> V selectSingle(String sql, String[] args, 
			int connectionIndex, IEntryBuilder<V> builder, V defaultValue)
	{
		return selectSingle(sql, args, getConnection(connectionIndex), builder, defaultValue);
	}

	/**
	 * Reads only the first row; with no rows, or on any exception, defaultValue comes back
	 * unchanged.
	 */
	protected <V> V selectSingle(String sql, String[] args, 
			IRepositoryConnection cn, IEntryBuilder<V> builder, V defaultValue)
	{
		Cursor c = null;
		try
		{
			c = DbRepository.rawQuery(sql, args, cn);
			if (c.moveToNext())
			{
				// The builder result replaces the default even when it is null, so a row that
				// builds to null returns null.
				defaultValue = builder.create(c, cn.getContext());
			}
			return defaultValue;
		}
		catch (Exception e)
		{
			LogWriter.e(e);
			return defaultValue;
		}
		finally
		{
			if (c != null)
			{
				c.close();
			}
		}
	}
	
	/**
	 * The insert, update and execSQL overloads hand work straight to DbRepository and let
	 * DBaseException reach the caller.
	 */
	protected <T> void insert(Iterable<T> entries, Binder<T> binder, SQLiteDatabase database)
			throws DBaseException
	{
		DbRepository.insert(entries, binder, database);
	}
	
	protected <T> void insert(Iterable<T> entries, Binder<T> binder, 
			int connectionIndex) throws DBaseException
	{
		DbRepository.insert(entries, binder, getConnection(connectionIndex));
	}
	
	protected <T> void insert(Iterable<T> entries, BinderCheck<T> binder, 
			int connectionIndex) throws DBaseException
	{
		DbRepository.insert(entries, binder, getConnection(connectionIndex));
	}

	/**
	 * Unlike the select helpers this returns the open cursor, so the caller owns it and must close
	 * it.
	 */
	protected Cursor rawQuery(String sql, String[] args, int connectionIndex) throws DBaseException
	{
		return DbRepository.rawQuery(sql, args, getConnection(connectionIndex));
	}
	
	protected void execSQL(String sql, int connectionIndex) throws DBaseException
	{
		DbRepository.execSql(sql, getConnection(connectionIndex));
	}
	
	protected void execSQL(String sql, String[] args, int connectionIndex) throws DBaseException
	{
		DbRepository.execSql(sql, args, getConnection(connectionIndex));
	}
	
	
	protected <T> void update(Collection<T> entries, Binder<T> binder, int connectionIndex) 
			throws DBaseException
	{
		DbRepository.update(entries, binder, getConnection(connectionIndex));
	}
	
	/**
	 * Deletes each entry by its id column through DbRepository.update, which receives the DELETE
	 * statement from BinderDeleteByEntry.
	 */
	protected <V extends IEntry> void deleteEntries(int connectionIndex, Collection<V> entries) 
			throws DBaseException
	{
		DbRepository.update(entries, 
				new BinderDeleteByEntry(getTable().getName()), 
				getConnection(connectionIndex));
	}

	/**
	 * Converts ints to the string form that SQL bind arguments take; getArgs(3, 7) gives {"3",
	 * "7"}.
	 */
	protected static String[] getArgs(int... args)
	{
		String[] result = new String[args.length];
		for (int i = 0; i < args.length; i++)
		{
			result[i] = String.valueOf(args[i]);
		}
		return result;
	}

	/**
	 * Joins values with commas for text placed inside SQL, such as an IN list; (1, 2, 3) gives
	 * "1,2,3".
	 */
	protected static String getArgsString(Integer... args)
	{
		return TextUtils.join(",", args);
	}

	protected static String getINArgs(Collection<Integer> items)
	{
		return TextUtils.join(",", items);
	}

	/**
	 * Wraps each value in single quotes and separates them with commas; ["a", "b"] gives 'a','b'.
	 * An empty collection gives an empty string.
	 */
	protected static String getArgsString(Collection<String> args)
	{
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		for (Object arg : args)
		{
			if (first)
			{
				first = false;
			}
			else
			{
				sb.append(",");
			}
			sb.append("'").append(arg).append("'");
		}
		return sb.toString();
	}
	

	protected static <T> List<T> toList(T item)
	{
		ArrayList<T> l = new ArrayList<T>(1);
		l.add(item);
		return l;
	}
	

	/**
	 * Column.Index must match the column's position in the query that produced the cursor.
	 */
	protected static int optInt(Cursor c, Column column)
	{
		return c.getInt(column.Index);
	}
	
	protected static int optInt(Cursor c, int index)
	{
		return c.getInt(index);
	}
	
	/**
	 * The name must be in the result set; getColumnIndex reports a missing column as -1.
	 */
	protected static int optInt(Cursor c, String name)
	{
		return c.getInt(c.getColumnIndex(name));
	}
	
	protected static String optString(Cursor c, String name)
	{
		return c.getString(c.getColumnIndex(name));
	}
	
	/**
	 * Returns a capacity that keeps count entries under a 0.7 load factor. For 7 rows, 7 / 0.7 is
	 * 10, plus 1 gives 11. A count of 0 gives 1.
	 */
	public static int getHashMapCapacity(int count)
	{
		float loadFactor = 0.7F;
		return (int)((count) / loadFactor) + 1;
	}


	/**
	 * Builds parent items from joined rows in which a parent repeats across several rows, one row
	 * per sub-item. _item holds the current parent between calls, so one instance serves one pass
	 * over a cursor.
	 */
	protected static abstract class Joiner<T extends IContainer<V>, V> implements IEntryBuilder<T>
	{
		private IEntryBuilder<T> _builder;
		private IEntryBuilder<V> _builderSubItem;
		private T _item;
		
		public Joiner(IEntryBuilder<T> builder, IEntryBuilder<V> builderSubItem)
		{
			_builder = builder;
			_builderSubItem = builderSubItem;
		}
		
		protected abstract boolean isNextLeft(T item, Cursor c);
		
		@Override
		public T create(Cursor c, IDbContext context)
		{
			T result = null;
			// A new parent is built on the first row and whenever isNextLeft says the row belongs
			// to a different parent.
			if (_item == null || isNextLeft(_item, c))
			{
				_item = _builder.create(c, context);
				result = _item;
			}
			// Every row, including the parent's first, is also offered to the sub-item builder; a
			// null sub-item, for example from a row with no joined child, adds nothing.
			V subItem = _builderSubItem.create(c, context);
			if (subItem != null)
			{
				 _item.addSubItem(subItem);
			}
			// Non-null only on a row that starts a new parent; continuation rows return null,
			// which the select helpers skip.
			return result;
		}
	}
	
	/**
	 * Detects a new parent by comparing the current parent's id with the int in column _idIndex,
	 * which is 0 by default. Rows of one parent must be consecutive, or that parent is built more
	 * than once.
	 */
	protected static class BuilderJoin<T extends IContainer<V>, V> extends Joiner<T, V>
	{
		private int _idIndex;
		
		public BuilderJoin(IEntryBuilder<T> builder, IEntryBuilder<V> builderSubItem)
		{
			this(builder, builderSubItem, 0);
		}
		
		public BuilderJoin(IEntryBuilder<T> builder, IEntryBuilder<V> builderSubItem, int idIndex)
		{
			super(builder, builderSubItem);
			_idIndex = idIndex;
		}
		
		@Override
		protected boolean isNextLeft(T item, Cursor c)
		{
			return item.getId() != c.getInt(_idIndex);
		}
	}
	
	/**
	 * Reads column 0 of the row as an Integer; hasTable uses it to read the COUNT(*) result.
	 */
	protected static class BuilderInteger implements IEntryBuilder<Integer>
	{
		public BuilderInteger()
		{
		}

		@Override
		public Integer create(Cursor c, IDbContext context)
		{
			return Integer.valueOf(c.getInt(0));
		}
	}
	
	/**
	 * Deletes by the _id column, binding each entry's getId as the single parameter.
	 */
	protected static class BinderDeleteByEntry<T extends IEntry> extends Binder<T>
	{
		private final String _table;

		public BinderDeleteByEntry(String tableName)
		{
			_table = tableName;
		}

		@Override
		public String getQuery()
		{
			return String.format("DELETE FROM %s WHERE %s=?", _table, "_id");
		}

		@Override
		public void bind(T value, SQLiteStatement st)
		{
			st.bindLong(1, value.getId());
		}
	}
	
	/**
	 * Deletes rows whose key column equals the bound Integer; the key column is _id unless another
	 * name or Column is given.
	 */
	protected static class BinderDeleteByKey extends Binder<Integer>
	{
		private final String _key;
		private final String _table;

		public BinderDeleteByKey(String tableName)
		{
			this(tableName, "_id");
		}
		
		public BinderDeleteByKey(String tableName, Column key)
		{
			this(tableName, key.Name);
		}

		public BinderDeleteByKey(String tableName, String key)
		{
			_key = key;
			_table = tableName;
		}

		@Override
		public String getQuery()
		{
			return String.format("DELETE FROM %s WHERE %s=?", _table, _key);
		}

		@Override
		public void bind(Integer value, SQLiteStatement st)
		{
			st.bindLong(1, value.intValue());
		}
	}
}
