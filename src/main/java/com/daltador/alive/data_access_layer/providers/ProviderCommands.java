/*
 * Stores session commands in a local table and reads back those whose state is 0. Inserts and
 * updates go through the inherited batch methods with a binder that supplies the SQL and fills
 * each statement from an ICommand. An insert writes the generated row ID back into each command,
 * and an update then finds its row by that ID. Reads turn each cursor row into a Command through
 * BuilderCommand.
 */
package com.daltador.alive.data_access_layer.providers;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.servers.session.ICommand;
import com.daltador.alive.data_access_layer.connection.IHPDataContext;
import com.daltador.alive.data_access_layer.providers.tables.TableCommands;
import com.daltador.alive.servers.session.Command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ProviderCommands extends ProviderLocal {

    private static final TableCommands TABLE = TableCommands.create("TCommands", "tcmd");
    /**
     * Selects all fields of the rows whose state equals the one bound parameter.
     */
    private static final String SQL_SELECT_NON_INSTALLED = String.format("SELECT %s FROM %s WHERE %s=?",
        TABLE.getFields(),
        TABLE.getName(),
        TABLE.state
    );

    /**
     * Copies every column, including the row ID, from the cursor into a new Command by column
     * index.
     */
    public static class BuilderCommand implements IEntryBuilder<Command> {
        private final TableCommands _table;

        public BuilderCommand(TableCommands table) {
            _table = table;
        }

        @Override
        public Command create(Cursor cursor, IDbContext dbContext) {
            final Command result = new Command();
            result.setId(cursor.getInt(_table.id.Index));
            result.setGlobalId(cursor.getInt(_table.globalId.Index));
            result.setDataType(cursor.getInt(_table.type.Index));
            result.setData(cursor.getString(_table.data.Index));
            result.setVersion(cursor.getInt(_table.version.Index));
            result.setChannel(cursor.getInt(_table.channel.Index));
            result.setCommand(cursor.getInt(_table.command.Index));
            result.setMemberA(cursor.getString(_table.memberA.Index));
            result.setMemberB(cursor.getString(_table.memberB.Index));
            result.setTransactionId(cursor.getInt(_table.transaction.Index));
            result.setState(cursor.getInt(_table.state.Index));
            return result;
        }
    }

    private static class BinderInsert<T extends ICommand> extends Binder<T> {


        @Override
        public String getQuery() {
            return TABLE.getQueryInsert();
        }

        /**
         * Stores the ID produced by the insert on the command, so a later update call can find the
         * same row.
         */
        @Override
        public void update(ICommand what, int id) {
            what.setId(id);
        }

        /**
         * Each column binds itself, so no positions are given here.
         */
        @Override
        public void bind(ICommand command, SQLiteStatement statement) {
            TABLE.globalId.bind(statement, command.getGlobalId());
            TABLE.data.bind(statement, command.getData());
            TABLE.type.bind(statement, command.getDataType());
            TABLE.version.bind(statement, command.getVersion());
            TABLE.channel.bind(statement, command.getChannel());
            TABLE.command.bind(statement, command.getCommand());
            TABLE.memberA.bind(statement, command.getMemberA());
            TABLE.memberB.bind(statement, command.getMemberB());
            TABLE.transaction.bind(statement, command.getTransactionId());
            TABLE.state.bind(statement, command.getState());
        }
    }

    /**
     * Binds the same ten columns as the insert, plus the row ID that picks the row to change.
     */
    private static class BinderUpdate<T extends ICommand> extends Binder<T> {

        @Override
        public void bind(ICommand command, SQLiteStatement statement) {
            TABLE.globalId.bind(statement, command.getGlobalId());
            TABLE.data.bind(statement, command.getData());
            TABLE.type.bind(statement, command.getDataType());
            TABLE.version.bind(statement, command.getVersion());
            TABLE.channel.bind(statement, command.getChannel());
            TABLE.command.bind(statement, command.getCommand());
            TABLE.memberA.bind(statement, command.getMemberA());
            TABLE.memberB.bind(statement, command.getMemberB());
            TABLE.transaction.bind(statement, command.getTransactionId());
            TABLE.state.bind(statement, command.getState());
            // The row ID goes into parameter position TABLE.size(), after the column values.
            statement.bindLong(TABLE.size(), command.getId());
        }

        @Override
        public String getQuery() {
            return TABLE.getQueryUpdate();
        }
    }

    public ProviderCommands(IHPDataContext dataContext) {
        super(dataContext);
    }

    @Override
    protected Table getTable() {
        return null;
    }


    /**
     * Wraps the single command in a one-element list so that it takes the batch insert path and
     * also gets its ID set.
     */
    public <T extends ICommand> void insert(T command) throws DBaseException {
        final List<T> commands = new ArrayList<>(1);
        commands.add(command);
        insert(commands);
    }


    /**
     * Binds the text "0", so only commands with state 0 are returned.
     */
    public List<Command> getNonCompleted() {
        return select(SQL_SELECT_NON_INSTALLED, new String[]{String.valueOf(0)}, new BuilderCommand(TABLE));
    }

    /**
     * After this returns, each command carries its newly assigned row ID through
     * BinderInsert.update.
     */
    public <T extends ICommand> void insert(final Collection<T> commands) throws DBaseException {
        insert(commands, new BinderInsert());
    }

    /**
     * Each command must already hold its row ID, usually from an earlier insert, because that ID
     * decides which row changes.
     */
    public <T extends ICommand> void update(final Collection<T> commands) throws DBaseException {
        update(commands, new BinderUpdate());
    }
}
