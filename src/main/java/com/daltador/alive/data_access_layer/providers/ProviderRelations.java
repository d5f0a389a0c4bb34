/*
 * Stores relations between a user and another user in the TRelations table and looks them up by
 * user, user pair, key, uuid or pending action. Each relation read is built with the shared
 * BUILDER, while the count query reads a single integer instead. Writes pass collections to the
 * inherited insert and update helpers along with a Binder that supplies the SQL and binds one
 * relation at a time. The single-item overloads wrap their argument in a list first. Connections
 * come from FactoryPieces, and getConnectionID reports -7.
 */
package com.daltador.alive.data_access_layer.providers;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.AbstractEntryBuilder;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.data_access_layer.providers.IKeySelector;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.data_access_layer.connection.FactoryPieces;
import com.daltador.alive.data_access_layer.connection.HPConnectionFactory;
import com.daltador.alive.data_access_layer.connection.IHPDataContext;
import com.daltador.alive.data_access_layer.providers.tables.TableRelations;
import com.daltador.alive.entities.hprelations.HPRelation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ProviderRelations extends HPAbstractProvider
{
    private final static TableRelations TABLE = TableRelations.create("TRelations", "tr");
    /**
     * The protocol condition is <=, so a query for protocol 2 also returns relations stored with
     * any lower protocol value.
     */
    private final static String SQL_SELECT_BY_USER_A = String.format("SELECT %s FROM %s WHERE %s=? AND %s=? AND %s<=?",
            TABLE, TABLE.getName(), TABLE.userA, TABLE.type, TABLE.protocol);
    /**
     * Filters by the user pair rather than by relation type, so it returns every type the two
     * users share within the protocol limit.
     */
    private final static String SQL_SELECT_BY_USER_AB = String.format("SELECT %s FROM %s WHERE %s=? AND %s=? AND %s<=?",
            TABLE, TABLE.getName(), TABLE.userA, TABLE.userB, TABLE.protocol);
    /**
     * userA, userB and type together form the lookup key used by getByKey.
     */
    private final static String SQL_SELECT_BY_KEY = String.format("SELECT %s FROM %s WHERE %s=? AND %s=? AND %s=?",
            TABLE, TABLE.getName(), TABLE.userA, TABLE.userB, TABLE.type);
    private final static String SQL_SELECT_BY_UUID = String.format("SELECT %s FROM %s WHERE %s=? AND %s=?",
            TABLE, TABLE.getName(), TABLE.userA, TABLE.uuid);
    /**
     * getWaitingItems binds action to 0, so this returns every relation whose action is anything
     * other than 0.
     */
    private final static String SQL_SELECT_WAITING_ITEMS = String.format("SELECT %s FROM %s WHERE %s=? AND %s<>? AND %s<=?",
            TABLE, TABLE.getName(), TABLE.userA, TABLE.action, TABLE.protocol);
    private final static String SQL_UPDATE_ACTION = String.format("UPDATE %s SET %s=? WHERE %s=?", TABLE.getName(), TABLE.action, TABLE.id);
    private final static String SQL_COUNT_BY_USER_A = String.format("SELECT COUNT(*) FROM %s WHERE %s=? AND %s=? AND %s<=?",
            TABLE.getName(), TABLE.userA, TABLE.type, TABLE.protocol);
    /**
     * BuilderRelation keeps no state, so one instance serves every query.
     */
    private final static BuilderRelation BUILDER = new BuilderRelation();

    public ProviderRelations(IHPDataContext dataContext)
    {
        super(dataContext);
    }

    @Override
    protected Table getTable()
    {
        return TABLE;
    }

    @Override
    protected HPConnectionFactory getFactory(IHPDataContext dataContext)
    {
        return new FactoryPieces(dataContext);
    }

    public List<HPRelation> getByUser(String user, int relationsType, int protocol)
    {
        return select(SQL_SELECT_BY_USER_A, new String[]{user,String.valueOf(relationsType),String.valueOf(protocol)}, BUILDER);
    }

    public List<HPRelation> getByUser(String user, String userB, int protocol)
    {
        return select(SQL_SELECT_BY_USER_AB, new String[]{user,userB,String.valueOf(protocol)}, BUILDER);
    }

    public Map<String,HPRelation> getMapByUser(String user, int relationsType, int protocol)
    {
        // Keys the map by userB. The query allows several rows for one userB when their protocols
        // differ, and such rows share a single key.
        return selectMap(SQL_SELECT_BY_USER_A, new String[]{user,String.valueOf(relationsType),String.valueOf(protocol)}, BUILDER, new IKeySelector<HPRelation, String>() {
            @Override
            public String getKey(HPRelation entry)
            {
                return entry.getUserB();
            }
        });
    }

    public List<HPRelation> getWaitingItems(String user, int protocol)
    {
        return select(SQL_SELECT_WAITING_ITEMS, new String[]{user,String.valueOf(0),String.valueOf(protocol)}, BUILDER);
    }

    public HPRelation getByKey(String user, String userB, int relationsType)
    {
        // Passes null as the fallback, so a missing user pair and type yields null.
        return selectSingle(SQL_SELECT_BY_KEY, new String[]{user,userB,String.valueOf(relationsType)}, BUILDER, null);
    }

    public HPRelation getByUuid(String user, String uuid)
    {
        return selectSingle(SQL_SELECT_BY_UUID, new String[]{user,uuid}, BUILDER, null);
    }

    public int getCountByUser(String user, int relationsType, int protocol)
    {
        // COUNT(*) yields one row, so the builder reads column 0; 0 is the fallback passed to
        // selectSingle.
        return selectSingle(SQL_COUNT_BY_USER_A, new String[]{user,String.valueOf(relationsType),String.valueOf(protocol)}, new IEntryBuilder<Integer>() {
            @Override
            public Integer create(Cursor cursor, IDbContext dbContext)
            {
                return cursor.getInt(0);
            }
        },0);
    }

    public void updateAction(HPRelation relation) throws DBaseException
    {
        List<HPRelation> list = new ArrayList<>(1);
        list.add(relation);
        updateAction(list);
    }

    public void updateAction(Collection<HPRelation> relations) throws DBaseException
    {
        // Runs SQL_UPDATE_ACTION through the inherited insert helper. Only the action column of
        // the row whose id matches each relation changes.
        insert(relations, new BinderAction());
    }

    public void insert(HPRelation relation) throws DBaseException
    {
        List<HPRelation> list = new ArrayList<>(1);
        list.add(relation);
        insert(list);
    }

    public void insert(Collection<HPRelation> relations) throws DBaseException
    {
        // BinderInsert's update stores the id it is given on the relation, which is how new
        // relations get their row ids.
        insert(relations, new BinderInsert());
    }

    public void delete(HPRelation relation) throws DBaseException
    {
        List<HPRelation> list = new ArrayList<>();
        list.add(relation);
        delete(list);
    }

    public void delete(Collection<HPRelation> relations) throws DBaseException
    {
        // Row matching for deletion is left to BinderDeleteByEntry, which receives only the table
        // name.
        update(relations, new BinderDeleteByEntry(TABLE.getName()));
    }

    public void update(HPRelation relation) throws DBaseException
    {
        List<HPRelation> list = new ArrayList<>();
        list.add(relation);
        update(list);
    }

    public void update(Collection<HPRelation> relations) throws DBaseException
    {
        update(relations, new BinderUpdate());
    }

    @Override
    protected int getConnectionID()
    {
        return -7;
    }

    private static class BuilderRelation extends AbstractEntryBuilder<HPRelation>
    {
        @Override
        public HPRelation create(Cursor cursor, IDbContext dbContext)
        {
            HPRelation item = new HPRelation();
            item.setId(getInt(cursor, TABLE.id));
            item.setUserA(getString(cursor, TABLE.userA));
            item.setUserB(getString(cursor, TABLE.userB));
            item.setType(getInt(cursor, TABLE.type));
            item.setUuid(getString(cursor, TABLE.uuid));
            item.setDate(getString(cursor, TABLE.date));
            item.setState(getInt(cursor, TABLE.state));
            item.setProtocol(getInt(cursor, TABLE.protocol));
            item.setData(getString(cursor, TABLE.data));
            item.setAction(getInt(cursor, TABLE.action));
            return item;
        }
    }

    private static class BinderUpdate<T extends HPRelation> extends Binder<T>
    {
        @Override
        public String getQuery()
        {
            return TABLE.getQueryUpdate();
        }

        @Override
        public void bind(HPRelation relation, SQLiteStatement statement)
        {
            // Each data column is bound at its own Index, in the order getQueryUpdate is expected
            // to list them.
            TABLE.userA.bind(statement, relation.getUserA());
            TABLE.userB.bind(statement, relation.getUserB());
            TABLE.type.bind(statement, relation.getType());
            TABLE.uuid.bind(statement, relation.getUuid());
            TABLE.date.bind(statement, relation.getDate());
            TABLE.state.bind(statement, relation.getState());
            TABLE.protocol.bind(statement, relation.getProtocol());
            TABLE.data.bind(statement, relation.getData());
            TABLE.action.bind(statement, relation.getAction());
            // The id goes to position TABLE.size(), so the WHERE placeholder of getQueryUpdate
            // must come last, at that position.
            statement.bindLong(TABLE.size(), relation.getId());
        }
    }

    private static class BinderInsert<T extends HPRelation> extends Binder<T>
    {
        @Override
        public String getQuery()
        {
            return TABLE.getQueryInsert();
        }

        @Override
        public void update(HPRelation relation, int id)
        {
            relation.setId(id);
        }

        @Override
        public void bind(HPRelation relation, SQLiteStatement statement)
        {
            // Same bindings as BinderUpdate but without the id, which the database assigns and
            // update(relation, id) stores back.
            TABLE.userA.bind(statement, relation.getUserA());
            TABLE.userB.bind(statement, relation.getUserB());
            TABLE.type.bind(statement, relation.getType());
            TABLE.uuid.bind(statement, relation.getUuid());
            TABLE.date.bind(statement, relation.getDate());
            TABLE.state.bind(statement, relation.getState());
            TABLE.protocol.bind(statement, relation.getProtocol());
            TABLE.data.bind(statement, relation.getData());
            TABLE.action.bind(statement, relation.getAction());
        }
    }

    private static class BinderAction<T extends HPRelation> extends Binder<T>
    {
        @Override
        public String getQuery()
        {
            // The row is chosen by id, so a relation whose id matches no row changes nothing.
            return SQL_UPDATE_ACTION;
        }

        @Override
        public void bind(HPRelation relation, SQLiteStatement statement)
        {
            statement.bindLong(1, relation.getAction());
            // Binds the id to position 2, the WHERE placeholder in SQL_UPDATE_ACTION, and the
            // action to position 1.
            statement.bindLong(2, relation.getId());
        }
    }
}
