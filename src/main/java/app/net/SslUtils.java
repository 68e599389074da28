/*
 * Prepares the pair of socket factory and trust manager that OkHttp's sslSocketFactory call needs.
 * createSslSettings asks getTrustManagers for managers built from its own certificate streams and
 * asks getKeyManagers for client keys. With no streams and no key store, both return null, so
 * verification falls back to the platform's default trust store and no client certificate is
 * offered. Failures inside the two helpers are printed and turned into null, while checked errors
 * in createSslSettings end as AssertionError.
 */
package app.net;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtils {

    public static SslSettings createSslSettings() {
        // An empty array makes getTrustManagers return null at once, which sends the code to the
        // default branch below.
        InputStream[] serverInputStreams = new InputStream[0];
        SslSettings result = new SslSettings();
        try {
            KeyManager[] clientKeyManagerArray = getKeyManagers(null, null);
            TrustManager[] serverTrustManagerArray = getTrustManagers(serverInputStreams);
            X509TrustManager trustManager = null;
            if (serverTrustManagerArray != null) {
                for (TrustManager trustManagerItem : serverTrustManagerArray) {
                    if (trustManagerItem instanceof X509TrustManager) {
                        trustManager = (X509TrustManager) trustManagerItem;
                        break;
                    }
                }
            } else {
                // no own certificates given: verify against the platform's default trust store
                TrustManagerFactory defaultFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null key store makes the factory use the system's default certificates.
                defaultFactory.init((KeyStore) null);
                for (TrustManager trustManagerItem : defaultFactory.getTrustManagers()) {
                    if (trustManagerItem instanceof X509TrustManager) {
                        trustManager = (X509TrustManager) trustManagerItem;
                        break;
                    }
                }
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // The first X509 manager found goes into the context and into the returned settings,
            // so OkHttp checks certificates with the same object the socket factory uses.
            TrustManager[] trustManagers = new TrustManager[]{
                    trustManager
            };
            // Null key managers mean no client certificate is sent; a null random source lets the
            // context pick its default.
            sslContext.init(clientKeyManagerArray, trustManagers, null);
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            result.socketFactory = socketFactory;
            result.trustManager = trustManager;
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
        return result;
    }

    @SuppressWarnings("SpellCheckingInspection")
    public static KeyManager[] getKeyManagers(InputStream certificatesInputStream, String certificatesPwd) {
        if (certificatesInputStream == null || certificatesPwd == null) {
            return null;
        }
        try {
            KeyStore keyStore = KeyStore.getInstance("BKS");
            keyStore.load(certificatesInputStream, certificatesPwd.toCharArray());
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(keyStore, certificatesPwd.toCharArray());
            return keyManagerFactory.getKeyManagers();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static TrustManager[] getTrustManagers(InputStream... certificatesInputStreamArray) {
        // Null or empty input returns null, which createSslSettings takes to mean it should use
        // the default trust store.
        if (certificatesInputStreamArray == null || certificatesInputStreamArray.length <= 0) {
            return null;
        }
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore;
            String keyStoreType = KeyStore.getDefaultType();
            keyStore = KeyStore.getInstance(keyStoreType);
            // load(null) creates an empty key store, which is then filled with only the given
            // certificates.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificateInputStream : certificatesInputStreamArray) {
                // Each alias is the stream's position as a string ("0", "1", "2" and so on), so
                // entries never clash.
                String certificateAlias = Integer.toString(index++);
                Certificate certificate = certificateFactory.generateCertificate(certificateInputStream);
                keyStore.setCertificateEntry(certificateAlias, certificate);
                // Each stream is closed after its certificate is read, so the caller must not
                // reuse it.
                if (certificateInputStream != null) {
                    try {
                        certificateInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            String trustManagerFactoryAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmfTrustManagerFactory;
            tmfTrustManagerFactory = TrustManagerFactory.getInstance(trustManagerFactoryAlgorithm);
            tmfTrustManagerFactory.init(keyStore);
            return tmfTrustManagerFactory.getTrustManagers();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Plain holder returned by createSslSettings; both fields are set together once the context is
     * ready.
     */
    public static class SslSettings {

        public X509TrustManager trustManager;
        public SSLSocketFactory socketFactory;
    }
}
