/*
 * Maintains a full-text search table of chat messages, TFtsMessage with the alias tfts. The two
 * insert methods skip null, broken and game-related messages, convert the rest with FtsUtil into
 * FtsMessage rows and write them in a single batch; any exception is logged rather than thrown.
 * Deletes go through binders keyed by message, message id or chat id, each running one DELETE per
 * item. The account environment is kept because FtsUtil needs it to convert an EntryChatMessage.
 */
package com.daltador.alive.data_access_layer.providers;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.data_access_layer.providers.tables.TableFtsMessage;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.models.FtsUtil;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.MessageDecorator;
import com.daltador.chat.interfaces.provider.IAppProviderFTSMessage;
import com.daltador.chat.servers.chat.MessageData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ProviderFtsMessage extends ProviderLocal implements IAppProviderFTSMessage
{
    public final static TableFtsMessage TABLE = TableFtsMessage.create("TFtsMessage", "tfts");

    /**
     * Set once in the constructor and passed to FtsUtil when converting chat messages.
     */
    private IHPAccountEnvironment _environment;

    private IHPAccountEnvironment getEnvironment()
    {
        return _environment;
    }

    public ProviderFtsMessage(final IHPAccountEnvironment modules)
	{
		// Only the data context goes to the base provider; the full environment is kept separately
		// below.
		super(modules.getDataContext());
        _environment = modules;
	}
	
	@Override
	protected Table getTable()
	{
		return TABLE;
	}

    void insertDecorators(final List<MessageDecorator> units)
    {
        try
        {
            List<FtsUtil.FtsMessage> ftsMessages = new ArrayList<>();
            for (final MessageDecorator unit : units)
            {
                if (unit == null || unit.isBroken())
                    continue;

                // Only decorators whose subtype equals 2 are indexed; any other subtype is
                // skipped.
                if (unit.getSubType() == 2)
                {
                    final MessageData message = unit.getDataModel(false);
                    // Messages with a positive game message value or game id never enter the
                    // search index.
                    if (message.getGameMessage() > 0 || message.getGameId() > 0)
                        continue;

                    FtsUtil.FtsMessage ftsMessage = FtsUtil.create(unit);
                    // FtsUtil.create can return null, in which case the decorator adds no row.
                    if (ftsMessage != null)
                        ftsMessages.add(ftsMessage);
                }
            }

            // Skips the database call when every unit was filtered out.
            if (!ftsMessages.isEmpty())
                insert(ftsMessages);
        } catch (Exception e)
        {
            LogWriter.e(e);
        }
    }

	void insertMessages(final List<EntryChatMessage> units)
	{
		try
		{
            List<FtsUtil.FtsMessage> ftsMessages = new ArrayList<>();
            for (final EntryChatMessage unit : units)
            {
                if (unit == null || unit.isBroken())
                    continue;

                final MessageData message = unit.getDataModel(false);
                if (message.getGameMessage() > 0 || message.getGameId() > 0)
                    continue;

                // One chat message can yield several search rows, so the whole returned list is
                // added.
                List<FtsUtil.FtsMessage> ftsMessage = FtsUtil.create(unit, getEnvironment());
                if (ftsMessage != null)
                    ftsMessages.addAll(ftsMessage);
            }
            if (!ftsMessages.isEmpty())
                insert(ftsMessages);
        } catch (Exception e)
        {
            LogWriter.e(e);
        }
	}

    public void deleteMessage(EntryChatMessage unit) throws DBaseException
    {
        List<EntryChatMessage> units = new ArrayList<>();
        units.add(unit);
        deleteMessages(units);
    }

    private void deleteMessages(List<EntryChatMessage> units) throws DBaseException
    {
        update(units, new BinderDeleteByMessage());
    }

    private void insert(Collection<FtsUtil.FtsMessage> units) throws DBaseException
    {
        insert(units, new BinderInsert());
    }

    @Override
    public void deleteByChatId(List<Integer> unit) throws DBaseException
    {
        // Each chat id in the list runs one DELETE that removes all indexed rows of that chat.
        update(unit, new BinderDeleteByChatId());
    }

    @Override
    public void deleteByMessageId(int unit) throws DBaseException
    {
        List<Integer> units = new ArrayList<>();
        units.add(unit);
        deleteByMessageId(units);
    }

    private void deleteByMessageId(List<Integer> units) throws DBaseException
    {
        update(units, new BinderDeleteByMessageId());
    }

    /**
     * Takes the table as a parameter, so it can read rows from any TableFtsMessage instance and
     * not only from TABLE.
     */
    public static class BuilderCommand implements IEntryBuilder<FtsUtil.FtsMessage>
    {
        private final TableFtsMessage _table;
        public BuilderCommand(TableFtsMessage table)
        {
            _table = table;
        }

        @Override
        public FtsUtil.FtsMessage create(Cursor cursor, IDbContext context)
        {
            FtsUtil.FtsMessage unit = new FtsUtil.FtsMessage();
            unit.setId(cursor.getInt(_table.id.Index));
            unit.setUserId(cursor.getInt(_table.userId.Index));
            unit.setChatId(cursor.getInt(_table.chatId.Index));
            unit.setLng(cursor.getString(_table.lng.Index));
            unit.setTxt(cursor.getString(_table.txt.Index));
            return unit;
        }
    }

	private static class BinderInsert extends Binder<FtsUtil.FtsMessage>
	{
		@Override
		public String getQuery()
		{
			return TABLE.getQueryInsert();
		}

		@Override
        public void bind(FtsUtil.FtsMessage unit, SQLiteStatement stmt)
		{
			// SQLite parameters are 1-based, so each column's cursor index is shifted by one;
			// unlike the other binders, this one also binds the id explicitly.
			TABLE.id.bind(stmt, TABLE.id.Index + 1, unit.getId());
			TABLE.userId.bind(stmt, TABLE.userId.Index + 1, unit.getUserId());
			TABLE.chatId.bind(stmt, TABLE.chatId.Index + 1, unit.getChatId());
			TABLE.lng.bind(stmt, TABLE.lng.Index + 1, unit.getLng());
			TABLE.txt.bind(stmt, TABLE.txt.Index + 1, unit.getTxt());
		}
	}

    private static class BinderDeleteByMessage extends Binder<EntryChatMessage>
    {
        @Override
        public String getQuery()
        {
            // Matches the search row's id against the message's id, so each search row is keyed by
            // its message id.
            return String.format("DELETE FROM %s WHERE %s=?", TABLE.getName(), TABLE.id);
        }

        @Override
        public void bind(EntryChatMessage key, SQLiteStatement stmt)
        {
            stmt.bindLong(1, key.getId());
        }
    }

    private static class BinderDeleteByMessageId extends Binder<Integer>
    {
        @Override
        public String getQuery()
        {
            // Same statement as BinderDeleteByMessage, but it binds a bare message id instead of
            // reading it from a message object.
            return String.format("DELETE FROM %s WHERE %s=?", TABLE.getName(), TABLE.id);
        }

        @Override
        public void bind(Integer key, SQLiteStatement stmt)
        {
            stmt.bindLong(1, key);
        }
    }

    private static class BinderDeleteByChatId extends Binder<Integer>
    {
        @Override
        public String getQuery()
        {
            return String.format("DELETE FROM %s WHERE %s=?", TABLE.getName(), TABLE.chatId);
        }

        @Override
        public void bind(Integer key, SQLiteStatement stmt)
        {
            stmt.bindLong(1, key);
        }
    }
}
