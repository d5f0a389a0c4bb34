/*
 * Reads and writes rows of the TPieces table through the select, update, insert and execSQL
 * helpers of the base provider. All SQL is formatted once from the shared TablePiece description,
 * and values are bound per call. Read paths turn each cursor row into a Piece through
 * BuilderPiece. Write paths hand a collection to a Binder subclass, which supplies the statement
 * and binds one item at a time. The state column drives most filters: several reads keep rows
 * below state 2, deleteUnknownDependsOn writes state 2 for getDeleted, markObsolete writes state 3
 * and deleteObsolete later removes those rows. BinderInsert stores each new row id back on the
 * piece, and the update-by-id binder then relies on that id.
 */
package com.daltador.alive.data_access_layer.providers;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.AbstractEntryBuilder;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.data_access_layer.connection.FactoryPieces;
import com.daltador.alive.data_access_layer.connection.HPConnectionFactory;
import com.daltador.alive.data_access_layer.connection.IHPDataContext;
import com.daltador.alive.data_access_layer.providers.tables.TablePiece;
import com.daltador.alive.entities.pieces.IPiece;
import com.daltador.alive.entities.pieces.Piece;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ProviderPiece extends HPAbstractProvider {

    /**
     * A single table description shared by every SQL string, builder and binder below, so a column
     * renamed in TablePiece changes all of them together.
     */
    private static final TablePiece TABLE = TablePiece.create("TPieces", "ps");

    /**
     * Only column and table names are formatted in at class load; every value stays a ?
     * placeholder and is bound per call, in placeholder order.
     */
    private static final String
            SQL_SELECT_ALL = String.format("SELECT %s FROM %s",
            TABLE, TABLE.getName()),

    SQL_SELECT_PIECES_BY_CHAT_ID = String.format(
            "SELECT %s FROM %s WHERE %s LIKE ? AND %s=? AND %s<?",
            TABLE, TABLE.getName(), TABLE.dependsOn, TABLE.channel, TABLE.state),

    SQL_SELECT_ALL_GROUP = String.format("SELECT %s FROM %s WHERE %s<? ORDER BY %s",
            TABLE.getFields(), TABLE.getName(), TABLE.state, TABLE.sender),

    SQL_UPDATE_STATE = String.format(
            "UPDATE %s SET %s=? WHERE (%s=? OR %s=?) AND %s<=? AND %s!=?",
            TABLE.getName(), TABLE.state,
            TABLE.type, TABLE.type,
            TABLE.id, TABLE.state),

    SQL_UPDATE_STATE_GAME = String.format(
            "UPDATE %s SET %s=? WHERE %s=? AND %s<=? AND %s!=?",
            TABLE.getName(), TABLE.state,
            TABLE.type,
            TABLE.id, TABLE.state),

    SQL_MARK_OBSOLETE = String.format("UPDATE %s SET %s=? WHERE  %s<?  AND %s>0",
            TABLE.getName(), TABLE.state,
            TABLE.globalId,
            TABLE.globalId),

    SQL_DELETE_OBSOLETE = String.format(
            "DELETE FROM %s WHERE %s=? AND record_date <= datetime('now','-1 day')",
            TABLE.getName(), TABLE.state),

    SQL_UPDATE_STATE_DEPEND_ON = String.format("UPDATE %s SET %s=? WHERE %s LIKE ?",
            TABLE.getName(), TABLE.state, TABLE.dependsOn),

    SQL_SELECT_DELETED = String.format("SELECT %s FROM %s WHERE %s=?",
            TABLE, TABLE.getName(), TABLE.state),

    SQL_SELECT_NOT_SENT = String.format("SELECT %s FROM %s WHERE %s <= ?",
            TABLE.getFields(), TABLE.getName(), TABLE.globalId),

    SQL_SELECT_BY_TYPE = String.format("SELECT %s FROM %s WHERE %s=? AND %s<? ORDER BY %s",
            TABLE.getFields(),
            TABLE.getName(),
            TABLE.type,
            TABLE.state,
            TABLE.sender
    );

    public ProviderPiece(IHPDataContext data) {
        super(data);
    }

    @Override
    protected Table getTable() {
        return TABLE;
    }

    @Override
    protected HPConnectionFactory getFactory(IHPDataContext data) {
        return new FactoryPieces(data);
    }

    @Override
    protected int getConnectionID() {
        return -7;
    }

//region By Chat

    public Map<String, Piece> getMapByChat(String chatId) {
        // The arguments are pattern, channel 1 and state limit 2, so rows match when dependsOn
        // contains chatId anywhere; chatId 12 also matches a dependsOn of 312.
        return selectMap(SQL_SELECT_PIECES_BY_CHAT_ID, new String[]{
                getLikeString(chatId),
                String.valueOf(1),
                String.valueOf(2)
        }, new BuilderPiece());
    }

    /**
     * The filter and arguments are the same as in getMapByChat; only the base-class collector
     * differs.
     */
    public Map<String, Piece> getMultimapByChat(String chatId) {
        return selectMultiMap(SQL_SELECT_PIECES_BY_CHAT_ID, new String[]{
                getLikeString(chatId),
                String.valueOf(1),
                String.valueOf(2)
        }, new BuilderPiece());
    }


    public List<Piece> getListByChat(String chatId) {
        return select(SQL_SELECT_PIECES_BY_CHAT_ID, new String[]{
                getLikeString(chatId),
                String.valueOf(1),
                String.valueOf(2)
        }, new BuilderPiece());
    }

//endregion

    public Map<String, Piece> getAll() {
        return selectMap(SQL_SELECT_ALL, new String[0], new BuilderPiece());
    }

    public Map<String, List<Piece>> getAllGroup() {
        // Keeps rows with state below 2, ordered by sender, and selectGroups collects them into
        // one list per value of Piece::getSender.
        return selectGroups(SQL_SELECT_ALL_GROUP, getArgs(2), new BuilderPiece(),
                Piece::getSender);
    }

    public Map<String, Piece> getAllMomentPieces() {
        // The placeholders are type, then state, so this returns type-8 rows whose state is below
        // 1.
        return selectMultiMap(SQL_SELECT_BY_TYPE, getArgs(8, 1),
                new BuilderPiece());
    }

    public <T extends IPiece> void updatePieces(Collection<T> collection) throws DBaseException {
        update(collection, new BinderUpdateGlobalId());
    }

    public List<Piece> getNotSent() {
        // Returns rows whose globalId is 0 or negative.
        return select(SQL_SELECT_NOT_SENT, getArgs(0), new BuilderPiece());
    }

    public <T extends IPiece> void insert(Collection<T> pieces) throws DBaseException {
        insert(pieces, new BinderInsert());
    }

    public List<Piece> getDeleted() {
        // Returns rows whose state is exactly 2, which is the value deleteUnknownDependsOn writes.
        return select(SQL_SELECT_DELETED, getArgs(2),
                new BuilderPiece());
    }

    /**
     * update takes a collection, so the single threshold is wrapped in a one-element list; for
     * example, minPieceId 100 sets state 3 on rows with globalId 1 to 99.
     */
    public void markObsolete(long minPieceId) throws DBaseException {
        List<Long> ids = new ArrayList<>();
        ids.add(minPieceId);
        update(ids, new BinderMarkObsolete());
    }

    public void deleteObsolete() throws DBaseException {
        // Removes state-3 rows, the value markObsolete writes, whose record_date is no later than
        // SQLite's datetime('now','-1 day'), so freshly marked rows survive until a later call.
        execSQL(SQL_DELETE_OBSOLETE, getArgs(3));
    }

    /**
     * Sets state 2 on rows whose type is one of types and whose sender column, not dependsOn,
     * equals one of openDependsOnIds; sender values are written into the SQL text and only the
     * state is bound.
     */
    public void deleteUnknownDependsOn(Collection<String> openDependsOnIds, Integer... types) throws DBaseException {
        StringBuilder ids = new StringBuilder();
        boolean isFirst = true;
        for (String id : openDependsOnIds) {
            if (isFirst) {
                isFirst = false;
            } else {
                ids.append(",");
            }
            // quotes are doubled so the value stays a single SQL literal
            ids.append("'")
                    .append(String.valueOf(id).replace("'", "''"))
                    .append("'");
        }

        TablePiece p = TABLE;
        String sql = String.format("UPDATE %s SET %s=? WHERE %s IN (%s) AND %s IN (%s)",
                p.getName(), p.state,
                p.type, getArgsString(types),
                p.sender, ids.toString());

        execSQL(sql, getArgs(2));
    }

    public void clearPieces(List<Long> idsGlobal) throws DBaseException {
        update(idsGlobal, new BinderDeleteByGlobalId());
    }

    // delete pieces from the list
    public <T extends IPiece> void synchronizeByPieces(Collection<T> pieces) throws DBaseException {
        update(pieces, new BinderDeleteByPieces());
    }


    public void updateState(int pieceId, int state) throws DBaseException {
        // Bound as state, 1, 6, pieceId, 2: every type-1 or type-6 row with id up to pieceId takes
        // the new state unless it is already at 2, so updateState(10, 1) touches ids 1 through 10
        // of those types.
        execSQL(SQL_UPDATE_STATE, getArgs(state, 1, 6, pieceId, 2));
    }


    public void updateStateGame(int pieceId, int state) throws DBaseException {
        // Like updateState, but limited to type 7: rows with id at most pieceId and state other
        // than 2 take the new state.
        execSQL(SQL_UPDATE_STATE_GAME, getArgs(state, 7, pieceId, 2));
    }


    public void updateState(String idLocal, int state) throws DBaseException {
        // idLocal is the whole LIKE pattern with no added wildcards, so it matches dependsOn as
        // written unless it contains % or _, which LIKE treats as wildcards.
        execSQL(SQL_UPDATE_STATE_DEPEND_ON, new String[]{String.valueOf(state), idLocal});
    }

    private static String getLikeString(String value) {
        // Wraps the value in % on both sides for a contains match; a null value becomes the text
        // null.
        return String.format("%s%s%s", "%", value, "%");
    }

    //region Builders

    private static class BuilderPiece extends AbstractEntryBuilder<Piece> {

        @Override
        public Piece create(Cursor cursor, IDbContext data) {
            // The globalId column feeds pieceId, while setId receives the row's local id.
            Piece item = new Piece();
            item.setId(getInt(cursor, TABLE.id));
            item.setPieceId(getLong(cursor, TABLE.globalId));

            item.setType(getInt(cursor, TABLE.type));
            item.setSubType(getInt(cursor, TABLE.type2));
            item.setCount(getInt(cursor, TABLE.count));
            item.setChannel(getInt(cursor, TABLE.channel));
            item.setState(getInt(cursor, TABLE.state));

            item.setDependsOn(getString(cursor, TABLE.dependsOn));
            item.setMarker(getString(cursor, TABLE.marker));
            item.setSender(getString(cursor, TABLE.sender));
            item.setMetaFields(getString(cursor, TABLE.meta));
            item.setToken(getString(cursor, TABLE.token));
            item.setOrigin(getString(cursor, TABLE.origin));
            item.setNotification(getInt(cursor, TABLE.notification));

            return item;
        }
    }

    //endregion

    //region Binders

    private static class BinderUpdateGlobalId<T extends IPiece> extends Binder<T> {

        @Override
        public void bind(T unit, SQLiteStatement statement) {
            // Positions 1 to 4 follow the placeholders in getQuery: globalId, state and meta, then
            // the local id in WHERE, so the unit needs the id stored by BinderInsert.update.
            statement.bindLong(1, unit.getPieceId());
            statement.bindLong(2, unit.getState());
            statement.bindString(3, unit.getMeta().toString());
            statement.bindLong(4, unit.getId());
        }

        @Override
        public String getQuery() {
            return String.format("UPDATE %s SET %s=?,%s=?,%s=? WHERE %s=?",
                    TABLE.getName(), TABLE.globalId, TABLE.state, TABLE.meta, TABLE.id);
        }
    }

    protected static class BinderMarkObsolete extends Binder<Long> {

        @Override
        public String getQuery() {
            return SQL_MARK_OBSOLETE;
        }

        @Override
        public void bind(Long unit, SQLiteStatement statement) {
            // State 3 is fixed for every row, the bound unit is the upper globalId limit, and the
            // globalId>0 lower bound is literal SQL.
            statement.bindLong(1, 3L);
            statement.bindLong(2, unit);
        }
    }

    private static class BinderInsert<T extends IPiece> extends Binder<T> {

        @Override
        public void bind(T unit, SQLiteStatement statement) {
            // The local id is not bound here; it comes back through update after the row is
            // inserted.
            TABLE.globalId.bind(statement, unit.getPieceId());
            TABLE.type.bind(statement, unit.getType());
            TABLE.count.bind(statement, unit.getCount());
            TABLE.type2.bind(statement, unit.getSubType());
            TABLE.dependsOn.bind(statement, unit.getDependsOn());
            TABLE.channel.bind(statement, unit.getChannel());
            TABLE.marker.bind(statement, unit.getMarker());
            TABLE.sender.bind(statement, unit.getSender());
            TABLE.meta.bind(statement, unit.getMetaFields());
            TABLE.token.bind(statement, unit.getToken());
            TABLE.state.bind(statement, unit.getState());
            TABLE.origin.bind(statement, unit.getOrigin());
            TABLE.notification.bind(statement, unit.getNotification());
        }

        @Override
        public String getQuery() {
            return TABLE.getQueryInsert();
        }

        @Override
        public void update(T unit, int id) {
            // Stores the id handed back for the inserted row on the unit, so later calls that bind
            // getId, such as BinderUpdateGlobalId, reach this row.
            unit.setId(id);
        }
    }

    private static class BinderDeleteByPieces<T extends IPiece> extends Binder<T> {

        @Override
        public void bind(T unit, SQLiteStatement statement) {
            // The match is by each piece's global id, not its local id, so two pieces with the
            // same pieceId delete the same rows.
            statement.bindLong(1, unit.getPieceId());
        }

        @Override
        public String getQuery() {
            return String.format("DELETE FROM %s WHERE %s=?", TABLE.getName(), TABLE.globalId);
        }
    }

    private static class BinderDeleteByGlobalId<T extends Long> extends Binder<T> {

        @Override
        public void bind(T unit, SQLiteStatement statement) {
            // Same statement as BinderDeleteByPieces, but the units are the global ids themselves;
            // unboxing a null element throws.
            statement.bindLong(1, unit);
        }

        @Override
        public String getQuery() {
            return String.format("DELETE FROM %s WHERE %s=?", TABLE.getName(), TABLE.globalId);
        }
    }

    //endregion
}
