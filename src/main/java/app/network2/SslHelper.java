/*
 * Builds the TLS socket factory and trust manager pair that OkHttp needs, optionally from a client
 * key store and bundled X.509 certificates. createSslConfig supplies no certificates and no key
 * store, so both helper factories return null. The result then falls back to the platform's
 * default trust manager and uses no client keys.
 */
package app.network2;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslHelper {

    public static class SslConfig {
        public SSLSocketFactory socketFactory;
        /**
         * 用于校验服务器证书的 TrustManager
         */
        public X509TrustManager trustManager;
    }

    /**
     * 创建 SSL 配置，没有传入证书时使用系统默认的信任证书
     *
     * @return 包含 socketFactory 和 trustManager，供 okhttp 使用
     */
    public static SslConfig createSslConfig() {
        // 里面可以放多个证书的 InputStream
        InputStream[] certificates = new InputStream[0];
        SslConfig config = new SslConfig();
        try {
            // Both arguments are null, so this returns null and SSLContext gets no client key
            // managers.
            KeyManager[] keyManagers = createKeyManagers(null, null);
            // The empty array fails the length check and returns null, which sends control to the
            // else branch below.
            TrustManager[] trustManagers = createTrustManagers(certificates);

            X509TrustManager trustManager = null;
            if (trustManagers != null) {
                // Takes the first X509TrustManager found, since OkHttp needs that concrete type
                // together with the socket factory.
                for (TrustManager trustManager1 : trustManagers) {
                    if (trustManager1 instanceof X509TrustManager) {
                        trustManager = (X509TrustManager) trustManager1;
                        break;
                    }
                }
            } else {
                // This can also be null if the platform lookup fails.
                trustManager = defaultTrustManager();
            }

            SSLContext ssl = SSLContext.getInstance("TLS");
            // A null SecureRandom lets the context use its default source.
            ssl.init(keyManagers, new TrustManager[]{trustManager}, null);

            config.socketFactory = ssl.getSocketFactory();
            config.trustManager = trustManager;

            return config;
        } catch (NoSuchAlgorithmException e) {
            // Both checked exceptions are rethrown as AssertionError, which is an Error, so a
            // caller that catches Exception does not receive them.
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * 系统默认的 X509TrustManager，获取失败时返回 null
     */
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trust anchors.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 创建 Key Manager，用于服务器需要验证客户端身份的情况
     * 需要 BKS 文件和密码，任一为 null 时返回 null
     */
    public static KeyManager[] createKeyManagers(InputStream bksFile, String password) {
        // Client authentication is optional: without both a stream and a password there are no key
        // managers.
        if (bksFile == null || password == null) return null;

        try {
            KeyStore clientKeyStore = KeyStore.getInstance("BKS");
            // The same password unlocks both the store and its keys. Any failure, including an
            // unsupported BKS type, is printed and returns null.
            clientKeyStore.load(bksFile, password.toCharArray());
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(clientKeyStore, password.toCharArray());
            return keyManagerFactory.getKeyManagers();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 创建 Trust Manager，信任传入的 X.509 证书
     * 没有传入证书时返回 null
     */
    public static TrustManager[] createTrustManagers(InputStream... certificatesCrtFiles) {
        // A null or empty argument means no custom trust, and the caller then uses the default.
        if (certificatesCrtFiles == null || certificatesCrtFiles.length <= 0) return null;

        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty store that holds only the given certificates.
            trustStore.load(null);
            int index = 0;
            for (InputStream certificate : certificatesCrtFiles) {
                // Aliases are the indexes 0, 1, 2 and so on. Each stream is closed after it is
                // parsed, and one unreadable certificate makes the whole method return null.
                trustStore.setCertificateEntry(Integer.toString(index++), certificateFactory.generateCertificate(certificate));
                if (certificate != null) {
                    try {
                        certificate.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Trust managers built from this store trust only its certificates, not the system
            // ones.
            trustManagerFactory.init(trustStore);
            return trustManagerFactory.getTrustManagers();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 全部信任
     */
    public static X509TrustManager trustAllManager = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {

        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };
}
