// Stand-in for the install attribution SDK io.openinstall (not served): written from this app's calls; it reports no parameters.
package io.openinstall.api;

/**
 * Result of a request to the attribution service.
 */
public interface ResultCallBack<T> {
    void onResult(T result);

    void onError(OpError error);
}
