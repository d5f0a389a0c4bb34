/*
 * Models a response with a status, a message and a CertifyBean holding a certify_id and a url. The
 * bean is null until setCertify is called.
 */
package com.daltador.alive.common.retrofit.module;

public class UserFaceAddModule extends ErrorModule{

    private int ret;
    private String msg;
    /**
     * Null until setCertify runs, so getCertify() can return null.
     */
    private CertifyBean certify;

    @Override
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public CertifyBean getCertify() {
        return certify;
    }

    public void setCertify(CertifyBean certify) {
        this.certify = certify;
    }

    /**
     * Holds the two strings as given, with no checks on either.
     */
    public static class CertifyBean {

        private String certify_id;
        private String url;

        public String getCertify_id() {
            return certify_id;
        }

        public void setCertify_id(String certify_id) {
            this.certify_id = certify_id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
