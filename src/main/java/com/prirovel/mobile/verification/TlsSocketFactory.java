package com.prirovel.mobile.verification;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Factory for creating SSLSockets which enable TLSv1.1 and TLSv1.2.
 *
 * @private
 */
final class TlsSocketFactory extends SSLSocketFactory {
    private SSLSocketFactory delegate;

    /**
     * Constructor.
     */
    public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        // Null key managers, trust managers and random source select the platform defaults.
        final SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, null, null);
        // The factory's own sockets are wrapped so that every one of them gets the protocol list
        // below.
        delegate = context.getSocketFactory();
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket(final Socket s, final String host, final int port, final boolean autoClose) throws IOException {
        // Every createSocket overload goes through enableTlsVersions. A new overload must do the
        // same, or its sockets keep the platform's default protocols.
        return enableTlsVersions(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public final Socket createSocket(final String host, final int port) throws IOException, UnknownHostException {
        return enableTlsVersions(delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(final String host, final int port, final InetAddress localHost, final int localPort) throws IOException, UnknownHostException {
        return enableTlsVersions(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public final Socket createSocket(final InetAddress host, final int port) throws IOException {
        return enableTlsVersions(delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(final InetAddress host, final int port, final InetAddress localHost, final int localPort) throws IOException {
        return enableTlsVersions(delegate.createSocket(host, port, localHost, localPort));
    }

    /**
     * Only SSLSockets are altered. Other sockets and null are passed through unchanged.
     */
    private static Socket enableTlsVersions(final Socket socket) {
        if (null != socket && socket instanceof SSLSocket) {
            ((SSLSocket)socket).setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
        }
        return socket;
    }
}
