/*
 * Joins a host string and a resource path into one URI string, lower-casing the resource.
 */
package com.daltador.alive.servers;

import android.net.Uri;

import com.daltador.alive.common.help_classes.StringHelper;

class BaseCatalogContext {
    static String buildUri(final String hostName, final String resource) {
        if (StringHelper.isEmpty(resource)) {
            return null;
        }

        final Uri baseUri = Uri.parse(hostName);
        baseUri.getPath();

        final Uri.Builder builder = baseUri.buildUpon();
        // Strips one leading slash so appendEncodedPath adds no empty segment: with host path
        // /base and resource "/Items/A.png", the result path is /base/items/a.png.
        final String resourceId = resource.charAt(0) == '/' ? resource.substring(1, resource.length()) : resource;
        final String encodedPath = resourceId.toLowerCase();

        builder.appendEncodedPath(encodedPath);
        return builder.build().toString();
    }
}
