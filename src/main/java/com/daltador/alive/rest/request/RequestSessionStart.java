/*
 * Opens a server session by posting a JSON body filled by the many setters, each under a short key
 * such as at, uid, did or lastcmd. Headers come from the base request. When the developer settings
 * turn on automatic endpoint mode, connection and endpoint headers are added as well. The reply is
 * parsed into a ResponseSessionStart, and failures become one built from the status code and
 * message.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.common.servers.session.JCommand;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.response.ResponseSessionStart;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestSessionStart extends HPRequestPostJson<ResponseSessionStart, IHPAccountRequestContext> {

	//region Constructor

    public RequestSessionStart(IHPAccountRequestContext context) {
        super(context);
	}

	//endregion

    //region Overrides of AbstractRequest

    @Override
    public String getUrl() {
        return getHPContext().apiSession().getStartSession();
    }

    @Override
    public List<NameValuePair> getHeaders() {
        // Starts from the base headers and only appends to them.
        List<NameValuePair> headers = super.getHeaders();

        // The endpoint id is taken from the context's current endpoint at the moment the headers
        // are built.
        if (AppConfig.getInstance().getSettingsDeveloper().isAutoEndpointMode()) {
            HPRequestHelper.Headers.addHPConnection(headers);
            HPRequestHelper.Headers.addEndpointID(headers, getHPContext().getCurrentEndpoint());
        }

        return headers;
    }

    @Override
    protected ResponseSessionStart createResponse(int statusCode, Map<String, List<String>> headerFields, byte[] body) throws UnsupportedEncodingException, JSONException {
        return ResponseSessionStart.create(statusCode, headerFields, body);
    }

    @Override
    protected ResponseSessionStart createWithError(int statusCode, String statusMessage) {
        // Failure responses carry only the status code and message.
        return new ResponseSessionStart(statusCode, statusMessage);
    }

	//endregion

	//region Parameters

	public void setAuthToken(String token) {
		// The auth token goes under at, while setSessionToken writes a separate token key, so both
		// can be present in the body.
		put("at", token);
	}

	public void setUserId(String uid) {
		put("uid", uid);
	}

	public void setDeviceId(String deviceId) {
        put("did", deviceId);
	}

	public void setDeviceType(int deviceType) {
		put("dtp", deviceType);
	}

	public void setOperationSystem(int os) {
        put("os", os);
	}

	public void setOSVersion(String osv) {
        put("osv", osv);
	}

	public void setContext(String context) {
        put("o", context);
	}

	public void setSupportFeature(int sf) {
        put("sf", sf);
	}

	public void setPushToken(String token) {
		put("pt", token);
	}

    public void setNotificationService(int nsvc) {
        put("nsvc", nsvc);
    }

    public void setAppVersion(String appVersion) {
        put("appver", appVersion);
    }

	public void setMail(String mail) {
		put("mail", mail);
	}

    public void setCommands(List<JCommand> commands) {
        // The raw Collection cast lets the JCommand list pass to JsonHelper.toArray, which turns
        // it into the JSON array stored under commands.
        put("commands", JsonHelper.toArray((Collection) commands));
    }

    public void setLastCommandId(long lastCommandId) {
        // The id is stored as a long under lastcmd.
        put("lastcmd", lastCommandId);
    }

    public void setProtocolVersion(String protocolVersion) {
        put("protocol", protocolVersion);
    }

    public void setAppLanguage(String applng) {
        put("applng", applng);
    }

    public void setTimeZone(int tz) {
        // The time zone is sent as an integer under tz.
        put("tz", tz);
    }

	public void setRevision(int revision) {
		put("rev", revision);
	}

	public void setHPDeviceId(String deviceId) {
		put("hpdevid", deviceId);
	}

    public void setMetaMarker(String mm) {
        put("mm", mm);
    }

    public void setSessionToken(String token) {
        put("token", token);
    }

    //endregion
}
