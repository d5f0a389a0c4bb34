/*
 * Builds name-value pairs for request query parameters and headers, and drops any entry whose
 * value is null. The addParameter overloads do the null check and turn Integer values into text.
 * getParameters copies a string map into a pair list through those overloads. The nested Headers
 * class fixes each header name and takes the value from the application, the device identifier
 * store or the developer settings. Every Headers method appends to the caller's collection, so the
 * order of calls is the order of the resulting pairs.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.rest.BasicNameValuePair;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.help_classes.HPDeviceID;
import com.daltador.alive.help_classes.config.AppConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HPRequestHelper
{
	/**
	 * Each value is formatted with %s before the null check, so a null map value arrives as the
	 * four-letter text null and is kept, not dropped. The list is sized to the map, and pair order
	 * follows the map's iteration order.
	 */
	public static List<NameValuePair> getParameters(Map<String, String> data)
	{
		List<NameValuePair> parameters = new ArrayList<NameValuePair>(data.size());

		for (Map.Entry<String, String> item : data.entrySet())
		{
			addParameter(parameters, item.getKey(), String.format(Locale.US, "%s", item.getValue()));
		}

		return parameters;
	}

	public static void addParameter(Map<String, String> map, String key, String value)
	{
		if (value != null)
			map.put(key, value);
	}

	/**
	 * The Integer overloads format the number with Locale.US, so 42 becomes "42"; a null Integer
	 * adds nothing.
	 */
	public static void addParameter(Map<String, String> map, String key, Integer value)
	{
		if (value != null)
			map.put(key, String.format(Locale.US, "%s", value));
	}

	public static void addParameter(Collection<NameValuePair> nvps, String key, Integer value)
	{
		if (value != null)
			addParameter(nvps, key, String.format(Locale.US, "%s", value));
	}

	public static void addParameter(Collection<NameValuePair> nvps, String key, String value)
	{
		if (value != null)
			nvps.add(new BasicNameValuePair(key, value));
	}

	public static class Headers
	{

		public static void addBundleID(Collection<NameValuePair> nvps)
		{
			String BundleId = My.Application.getPackageName();
			addParameter(nvps, "BundleID", BundleId);
		}

		public static void addDeviceID(Collection<NameValuePair> nvps)
		{
			addParameter(nvps, "DeviceID", HPDeviceID.readUUID());
		}

		/**
		 * Sends the same readUUID value as addDeviceID, only under the HPDeviceID name; nothing is
		 * added when readUUID returns null.
		 */
		public static void addHPDeviceID(Collection<NameValuePair> nvps)
		{
			addParameter(nvps, "HPDeviceID", HPDeviceID.readUUID());
		}

		/**
		 * Always sends Device with the text 1.
		 */
		public static void addDevice(Collection<NameValuePair> nvps)
		{
			addParameter(nvps, "Device", 1);
		}

		public static void addAuthorization(Collection<NameValuePair> nvps, String authToken)
		{
			addParameter(nvps, "Authorization", authToken);
		}

		public static void addAppVersion(Collection<NameValuePair> nvps)
		{
			addParameter(nvps, "AppVersion", My.Application.getVersion());
		}

		public static void addUserID(Collection<NameValuePair> nvps, String accountId)
		{
			addParameter(nvps, "UserId", accountId);
		}

		/**
		 * The int is boxed, so it is never null and StaticEndpoint is always added.
		 */
		public static void addEndpoint(Collection<NameValuePair> nvps, int endpoint)
		{
			addParameter(nvps, "StaticEndpoint", endpoint);
		}

		/**
		 * Adds HPConnection = 1 only when developer auto endpoint mode is on; otherwise the header
		 * is left out. The List overload further down sends a caller-given string instead.
		 */
		public static void addHPConnection(Collection<NameValuePair> nvps)
		{
			if (AppConfig.getInstance().getSettingsDeveloper().isAutoEndpointMode())
			{
				addParameter(nvps, "HPConnection", 1);
			}
		}

		public static void addContentType(Collection<NameValuePair> nvps, String value)
		{
			addParameter(nvps, "Content-Type", value);
		}

		public static void addContentEncoding(List<NameValuePair> nvps, String contentEncoding)
		{
			addParameter(nvps, "Content-Encoding", contentEncoding);
		}

		public static void addAdminChanel(List<NameValuePair> nvps, Integer adminChanel)
		{
			addParameter(nvps, "AdminChannel", adminChanel);
		}

		public static void addCacheControl(List<NameValuePair> nvps, String cacheControl)
		{
			addParameter(nvps, "Cache-Control", cacheControl);
		}

		public static void addAdvancedConnection(List<NameValuePair> nvps, Integer advancedConnection)
		{
			addParameter(nvps, "AdvancedConnection", advancedConnection);
		}

		public static void addHPConnection(List<NameValuePair> nvps, String HPConnection)
		{
			addParameter(nvps, "HPConnection", HPConnection);
		}

		public static void addUserAgent(List<NameValuePair> nvps, String userAgent)
		{
			addParameter(nvps, "User-Agent", userAgent);
		}

		public static void addEndpointID(List<NameValuePair> nvps, int endpointID)
		{
			addParameter(nvps, "EndpointID", endpointID);
		}

		public static void addApiType(List<NameValuePair> nvps, int apiType)
		{
			addParameter(nvps, "ApiType", apiType);
		}

		public static void addSessionToken(List<NameValuePair> nvps, String sessionToken)
		{
			addParameter(nvps, "SessionToken", sessionToken);
		}
	}
}
