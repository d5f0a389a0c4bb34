/*
 * Pushes session changes to the server. The setters put context, token, pieces, obsolete ids,
 * commands and other values into a JSON body under short keys, which is posted to the session
 * update URL. Replies become a ResponseSessionUpdate, and failures become one built from the
 * status code and message.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.common.servers.session.JCommand;
import com.daltador.alive.entities.pieces.IPiece;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.response.ResponseSessionUpdate;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class RequestSessionUpdate extends HPRequestPostJson<ResponseSessionUpdate, IHPAccountRequestContext> {

    public RequestSessionUpdate(IHPAccountRequestContext context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return getHPContext().apiSession().getUpdateSession();
    }

    @Override
    protected ResponseSessionUpdate createResponse(int statusCode, Map<String, List<String>> headerFields, byte[] body) throws UnsupportedEncodingException, JSONException {
        return ResponseSessionUpdate.create(statusCode, headerFields, body);
    }

    @Override
    protected ResponseSessionUpdate createWithError(int statusCode, String statusMessage) {
        return new ResponseSessionUpdate(statusCode, statusMessage);
    }

    //region Parameters

	public void setContext(String context) {
        put("o", context);
	}

    public void setMetaMarker(String mm) {
        put("mm", mm);
    }

	public void setSessionToken(String token) {
        put("token", token);
	}

	public void setOperationSystem(int os) {
        put("os", os);
	}

	public void setPieces(List<IPiece> pieces) {
        // Pieces go through the same raw Collection cast and JsonHelper.toArray conversion as
        // commands, ending up as a JSON array under pieces.
        put("pieces", JsonHelper.toArray((Collection) pieces));
    }

    public void setObsoletePieces(List<Long> obsolete) {
        // Obsolete piece ids are wrapped directly in an org.json JSONArray of numbers stored under
        // obsolete.
        put("obsolete", new JSONArray(obsolete));
    }

    public void setCommands(List<JCommand> commands) {
        put("commands", JsonHelper.toArray((Collection) commands));
    }

    public void setPushToken(String token) {
		put("pt", token);
	}

    public void setAppLanguage(String applng) {
        put("applng", applng);
    }

    //endregion
}
