/*
 * Default endpoint configuration object: field initializers fill an int id, a set of URL strings
 * and an int revision, and the constructor appends one MediaProviders1 and one MediaProviders2
 * instance to medioProviders. The outer fields are private and have no accessors here, so they are
 * reachable only through reflection. EndPointGoogleData has the same shape with different values.
 */
package com.daltador.alive.common.retrofit.entities;

import java.util.ArrayList;
import java.util.List;

public class EndPointData {
    /**
     * Field initializers, including the one for medioProviders declared further down, run before
     * this body, so the list exists when add is called; a fresh object always starts with exactly
     * two providers.
     */
    public EndPointData() {

        medioProviders.add(new MediaProviders1());
        medioProviders.add(new MediaProviders2());

    }

    /**
     * Non-static inner class, so each instance holds a reference to its enclosing EndPointData and
     * can only be created from one.
     */
    public class MediaProviders1 {

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrlCdn() {
            return urlCdn;
        }

        public void setUrlCdn(String urlCdn) {
            this.urlCdn = urlCdn;
        }

        private String id = "0";
        private String url = "http://files-a.example";
        private String urlCdn = "http://files-a.example";

    }

    public class MediaProviders2 {
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrlCdn() {
            return urlCdn;
        }

        public void setUrlCdn(String urlCdn) {
            this.urlCdn = urlCdn;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        private String id = "1";
        private String url = "http://blobs-b.example";
        private String urlCdn = "http://blobs-b.example";
        private int status = 1;
    }

    private int id = 2;
    private String session = "https://gateway-a.example/Session";
    private String chat = "https://messaging-a.example";
    private String mirror = "https://gateway-a.example/Mirror";
    private String storage = "http://files-a.example";
    private String referral = "https://gateway-a.example/Referral";
    private String mirrorCdn = "http://cdn-a.example/Mirror";
    private String storageCdn = "http://files-a.example";
    private String files = "https://gateway-a.example/File";
    private String ping = "https://www.baidu.com";
    private String travel = "https://promo-a.example";
    private int revision=4;

    /**
     * Typed List<Object> so the two unrelated provider classes fit in one list; readers have to
     * check the type before casting an element.
     */
    private List<Object> medioProviders= new ArrayList<>();

    private String storageDirect="http://files-a.example";

}
