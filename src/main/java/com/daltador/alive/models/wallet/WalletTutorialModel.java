/*
 * Plain holder for a wallet tutorial's header text and URL, filled by setters and read back
 * unchanged; both are null until set.
 */
package com.daltador.alive.models.wallet;

public class WalletTutorialModel {
    private String _header;
    private String _url;

    public void setHeader(String header) {
        this._header = header;
    }

    public void setUrl(String url) {
        this._url = url;
    }

    public String getUrl() {
        return _url;
    }

    public String getHeader() {
        return _header;
    }
}
