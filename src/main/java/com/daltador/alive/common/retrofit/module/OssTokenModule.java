/*
 * Carries one conf object on top of EmptyModule. The conf object holds an access key id and
 * secret, a security token, an expiration string and an integer status code, and every one of
 * those values lives in the inner OssConfig.
 */
package com.daltador.alive.common.retrofit.module;

public class OssTokenModule extends EmptyModule {
    private OssConfig conf;

    public OssConfig getConf() {
        return conf;
    }

    public void setConf(OssConfig conf) {
        this.conf = conf;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing OssTokenModule and cannot
     * be created with a plain new OssConfig() outside one.
     */
    public class OssConfig {
        private String AccessKeyId;
        private String AccessKeySecret;
        private String SecurityToken;
        private String Expiration;


        public int getStatusCode() {
            return StatusCode;
        }

        public void setStatusCode(int statusCode) {
            StatusCode = statusCode;
        }

        /**
         * Declared below its accessors; as an int it reads 0 when never set.
         */
        private int StatusCode;

        public String getAccessKeyId() {
            return AccessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            AccessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return AccessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            AccessKeySecret = accessKeySecret;
        }

        public String getSecurityToken() {
            return SecurityToken;
        }

        public void setSecurityToken(String securityToken) {
            SecurityToken = securityToken;
        }

        public String getExpiration() {
            return Expiration;
        }

        public void setExpiration(String expiration) {
            Expiration = expiration;
        }
    }
}
