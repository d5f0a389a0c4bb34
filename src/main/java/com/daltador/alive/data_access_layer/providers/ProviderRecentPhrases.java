/*
 * Keeps a per-phrasebook history of recently used phrases in the TRecentPhrases table.
 * addRecentPhrase first trims each affected phrasebook with BinderDeleteObsolete and then inserts
 * the new entries through BinderInsert. getRecentPhrases reads them back newest first by id,
 * building each row with BuilderPhraseId.
 */
package com.daltador.alive.data_access_layer.providers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.entities.phrasebook.JPhrase;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.data_access_layer.providers.tables.TableRecentPhrases;
import com.daltador.alive.entities.phrasebook.PhraseId;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProviderRecentPhrases extends ProviderPayloadPhrases
{
    private final static TableRecentPhrases TABLE = TableRecentPhrases.create("TRecentPhrases", "rph");

    public ProviderRecentPhrases(IHPAccountEnvironment environment)
    {
        super(environment);
    }

    @Override
    protected Table getTable()
    {
        return TABLE;
    }

    public void insert(List<PhraseId> phrasebook, SQLiteDatabase writable) throws DBaseException
    {
        insert(phrasebook, new BinderInsert(), writable);
    }

    public void addRecentPhrase(Map<Integer, List<JPhrase>> phrases, int limit) throws DBaseException
    {
        // Flattens the map: each key becomes a phrasebook to trim and each phrase becomes a
        // PhraseId to insert.
        List<PhraseId> list = new ArrayList<>();
        List<Integer> phrasebooks = new ArrayList<>();
        for (Map.Entry<Integer, List<JPhrase>> entry: phrases.entrySet())
        {
            phrasebooks.add(entry.getKey());
            for (JPhrase phrase: entry.getValue())
                list.add(new PhraseId(phrase));
        }
        // Trimming runs before the insert, so the limit counts only the older rows, and the new
        // phrases are added on top of what remains.
        update(phrasebooks, new BinderDeleteObsolete(TABLE, limit));
        insert(list, new BinderInsert());
    }

    public List<PhraseId> getRecentPhrases(int phrasebook, int limit)
    {
        // Ordering by id descending returns the most recently inserted rows first, and limit caps
        // how many come back.
        String sqlQuery = String.format("SELECT DISTINCT %s FROM %s WHERE %s ORDER BY %s DESC LIMIT ?",
                TABLE, TABLE.getName(), TABLE.phrasebook.assignment(), TABLE.id);
        return select(sqlQuery, getArgs(phrasebook, limit), new BuilderPhraseId());
    }

    private static class BuilderPhraseId implements IEntryBuilder<PhraseId>
    {
        @Override
        public PhraseId create(Cursor cursor, IDbContext dbContext)
        {
            PhraseId phraseId = new PhraseId();
            phraseId.setId(cursor.getInt(TABLE.id.Index));
            phraseId.setPhrasebookId(cursor.getInt(TABLE.phrasebook.Index));
            phraseId.setCategoryId(cursor.getInt(TABLE.category.Index));
            phraseId.setPhraseId(cursor.getInt(TABLE.phrase.Index));
            return phraseId;
        }
    }

    private static class BinderInsert<T extends PhraseId> extends Binder<T>
    {
        @Override
        public String getQuery()
        {
            // INSERT OR REPLACE makes a row that conflicts with an existing unique key replace it
            // instead of failing. The id is not supplied, so the database assigns it.
            return String.format("INSERT OR REPLACE INTO %s (%s,%s,%s) VALUES (?,?,?)",
                    TABLE.getName(), TABLE.phrasebook, TABLE.category, TABLE.phrase);
        }

        @Override
        public void update(T unit, int id)
        {
            unit.setId(id);
        }

        @Override
        public void bind(T recent, SQLiteStatement statement)
        {
            TABLE.phrasebook.bind(statement, recent.getPhrasebookId());
            TABLE.category.bind(statement, recent.getCategoryId());
            TABLE.phrase.bind(statement, recent.getPhraseId());
        }
    }

    protected static class BinderDeleteObsolete extends Binder<Integer>
    {
        private final TableRecentPhrases _table;
        private final int _limit;

        public BinderDeleteObsolete(TableRecentPhrases table, int limit)
        {
            _table = table;
            _limit = limit;
        }

        @Override
        public String getQuery()
        {
            // The subquery picks the id at offset limit among the phrasebook's ids in descending
            // order, and every older row of that phrasebook is deleted. With ids 1 to 10 and limit
            // 3 it picks 7, deleting 1 to 6 and keeping four rows. With fewer than limit + 1 rows
            // the subquery yields NULL and nothing is deleted.
            return String.format("DELETE FROM %s WHERE %s < (SELECT DISTINCT %s FROM %s WHERE %s ORDER BY %s DESC LIMIT 1 OFFSET ?) AND %s",
                    _table.getName(),_table.id,_table.id,_table.getName(),_table.phrasebook.assignment(),_table.id,_table.phrasebook.assignment());
        }

        @Override
        public void bind(Integer phrasebook, SQLiteStatement statement)
        {
            // Positions 1 and 3 fill the two phrasebook conditions, in the subquery and in the
            // outer WHERE; position 2 is the OFFSET.
            statement.bindLong(1,phrasebook);
            statement.bindLong(2,_limit);
            statement.bindLong(3,phrasebook);
        }
    }
}
