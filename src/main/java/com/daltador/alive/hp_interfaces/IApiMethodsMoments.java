/*
 * Moments API paths: posts, history for the current user, follows, likes, comments, reports and
 * profiles, plus a Google Maps path.
 */
package com.daltador.alive.hp_interfaces;

public interface IApiMethodsMoments {
    String getMomentsPosts();

    String getMomentsHistoryForMe();

    String getMomentsCountHistoryForMe();

    String getMomentsPutPost();

    String getMomentsFollows();

    String getMomentsPutFollow();

    String getMomentsUnFollow();

    String getPostById();

    String getMomentsPutLike();

    String getMomentsComment();

    String getMomentsPutComment();

    String getGoogleMaps();

    String getMomentsReport();

    String getMomentReportsCause();

    String getMomentsProfile();
}
