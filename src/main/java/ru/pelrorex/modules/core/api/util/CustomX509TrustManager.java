/*
 * X509TrustManager that hands every check to the platform's default manager. The constructor asks
 * TrustManagerFactory for the default algorithm, initialises it with no keystore so the system CA
 * store is used, and keeps the first X509 manager it returns. The three overrides forward to that
 * manager unchanged.
 */
package ru.pelrorex.modules.core.api.util;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The platform's trust manager (its trusted certificate authorities), to go with
 * {@link TLSSocketFactory}, which OkHttp needs to be given together.
 */
public class CustomX509TrustManager implements X509TrustManager {

    private final X509TrustManager delegate;

    public CustomX509TrustManager() throws NoSuchAlgorithmException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        try {
            // A null keystore makes the factory load the platform's default trust anchors. The
            // checked KeyStoreException is rethrown unchecked, so the constructor declares only
            // NoSuchAlgorithmException.
            factory.init((KeyStore) null);
        } catch (KeyStoreException e) {
            throw new IllegalStateException(e);
        }
        X509TrustManager found = null;
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                found = (X509TrustManager) manager;
                break;
            }
        }
        // Failing here at construction keeps delegate non-null for the forwarding methods.
        if (found == null) {
            throw new IllegalStateException("No X509TrustManager on this platform");
        }
        delegate = found;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
