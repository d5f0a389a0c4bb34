// Stand-in for the install attribution SDK io.openinstall (not served): written from this app's calls; it reports no parameters.
package io.openinstall.api;

/**
 * Parameters bound to an install or a wake-up link.
 */
public class OpData {

    private final String bindData;

    public OpData(String bindData) {
        this.bindData = bindData;
    }

    public String getBindData() {
        return bindData;
    }

    @Override
    public String toString() {
        return "OpData{bindData=" + bindData + "}";
    }
}
