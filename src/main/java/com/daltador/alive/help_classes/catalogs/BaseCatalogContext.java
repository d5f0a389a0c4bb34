/*
 * Joins a base URI and a catalog path, dropping one leading slash from the path so
 * appendEncodedPath does not produce a doubled separator. It returns null when the path is empty:
 * a base ending in "api" with "/x/y" gives ".../api/x/y".
 */
package com.daltador.alive.help_classes.catalogs;

import android.net.Uri;

import com.daltador.alive.common.help_classes.StringHelper;

class BaseCatalogContext {
	static String buildUri(String baseUri, String workPath) {
		if(StringHelper.isEmpty(workPath))
			return null;
        Uri.Builder uriBuilder = Uri.parse(baseUri).buildUpon();
		uriBuilder.appendEncodedPath(workPath.charAt(0) == '/' ? workPath.substring(1, workPath.length()) : workPath);
		return uriBuilder.build().toString();
	}
}
