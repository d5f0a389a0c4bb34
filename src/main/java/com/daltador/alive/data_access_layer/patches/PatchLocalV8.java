/*
 * Adds a SQLite FTS4 virtual table holding each message's id, user, chat, language and text.
 */
package com.daltador.alive.data_access_layer.patches;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;

public class PatchLocalV8 extends AbstractPatch {
    @Override
    public void apply(SQLiteDatabase sqLiteDatabase) {
        super.apply(sqLiteDatabase);
        // создание fts-таблицы для поиска по тексту сообщений
        String sql = "CREATE VIRTUAL TABLE [TFtsMessage] USING fts4 ([_id] INTEGER NOT NULL, [user_id] INTEGER NOT NULL, [chat_id] INTEGER NOT NULL, [lng] TEXT NOT NULL, [txt] TEXT NOT NULL)";
        executeSQL(sqLiteDatabase, sql);
    }
}
