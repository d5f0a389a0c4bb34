/*
 * Alternate endpoint configuration with the same layout as EndPointData but different values: id
 * is 1 instead of 2, and the session, chat, mirror, storage, referral, files, ping, travel and
 * storageDirect strings differ. mirrorCdn, storageCdn and revision match, and MediaProviders2
 * carries the same values in both classes. The two classes share no type, so code taking one
 * cannot accept the other.
 */
package com.daltador.alive.common.retrofit.entities;

import java.util.ArrayList;
import java.util.List;

public class EndPointGoogleData {
    /**
     * Builds the two-element medioProviders list after field initializers have created it; the
     * order is always MediaProviders1 then MediaProviders2.
     */
    public EndPointGoogleData() {

        medioProviders.add(new MediaProviders1());
        medioProviders.add(new MediaProviders2());

    }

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

        /**
         * Compared with EndPointData.MediaProviders1 only url differs; id and urlCdn are the same,
         * and like that class it has no status field, unlike MediaProviders2.
         */
        private String id = "0";
        private String url = "http://media-c.example";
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

    private int id = 1;
    private String session = "https://gateway-b.example/SessionProxyChina";
    private String chat = "https://messaging-b.example";
    private String mirror = "https://gateway-b.example/Mirror";
    private String storage = "http://media-c.example";
    private String referral = "https://gateway-b.example/Referral";
    private String mirrorCdn = "http://cdn-a.example/Mirror";
    private String storageCdn = "http://files-a.example";
    private String files = "https://gateway-b.example/File";
    private String ping = "https://www.google.com";
    private String travel = "https://promo-b.example";
    private int revision=4;

    private List<Object> medioProviders= new ArrayList<>();

    private String storageDirect="http://media-c.example";

}
