/*
 * Stores vocabulary lists and their vocab entries in two SQLite tables and reads them back by
 * reference name. Static table descriptions feed the prebuilt SQL strings, the builders and the
 * binders, which read cursor columns and bind insert parameters through those column descriptions.
 * Inserts go parent first: insertVocabs saves the lists, copies each list's new id into its
 * children, saves all children in one batch and then passes the lists to the command processor.
 * Queries either join both tables to build lists with their vocabs, or read one table alone.
 */
package com.daltador.alive.data_access_layer.providers.remote;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.entities.vocabs.IVocab;
import com.daltador.alive.common.entities.vocabs.IVocabList;
import com.daltador.alive.common.entities.vocabs.Vocab;
import com.daltador.alive.common.entities.vocabs.VocabList;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.data_access_layer.connection.FactoryVocab;
import com.daltador.alive.data_access_layer.connection.HPConnectionFactory;
import com.daltador.alive.data_access_layer.connection.IHPDataContext;
import com.daltador.alive.data_access_layer.providers.HPAbstractProvider;
import com.daltador.alive.data_access_layer.providers.Table;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ProviderVocab extends HPAbstractProvider
{
	//region Fields and variables

	private final IHPAccountEnvironment _environment;
	/**
	 * Static fields initialise in textual order, so TABLE must stay above the join table and the
	 * SQL strings that read it.
	 */
	private static TableVocabList TABLE = TableVocabList.create("TVocabList", "vocLst");
	private static TableVocab TABLE_VOCAB = TableVocab.create("TVocab", "voc");
	/**
	 * This copy of the vocab table has its column indexes shifted by TABLE.size(), because the
	 * join query returns the list columns first and the vocab columns after them.
	 */
	private static TableVocab TABLE_VOCAB_JOIN = TableVocab.create("TVocab", "voc", TABLE.size());
	/**
	 * Returns one row per vocab entry; because this is an inner join, a list with no vocabs yields
	 * no rows at all.
	 */
	private static final String SQL_SELECT_BY_REFERENCE_NAME = String.format("SELECT %s,%s FROM %s INNER JOIN %s ON %s=%s WHERE %s=?",
			TABLE.getAliases(),
			TABLE_VOCAB.getAliases(),
			TABLE.getNameWithAlias(),
			TABLE_VOCAB.getNameWithAlias(),
			TABLE.id.Alias,
			TABLE_VOCAB.vocabId.Alias,
			TABLE.referenceName.Alias);
	/**
	 * Selects only vocab columns, so it is read with the unshifted TABLE_VOCAB, and LIMIT 1 keeps
	 * only the first match.
	 */
	private static final String SQL_SELECT_BY_REFERENCE_NAME_AND_MEANING = String.format("SELECT %s FROM %s INNER JOIN %s ON %s=%s WHERE %s=? AND %s=? LIMIT 1",
			TABLE_VOCAB.getAliases(),
			TABLE.getNameWithAlias(),
			TABLE_VOCAB.getNameWithAlias(),
			TABLE.id.Alias,
			TABLE_VOCAB.vocabId.Alias,
			TABLE.referenceName.Alias,
			TABLE_VOCAB.meaning.Alias);
	private static final String SQL_SELECT_LIST_BY_REFERENCE_NAME = String.format("SELECT %s FROM %s WHERE %s=?",
			TABLE.getAliases(),
			TABLE.getNameWithAlias(),
			TABLE.referenceName.Alias);

	//endregion Fields and variables

	//region Constructor

	public ProviderVocab(IHPAccountEnvironment environment)
	{
		super(environment.getDataContext());

		_environment = environment;
	}

	//endregion Constructor

	//region Methods

	private IHPAccountEnvironment getEnvironment()
	{
		return _environment;
	}

	//endregion Methods

	//region Overridden methods

	@Override
	protected Table getTable()
	{
		return TABLE;
	}

	@Override
	protected HPConnectionFactory getFactory(final IHPDataContext dataContext)
	{
		return new FactoryVocab(dataContext);
	}

	public <T extends IVocabList> void insert(T vocabs) throws DBaseException
	{
		List<T> temp = new ArrayList<>(1);

		temp.add(vocabs);

		insert(temp);
	}

	/**
	 * The binder's update hook stores each new row id on its list, and insertVocabs reads those
	 * ids afterwards.
	 */
	public <T extends IVocabList> void insert(Collection<T> vocabs) throws DBaseException
	{
		insert(vocabs, new BinderInsert<T>());
	}

	public <T extends IVocab> void insertVocabs(Collection<T> vocabs) throws DBaseException
	{
		insert(vocabs, new BinderInsertVocab<T>());
	}

	public <T extends IVocabList> void delete(Collection<T> vocabs) throws DBaseException
	{
		deleteEntries(vocabs);
	}

	public void delete(IVocabList vocabs) throws DBaseException
	{
		List<IVocabList> temp = new ArrayList<>(1);

		temp.add(vocabs);

		deleteEntries(temp);
	}

	//endregion Overridden methods

	//region Queries

	public IVocabList getByReferenceName(String referenceName)
	{
		// BuilderJoin pairs the list builder, which reads unshifted list columns, with a vocab
		// builder on the shifted join table.
		List<? extends IVocabList> vocabs = select(
				SQL_SELECT_BY_REFERENCE_NAME,
				new String[] {referenceName},
				new BuilderJoin<VocabList, IVocab>(
						new BuilderVocabList(),
						new BuilderVocab(TABLE_VOCAB_JOIN)));

		// Returns null both when no list has this name and when the list has no vocabs, since the
		// inner join then yields nothing; only the first built list is returned.
		return vocabs.size() > 0 ? vocabs.get(0) : null;
	}

	public IVocabList getListByReferenceName(String referenceName)
	{
		return selectSingle(SQL_SELECT_LIST_BY_REFERENCE_NAME, new String[]{referenceName}, new BuilderVocabList(), null);
	}

	public IVocab getByReferenceName(String referenceName, String meaning)
	{
		return selectSingle(SQL_SELECT_BY_REFERENCE_NAME_AND_MEANING, new String[] {referenceName, meaning}, new BuilderVocab(TABLE_VOCAB), null);
	}

	//endregion Queries

	//region Inserts

	public void insertVocabs(List<IVocabList> vocabs) throws DBaseException
	{
		// Null or empty input does nothing, not even the command step below.
		if (vocabs == null || vocabs.size() == 0)
			return;

		// The lists must be inserted first so that getId() below returns their new row ids.
		insert(vocabs);

		List<IVocab> entries = new ArrayList<IVocab>();

		// Lists whose getVocabs() is null are skipped here, but they are still saved and passed on
		// as commands.
		for (IVocabList vocabList : vocabs)
		{
			List<IVocab> temp = vocabList.getVocabs();

			if (temp != null)
			{
				for (IVocab vocab : temp)
					vocab.setVocabId(vocabList.getId());

				entries.addAll(temp);
			}
		}

		if (entries.size() > 0)
			insertVocabs(entries);

		// Runs only after both inserts, so a DBaseException from either one skips it.
		getEnvironment().getProcessors().commands().addCommands(vocabs);
	}

	//endregion Inserts

	//region Methods

	@Override
	protected int getConnectionID()
	{
		return -5;
	}

	//endregion Methods

	//region Table

	public static class TableVocabList extends Table
	{
		//region Fields and variables

		public Column globalId = new Column("global_id", 1);
		public Column referenceName = new Column("ref_name", 2);
		public Column sortKey = new Column("sort_key", 3);
		public Column data = new Column("data", 4);
		public Column type = new Column("type", 5);
		public Column state = new Column("state", 6);
		public Column version = new Column("version", 7);

		//endregion Fields and variables

		//region Constructor

		private TableVocabList(String name, String alias)
		{
			super(name, alias);
		}

		public static TableVocabList create(String name, String alias)
		{
			return create(name, alias, 0);
		}

		public static TableVocabList create(String name, String alias, int indexOffset)
		{
			TableVocabList table = new TableVocabList(name, alias);

			prepare(table, indexOffset);

			return table;
		}

		//endregion Constructor
	}

	public static class TableVocab extends Table
	{
		//region Fields and variables

		public Column globalId = new Column("global_id", 1);
		/**
		 * The field vocabId maps to the parent_id column, which holds the owning list's id and
		 * forms the join condition.
		 */
		public Column vocabId = new Column("parent_id", 2);
		public Column meaning = new Column("meaning", 3);
		public Column audioTag = new Column("audio_tag", 4);
		public Column sortKey = new Column("sort_key", 5);
		public Column data = new Column("data", 6);
		public Column type = new Column("type", 7);
		public Column state = new Column("state", 8);

		//endregion Fields and variables

		//region Constructor
		private TableVocab(String name, String alias)
		{
			super(name, alias);
		}

		public static TableVocab create(String name, String alias)
		{
			return create(name, alias, 0);
		}

		/**
		 * The offset goes to prepare together with the table; TABLE_VOCAB_JOIN is the only caller
		 * here that passes a non-zero value.
		 */
		public static TableVocab create(String name, String alias, int indexOffset)
		{
			TableVocab table = new TableVocab(name, alias);

			prepare(table, indexOffset);

			return table;
		}

		//endregion Constructor
	}

	//endregion Table

	//region Builders

	private static class BuilderVocabList implements IEntryBuilder<VocabList>
	{
		@Override
		public VocabList create(Cursor cursor, IDbContext context)
		{
			// Uses TABLE's unshifted indexes, which fit both the list-only query and the join,
			// where the list columns come first.
			VocabList vocabs = new VocabList();

			vocabs.setId(cursor.getInt(TABLE.id.Index));
			vocabs.setGlobalId(cursor.getInt(TABLE.globalId.Index));
			vocabs.setReferenceName(cursor.getString(TABLE.referenceName.Index));
			vocabs.setSortKey(cursor.getInt(TABLE.sortKey.Index));
			vocabs.setData(cursor.getString(TABLE.data.Index));
			vocabs.setType(cursor.getInt(TABLE.type.Index));
			vocabs.setState(cursor.getInt(TABLE.state.Index));
			vocabs.setVersion(cursor.getInt(TABLE.version.Index));

			return vocabs;
		}
	}

	private static class BuilderVocab implements IEntryBuilder<IVocab>
	{
		/**
		 * Table whose column indexes this builder reads: TABLE_VOCAB for vocab-only rows,
		 * TABLE_VOCAB_JOIN for joined rows.
		 */
		private final TableVocab _table;

		private BuilderVocab(TableVocab table)
		{
			_table = table;
		}

		@Override
		public Vocab create(Cursor cursor, IDbContext context)
		{
			Vocab vocab = new Vocab();

			vocab.setId(cursor.getInt(_table.id.Index));
			vocab.setGlobalId(cursor.getInt(_table.globalId.Index));
			vocab.setVocabId(cursor.getInt(_table.vocabId.Index));
			vocab.setMeaning(cursor.getString(_table.meaning.Index));
			vocab.setAudioTag(cursor.getString(_table.audioTag.Index));
			vocab.setSortKey(cursor.getInt(_table.sortKey.Index));
			vocab.setData(cursor.getString(_table.data.Index));
			vocab.setType(cursor.getInt(_table.type.Index));
			vocab.setState(cursor.getInt(_table.state.Index));

			return vocab;
		}
	}

	//endregion Builders

	//region Binders

	private static class BinderInsert<T extends IVocabList> extends Binder<T>
	{

		@Override
		public void bind(T entry, SQLiteStatement statement)
		{
			// Binds every column except id, which comes from the database and is stored by update.
			TABLE.globalId.bind(statement, entry.getGlobalId());
			TABLE.referenceName.bind(statement, entry.getReferenceName());
			TABLE.sortKey.bind(statement, entry.getSortKey());
			TABLE.data.bind(statement, entry.getData());
			TABLE.type.bind(statement, entry.getType());
			TABLE.state.bind(statement, entry.getState());
			TABLE.version.bind(statement, entry.getVersion());
		}

		@Override
		public String getQuery()
		{
			return TABLE.getQueryInsert();
		}

		@Override
		public void update(T entry, int newEntityId)
		{
			entry.setId(newEntityId);
		}
	}

	private static class BinderInsertVocab<T extends IVocab> extends Binder<T>
	{
		@Override
		public void bind(T entry, SQLiteStatement statement)
		{
			// getVocabId() must already hold the parent list's id, which insertVocabs sets before
			// calling the batch insert.
			TABLE_VOCAB.globalId.bind(statement, entry.getGlobalId());
			TABLE_VOCAB.vocabId.bind(statement, entry.getVocabId());
			TABLE_VOCAB.meaning.bind(statement, entry.getMeaning());
			TABLE_VOCAB.audioTag.bind(statement, entry.getAudioTag());
			TABLE_VOCAB.sortKey.bind(statement, entry.getSortKey());
			TABLE_VOCAB.data.bind(statement, entry.getData());
			TABLE_VOCAB.type.bind(statement, entry.getType());
			TABLE_VOCAB.state.bind(statement, entry.getState());
		}

		@Override
		public String getQuery()
		{
			return TABLE_VOCAB.getQueryInsert();
		}

		@Override
		public void update(T entry, int newEntityId)
		{
			entry.setId(newEntityId);
		}
	}

	//endregion Binders
}
