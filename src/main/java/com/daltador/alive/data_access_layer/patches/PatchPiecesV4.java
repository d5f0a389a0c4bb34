/*
 * Rebuilds the pieces data by dropping TPieces and then running the raw resource pieces one line
 * at a time. Both apply and the script reader catch and log every exception, so no error leaves
 * apply.
 */
package com.daltador.alive.data_access_layer.patches;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.R;
import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class PatchPiecesV4 extends AbstractPatch {
    @Override
    public void apply(SQLiteDatabase db) {
        super.apply(db);

        try {
            // DROP TABLE without IF EXISTS throws when TPieces is missing, which also skips the
            // script.
            String sql = "DROP TABLE [TPieces]";
            db.execSQL(sql);

            createFromScript(db, R.raw.pieces);
        }
        catch (Exception e) {
            LogWriter.e(e);
        }

    }

    /**
     * Each line of the resource must be one complete SQL statement, because readLine hands every
     * line to execSQL separately; an error stops the loop at that line, leaving the earlier lines
     * applied.
     */
    private void createFromScript(SQLiteDatabase db, int raw_id ) {
        BufferedReader br = null;
        try {
            String strLine;
            // InputStreamReader is built without a charset, so the resource is decoded with the
            // platform default charset.
            br = new BufferedReader(new InputStreamReader(ContextHelper.getApplication().getResources().openRawResource(raw_id)));
            while ((strLine = br.readLine()) != null) {
                db.execSQL(strLine);
            }

        } catch (Exception e) {
            com.daltador.alive.help_classes.LogWriter.e(e);
        } finally {
            try {
                if(br!=null) br.close();
            } catch (IOException e) {
            }
        }
    }

}
