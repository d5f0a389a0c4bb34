/*
 * Extends the catalog context with per-user URI builders for avatars, phrasebooks, moment
 * interests, post pictures and typed payloads, plus a request-cache setting.
 */
package com.daltador.alive.help_classes.catalogs;

public interface IUserResourcesContext extends ICatalogsContext {

    String getAvatarThumbUri(String avatar);

    String getAvatarUri(String avatar);

    boolean withRequestsCache();

    String getPhrasebookUri(String phrasebookIndex);

    String getPhrasebookUri(String phrasebookIndex, boolean useCache);

    String getMomentInterestsUri(String resource);

    String getPostPictureUri(String resource);

    String getPostPictureThumbUri(String resource);

    String getPayloadUri(int type, String resource);

}
