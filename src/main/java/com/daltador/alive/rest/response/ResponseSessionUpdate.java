/*
 * Reads a session update reply from the JSON object held by ResponsePost: device id, context,
 * error code, server time, meta marker, last command id, and the "pieces" and "commands" arrays
 * turned into objects. Getters use org.json opt* lookups, so absent keys give defaults, and the
 * list getters build a new list on each call. ResponseSessionStart extends this class and reuses
 * these getters. withError also treats a missing members object as an error.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.common.help_classes.TimeConverter;
import com.daltador.alive.common.rest.response.ResponsePost;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.common.servers.session.JCommand;
import com.daltador.alive.entities.pieces.IPiece;
import com.daltador.alive.entities.pieces.Piece;
import com.daltador.alive.help_classes.LogWriter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseSessionUpdate
        extends ResponsePost {
    protected ResponseSessionUpdate(int statusCode, Map<String, List<String>> headers, byte[] data)
            throws UnsupportedEncodingException, JSONException {
        super(statusCode, headers, data);
    }

    /**
     * Error-path constructor that takes a text body in place of raw response data.
     */
    public ResponseSessionUpdate(int statusCode, String errorBody) {
        super(statusCode, errorBody);
    }

    public static ResponseSessionUpdate create(final int statusCode, final Map<String, List<String>> headers,
                                               final byte[] data)
            throws UnsupportedEncodingException, JSONException {
        return new ResponseSessionUpdate(statusCode, headers, data);
    }

    public String getDeviceID() {
        return _members.optString("hpdevid");
    }

    public String getContext() {
        return _members.optString("o");
    }

    public int getError() {
        return _members.optInt("err");
    }

    public long getTime() {
        try {
            // optString passes an empty string when "time" is missing. If TimeConverter throws,
            // the error is logged and 0 is returned.
            return TimeConverter.getParsedTime(_members.optString("time"));
        } catch (Exception e) {
            LogWriter.e(e);
            return 0;
        }
    }

    public String getMetaMarker() {
        return _members.optString("mm");
    }

    public int getLastCommandId() {
        return _members.optInt("lastcmd");
    }

    /**
     * Each "pieces" element becomes a Piece through Piece.newInstance with the fixed "Ls"
     * argument. newItem can declare Piece as its return type because Piece is a subtype of IPiece.
     */
    public List<IPiece> getPieces() {
        return JsonHelper.getFromArray(_members.optJSONArray("pieces"), new JsonEntry.IListCreator<IPiece>() {

            @Override
            public List<IPiece> newList() {
                return new ArrayList<IPiece>();
            }

            @Override
            public Piece newItem(String id, JSONObject entity) {
                return Piece.newInstance(entity, "Ls");
            }
        });
    }

    public List<JCommand> getCommands() {
        return JsonHelper.getFromArray(_members.optJSONArray("commands"), new JsonEntry.IListCreator<JCommand>() {
            @Override
            public List<JCommand> newList() {
                return new ArrayList<JCommand>();
            }

            @Override
            public JCommand newItem(String id, JSONObject entity) {
                return new JCommand(entity);
            }
        });
    }

    @Override
    public boolean withError() {
        // Reports an error when the parent does or when _members is null, so callers can check
        // this before using getters that dereference _members.
        return super.withError() || _members == null;
    }

}
