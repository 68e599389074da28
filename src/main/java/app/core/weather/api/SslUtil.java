/*
 * Builds the TLS socket factory and matching trust manager that ApiClient installs on its
 * OkHttpClient. createSslConfig asks createKeyManagers and createTrustManagers for custom
 * material, and both return null when given nothing. With its empty certificate array, the context
 * therefore gets no key managers and uses DEFAULT_TRUST_MANAGER, the platform's default X.509
 * manager, which is loaded once at class initialisation.
 */
package app.core.weather.api;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * @desc: Ssl证书配置工具类
 */
public class SslUtil {

    // 未提供证书时使用系统默认的证书校验
    public static X509TrustManager DEFAULT_TRUST_MANAGER = createDefaultTrustManager();

    /**
     * A null KeyStore makes the factory use the platform's default trust anchors; the method
     * returns the first X509TrustManager it offers, or null if there is none or setup throws.
     */
    private static X509TrustManager createDefaultTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 创建 ssl 配置，包括设置证书等操作
     */
    public static SslConfig createSslConfig() {
        // The array is empty, so createTrustManagers returns null and the default trust manager is
        // chosen below.
        InputStream[] certificates = new InputStream[0]; // 证书的InputStream

        SslConfig sslConfig = new SslConfig();
        try {
            // A null stream and password make this return null, so no client keystore is loaded
            // here.
            KeyManager[] keyManagers = createKeyManagers(null, null);
            TrustManager[] trustManagers = createTrustManagers(certificates);//初始化不使用password的TrustManager

            X509TrustManager trustManager = null;
            if (trustManagers != null) {
                for (TrustManager trustManager1 : trustManagers) {
                    if (trustManager1 instanceof X509TrustManager) {
                        trustManager = (X509TrustManager) trustManager1;
                        break;
                    }
                }
            } else {
                trustManager = DEFAULT_TRUST_MANAGER;
            }
            // The same manager goes into the context and into SslConfig, keeping the socket
            // factory and trust manager paired as OkHttp's sslSocketFactory expects.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);

            sslConfig.socketFactory = sslContext.getSocketFactory();
            sslConfig.trustManager = trustManager;

            return sslConfig;
        } catch (NoSuchAlgorithmException e) {
            // Both checked exceptions are rethrown unchecked as AssertionError instead of
            // returning null.
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        }
    }

    public static KeyManager[] createKeyManagers(InputStream bksFile, String password) {
        if (bksFile == null || password == null) {

            return null;

        }

        try {

            // One password both opens the BKS keystore and unlocks its keys; any failure is
            // printed and yields null.
            KeyStore clientKeyStore = KeyStore.getInstance("BKS");

            clientKeyStore.load(bksFile, password.toCharArray());

            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());

            keyManagerFactory.init(clientKeyStore, password.toCharArray());

            return keyManagerFactory.getKeyManagers();

        } catch (Exception e) {

            e.printStackTrace();

        }

        return null;

    }

    public static TrustManager[] createTrustManagers(InputStream... certificates) {
        // Null or no streams returns null, which createSslConfig reads as use the default trust
        // manager.
        if (certificates == null || certificates.length <= 0) {
            return null;
        }
        // Any parse or store failure returns null rather than a partial trust set.
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) starts an empty keystore, so only the given certificates become trusted.
            keyStore.load(null);


            int index = 0;

            for (InputStream certificate : certificates) {

                // Aliases are stream positions as strings: three streams become entries 0, 1 and
                // 2.
                String certificateAlias = Integer.toString(index++);

                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));

                try {

                    // Each stream is closed once its certificate is read, so the caller hands over
                    // ownership of the streams.
                    if (certificate != null) certificate.close();

                } catch (IOException e) {

                    e.printStackTrace();

                }

            }

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());

            trustManagerFactory.init(keyStore);

            return trustManagerFactory.getTrustManagers();

        } catch (Exception e) {

            e.printStackTrace();

        }

        return null;

    }

    public static class SslConfig {

        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;

    }

}
