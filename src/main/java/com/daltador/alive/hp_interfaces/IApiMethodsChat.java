/*
 * Chat API paths: stream, user data, URLs, reports, user documents, news and tutorials.
 */
package com.daltador.alive.hp_interfaces;

public interface IApiMethodsChat {
    String getChatStream();

    String getUserData();

    String getUrls();

    String getReportUser();

    String getUserDocs();

    String getNews();

    String getTutorials();
}
