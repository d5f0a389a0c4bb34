/*
 * Holds the moments URLs as query variants of v4/apis/moments.php. Every field uses the same query
 * key, method, with its own value, and the constructor passes the host and this script to the
 * inherited validateQuery. ApiMethods builds this holder on the chat host, so moments shares that
 * host with chat, payment, rewards and block while using its own script. The getters only return
 * the fields.
 */
package com.daltador.alive.help_classes.config;

import com.daltador.alive.common.help_classes.config.IUrl;
import com.daltador.alive.common.help_classes.config.MethodsHolder;
import com.daltador.alive.hp_interfaces.IApiMethodsMoments;

public class ApiMethodsMoments extends MethodsHolder implements IApiMethodsMoments {

    /**
     * Because every key here is method, the queryValue alone separates the operations; two fields
     * given the same value would yield identical URLs.
     */
    @IUrl(queryKey = "method", queryValue = "getpost")
    private String _getPost;
    @IUrl(queryKey = "method", queryValue = "putpost")
    private String _putPost;
    @IUrl(queryKey = "method", queryValue = "getfollows")
    private String _getFollows;
    @IUrl(queryKey = "method", queryValue = "putfollow")
    private String _putFollow;
    @IUrl(queryKey = "method", queryValue = "unfollow")
    private String _unFollow;
    @IUrl(queryKey = "method", queryValue = "getcomment")
    private String _getComment;
    @IUrl(queryKey = "method", queryValue = "putcomment")
    private String _putComment;
    @IUrl(queryKey = "method", queryValue = "getpostbyid")
    private String _getPostById;
    @IUrl(queryKey = "method", queryValue = "putlike")
    private String _putLike;
    @IUrl(queryKey = "method", queryValue = "getprofile")
    private String _getProfile;
    /**
     * The getreport value backs getMomentReportsCause, while the report value below backs
     * getMomentsReport. They are two different server methods despite the similar names.
     */
    @IUrl(queryKey = "method", queryValue = "getreport")
    private String _getReports;
    @IUrl(queryKey = "method", queryValue = "gethistoryforme")
    private String _getHistoryForMe;
    @IUrl(queryKey = "method", queryValue = "getcounthistoryforme")
    private String _getCountHistoryForMe;
    @IUrl(queryKey = "method", queryValue = "report")
    private String _report;
    /**
     * The googlemaps value is returned by getGoogleMaps. Along with getPostById, it is one of the
     * two getters here without the Moments prefix.
     */
    @IUrl(queryKey = "method", queryValue = "googlemaps")
    private String _getGoogleMaps;

    public ApiMethodsMoments(String host) {
        validateQuery(this, host, "v4/apis/moments.php");
    }

    @Override
    public String getMomentsPosts() {
        return _getPost;
    }

    @Override
    public String getMomentsPutPost() {
        return _putPost;
    }

    @Override
    public String getMomentsFollows() {
        return _getFollows;
    }

    @Override
    public String getMomentsPutFollow() {
        return _putFollow;
    }

    @Override
    public String getMomentsUnFollow() {
        return _unFollow;
    }

    @Override
    public String getMomentsComment() {
        return _getComment;
    }

    @Override
    public String getMomentsPutComment() {
        return _putComment;
    }

    @Override
    public String getPostById() {
        return _getPostById;
    }

    @Override
    public String getMomentsPutLike() {
        return _putLike;
    }

    @Override
    public String getMomentsProfile() {
        return _getProfile;
    }

    @Override
    public String getMomentReportsCause() {
        return _getReports;
    }

    @Override
    public String getMomentsHistoryForMe() {
        return _getHistoryForMe;
    }

    @Override
    public String getMomentsCountHistoryForMe() {
        return _getCountHistoryForMe;
    }

    @Override
    public String getMomentsReport() {
        return _report;
    }

    @Override
    public String getGoogleMaps() {
        return _getGoogleMaps;
    }
}
