/*
 * Parses a JSON description of service URLs into an immutable-from-outside endpoint and serialises
 * it back with the same keys. newInstance reads the secure-connection flag from AppConfig and
 * rewrites https URLs to http when that flag is off. It resolves the host from StaticEndpoints by
 * id, then by the session URL's host, then by entry 1. getStorage picks among the CDN, direct and
 * plain storage URLs.
 */
package com.daltador.alive.help_classes.config;

import android.net.Uri;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.config.StaticEndpoint;
import com.daltador.alive.help_classes.LogWriter;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class Endpoint implements IServiceEndpoint
{
	public static final String ENDPOINT_ID = "id";
	public static final String REFERRAL = "referral";
	public static final String MIRROR_CDN = "mirrorCdn";
	public static final String MIRROR = "mirror";
	public static final String STORAGE = "storage";
	public static final String STORAGE_CDN = "storageCdn";
	private static final String HTTPS = "https:";
	private static final String HTTP = "http:";
	private static final String FILES = "files";
	private static final String PING = "ping";
	private static final String TRAVEL = "travel";
	private static final String SESSION = "session";
	private static final String CHAT = "chat";
	private static final String REVISION = "revision";


	private static final String STORAGE_DIRECT = "storageDirect";
	/**
	 * Compiled on first use and shared by all instances.
	 */
	private static Pattern _patternHttps;

	//environments
	private String _sessionServer;
	private String _mirrorServer;
	private String _storage;
	private String _fileUploadService;
	private String _pingService;
	/**
	 * -1 when the JSON has no numeric "id".
	 */
	private int _endpointId;
	private String _chat;
	/**
	 * Not read from the JSON; it comes from the StaticEndpoints lookup in newInstance.
	 */
	private String _host;
	private int _revision;
	private String _mirrorServerCDN;
	private String _referral;
	private String _storageCDN;
	private String _travel;
	private String _storageDirect;


	/**
	 * Throws JSONException when the text is not a JSON object.
	 */
	public static Endpoint newInstance(String json) throws JSONException
	{
		return newInstance(new JSONObject(json));
	}
	/**
	 * Needs AppConfig.with() to have run first, since the secure flag is read from the singleton.
	 * Keys missing from the JSON become "" through optString.
	 */
	public static Endpoint newInstance(JSONObject jsonObject)
	{
		boolean isSecure = AppConfig.getInstance().getSecureConnection();

		Endpoint endpoint = new Endpoint();

		endpoint._sessionServer = parseUrl(jsonObject, SESSION, isSecure);
		endpoint._mirrorServer = parseUrl(jsonObject, MIRROR, isSecure);
		endpoint._mirrorServerCDN = parseUrl(jsonObject, MIRROR_CDN, isSecure);
		endpoint._storage = parseUrl(jsonObject, STORAGE, isSecure);
		endpoint._storageCDN = parseUrl(jsonObject, STORAGE_CDN, isSecure);
		endpoint._storageDirect = parseUrl(jsonObject, STORAGE_DIRECT, isSecure);
		endpoint._fileUploadService = parseUrl(jsonObject, FILES, isSecure);
		endpoint._pingService = parseUrl(jsonObject, PING, isSecure);
		endpoint._travel = parseUrl(jsonObject, TRAVEL, isSecure);
		endpoint._chat = parseUrl(jsonObject, CHAT, isSecure);
		endpoint._endpointId = jsonObject.optInt(ENDPOINT_ID, -1);
		endpoint._revision = jsonObject.optInt(REVISION,-1);
		endpoint._referral = parseUrl(jsonObject, REFERRAL, isSecure);

		// The lookup runs by id first, then by the host part of the session URL, then falls back
		// to entry 1; getHost below relies on that last entry being present.
		StaticEndpoint endpointData=StaticEndpoints.getEntry(endpoint._endpointId);
		if (endpointData==null && !StringHelper.isEmpty(endpoint._sessionServer)) {
			endpointData = StaticEndpoints.getEntry(Uri.parse(endpoint._sessionServer).getHost());
		}
		if (endpointData == null){
			endpointData = StaticEndpoints.getEntry(1);
		}

		endpoint._host = endpointData.getHost();

		return endpoint;

	}

	private static String parseUrl(JSONObject jsonObject, String name, boolean isSecure)
	{
		String url = jsonObject.optString(name);

		if (!isSecure)
		{
			// The pattern is not anchored, so the first "https:" anywhere in the string is
			// replaced, not only a leading one.
			url = getHttpsPattern().matcher(url).replaceFirst(HTTP);
		}
		return url;
	}

	private static Pattern getHttpsPattern()
	{
		if(_patternHttps == null)
		{
			_patternHttps = Pattern.compile(HTTPS);
		}
		return _patternHttps;
	}

	@Override
	public String getTravel()
	{
		return _travel;
	}

	@Override
	public String getMirror(boolean isCDN)
	{
		return isCDN ? _mirrorServerCDN : _mirrorServer;
	}

	@Override
	public String getChat()
	{
		return _chat;
	}

	@Override
	public String getReferral()
	{
		return _referral;
	}

	/**
	 * Returns the same field as getFiles.
	 */
	String getFileUploadService()
	{
		return _fileUploadService;
	}

	@Override
	public int getRevision() {
		return _revision;
	}

	@Override
	public String getPing()
	{
		return _pingService;
	}

	@Override
	public String getFiles()
	{
		return _fileUploadService;
	}

	@Override
	public String getSession()
	{
		return _sessionServer;
	}



	/**
	 * Prefers the CDN URL when isCDN is true and it is non-empty. Otherwise, on the endpoint with
	 * id 2 and a non-empty direct URL it uses that direct URL, and in every other case the plain
	 * storage URL.
	 */
	@Override
	public String getStorage(boolean isCDN)
	{
		String storage = null;
		if(isCDN)
		{
			storage = this._storageCDN;
		}
		if(StringHelper.isEmpty(storage))
		{
			if(this.isChina() && !StringHelper.isEmpty(this._storageDirect)){
				storage = this._storageDirect;
			}else {
				storage = this._storage;
			}
		}
		return storage;
	}

	/**
	 * Writes the same keys that newInstance reads, so the output can be passed back to
	 * newInstance; the host is not written but is looked up again from the id.
	 */
	@Override
	public String toString()
	{
		JSONObject object = new JSONObject();
		try
		{
			object.put(SESSION, this._sessionServer);
			object.put(MIRROR, this._mirrorServer);
			object.put(MIRROR_CDN, this._mirrorServerCDN);
			object.put(STORAGE, this._storage);
			object.put(STORAGE_CDN, this._storageCDN);
			object.put(STORAGE_DIRECT, this._storageDirect);
			object.put(FILES, this._fileUploadService);
			object.put(PING, this._pingService);
			object.put(ENDPOINT_ID, this._endpointId);
			object.put(CHAT, this._chat);
			object.put(REVISION,this._revision);
			object.put(TRAVEL,this._travel);
			object.put(REFERRAL,this._referral);
		}
		catch(Exception e)
		{
			LogWriter.e(e);
		}

		return object.toString();
	}

	@Override
	public String getHost() {
		return _host;
	}

	@Override
	public int getId() {
		return _endpointId;
	}

	@Override
	public boolean isChina() {
		// True only for endpoint id 2, which switches getStorage to the direct URL.
		return getId() == 2;
	}
}
