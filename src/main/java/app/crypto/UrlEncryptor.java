package app.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the request payloads the backend reads: Base64 of the UTF-8 text.
 */
public class UrlEncryptor {

    public static String encrypt(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
